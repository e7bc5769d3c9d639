/*
 * Composable body for the overlay that SheetContentLambda shows through AnimatedVisibility, and
 * ZenleVioComposables wraps this stateless singleton once so every pass reuses it. invoke unboxes
 * the Compose arguments and calls Content. Content reads the overlay colour resource, builds a
 * background with two rounded corners and passes the resulting modifier to
 * VFGsL1HFGzQl0udxEw7m.ZDlzPmLD4e98BCm404bC.
 */
package app.postbooking.zenlevio;

import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.foundation.BackgroundKt;

import androidx.compose.ui.res.ColorResources_androidKt;

import g0.Modifier;

import gu.Function3;

import h.VFGsL1HFGzQl0udxEw7m;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;

import x1.Dp;

public final class AnimatedVisibilityContent extends Lambda implements Function3 {
   public static final AnimatedVisibilityContent INSTANCE = new AnimatedVisibilityContent();

   // Draws the overlay background with rounded top corners.
   public final void Content(AnimatedVisibilityScope $this$AnimatedVisibility, Composer composer, int changed) {
      // A null receiver scope throws here, before anything is drawn.
      Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
      // Trace start and end are each guarded by the same check, so they only pair up if tracing
      // stays on for the whole call.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(646828845, changed, -1, "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.ComposableSingletons$PostBookingPnrTADetailsBottomSheetUIKt.lambda-1.<anonymous> (PostBookingPnrTADetailsBottomSheetUI.kt:128)");
      }

      Modifier.Companion modifier = Modifier.Companion;
      long overlayColor = ColorResources_androidKt.colorResource(in.braneren.trainmanandroidapp.R.color.surface_overlay_background, composer, 0);
      float cornerRadius = 12;
      float radiusDp = Dp.y8gHik9grzakt3PHzDLq(cornerRadius);
      // In the $default call, mask 12 (bits 2 and 3) marks the two 0.0F corner arguments as
      // defaulted, so only the first two corner slots carry the radius of 12.
      VFGsL1HFGzQl0udxEw7m.ZDlzPmLD4e98BCm404bC(BackgroundKt.background(modifier, overlayColor,
            RoundedCornerShapeKt.RoundedCornerShape$default(Dp.y8gHik9grzakt3PHzDLq(cornerRadius), radiusDp, 0.0F, 0.0F, 12, null)), composer, 0);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

   }

   public AnimatedVisibilityContent() {
      super(3);
   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      Content((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
