/*
 * Draws one selectable gender tile: a rounded, bordered box sized from 72 and 102 that holds an
 * optional tinted icon and, after it, the gender name. The isSelected flag sets the border colour,
 * the icon tint, the text colour and the text weight. A tap passes the gender's data code to
 * genderSelected and sends an analytics event whose name is built from the gender name. The
 * changed mask lets a pass with unchanged arguments take the skip branch. The restart lambda
 * registered at the end calls GenderLayout again with the same arguments.
 */
package app.berth;

import androidx.compose.ui.platform.l1_2;
import androidx.compose.ui.platform.y_2;

import h.f0_2;
import h.t_2;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.DataClass.GenericData;

import androidx.compose.ui.graphics.ColorFilter;

import m1.o_2;

import p.b2_2;

import kotlin.Unit;

import v.a1_2;
import v.c1_2;
import v.y1_2;

import kotlin.collections.CollectionsKt;

import z0.k_2;
import z0.w_2;

public final class GenderLayoutKt {
    /**
     * changed is the caller's change mask, with three bits per argument in parameter order and bit
     * 0 as the force bit. The composer argument is wrapped into its own group under the key
     * -1368801778.
     */
    public static final void GenderLayout(GenericData genderObject, Integer icon, boolean isSelected,
            kotlin.jvm.functions.Function1<? super String, Unit> genderSelected, v.rNbefBm4csEueC8IfO0e parentComposer,
            int changed) {
        int dirty = changed;
        v.rNbefBm4csEueC8IfO0e composer = parentComposer.AVMVmQOLFDkRwO472xlc(-1368801778);
        // The slots are 0xe for genderObject, 0x70 for icon, 0x380 for isSelected and 0x1c00 for
        // genderSelected. When the caller left a slot at zero, the composer comparison fills it: 4
        // on true, 2 otherwise, shifted into the slot. For example, changed = 0 with an unchanged
        // gender gives dirty = 2.
        if ((changed & 0xe) == 0) {
            dirty = (composer.y(genderObject) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.y(icon) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.LEeq4qrHU5M8V3lU4Nz5(isSelected) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.y(genderSelected) ? 2048 : 1024;
        }
        // Nothing changed since the last composition: skip this group
        if ((dirty & 0x16db) == 1170 && composer.d()) {
            composer.l();
        } else {
            if (v.z3SohYzXxOU0CVeRfaND.x()) {
                v.z3SohYzXxOU0CVeRfaND.I(-1368801778, dirty, -1,
                        "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.GenderLayout (Genderlayout.kt:33)");
            }
            // The width is built from 1 in both states; only the colour below changes with
            // selection.
            float borderWidthValue = 1;
            float borderWidth = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(borderWidthValue);
            int selectedColorRes = in.braneren.trainmanandroidapp.R.color.dark_grey2;
            int borderColorRes;
            // Unselected tiles use grey_border and selected tiles use dark_grey2. The same colour
            // also tints the icon further down.
            if (!isSelected) {
                borderWidth = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(borderWidthValue);
                borderColorRes = in.braneren.trainmanandroidapp.R.color.grey_border;
            } else {
                borderColorRes = in.braneren.trainmanandroidapp.R.color.dark_grey2;
            }
            g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
            g0.VFGsL1HFGzQl0udxEw7m sizedModifier = f0_2.f(f0_2.SF0bjlBVpZQNUUl6OUzm(modifierCompanion,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(72)),
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(102));
            float cornerRadius = 8;
            // The box is clipped to the rounded shape with radius 8 before the border is drawn
            // with that same shape, so the border follows the clipped corners.
            g0.VFGsL1HFGzQl0udxEw7m borderedModifier = androidx.compose.foundation.BorderKt
                    .border(androidx.compose.ui.draw.ClipKt.clip(sizedModifier,
                    androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(cornerRadius))),
                    borderWidth, androidx.compose.ui.res.ColorResources_androidKt.colorResource(borderColorRes, composer, 0),
                    androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(cornerRadius)));
            composer.xvepTbJpDDbNQL6JMFCE(511388516);
            // The non-short-circuit | makes both comparisons run on every pass, even when the
            // first one is already true.
            boolean invalid = composer.y(genderSelected) | composer.y(genderObject);
            Object clickHandler = composer.lYLMVnxNO9ZXK165x0aC();
            // Remember the click handler until the callback or the gender changes
            if (invalid || clickHandler == v.rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC()) {
                final class GenderClickHandler extends hu.c_2 implements kotlin.jvm.functions.Function0 {
                    public final void onClick() {
                        // The caller receives the data code, not the display name.
                        genderSelected.invoke(genderObject.getDataCode());
                        // The name is trimmed, split on single spaces, and each word is mapped by
                        // UnderscoreTransform to "_". The words are joined with ", " and
                        // "_GENDER_ADDTRAVELLER" is appended. For example, a one-word name gives
                        // "__GENDER_ADDTRAVELLER", and a two-word name gives "_,
                        // __GENDER_ADDTRAVELLER".
                        in.braneren.trainmanandroidapp.BranerenUtils.logEventWithContext(CollectionsKt.joinToString(kotlin.text.StringsKt.split(kotlin.text.StringsKt.trim(genderObject.getDataName())
                                .toString(), new String[]{" "}, false, 0), ", ", "", "", -1, "...",
                                UnderscoreTransform.INSTANCE)
                                + "_GENDER_ADDTRAVELLER", Braneren.getAppContext());
                    }

                    public GenderClickHandler() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                }
                clickHandler = new GenderClickHandler();
                composer.r(clickHandler);
            }
            composer.v();
            g0.VFGsL1HFGzQl0udxEw7m clickableModifier = androidx.compose.foundation.ClickableKt
                    .clickable$default(borderedModifier, false, null, null, (kotlin.jvm.functions.Function0) clickHandler, 7, null);
            h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I arrangement = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.pMdIRV1uyTNWXDM0VTdG();
            g0.qKw7xn25CG61VD12bShC.qKw7xn25CG61VD12bShC_2 alignment = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.QglxIKBL2OnJG1owdFq0();
            composer.xvepTbJpDDbNQL6JMFCE(-483455358);
            // The measure policy is built from the arrangement and alignment chosen just above,
            // with 54 as the flags for that call.
            w_2 measurePolicy = h.i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(arrangement, alignment, composer, 54);
            composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I density = composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            x1.d_2 layoutDirection = composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 viewConfiguration = composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
            kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> nodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
            gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> materializer = k_2.pMdIRV1uyTNWXDM0VTdG(clickableModifier);
            if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            composer.c();
            if (composer.y16ucfmlvSJtvNtQx38P()) {
                composer.a(nodeFactory);
            } else {
                composer.p();
            }
            composer.e();
            v.rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
            // Each of the four values read above (measure policy, density, layout direction, view
            // configuration) is written into the node through its matching accessor on
            // nodeCompanion.
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, measurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
            composer.cwKx34ZsrV2tSMUV0KxI();
            // The materializer, built from clickableModifier, applies the sizing, clip, border and
            // click handling to this node.
            materializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
            composer.xvepTbJpDDbNQL6JMFCE(2058660585);
            composer.xvepTbJpDDbNQL6JMFCE(-1163856341);
            h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
            composer.xvepTbJpDDbNQL6JMFCE(87398329);
            // When icon is null no image is drawn, and the gender name is the only child.
            if (icon != null) {
                icon.intValue();
                // dirty >> 3 & 0xe moves icon's slot (0x70) down into the first-argument slot,
                // which is the position painterResource expects for its resource id.
                androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(icon, composer, dirty >> 3 & 0xe);
                // The tint reuses borderColorRes, so the icon and the border change colour
                // together when selection changes.
                ColorFilter colorFilter = ColorFilter.Companion.pMdIRV1uyTNWXDM0VTdG(ColorFilter.Companion,
                        androidx.compose.ui.res.ColorResources_androidKt.colorResource(borderColorRes, composer, 0), 0, 2, null);
                androidx.compose.foundation.ImageKt.Image(painter, null,
                        f0_2.j(androidx.compose.ui.draw.ClipKt.clip(modifierCompanion,
                        androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4))),
                        null, false, 3, null), null, null, 0.0F, colorFilter, composer, 56, 56);
            }
            composer.v();
            g0.VFGsL1HFGzQl0udxEw7m textModifier = t_2.y8gHik9grzakt3PHzDLq(f0_2.l(modifierCompanion, null, false, 3, null), 0.0F,
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(4), 0.0F, 0.0F, 13, null);
            String dataName = genderObject.getDataName();
            long fontSize = x1.f_2.xvepTbJpDDbNQL6JMFCE(14);
            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily = io.AppTypography.getFontFamily();
            // The text uses dark_grey_v2 when unselected and selectedColorRes (dark_grey2) when
            // selected, which matches the selected border colour.
            long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(!isSelected
                    ? in.braneren.trainmanandroidapp.R.color.dark_grey_v2 : selectedColorRes, composer, 0);
            h1.t_2 textStyle = new h1.t_2(textColor, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null,
                    null, null, null, 0L, null, 262108, null);
            o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights = o_2.b;
            // Selection also picks one of two weights from fontWeights, so the selected tile's
            // name is set in a different weight from the others.
            b2_2.LEeq4qrHU5M8V3lU4Nz5(dataName, textModifier, 0L, 0L, null,
                    isSelected ? fontWeights.QglxIKBL2OnJG1owdFq0() : fontWeights.lYLMVnxNO9ZXK165x0aC(), null, 0L, null, null, 0L, 0, false, 0,
                    null, textStyle, composer, 48, 0, 32732);
            composer.v();
            composer.v();
            composer.w();
            composer.v();
            composer.v();
            if (v.z3SohYzXxOU0CVeRfaND.x()) {
                v.z3SohYzXxOU0CVeRfaND.H();
            }
        }
        // The scope is only present when this call can be restarted, and registering the lambda is
        // skipped when it is null.
        a1_2 scope = composer.h();
        if (scope != null) {
            // Recomposes this layout with the same arguments
            final class GenderLayoutRestart extends hu.c_2 implements kotlin.jvm.functions.Function2 {
                public GenderLayoutRestart() {
                    super(2);
                }

                public final void recompose(v.rNbefBm4csEueC8IfO0e restartComposer, int force) {
                    // changed | 1 sets the force bit. Because 1170 has bit 0 clear, the skip test
                    // fails and the re-run always draws the body.
                    GenderLayoutKt.GenderLayout(genderObject, icon, isSelected, genderSelected, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    recompose((v.rNbefBm4csEueC8IfO0e) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.ZDlzPmLD4e98BCm404bC(new GenderLayoutRestart());
        }
    }
}
