/*
 * Supplies a composable modifier step that adds a background colour to the modifier it receives.
 * The work runs inside a replaceable composer group, with trace events recorded only while tracing
 * is active.
 */
package app.postbooking.zenlevio;

import g0.Modifier;

import gu.Function3;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import androidx.compose.ui.graphics.ColorKt;

import v.Composer;
import v.ComposerKt;

public final class FooterComposable extends Lambda implements Function3 {
    public static final FooterComposable INSTANCE = new FooterComposable();

    public FooterComposable() {
        super(3);
    }

    // Applies the footer's background colour to the given modifier
    public final Modifier withBackground(Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(modifier, "$this$conditional");
        // The same key opens both the group and the trace event. endReplaceableGroup must follow
        // on every path so the composer's groups stay balanced, which is why the background result
        // is held in a local until the group is closed.
        composer.startReplaceableGroup(-1801968832);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1801968832, changed, -1, "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTADetailsBottomSheetUI.footer.<anonymous> (PostBookingPnrTADetailsBottomSheetUI.kt:212)");
        }
        Modifier background = androidx.compose.foundation.BackgroundKt.background$default(modifier, ColorKt.Color(4294962631L), null, 2, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return background;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument arrives boxed and is unboxed into the change flags that are handed to
        // the trace call.
        return withBackground((Modifier) obj, (Composer) obj2, ((Number) obj3).intValue());
    }
}
