/*
 * Draws the content of a button: the label "Book another ticket" in bold, 18sp, white, using the
 * app's font family. CancellationDialogSingletons wraps one shared instance as a composable
 * lambda. The generic three-argument invoke unboxes its arguments and passes them to the typed
 * invoke.
 */
package dordatix.layouts;

import androidx.compose.ui.res.ColorResources_androidKt;

import gu.Function3;

import h.RowScope;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import io.AppTypography;

import m1.FontFamily;
import m1.FontWeight;

import p.TextFieldKt;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;

import x1.UnitsKt;

/* Content of the "Book another ticket" button. */
public final class CancellationDialogSingletons$BookAnotherTicketLambda extends Lambda implements Function3 {
    /**
     * This instance holds no state, so CancellationDialogSingletons wraps the same object once and
     * reuses it.
     */
    public static final CancellationDialogSingletons$BookAnotherTicketLambda INSTANCE = new CancellationDialogSingletons$BookAnotherTicketLambda();

    public final void invoke(RowScope $this$Button, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // When the change flags report nothing new and the composer allows skipping, the text
        // already on screen is kept and Text is not called again.
        if (($changed & 0x51) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key equals the key that CancellationDialogSingletons passes to
                // composableLambdaInstance for this lambda.
                ComposerKt.traceEventStart(482779946, $changed, -1,
                        "com.example.bookingapp.dordaTixScheme.layouts.ComposableSingletons$CancellationSuccessfulDialogBoxKt.lambda-1.<anonymous> (CancellationSuccessfulDialogBox.kt:98)");
            }
            // The white color is read from a resource on each composition that is not skipped.
            long textColor = ColorResources_androidKt.colorResource(com.paytm.pgsdk.R.color.white, $composer, 0);
            FontFamily fontFamily = AppTypography.getFontFamily();
            FontWeight fontWeight = FontWeight.Companion.getBold();
            TextFieldKt.Text("Book another ticket", null, textColor, UnitsKt.getSp(18), null, fontWeight, fontFamily, 0L,
                    null, null, 0L, 0, false, 0, null, null, $composer, 1772550, 0, 65426);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public CancellationDialogSingletons$BookAnotherTicketLambda() {
        // Arity 3 covers the row scope receiver, the composer and the change flags.
        super(3);
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        // The flags arrive boxed as a Number and are unboxed to int. The result is always Unit.
        invoke((RowScope) o1, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}
