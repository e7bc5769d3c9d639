/*
 * Composes the promo-success dialog for the wallet screen. promoCodeAppliedDialogBox records a
 * view event, then opens a Dialog whose dismiss callback is DismissAction and whose body is
 * DialogContent. That body loads and plays a Lottie animation and hands it, with the view model,
 * to SuccessContent inside an o1_2 call given a rounded corner shape of 24. Dismissal and
 * SuccessContent's book button both clear the promo code on this same view model. Finally the
 * function registers RestartComposable, so the whole call can be re-run with the same view model.
 */
package app.wallet.promo;

import app.wallet.ui.WalletDetailsV2VM;

import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

import kotlin.jvm.internal.Intrinsics;
import hu.c_2;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import p.o1_2;

import kotlin.Unit;

import v.a1_2;
import v.z3SohYzXxOU0CVeRfaND;

import x1.VFGsL1HFGzQl0udxEw7m;

public final class PromoCodeAppliedDialogKt {
    public static final void promoCodeAppliedDialogBox(final WalletDetailsV2VM walletViewModel, v.rNbefBm4csEueC8IfO0e composer, final int changed) {
        // A null view model fails here, before anything is composed, and the message names the
        // parameter viewModel.
        Intrinsics.checkNotNullParameter(walletViewModel, "viewModel");
        // startRestartGroup is obtained with key 324406487 and carries every call below, until its
        // h() yields endRestartGroup.
        v.rNbefBm4csEueC8IfO0e startRestartGroup = composer.AVMVmQOLFDkRwO472xlc(324406487);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(324406487, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.ui.promoCodeAppliedDialogBox (PromoCodeAppliedDialogBox.kt:30)");
        }
        // This runs on every call, so a re-run through RestartComposable logs the view event
        // again.
        BranerenUtils.logEventWithContext("wallet_success_pop_view", Braneren.getAppContext());

        // Dismissing the dialog clears the applied promo code
        final class DismissAction extends c_2 implements kotlin.jvm.functions.Function0 {
            public DismissAction() {
                super(0);
            }

            /**
             * Logs a dismiss event, then clears the flag and sets the code to the empty string on
             * the walletViewModel captured from the enclosing call.
             */
            public final void onDismiss() {
                BranerenUtils.logEventWithContext("wallet_success_pop_dismiss", Braneren.getAppContext());
                walletViewModel.setPromoApplied(false);
                walletViewModel.setPromoCode("");
            }

            @Override
            public Object invoke() {
                onDismiss();
                return Unit.INSTANCE;
            }
        }

        final class DialogContent extends c_2 implements kotlin.jvm.functions.Function2 {
            public DialogContent() {
                super(2);
            }

            public final void invoke(v.rNbefBm4csEueC8IfO0e composer2, int changed2) {
                // For changed2 = 2, 2 & 11 = 2, so if d() is true, l() is called and nothing is
                // drawn. For changed2 = 3 the mask gives 3 and the body runs.
                if ((changed2 & 11) == 2 && composer2.d()) {
                    composer2.l();
                    return;
                }
                if (z3SohYzXxOU0CVeRfaND.x()) {
                    z3SohYzXxOU0CVeRfaND.I(1364522720, changed2, -1, "in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.ui.promoCodeAppliedDialogBox.<anonymous> (PromoCodeAppliedDialogBox.kt:36)");
                }
                // rememberLottieComposition keeps one load of the JSON across passes. Its value is
                // read again on each pass.
                LottieCompositionResult compositionResult = RememberLottieCompositionKt.rememberLottieComposition(com.airbnb.lottie.compose.LottieCompositionSpec.Url.ZDlzPmLD4e98BCm404bC(com.airbnb.lottie.compose.LottieCompositionSpec.Url.pMdIRV1uyTNWXDM0VTdG("https://assets2.lottiefiles.com/packages/lf20_vuliyhde.json")), null, null, null, null, null, composer2, 8, 62);
                // Plays the composition at speed 1.0 for Integer.MAX_VALUE iterations. The
                // returned state goes to SuccessContent, which reads the progress when drawing.
                com.airbnb.lottie.compose.LottieAnimationState composition$delegate = com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState(compositionResult.getValue(), true, false, null, 1.0F, Integer.MAX_VALUE, null, false, composer2, 221240, 204);
                // A new SuccessContent is built each time this body runs. The key -2120976604
                // matches the one SuccessContent passes to I.
                o1_2.ZDlzPmLD4e98BCm404bC(null, RoundedCornerShapeKt.RoundedCornerShape0680j_4(VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(24)), 0L, 0L, null, 0.0F, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, -2120976604, true, new SuccessContent(compositionResult, composition$delegate, walletViewModel)), composer2, 1572864, 61);
                if (z3SohYzXxOU0CVeRfaND.x()) {
                    z3SohYzXxOU0CVeRfaND.H();
                }
            }

            @Override
            public Object invoke(Object composer2, Object changed2) {
                invoke((v.rNbefBm4csEueC8IfO0e) composer2, ((Number) changed2).intValue());
                return Unit.INSTANCE;
            }
        }

        // The key 1364522720 given with DialogContent here is the same one DialogContent passes to
        // I. Both lambdas capture walletViewModel.
        androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(new DismissAction(), null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(startRestartGroup, 1364522720, true, new DialogContent()), startRestartGroup, 384, 2);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        // If h() returns null, no restart lambda is registered.
        a1_2 endRestartGroup = startRestartGroup.h();
        if (endRestartGroup != null) {
            // Re-runs this composable when its scope is recomposed
            final class RestartComposable extends c_2 implements kotlin.jvm.functions.Function2 {
                public RestartComposable() {
                    super(2);
                }

                public final void invoke(v.rNbefBm4csEueC8IfO0e composer2, int changed2) {
                    // Re-calls the outer function with the same view model. changed | 1 sets the
                    // low bit, so 0 becomes 1 and 4 becomes 5.
                    PromoCodeAppliedDialogKt.promoCodeAppliedDialogBox(walletViewModel, composer2, changed | 1);
                }

                @Override
                public Object invoke(Object composer2, Object changed2) {
                    invoke((v.rNbefBm4csEueC8IfO0e) composer2, ((Number) changed2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new RestartComposable());
        }
    }
}
