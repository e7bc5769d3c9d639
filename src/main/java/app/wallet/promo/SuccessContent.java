/*
 * Draws the inside of the promo-success dialog. invoke builds an outer column holding the Lottie
 * animation, an inner column of texts and a book button whose click handler is a new BookAction.
 * The texts are a fixed heading, the promo code in quotes followed by " Applied" in a second
 * weight, the credited amount and a fixed confirmation line. The composition result, its progress
 * state and the view model come in through the constructor from DialogContent; the progress, promo
 * code and credited amount are read on every pass. Each column is opened with keyed
 * xvepTbJpDDbNQL6JMFCE calls and c() plus a() or p(), and later closed by matching v() and w()
 * calls.
 */
package app.wallet.promo;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import app.wallet.ui.WalletDetailsV2VM;

import g0.VFGsL1HFGzQl0udxEw7m;

import com.airbnb.lottie.compose.LottieCompositionResult;

import kotlin.jvm.functions.Function2;

import h.f0_2;
import h.i2jkdvdMG02Ph7M3qZ4t;
import h.t_2;

import app.saver.l_2;

import hu.c_2;

import in.braneren.trainmanandroidapp.R;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import m1.o_2;

import p.b2_2;

import kotlin.Unit;

import v.c1_2;
import v.y1_2;
import v.z3SohYzXxOU0CVeRfaND;

import x1.d_2;
import x1.f_2;

import z0.k_2;
import z0.w_2;

public final class SuccessContent extends c_2 implements Function2 {
    /**
     * Its getValue() is read on each pass and passed to LottieAnimation as the composition.
     */
    public final LottieCompositionResult $compositionResult;
    /**
     * The current value of this state is what invoke$getAlphaValue unboxes for LottieAnimation.
     */
    public final com.airbnb.lottie.compose.LottieAnimationState $progressState;
    /**
     * Supplies the promo code and credited amount that are shown, and is handed to BookAction.
     */
    public final WalletDetailsV2VM $walletViewModel;

    public SuccessContent(LottieCompositionResult compositionResult, com.airbnb.lottie.compose.LottieAnimationState progressState,
            WalletDetailsV2VM walletViewModel) {
        super(2);
        this.$compositionResult = compositionResult;
        this.$progressState = progressState;
        this.$walletViewModel = walletViewModel;
    }

    /**
     * Unboxes the state's current value from Number to float. The caller passes the result to
     * LottieAnimation as its progress argument.
     */
    static final float invoke$getAlphaValue(com.airbnb.lottie.compose.LottieAnimationState $composition$delegate) {
        return ((Number) $composition$delegate.getValue()).floatValue();
    }

