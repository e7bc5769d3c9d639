/*
 * Supplies one shared composable lambda that draws a fixed "Book Now" text label inside a button's
 * row content. The static field wraps the BookNowLabel singleton through composableLambdaInstance
 * with a fixed key, and the getter returns that field. When Compose calls the lambda, the generic
 * three-argument invoke unboxes the change flags and hands off to the typed invoke, which either
 * skips or emits the text.
 */
package app.wallet.promo;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.res.ColorResources_androidKt;

import gu.Function3;

import h.RowScope;

import hu.Lambda;

import m1.FontWeight;

import p.TextKt;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;

import x1.TextUnitKt;

/**
 * Holds composable lambdas for the PromoCodeAppliedDialog UI pieces.
 */
public final class PromoDialogLambdas {

    /**
     * Singleton holding no state of its own; the lambda lives in the static field.
     */
    public static final PromoDialogLambdas INSTANCE = new PromoDialogLambdas();

    // Composable lambda for the "Book Now" button label.
    // Rendered inside the Button's content slot.
    public static Function3<RowScope, Composer, Integer, Unit> bookNowButtonLambda =
            (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(
                    188137098,
                    false,
                    BookNowLabel.INSTANCE);

    /**
     * Returns the static field, so callers share one lambda instance unless the field is
     * reassigned.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getBookNowButtonLambda() {
        return bookNowButtonLambda;
    }

    /**
     * Function3 body whose single INSTANCE is the one wrapped by the static field.
     */
    public static final class BookNowLabel extends Lambda implements Function3 {
        public static final BookNowLabel INSTANCE = new BookNowLabel();

        public final void invoke(RowScope $this$Button, Composer composer, int changed) {
            // Skip recomposition when no inputs changed and the composer allows skipping
            if ((changed & 0x51) == 0x10 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Start and end tracing use the same guard so they stay paired; the key matches
                // the one given to composableLambdaInstance.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(188137098, changed,
                            -1,
                            "com.example.railapp.irctcBooking.wallet.walletDetailsV2.ui.ComposableSingletons$PromoCodeAppliedDialogBoxKt.lambda-1.<anonymous> (PromoCodeAppliedDialogBox.kt:95)");
                }
                // The color is looked up through the composer each time this body runs.
                long white = ColorResources_androidKt.colorResource(
                        com.paytm.pgsdk.R.color.white, composer, 0);
                FontWeight fontWeight = FontWeight.Companion.m5rlUb3XzK43WfqV5DT5();
                TextKt.Text(
                        "Book Now",
                        null,
                        white,
                        TextUnitKt.getSp(18),
                        null,
                        fontWeight,
                        null,
                        0L,
                        null, null, 0L, 0, false, 0, null, null,
                        composer,
                        199686,
                        0,
                        65490);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        public BookNowLabel() {
            // Passes 3 as the arity, matching the three Function3 arguments.
            super(3);
        }

        @Override
        public Object invoke(Object o1, Object o2, Object o3) {
            // The third argument must be a Number, since it is unboxed to an int before the typed
            // call.
            invoke((RowScope) o1, (Composer) o2, ((Number) o3).intValue());
            return Unit.INSTANCE;
        }
    }

}
