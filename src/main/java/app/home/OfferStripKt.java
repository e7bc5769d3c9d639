/*
 * Renders an offer strip with Compose: an outer box holds a rounded, offer-coloured row with an
 * optional looping Lottie animation loaded from a URL, and after that row an optional box with
 * centred offer text. OfferStrip builds three layout nodes in a fixed order on one composer. The
 * active flags of the OfferData decide whether the animation part and the text part run. After the
 * content, it registers a callback that runs OfferStrip again with the same data. Two helpers sit
 * beside it: one reads a Lottie progress state as a float, the other turns colour strings into
 * Compose colours.
 */
package app.home;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import gu.c_2;

import h.cU34U99crWfSEYUQVK9V;
import h.f0_2;
import h.i2jkdvdMG02Ph7M3qZ4t;
import h.t_2;

import in.braneren.trainmanandroidapp.teldeZa.models.OfferData;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.graphics.Color;

import app.model.TmUtils;

import p.b2_2;

import app.ui2.ExtensionsKt;

import kotlin.Unit;

import v.TfRe8DuI2Jil8lf3GEkp;
import v.a1_2;
import v.c1_2;
import v.y1_2;

import x1.d_2;
import x1.qlNx0DiGYsDzmM5nyJ1I;

import z0.k_2;
import z0.w_2;

/**
 * Has no fields, so nothing is shared between calls; every value comes from the arguments.
 */
public final class OfferStripKt {

    /**
     * The state's value is boxed, so it is cast to Number before unwrapping; a non-numeric value
     * would throw ClassCastException.
     */
    public static final float unwrapFloat(com.airbnb.lottie.compose.LottieAnimationState progressState) {
        return ((Number) progressState.getValue()).floatValue();
    }

    /**
     * Converts in list order and keeps duplicates, so two strings give a two-element list. A null
     * list gives an empty list, not null. Each colour is boxed because Color is a value class and
     * the list holds objects. What a malformed string does is decided by ExtensionsKt.parseColor.
     */
    public static final List<Color> mapStrings(List<String> list) {
        List<Color> result = new ArrayList<>();
        if (list != null) {
            for (String str : list) {
                result.add(Color.boxImpl(ExtensionsKt.parseColor(Color.Companion, str)));
            }
        }
        return result;
    }

