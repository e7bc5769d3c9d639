/*
 * Inner composable body of the refund sheet. RefundContent runs it inside the theme, and it hands
 * the composer to RefundBottomSheetUi.bottomSheetUi, which draws the sheet's contents.
 */
package app.postbooking.zenlevio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class RefundContentLambda extends Lambda implements Function2 {
    public final RefundBottomSheetUi ui;

    public final void renderContent(@Nullable Composer s, int i) {
        if ((i & 11) == 2 && s.d()) {
            s.l();
        } else {
            // Tracing starts only when ComposerKt.x() is true and is closed by ComposerKt.H()
            // after the UI call.
            if (ComposerKt.x()) {
                ComposerKt.traceEventStart(-907283736, i, -1,
                        "in.braneren.trainmanandroidapp.postBookingPnrService.zenleVio.PostBookingPnrTARefundBottomSheet.onCreateView.<anonymous>.<anonymous> (PostBookingPnrTARefundBottomSheet.kt:46)");
            }
            ui.bottomSheetUi(s, 8);
            if (ComposerKt.x()) {
                ComposerKt.H();
            }
        }
    }

    public RefundContentLambda(RefundBottomSheetUi ui) {
        super(2);
        this.ui = ui;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed flags are unboxed from a Number, so the caller must pass a boxed integer.
        renderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
