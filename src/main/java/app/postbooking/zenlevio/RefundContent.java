/*
 * Outer composable body of the refund sheet. On each composition it wraps a RefundContentLambda
 * for the same RefundBottomSheetUi inside AppTheme.themeContent, and that lambda then draws the
 * UI.
 */
package app.postbooking.zenlevio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class RefundContent extends Lambda implements Function2 {
    /**
     * Shared with the inner lambda, so both stages work on the object created in onCreateView.
     */
    public final RefundBottomSheetUi ui;

    public final void renderContent(@Nullable Composer s, int i) {
        // When the changed flags in i, masked with 11, equal 2 and s.d() is true, s.l() runs in
        // place of the body.
        if ((i & 11) == 2 && s.d()) {
            s.l();
        } else {
            if (ComposerKt.x()) {
                ComposerKt.traceEventStart(-894212607, i, -1,
                        "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTARefundBottomSheet.onCreateView.<anonymous> (PostBookingPnrTARefundBottomSheet.kt:45)");
            }
            AppTheme.themeContent(false,
                    (Function2) ComposableLambdaKt.composableLambda(s, -907283736, true, new RefundContentLambda(ui)), s, 48, 1);
            if (ComposerKt.x()) {
                ComposerKt.H();
            }
        }
    }

    public RefundContent(RefundBottomSheetUi ui) {
        // Arity 2 matches the composer and changed-flags arguments that invoke unboxes.
        super(2);
        this.ui = ui;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