    /**
     * offerData and changed are captured by the restart callback at the end, so a rerun reuses the
     * same data object and the same flags with the lowest bit set.
     */
    public static final void OfferStrip(final OfferData offerData, v.rNbefBm4csEueC8IfO0e composer, final int changed) {
        // Fails at once on a null offerData, and the error names the parameter offerStripModel,
        // not offerData.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerData, "offerStripModel");
        // Every call below runs on startRestartGroup, the composer returned here, not on the
        // incoming composer.
        v.rNbefBm4csEueC8IfO0e startRestartGroup = composer.AVMVmQOLFDkRwO472xlc(-1996097816);
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.I(-1996097816, changed, -1,
                    "in.braneren.trainmanandroidapp.home.viewholder.OfferStrip (SearchViewHolder.kt:230)");
        }
        // Outer box
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(733328855);
        // modifier and alignment are read once and reused as the base for the modifiers and
        // alignments of all three nodes.
        g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifier = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        // The text box further down builds an identical policy from the same alignment value and
        // the same false flag.
        w_2 boxMeasurePolicy = h.VFGsL1HFGzQl0udxEw7m.m5rlUb3XzK43WfqV5DT5(alignment.y16ucfmlvSJtvNtQx38P(), false,
                startRestartGroup, 0);
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-1323940314);
        // This sequence repeats for the row and the text box: build a measure policy, read three
        // composition locals (one is the ViewConfiguration), prepare the node, hand policy and
        // locals to its updater, then run the modifier content.
        qlNx0DiGYsDzmM5nyJ1I density = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.GJX8bf3bPROxde7wxeVF());
        ViewConfiguration viewConfiguration = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.SF0bjlBVpZQNUUl6OUzm());
        b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 companion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> constructor = companion.ZDlzPmLD4e98BCm404bC();
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> composable = k_2.pMdIRV1uyTNWXDM0VTdG(modifier);
        // The guard call runs only when f() returns something that isn't a v.ehxz8DtE1h8kfhK6ql40.
        if (!(startRestartGroup.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        startRestartGroup.c();
        // The node constructor is passed to the composer only on this branch; the other branch
        // calls p() without it.
        if (startRestartGroup.y16ucfmlvSJtvNtQx38P()) {
            startRestartGroup.a(constructor);
        } else {
            startRestartGroup.p();
        }
        startRestartGroup.e();
        v.rNbefBm4csEueC8IfO0e updaterOf = y1_2.ZDlzPmLD4e98BCm404bC(startRestartGroup);
        // The measure policy and the three locals are each paired with a different companion
        // setter. Keep these four calls the same for all three nodes.
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updaterOf, boxMeasurePolicy, companion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updaterOf, density, companion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updaterOf, layoutDirection, companion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updaterOf, viewConfiguration, companion.QglxIKBL2OnJG1owdFq0());
        startRestartGroup.cwKx34ZsrV2tSMUV0KxI();
        // Runs the content derived from the node's modifier before any child is emitted.
        composable.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(2058660585);
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-2137368960);
        // companion2 supplies the alignment step used later for the text box and its text. The
        // next statement starts from modifier, adds a 100 dp size step (the trailing 1 marks the
        // float as a default), clips to 16 dp rounded corners, then applies the offer's background
        // via backgroundFrom. Because the clip comes first, that background is confined to the
        // rounded shape.
        h.TfRe8DuI2Jil8lf3GEkp companion2 = cU34U99crWfSEYUQVK9V.ZDlzPmLD4e98BCm404bC;
        // Rounded strip with the offer's background
        g0.VFGsL1HFGzQl0udxEw7m backgroundModifier = (g0.VFGsL1HFGzQl0udxEw7m) ExtensionsKt.backgroundFrom(androidx.compose.ui.draw.ClipKt.clip(f0_2.y16ucfmlvSJtvNtQx38P(f0_2.SF0bjlBVpZQNUUl6OUzm(modifier,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(100)), 0.0F, 1, null),
                androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(16))),
                offerData.getBackground());
        g0.qKw7xn25CG61VD12bShC.qKw7xn25CG61VD12bShC_2 verticalAlignment = alignment.QglxIKBL2OnJG1owdFq0();
        // Row holding the animation
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-483455358);
        // The row measure policy combines the arrangement from h.AOvrItB5lSfdYzSxhsPs with the
        // vertical alignment read just above.
        w_2 rowMeasurePolicy = i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.m5rlUb3XzK43WfqV5DT5(),
                verticalAlignment, startRestartGroup, 48);
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-1323940314);
        qlNx0DiGYsDzmM5nyJ1I density2 = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.xvepTbJpDDbNQL6JMFCE());
        d_2 layoutDirection2 = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.GJX8bf3bPROxde7wxeVF());
        ViewConfiguration viewConfiguration2 = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.SF0bjlBVpZQNUUl6OUzm());
        kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> constructor2 = companion.ZDlzPmLD4e98BCm404bC();
        // The rounded background modifier is attached to the row node, not to the outer box, so
        // only the row gets the offer colour.
        c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> composable2 = k_2.pMdIRV1uyTNWXDM0VTdG(backgroundModifier);
        if (!(startRestartGroup.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }
        startRestartGroup.c();
        if (startRestartGroup.y16ucfmlvSJtvNtQx38P()) {
            startRestartGroup.a(constructor2);
        } else {
            startRestartGroup.p();
        }
        startRestartGroup.e();
        v.rNbefBm4csEueC8IfO0e updaterOf2 = y1_2.ZDlzPmLD4e98BCm404bC(startRestartGroup);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updaterOf2, rowMeasurePolicy, companion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updaterOf2, density2, companion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updaterOf2, layoutDirection2, companion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(updaterOf2, viewConfiguration2, companion.QglxIKBL2OnJG1owdFq0());
        startRestartGroup.cwKx34ZsrV2tSMUV0KxI();
        composable2.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(2058660585);
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(-1163856341);
        h.b_2 rowScope = h.b_2.ZDlzPmLD4e98BCm404bC;
        startRestartGroup.xvepTbJpDDbNQL6JMFCE(125647608);
        // String.valueOf turns a null URL into the text "null", so the spec gets a string either
        // way.
        if (offerData.getLottie().isActive()) {
            com.airbnb.lottie.compose.LottieCompositionResult compositionResult = com.airbnb.lottie.compose.RememberLottieCompositionKt.rememberLottieComposition(com.airbnb.lottie.compose.LottieCompositionSpec.Url.ZDlzPmLD4e98BCm404bC(com.airbnb.lottie.compose.LottieCompositionSpec.Url.pMdIRV1uyTNWXDM0VTdG(String.valueOf(offerData.getLottie()
                    .getUrl()))), null, null, null, null, null, startRestartGroup, 8, 62);
            // Loops the animation forever
            com.airbnb.lottie.compose.LottieAnimationState progressState = com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState(compositionResult.getValue(), true,
                    false, null, 1.0F, Integer.MAX_VALUE, null, false, startRestartGroup, 221240, 204);
            // The composition is null until the URL has loaded. LottieAnimation then draws
            // nothing, and the strip keeps its space from the size step.
            com.airbnb.lottie.LottieComposition composition = compositionResult.getValue();
            // The progress is read during composition, so the composable is redrawn with each new
            // progress value while the animation runs.
            float progress = unwrapFloat(progressState);
            // A 60 dp size step, and the trailing 1 again marks the float as a default.
            g0.VFGsL1HFGzQl0udxEw7m lottieModifier = f0_2.y16ucfmlvSJtvNtQx38P(f0_2.SF0bjlBVpZQNUUl6OUzm(modifier,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(60)), 0.0F, 1, null);
            z0.ehxz8DtE1h8kfhK6ql40 contentScale = z0.ehxz8DtE1h8kfhK6ql40.ZDlzPmLD4e98BCm404bC.pMdIRV1uyTNWXDM0VTdG();
            // Draws the loaded composition at the current progress, placed by
            // alignment.xvepTbJpDDbNQL6JMFCE and scaled by contentScale.
            com.airbnb.lottie.compose.LottieAnimationKt.LottieAnimation(composition, progress, lottieModifier, false, false, false, null,
                    false, null, alignment.xvepTbJpDDbNQL6JMFCE(), contentScale, false, startRestartGroup, 805306760, 6, 2552);
        }
        // These six calls sit outside the if, so they run whether or not the animation was drawn.
        startRestartGroup.v();
        startRestartGroup.v();
        startRestartGroup.v();
        startRestartGroup.w();
        startRestartGroup.v();
        startRestartGroup.v();
        // Checked on its own, independent of the Lottie flag, so the strip can show both parts,
        // one of them, or only the background row.
        if (offerData.getOfferText().isActive()) {
            // Box holding the offer text
            g0.VFGsL1HFGzQl0udxEw7m textBoxModifier = t_2.y8gHik9grzakt3PHzDLq(f0_2.SF0bjlBVpZQNUUl6OUzm(companion2.pMdIRV1uyTNWXDM0VTdG(f0_2.y16ucfmlvSJtvNtQx38P(modifier,
                    0.0F, 1, null), alignment.yluVGtbtEmdg5UfKe5jx()), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(40)),
                    0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4), 0.0F, 0.0F, 13, null);
            // The text box modifier above starts with a fill step (mask 1), aligns via companion2,
            // and adds a 40 dp size step. Its last step takes four floats, and mask 13 (binary
            // 1101) marks the first, third and fourth as defaults, so only the 4 dp value applies.
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(733328855);
            w_2 textBoxMeasurePolicy = h.VFGsL1HFGzQl0udxEw7m.m5rlUb3XzK43WfqV5DT5(alignment.y16ucfmlvSJtvNtQx38P(), false,
                    startRestartGroup, 0);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(-1323940314);
            qlNx0DiGYsDzmM5nyJ1I density3 = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.xvepTbJpDDbNQL6JMFCE());
            d_2 layoutDirection3 = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.GJX8bf3bPROxde7wxeVF());
            ViewConfiguration viewConfiguration3 = startRestartGroup.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.SF0bjlBVpZQNUUl6OUzm());
            kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> constructor3 = companion.ZDlzPmLD4e98BCm404bC();
            c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> composable3 = k_2.pMdIRV1uyTNWXDM0VTdG(textBoxModifier);
            if (!(startRestartGroup.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            startRestartGroup.c();
            if (startRestartGroup.y16ucfmlvSJtvNtQx38P()) {
                startRestartGroup.a(constructor3);
            } else {
                startRestartGroup.p();
            }
            startRestartGroup.e();
            v.rNbefBm4csEueC8IfO0e updaterOf3 = y1_2.ZDlzPmLD4e98BCm404bC(startRestartGroup);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updaterOf3, textBoxMeasurePolicy, companion.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updaterOf3, density3, companion.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updaterOf3, layoutDirection3, companion.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updaterOf3, viewConfiguration3, companion.QglxIKBL2OnJG1owdFq0());
            startRestartGroup.cwKx34ZsrV2tSMUV0KxI();
            composable3.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(2058660585);
            startRestartGroup.xvepTbJpDDbNQL6JMFCE(-2137368960);
            // The text comes from TmUtils built from the offer's text config, is aligned within
            // the box through companion2, and is centred with TextAlign.Center.
            b2_2.pMdIRV1uyTNWXDM0VTdG(TmUtils.Companion.getTextFromOfferTextConfig(offerData.getOfferText()
                    .getTextConfig(), (androidx.compose.runtime.Composer) startRestartGroup, 56), companion2.pMdIRV1uyTNWXDM0VTdG(modifier, alignment.xvepTbJpDDbNQL6JMFCE()), 0L, 0L,
                    null, null, null, 0L, null,
                    androidx.compose.ui.text.style.TextAlign.box(androidx.compose.ui.text.style.TextAlign.Companion.getCenter()),
                    0L, 0, false, 0, null, null, null, startRestartGroup, 0, 0, 130556);
            // These five calls sit inside the if, so they run only when the text box was started
            // above.
            startRestartGroup.v();
            startRestartGroup.v();
            startRestartGroup.w();
            startRestartGroup.v();
            startRestartGroup.v();
        }
        // These run whatever the flags are, after both optional parts.
        startRestartGroup.v();
        startRestartGroup.v();
        startRestartGroup.w();
        startRestartGroup.v();
        startRestartGroup.v();
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.H();
        }
        // The callback is registered only when the value from h() is non-null; otherwise no rerun
        // is scheduled.
        a1_2 endRestartGroup = startRestartGroup.h();
        if (endRestartGroup != null) {
            // Re-runs this composable when its scope is invalidated
            final class OfferStripRestart extends hu.c_2 implements kotlin.jvm.functions.Function2 {
                /**
                 * Arity 2 matches the two arguments (composer, flags) that invoke receives.
                 */
                public OfferStripRestart() {
                    super(2);
                }

                /**
                 * The flags argument is ignored; changed is forced to have its lowest bit set, so
                 * 0 becomes 1 and 6 becomes 7.
                 */
                public final void render(v.rNbefBm4csEueC8IfO0e composer, int flags) {
                    OfferStripKt.OfferStrip(offerData, composer, changed | 1);
                }

                @Override
                public Object invoke(Object composerObject, Object flagsObject) {
                    // The flags arrive boxed and are unboxed through Number before render is
                    // called.
                    render((v.rNbefBm4csEueC8IfO0e) composerObject, ((Number) flagsObject).intValue());
                    return Unit.INSTANCE;
                }
            }
            // A new callback object is created and registered on each run of OfferStrip.
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new OfferStripRestart());
        }
    }
}
