/*
 * Callback that SheetContentLambda gives to the footer. invoke unboxes the Boolean it receives,
 * and setVisible stores it in expandedState through setBooleanState.
 */
package app.postbooking.zenlevio;

import kotlin.jvm.functions.Function1;

import hu.Lambda;

import kotlin.Unit;

import v.MutableState;

public final class VisibilitySetter extends Lambda implements Function1 {
   public final MutableState<Boolean> expandedState;

   public final void setVisible(boolean isVisible) {
      PostBookingPnrTaDetailsBottomSheetUi.setBooleanState(this.expandedState, isVisible);
   }

   public VisibilitySetter(MutableState<Boolean> expandedState) {
      super(1);
      this.expandedState = expandedState;
   }

   @Override
   public Object invoke(Object isVisible) {
      // A null argument fails on unboxing with a NullPointerException.
      setVisible((Boolean) isVisible);
      return Unit.INSTANCE;
   }
}
