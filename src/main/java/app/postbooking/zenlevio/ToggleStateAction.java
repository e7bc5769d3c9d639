/*
 * Flips a boolean state holder each time it is invoked, reading and writing through the bottom
 * sheet's static helpers, so a false value becomes true and the next call turns it back.
 */
package app.postbooking.zenlevio;

import kotlin.jvm.functions.Function0;

import hu.Lambda;

import kotlin.Unit;

import v.MutableState;

public final class ToggleStateAction extends Lambda implements Function0 {
    public final MutableState<Boolean> state;

    public ToggleStateAction(MutableState<Boolean> state) {
        super(0);
        this.state = state;
    }

    public final void toggle() {
        PostBookingPnrTaDetailsBottomSheetUi.setBooleanState(this.state, !PostBookingPnrTaDetailsBottomSheetUi.isFlagSet(this.state));
    }

    @Override
    public Object invoke() {
        toggle();
        return Unit.INSTANCE;
    }
}
