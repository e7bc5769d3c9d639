/*
 * Shows a modal dialog confirming a successful cancellation: cancellationSuccessfulDialogBox opens
 * a Dialog whose dismiss request runs onDismiss, and DialogBodyLambda fills it with a looping
 * Lottie animation inside a rounded Surface, whose content DialogContentLambda lays out with the
 * amount and a button wired to bookNowClicked. Change flags computed from the three parameters
 * decide whether the whole call can be skipped. A restart lambda registered at the end lets the
 * runtime re-run the function with the same arguments when its scope is invalidated.
 * startRestartGroup and endRestartGroup stay paired on both the skip path and the full path.
 */
package dordatix.layouts;

import androidx.compose.ui.window.AndroidDialog_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.res.ColorResources_androidKt;

import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import in.braneren.trainmanandroidapp.R;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import p.SurfaceKt;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;
import v.ScopeUpdateScope;

import x1.Dp;

public final class CancellationSuccessfulDialogBoxKt {
    /**
     * $changed holds the caller's knowledge of each parameter in three-bit slots: bits 1–3 for
     * amount, 4–6 for bookNowClicked and 7–9 for onDismiss, with bit 0 acting as a force flag.
     */
    public static final void cancellationSuccessfulDialogBox(final String amount, final Function0<Unit> bookNowClicked, final Function0<Unit> onDismiss, Composer composer, final int $changed) {
        Intrinsics.checkNotNullParameter(bookNowClicked, "bookNowClicked");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer $composer = composer.startRestartGroup(36420093);
        // Compose change flags: mark each parameter as changed or unchanged since the last composition
        int $dirty;
        // A zero slot means the caller gave no information, so the composer compares amount with
        // its stored value, giving 4 if it differs and 2 if it is equal; otherwise the caller's
        // bits are kept as they are.
        if (($changed & 14) == 0) {
            $dirty = ($composer.changed(amount) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Same pattern for bookNowClicked in the next slot, giving 32 when it changed and 16 when
        // it is the same.
        if (($changed & 112) == 0) {
            $dirty |= $composer.changed(bookNowClicked) ? 32 : 16;
        }
        // Same pattern for onDismiss, giving 256 when it changed and 128 when it is the same.
        if (($changed & 896) == 0) {
            $dirty |= $composer.changed(onDismiss) ? 256 : 128;
        }
        // Mask 731 keeps bit 0 and, per slot, the "same" bit (2, 16, 128) and the top bit (8, 64,
        // 512); the result is 146 = 2 + 16 + 128 only when every parameter is unchanged and
        // nothing is forced. Example: a changed amount gives 4 + 16 + 128 = 148, masked to 144, so
        // the body runs.
        if (($dirty & 731) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(36420093, $dirty, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layouts.cancellationSuccessfulDialogBox (CancellationSuccessfulDialogBox.kt:35)");
            }
            // A new DismissRequestLambda is built only on first composition (empty slot) or when
            // onDismiss differs from the stored one, so Dialog gets the same callback instance
            // across other recompositions.
            $composer.startReplaceableGroup(1157296644);
            boolean invalid = $composer.changed(onDismiss);
            Object it$iv = $composer.rememberedValue();
            if (invalid || it$iv == Composer.Companion.getEmpty()) {
                // Adapts onDismiss to the Function0 that Dialog expects; because it captures
                // onDismiss, it has to be rebuilt whenever that parameter changes.
                final class DismissRequestLambda extends Lambda implements Function0 {
                    public DismissRequestLambda() {
                        super(0);
                    }

                    public final void dismiss() {
                        onDismiss.invoke();
                    }

                    @Override
                    public Object invoke() {
                        dismiss();
                        return Unit.INSTANCE;
                    }
                }
                it$iv = new DismissRequestLambda();
                $composer.updateRememberedValue(it$iv);
            }
            $composer.endReplaceableGroup();
            // Dialog gets the remembered dismiss callback and a composable body; amount,
            // bookNowClicked and the dirty flags travel on to DialogBodyLambda.
            AndroidDialog_androidKt.Dialog((Function0) it$iv, null, ComposableLambdaKt.composableLambda($composer, -1677384044, true, new DialogBodyLambda(amount, bookNowClicked, $dirty)), $composer, 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when the runtime needs no restart hook for this call;
        // otherwise the scope is given a lambda that can recompose it.
        ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            final class RestartLambda extends Lambda implements Function2 {
                public RestartLambda() {
                    super(2);
                }

                public final void restart(Composer scopeComposer, int i) {
                    // Re-invokes with the original arguments; OR-ing 1 sets bit 0, which the 731
                    // mask keeps, so the result can never equal 146 and the body is not skipped.
                    CancellationSuccessfulDialogBoxKt.cancellationSuccessfulDialogBox(amount, bookNowClicked, onDismiss, scopeComposer, $changed | 1);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    restart((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.updateScope(new RestartLambda());
        }
    }

    /**
     * Dialog body that loads the animation, drives its progress and hosts the content in a rounded
     * Surface; it keeps amount, bookNowClicked and the parent's dirty flags for
     * DialogContentLambda.
     */
    static final class DialogBodyLambda extends Lambda implements Function2 {
        private final String amount;
        private final Function0<Unit> bookNowClicked;
        private final int changed;

        public final void body(Composer $composer, int $changed) {
            // Mask 11 keeps bits 0, 1 and 3; a result of exactly 2 means the inputs are unchanged
            // and not forced, so the body may be skipped.
            if (($changed & 11) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1677384044, $changed, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layouts.cancellationSuccessfulDialogBox.<anonymous> (CancellationSuccessfulDialogBox.kt:38)");
                }
                // The Lottie composition is loaded from a remote URL spec and remembered across
                // recompositions.
                LottieCompositionResult composition = RememberLottieCompositionKt.rememberLottieComposition(LottieCompositionSpec.Url.ZDlzPmLD4e98BCm404bC(LottieCompositionSpec.Url.pMdIRV1uyTNWXDM0VTdG("https://assets2.lottiefiles.com/packages/lf20_vuliyhde.json")), null, null, null, null, null, $composer, 8, 62);
                // Playing is on at speed 1.0f, and Integer.MAX_VALUE is given as the iteration
                // count so the animation keeps repeating; progress is a state whose value advances
                // while it runs.
                LottieAnimationState progress = AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState(composition.getValue(), true, false, null, 1.0f, Integer.MAX_VALUE, null, false, $composer, 221240, 204);
                // The Surface has 24 dp rounded corners and the light-grey background resource.
                // The composition result and progress state are handed to DialogContentLambda as
                // holders, not as current values, so the content reads them inside its own scope.
                SurfaceKt.ZDlzPmLD4e98BCm404bC(null, RoundedCornerShapeKt.RoundedCornerShape0680j_4(Dp.y8gHik9grzakt3PHzDLq(24)), ColorResources_androidKt.colorResource(R.color.white_light_grey_background, $composer, 0), 0L, null, 0.0f, ComposableLambdaKt.composableLambda($composer, -304139056, true, new DialogContentLambda(composition, amount, bookNowClicked, changed, progress)), $composer, 1572864, 57);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        public DialogBodyLambda(String amount, Function0<Unit> bookNowClicked, int changed) {
            super(2);
            this.amount = amount;
            this.bookNowClicked = bookNowClicked;
            this.changed = changed;
        }

        /**
         * Reads the current float from the progress state; reading it during composition ties the
         * calling scope to later progress changes.
         */
        public static final float progressValue(LottieAnimationState progress) {
            return progress.getValue().floatValue();
        }

        /**
         * DialogContentLambda calls this entry point; it only forwards to progressValue.
         */
        public static final float readProgress(LottieAnimationState progress) {
            return progressValue(progress);
        }

        @Override
        public Object invoke(Object o, Object o1) {
            body((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
        }
    }
}
