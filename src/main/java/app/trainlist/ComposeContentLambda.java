/*
 * Wraps the bottom sheet's content as a two-argument composable lambda. The untyped invoke unboxes
 * the composer and the flag integer, and the typed invoke either skips recomposition or renders
 * the sheet between optional trace markers.
 */
package app.trainlist;

import hu.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;

public final class ComposeContentLambda extends Lambda implements Function2 {
    public final AlternateRoutesDetailBottomSheet $sheet;

    public ComposeContentLambda(AlternateRoutesDetailBottomSheet alternateRoutesDetailBottomSheet) {
        super(2);
        this.$sheet = alternateRoutesDetailBottomSheet;
    }

    public final void invoke(Composer composer, int i) {
        // With i = 2, 2 & 11 equals 2, so a skipping composer reuses its earlier output; i = 3
        // gives 3 and always renders.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1789246058, i, -1, "in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.AlternateRoutesDetailBottomSheet.onCreateView.<anonymous>.<anonymous>.<anonymous> (AlternateRoutesDetailBottomSheet.kt:102)");
        }
        AlternateRoutesDetailBottomSheet.renderBottomSheet(this.$sheet, composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