    public final void invoke(v.rNbefBm4csEueC8IfO0e composer, int changed) {
        // Same skip test as the dialog body. For example, changed = 10 gives 10 & 11 = 10, so the
        // body draws.
        if ((changed & 11) == 2 && composer.d()) {
            composer.l();
            return;
        }
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-2120976604, changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.ui.promoCodeAppliedDialogBox.<anonymous>.<anonymous> (PromoCodeAppliedDialogBox.kt:48)");
        }
        VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        // The inner f0_2 call gets 0.0F with default mask 1, so its first parameter takes the
        // callee's default rather than 0. The outer call then applies 388.
        VFGsL1HFGzQl0udxEw7m sizeModifier = f0_2.SF0bjlBVpZQNUUl6OUzm(f0_2.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0F, 1, null),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(388));
        float verticalPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(0);
        float spacing = 32;
        // Adds spacing (32) and verticalPadding (0) to sizeModifier through t_2. spacing is reused
        // by the button modifier below.
        VFGsL1HFGzQl0udxEw7m columnModifier = t_2.FA951qTbjCXvEAJ7JpTV(sizeModifier, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(spacing),
                verticalPadding);
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignmentCompanion = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        g0.qKw7xn25CG61VD12bShC.qKw7xn25CG61VD12bShC_2 horizontalAlignment = alignmentCompanion.QglxIKBL2OnJG1owdFq0();
        LottieCompositionResult compositionResult = this.$compositionResult;
        com.airbnb.lottie.compose.LottieAnimationState progressState = this.$progressState;
        WalletDetailsV2VM walletViewModel = this.$walletViewModel;

        // Outer column
        composer.xvepTbJpDDbNQL6JMFCE(-483455358);
        h.AOvrItB5lSfdYzSxhsPs arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
        // The outer column uses arrangement.m5rlUb3XzK43WfqV5DT5() and horizontalAlignment, passed
        // with the int 48.
        w_2 columnMeasurePolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(arrangement.m5rlUb3XzK43WfqV5DT5(), horizontalAlignment, composer, 48);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        // Density, layout direction and view configuration are read here and written into the new
        // node below, so each pass writes their current values.
        x1.qlNx0DiGYsDzmM5nyJ1I localDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 localLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration localViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> constructor = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> materializerOf = k_2.pMdIRV1uyTNWXDM0VTdG(columnModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        // When y16ucfmlvSJtvNtQx38P() is true, a node is created through constructor; otherwise
        // p() is called instead. The same four updater writes follow in both cases.
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(constructor);
        } else {
            composer.p();
        }
        composer.e();
        v.rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        // Each value is paired with a nodeCompanion member: measure policy, density, layout
        // direction, then view configuration.
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, columnMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, localDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, localLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, localViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        // materializerOf, built from columnModifier, is applied before any child is added. The
        // inner column repeats this with the plain modifierCompanion.
        materializerOf.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-1163856341);
        h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;

        // Lottie animation driven by the animation state's progress
        com.airbnb.lottie.LottieComposition composition = compositionResult.getValue();
        float progress = invoke$getAlphaValue(progressState);
        // Size 120, built from modifierCompanion rather than columnModifier, so none of the
        // column's own size or spacing is copied onto the animation.
        VFGsL1HFGzQl0udxEw7m animationModifier = f0_2.b(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(120));
        z0.ehxz8DtE1h8kfhK6ql40 contentScale = z0.ehxz8DtE1h8kfhK6ql40.ZDlzPmLD4e98BCm404bC.LEeq4qrHU5M8V3lU4Nz5();
        com.airbnb.lottie.compose.LottieAnimationKt.LottieAnimation(composition, progress, animationModifier, false, false, false, null, false, null,
                alignmentCompanion.y8gHik9grzakt3PHzDLq(), contentScale, false, composer, 805306760, 6, 2552);

        // Inner column with the texts
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I innerArrangement = arrangement.xvepTbJpDDbNQL6JMFCE();
        g0.qKw7xn25CG61VD12bShC.qKw7xn25CG61VD12bShC_2 innerAlignment = alignmentCompanion.QglxIKBL2OnJG1owdFq0();
        composer.xvepTbJpDDbNQL6JMFCE(-483455358);
        w_2 innerMeasurePolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(innerArrangement, innerAlignment, composer, 54);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I innerDensity = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
        d_2 innerLayoutDirection = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration innerViewConfiguration = composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
        kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> innerConstructor = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> innerMaterializerOf = k_2.pMdIRV1uyTNWXDM0VTdG(modifierCompanion);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(innerConstructor);
        } else {
            composer.p();
        }
        composer.e();
        v.rNbefBm4csEueC8IfO0e innerUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(innerUpdater, innerMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(innerUpdater, innerDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(innerUpdater, innerLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(innerUpdater, innerViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        innerMaterializerOf.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-1163856341);
        // R.color.orange_primary is also used for the amount and as the first button color.
        long titleColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.orange_primary, composer, 0);
        // Heading size 24. The sizes below are 18 for the promo line, 32 for the amount and 14 for
        // the last line.
        long titleSize = f_2.xvepTbJpDDbNQL6JMFCE(24);
        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeightCompanion = o_2.b;
        b2_2.LEeq4qrHU5M8V3lU4Nz5("CONGRATULATIONS !",
        null,
        titleColor,
        titleSize,
        null,
        fontWeightCompanion.m5rlUb3XzK43WfqV5DT5(),
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        null, null, composer, 199686, 0, 65490);

        // Promo code in one weight, followed by " Applied" in another
        app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5 builder = new app.saver.AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5(0, 1, null);
        // The mask 16379 is 16383 with bit 2 cleared, so every l_2 parameter except the third, the
        // weight, takes its default. The returned index is handed back to lYLMVnxNO9ZXK165x0aC in
        // the finally block even if appending throws.
        int styleIndex = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(0L, 0L, fontWeightCompanion.m5rlUb3XzK43WfqV5DT5(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16379, null));
        try {
            // With code SAVE10 this appends 'SAVE10', quotes included. An empty code gives '' and
            // a null one prints as 'null'.
            builder.xvepTbJpDDbNQL6JMFCE("'" + walletViewModel.getPromoCode() + "'");
            Unit unit = Unit.INSTANCE;
        } finally {
            builder.lYLMVnxNO9ZXK165x0aC(styleIndex);
        }
        // The second weight, lYLMVnxNO9ZXK165x0aC(), is the same one used for the last text line.
        int appliedStyleIndex = builder.cwKx34ZsrV2tSMUV0KxI(new l_2(0L, 0L, fontWeightCompanion.lYLMVnxNO9ZXK165x0aC(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16379, null));
        try {
            builder.xvepTbJpDDbNQL6JMFCE(" Applied");
        } finally {
            builder.lYLMVnxNO9ZXK165x0aC(appliedStyleIndex);
        }
        // With code SAVE10 the result reads 'SAVE10' Applied, with the two parts in their two
        // weights.
        app.saver.AOvrItB5lSfdYzSxhsPs promoText = builder.FA951qTbjCXvEAJ7JpTV();
        long promoTextSize = f_2.xvepTbJpDDbNQL6JMFCE(18);
        // Drawn through the b2_2 call that takes promoText, unlike the LEeq4qrHU5M8V3lU4Nz5 call
        // used for plain strings.
        b2_2.pMdIRV1uyTNWXDM0VTdG(promoText,
        null,
        androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_dark_grey, composer, 0), promoTextSize,
        null,
        null,
        null,
        0L, null, null, 0L, 0, false, 0, null, null, null, composer, 3072, 0, 131058);
        // The credited amount with the rupee sign in front, so 50 shows as ₹50.
        b2_2.LEeq4qrHU5M8V3lU4Nz5("₹" + walletViewModel.getCreditedAmount(), null,
        androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.orange_primary, composer, 0), f_2.xvepTbJpDDbNQL6JMFCE(32),
        null,
        fontWeightCompanion.pMdIRV1uyTNWXDM0VTdG(),
        null,
        0L, null, null, 0L, 0, false, 0, null, null, composer, 199680, 0, 65490);
        b2_2.LEeq4qrHU5M8V3lU4Nz5("Added Successfully as TM Cash", null,
        androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.dark_grey_v2, composer, 0),
        f_2.xvepTbJpDDbNQL6JMFCE(14), null, fontWeightCompanion.lYLMVnxNO9ZXK165x0aC(), null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 199686, 0, 65490);
        // Ends the inner column in reverse of its opening: two v() for the last two keyed calls,
        // w() for the node begun with c(), then two v() for the first two keys.
        composer.v();
        composer.v();
        composer.w();
        composer.v();
        composer.v();

        // Book-now button
        VFGsL1HFGzQl0udxEw7m buttonModifier = f0_2.SF0bjlBVpZQNUUl6OUzm(t_2.GJX8bf3bPROxde7wxeVF(f0_2.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0F, 1, null), 0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(spacing), 1, null),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(46));
        // The button's corner radius is 12, while the dialog's shape uses 24.
        androidx.compose.foundation.shape.RoundedCornerShape buttonShape = RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(12));
        // Mask 14 is binary 1110, so the second to fourth color arguments take defaults and the
        // three 0L values are not used.
        p.AOvrItB5lSfdYzSxhsPs buttonColors = p.qlNx0DiGYsDzmM5nyJ1I.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.orange_primary, composer, 0), 0L, 0L, 0L, composer, 32768, 14);
        // A new BookAction holding the same walletViewModel is built on every pass. The button's
        // inner content comes from PromoDialogLambdas, not from this class.
        p.sXQ8rdnOYSC64YYZ0VlA.ZDlzPmLD4e98BCm404bC(new BookAction(walletViewModel),
                buttonModifier, false, null, null, buttonShape, null, buttonColors, null,
                PromoDialogLambdas.INSTANCE.getBookNowButtonLambda(), composer, 805306416, 348);
        // Closes the outer column with the same v, v, w, v, v order, after the button, so the
        // button is its last child.
        composer.v();
        composer.v();
        composer.w();
        composer.v();
        composer.v();
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Boxed entry point: casts the composer, unboxes changed from Number, and returns Unit.
        invoke((v.rNbefBm4csEueC8IfO0e) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
