/*
 * Shows a dialog fragment saying a confirmed seat is available from another pair of stations, with
 * the two station names, a book button and a close icon, all drawn with Compose inside a
 * ComposeView. Callers build it through Companion.newInstance, which puts both names into the
 * arguments Bundle under the two static keys. onCreateView reads them back into fields, makes the
 * window background transparent, hooks a cancel listener and sets content that reaches dialogUi
 * through the app theme. The button label goes through AutoSizeText, whose remembered style and
 * draw flag are driven by ShrinkOnOverflow and DrawWhenReady. The view, book, close-icon and
 * background-cancel paths each log their own analytics event.
 */
package app.trainlist;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.y_2;
import androidx.fragment.app.DialogFragment;

import b1.ehxz8DtE1h8kfhK6ql40;

import kotlin.jvm.functions.Function0;

import h.a0_2;
import h.c0_2;
import h.d0_2;
import h.f0_2;
import h.v_2;

import app.saver.p_2;
import app.saver.t_2;

import hu.c_2;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import m1.o_2;

import p.b2_2;

import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;

import v.a1_2;
import v.c1_2;
import v.i0_2;
import v.y1_2;

import x1.d_2;

import z0.k_2;
import z0.w_2;

public final class AlternateRouteAvailablePopup extends DialogFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Filled from the arguments on every onCreateView; stays null when there are no arguments or
     * no FROM_STATION entry, and then dialogUi draws nothing on that side of the arrow.
     */
    public String fromStation;
    public String toStation;
    public static final AlternateRouteAvailablePopup.Companion Companion = new AlternateRouteAvailablePopup.Companion();
    /**
     * Assigned in the static block; newInstance writes with these keys and onCreateView reads with
     * them, so both sides must keep using the same constants.
     */
    public static final String fromStationKey;
    public static final String toStationKey;

    /**
     * Unboxes the holder's value with booleanValue, so a null held value would throw here.
     */
    public static final boolean readFlag(i0_2<Boolean> flag) {
        return flag.getValue().booleanValue();
    }

    public static final void setFlag(i0_2<Boolean> flag, boolean value) {
        flag.setValue(value);
    }

    public static final t_2 readTextStyle(i0_2<t_2> style) {
        return style.getValue();
    }

    public static final void writeTextStyle(i0_2<t_2> style, t_2 value) {
        style.setValue(value);
    }

    /**
     * Shows the text in the given style and shrinks its font size until it fits without
     * overflow; the text is drawn only once it fits.
     */
    public final void AutoSizeText(String text, t_2 textStyle, g0.VFGsL1HFGzQl0udxEw7m modifier,
            v.rNbefBm4csEueC8IfO0e composer, int changed, int defaults) {
        // Starts as the caller's changed bits; each parameter owns a three-bit slot (text 0xe,
        // style 0x70, modifier 0x380) that the steps below fill when the caller left it zero.
        int dirty = changed;
        v.rNbefBm4csEueC8IfO0e restartComposer = composer.AVMVmQOLFDkRwO472xlc(-2084260762);
        // Defaults bit 1 means the text was defaulted, so its slot gets 6 without calling y;
        // otherwise an empty slot becomes 4 when y(text) is true and 2 when false.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.y(text) ? 4 : 2) | changed;
        }

        // Same scheme for the style slot, shifted by three bits: 0x30 when defaulted, else 32 or
        // 16 from y(textStyle).
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.y(textStyle) ? 32 : 16;
        }

        // Defaults bit 4 marks the modifier as defaulted; the same value later decides whether
        // currentModifier is replaced.
        int modifierDefault = defaults & 4;
        g0.VFGsL1HFGzQl0udxEw7m currentModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.y(modifier) ? 256 : 128;
        }

        // Masking with 0x2db keeps bit 0 and the two low bits of each slot. Example: text 2, style
        // 16, modifier 128 gives 146, so when composer.d() holds, l() runs and the body is
        // skipped. A text slot of 4 drops to 0 under the mask, giving 144 and running the body.
        if ((dirty & 0x2db) == 146 && restartComposer.d()) {
            restartComposer.l();
        } else {
            // A defaulted modifier is swapped for the companion's base modifier before use, and
            // that resolved value is also what the restart lambda captures.
            if (modifierDefault != 0) {
                currentModifier = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
            }

            if (v.z3SohYzXxOU0CVeRfaND.x()) {
                v.z3SohYzXxOU0CVeRfaND.I(-2084260762, dirty, -1,
                        "in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.AlternateRouteAvailablePopup.AutoSizeText (AlternateRouteAvailablePopup.kt:173)");
            }

            // The value from lYLMVnxNO9ZXK165x0aC is replaced only when it equals the companion's
            // sentinel, so the holder is built just once for this slot.
            restartComposer.xvepTbJpDDbNQL6JMFCE(-492369756);
            Object rememberedStyle = restartComposer.lYLMVnxNO9ZXK165x0aC();
            v.rNbefBm4csEueC8IfO0e.VxRXsyOxXfCDNa9IUTN5 composerCompanion = v.rNbefBm4csEueC8IfO0e.ZDlzPmLD4e98BCm404bC;
            if (rememberedStyle == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
                // The holder is seeded from textStyle only on that first branch; later calls with
                // a new textStyle reach it only through the holder, which lets each shrink build
                // on the previous size.
                rememberedStyle = v.l1_2.lYLMVnxNO9ZXK165x0aC(textStyle, null, 2, null);
                restartComposer.r(rememberedStyle);
            }

            restartComposer.v();
            i0_2<t_2> textStyleState = (i0_2<t_2>) rememberedStyle;
            restartComposer.xvepTbJpDDbNQL6JMFCE(-492369756);
            Object rememberedFlag = restartComposer.lYLMVnxNO9ZXK165x0aC();
            if (rememberedFlag == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
                // The draw flag starts false, so nothing is drawn until ShrinkOnOverflow reports a
                // layout without overflow.
                rememberedFlag = v.l1_2.lYLMVnxNO9ZXK165x0aC(Boolean.FALSE, null, 2, null);
                restartComposer.r(rememberedFlag);
            }

            restartComposer.v();
            i0_2<Boolean> drawReady = (i0_2<Boolean>) rememberedFlag;
            // DrawWhenReady is rebuilt when y(drawReady) is true or the slot still holds the
            // sentinel; otherwise the stored instance is reused.
            restartComposer.xvepTbJpDDbNQL6JMFCE(1157296644);
            boolean drawReadyChanged = restartComposer.y(drawReady);
            Object drawCallback = restartComposer.lYLMVnxNO9ZXK165x0aC();
            if (drawReadyChanged || drawCallback == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
                drawCallback = new DrawWhenReady(drawReady);
                restartComposer.r(drawCallback);
            }

            restartComposer.v();
            // Attaches the DrawWhenReady callback to the resolved modifier, so whether the text
            // draws depends on the shared flag.
            g0.VFGsL1HFGzQl0udxEw7m drawModifier = i0.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5(currentModifier,
                    (kotlin.jvm.functions.Function1) drawCallback);
            // Reads the style from the holder rather than the argument, so any size already cut by
            // ShrinkOnOverflow is the one laid out.
            t_2 safeTextStyle = readTextStyle(textStyleState);
            restartComposer.xvepTbJpDDbNQL6JMFCE(511388516);
            // Uses the non-short-circuit | so both y calls run on every pass; the callback is
            // rebuilt if either holder reports true.
            boolean stateChanged = restartComposer.y(textStyleState) | restartComposer.y(drawReady);
            Object layoutCallback = restartComposer.lYLMVnxNO9ZXK165x0aC();
            if (stateChanged || layoutCallback == composerCompanion.ZDlzPmLD4e98BCm404bC()) {
                layoutCallback = new ShrinkOnOverflow(textStyleState, drawReady);
                restartComposer.r(layoutCallback);
            }

            restartComposer.v();
            // Passes the layout callback and the held style; dirty & 0xe forwards only the text
            // slot's bits.
            b2_2.LEeq4qrHU5M8V3lU4Nz5(text, drawModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    (kotlin.jvm.functions.Function1) layoutCallback, safeTextStyle, restartComposer, dirty & 0xe, 384, 12284);
            if (v.z3SohYzXxOU0CVeRfaND.x()) {
                v.z3SohYzXxOU0CVeRfaND.H();
            }
        }

        // When h() returns null no restart lambda is registered and nothing further happens.
        a1_2 endRestartGroup = restartComposer.h();
        if (endRestartGroup != null) {
            // Captured into a separate local so the restart lambda sees the resolved modifier, not
            // the original parameter.
            g0.VFGsL1HFGzQl0udxEw7m finalModifier = currentModifier;
            final class AutoSizeTextRestart extends c_2 implements kotlin.jvm.functions.Function2 {
                public AutoSizeTextRestart() {
                    super(2);
                }

                /**
                 * Calls AutoSizeText again with changed | 1. With bit 0 set the masked value can
                 * never equal 146 (for example 147), so a restart always runs the body; defaults
                 * go through unchanged.
                 */
                public final void recompose(v.rNbefBm4csEueC8IfO0e innerComposer, int ignored) {
                    AlternateRouteAvailablePopup.this.AutoSizeText(text, textStyle, finalModifier, innerComposer,
                            changed | 1, defaults);
                }

                @Override
                public Object invoke(Object innerComposer, Object changedFlags) {
                    recompose((v.rNbefBm4csEueC8IfO0e) innerComposer, ((Number) changedFlags).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new AutoSizeTextRestart());
        }

    }

    /**
     * Builds the dialog: a box holding a 340 by 358 background image, a same-sized column with the
     * tips icon, title, station row and book button, and a close icon aligned inside the box. Each
     * layout node follows one pattern: keyed groups, a measure policy, the node emission, the four
     * updater writes and the materializer call, then closing calls in reverse order. fromStation
     * and toStation must be set before this runs, as onCreateView does.
     */
    public final void dialogUi(v.rNbefBm4csEueC8IfO0e parentComposer, int changed) {
        v.rNbefBm4csEueC8IfO0e composer = parentComposer.AVMVmQOLFDkRwO472xlc(-15972731);
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.I(-15972731, changed, -1,
                    "in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.AlternateRouteAvailablePopup.DialogUi (AlternateRouteAvailablePopup.kt:86)");
        }

        // Outer box: background image with the content column and the close icon on top.
        composer.xvepTbJpDDbNQL6JMFCE(733328855);
        g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 modifierCompanion = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
        g0.qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5 alignments = g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC;
        // The box's measure policy uses the alignment from y16ucfmlvSJtvNtQx38P with false as the
        // second argument.
        w_2 boxMeasurePolicy = h.VFGsL1HFGzQl0udxEw7m.m5rlUb3XzK43WfqV5DT5(alignments.y16ucfmlvSJtvNtQx38P(), false,
                composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I boxDensity = composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 boxLayoutDirection = composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 boxViewConfiguration = composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
        Function0<ehxz8DtE1h8kfhK6ql40> boxNodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> boxMaterializer = k_2.pMdIRV1uyTNWXDM0VTdG(modifierCompanion);
        // If composer.f() is not a v.ehxz8DtE1h8kfhK6ql40, LEeq4qrHU5M8V3lU4Nz5 is called before
        // the node is emitted; the same check precedes the column and the row.
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }

        // Chooses between passing the node factory to a when y16ucfmlvSJtvNtQx38P() is true and
        // calling p otherwise; the later closing sequences rely on the c()/e() pair around this
        // choice.
        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(boxNodeFactory);
        } else {
            composer.p();
        }

        composer.e();
        v.rNbefBm4csEueC8IfO0e boxUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        // Writes the measure policy, density, layout direction and view configuration through the
        // companion's setters, in the same order used for the column and the row.
        y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(boxUpdater, boxViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        // Runs the materializer for the modifier it was built from, here the plain companion
        // modifier.
        boxMaterializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-2137368960);
        h.TfRe8DuI2Jil8lf3GEkp boxScope = h.cU34U99crWfSEYUQVK9V.ZDlzPmLD4e98BCm404bC;
        // The background drawable is laid out by the sized, clipped modifier below, not by the
        // box.
        androidx.compose.ui.graphics.painter.Painter backgroundPainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_alternate_popup_background,
                composer, 0);
        z0.ehxz8DtE1h8kfhK6ql40 fillBounds = z0.ehxz8DtE1h8kfhK6ql40.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC();
        g0.VFGsL1HFGzQl0udxEw7m backgroundModifier = androidx.compose.foundation.BackgroundKt.background$default(modifierCompanion,
                Color.Companion.getTransparent(), null, 2, null);
        // 358 and 340 size both the background image and the content column, so the column's
        // contents are laid out within the image's bounds; change both uses together.
        float dialogHeight = 358;
        float backgroundHeight = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(dialogHeight);
        float dialogWidth = 340;
        g0.VFGsL1HFGzQl0udxEw7m sizedBackground = f0_2.c(backgroundModifier,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(dialogWidth), backgroundHeight);
        // The 22 is used both for the image's corner clip and as the first size argument to the
        // title's h.t_2.GJX8bf3bPROxde7wxeVF call, so editing it changes both.
        float cornerRadius = 22;
        // The image gets an empty content description, the fillBounds scale object, and a
        // transparent background clipped to the 22 dp rounded shape.
        androidx.compose.foundation.ImageKt.Image(backgroundPainter, "",
                androidx.compose.ui.draw.ClipKt.clip(sizedBackground,
                RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(cornerRadius))), null,
                fillBounds, 0.0F, null, composer, 24632, 104);

        // Content column.
        float columnHeight = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(dialogHeight);
        // Builds the column modifier from the same 340 by 358 values as the background, so both
        // occupy identical bounds.
        g0.VFGsL1HFGzQl0udxEw7m columnModifier = f0_2.c(modifierCompanion,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(dialogWidth), columnHeight);
        g0.qKw7xn25CG61VD12bShC.qKw7xn25CG61VD12bShC_2 columnAlignment = alignments.QglxIKBL2OnJG1owdFq0();
        h.AOvrItB5lSfdYzSxhsPs arrangements = h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC;
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I columnArrangement = arrangements.QglxIKBL2OnJG1owdFq0();
        composer.xvepTbJpDDbNQL6JMFCE(-483455358);
        // The column measure policy combines the arrangement from QglxIKBL2OnJG1owdFq0 with the
        // alignment from alignments.QglxIKBL2OnJG1owdFq0.
        w_2 columnMeasurePolicy = h.i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(columnArrangement, columnAlignment, composer, 54);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I columnDensity = composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 columnLayoutDirection = composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 columnViewConfiguration = composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        Function0<ehxz8DtE1h8kfhK6ql40> columnNodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> columnMaterializer = k_2.pMdIRV1uyTNWXDM0VTdG(columnModifier);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }

        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(columnNodeFactory);
        } else {
            composer.p();
        }

        composer.e();
        v.rNbefBm4csEueC8IfO0e columnUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(columnUpdater, columnViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        columnMaterializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-1163856341);
        h.b_2 columnScope = h.b_2.ZDlzPmLD4e98BCm404bC;
        // Tips icon drawn at its own size with no modifier and an empty description.
        androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_tips_icon_alternate_popup,
                composer, 0), "", null, null, null, 0.0F, null, composer, 56, 124);
        int titleAlign = androidx.compose.ui.text.style.TextAlign.Companion.getCenter();
        g0.VFGsL1HFGzQl0udxEw7m titleModifier = h.t_2.GJX8bf3bPROxde7wxeVF(modifierCompanion,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(cornerRadius), 0.0F, 2, null);
        o_2.VxRXsyOxXfCDNa9IUTN5 fontWeights = o_2.b;
        o_2 titleWeight = fontWeights.pMdIRV1uyTNWXDM0VTdG();
        // Fixed title text at 28 sp, centered, with the pMdIRV1uyTNWXDM0VTdG weight.
        b2_2.LEeq4qrHU5M8V3lU4Nz5("Confirmed Seat Available from", titleModifier, 0L, x1.f_2.xvepTbJpDDbNQL6JMFCE(28), null,
                titleWeight, null, 0L, null, androidx.compose.ui.text.style.TextAlign.box(titleAlign), 0L, 0, false, 0, null,
                null, composer, 199734, 0, 64980);

        // Bordered row: from station -> to station.
        g0.VFGsL1HFGzQl0udxEw7m fullWidth = f0_2.y16ucfmlvSJtvNtQx38P(modifierCompanion, 0.0F, 1, null);
        // 32 is shared by the station row and the book button, which keeps their side insets
        // equal.
        float horizontalPadding = 32;
        g0.VFGsL1HFGzQl0udxEw7m rowModifier = h.t_2.GJX8bf3bPROxde7wxeVF(fullWidth,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding), 0.0F, 2, null);
        androidx.compose.foundation.BorderStroke borderStroke = androidx.compose.foundation.BorderStrokeKt.BorderStroke(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(1),
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.dark_green, composer, 0));
        // 8 sets the border's corner radius, the row's first inner inset and the button's start
        // and end insets.
        float smallSpacing = 8;
        g0.VFGsL1HFGzQl0udxEw7m borderedRow = androidx.compose.foundation.BorderKt.border(rowModifier, borderStroke,
                RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSpacing)));
        float innerPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSpacing);
        // 12 sets the row's second inner inset and the button's corner radius.
        float mediumSpacing = 12;
        g0.VFGsL1HFGzQl0udxEw7m paddedRow = h.t_2.FA951qTbjCXvEAJ7JpTV(borderedRow, innerPadding,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(mediumSpacing));
        h.AOvrItB5lSfdYzSxhsPs.qlNx0DiGYsDzmM5nyJ1I rowArrangement = arrangements.WexanDBwYVK6yMxDvq50();
        g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 rowAlignment = alignments.m5rlUb3XzK43WfqV5DT5();
        composer.xvepTbJpDDbNQL6JMFCE(693286680);
        // The row uses the arrangement from WexanDBwYVK6yMxDvq50 and the alignment from
        // m5rlUb3XzK43WfqV5DT5 for the name, arrow, name sequence.
        w_2 rowMeasurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(rowArrangement, rowAlignment, composer, 54);
        composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
        x1.qlNx0DiGYsDzmM5nyJ1I rowDensity = composer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
        d_2 rowLayoutDirection = composer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
        androidx.compose.ui.platform.l1_2 rowViewConfiguration = composer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
        Function0<ehxz8DtE1h8kfhK6ql40> rowNodeFactory = nodeCompanion.ZDlzPmLD4e98BCm404bC();
        gu.c_2<c1_2<ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> rowMaterializer = k_2.pMdIRV1uyTNWXDM0VTdG(paddedRow);
        if (!(composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
            v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
        }

        composer.c();
        if (composer.y16ucfmlvSJtvNtQx38P()) {
            composer.a(rowNodeFactory);
        } else {
            composer.p();
        }

        composer.e();
        v.rNbefBm4csEueC8IfO0e rowUpdater = y1_2.ZDlzPmLD4e98BCm404bC(composer);
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowMeasurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowDensity, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowLayoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
        y1_2.LEeq4qrHU5M8V3lU4Nz5(rowUpdater, rowViewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
        composer.cwKx34ZsrV2tSMUV0KxI();
        rowMaterializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(composer)), composer, 0);
        composer.xvepTbJpDDbNQL6JMFCE(2058660585);
        composer.xvepTbJpDDbNQL6JMFCE(-678309503);
        d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
        // Read into a local once, so the null check and the text call see the same value.
        String from = this.fromStation;
        // The keyed group opens and closes whether or not the name is null, so the group structure
        // stays the same in both cases.
        composer.xvepTbJpDDbNQL6JMFCE(-1264911703);
        if (from != null) {
            // Each station name is 16 sp, limited to one line with ellipsis, so a long name is cut
            // instead of pushing the arrow out.
            b2_2.LEeq4qrHU5M8V3lU4Nz5(from, null, 0L, x1.f_2.xvepTbJpDDbNQL6JMFCE(16), null,
                    fontWeights.QglxIKBL2OnJG1owdFq0(), null, 0L, null, null, 0L,
                    TextOverflow.Companion.getEllipsis(), false, 1, null, null, composer, 199680, 3120,
                    55254);
        }

        composer.v();
        // Arrow image sized to 16 dp between the two names.
        androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.right_arrow_with_line,
                composer, 0), "", f0_2.b(modifierCompanion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(16)), null,
                null, 0.0F, null, composer, 440, 120);
        String to = this.toStation;
        composer.xvepTbJpDDbNQL6JMFCE(455031726);
        if (to != null) {
            b2_2.LEeq4qrHU5M8V3lU4Nz5(to, null, 0L, x1.f_2.xvepTbJpDDbNQL6JMFCE(16), null,
                    fontWeights.QglxIKBL2OnJG1owdFq0(), null, 0L, null, null, 0L,
                    TextOverflow.Companion.getEllipsis(), false, 1, null, null, composer, 199680, 3120,
                    55254);
        }

        // Closes the row in reverse of its openings: v for -678309503 and 2058660585, w for the
        // c() call, then v for -1323940314 and 693286680.
        composer.v();
        composer.v();
        composer.v();
        composer.w();
        composer.v();
        composer.v();

        // Book button.
        g0.VFGsL1HFGzQl0udxEw7m buttonModifier = f0_2.SF0bjlBVpZQNUUl6OUzm(h.t_2.GJX8bf3bPROxde7wxeVF(f0_2.y16ucfmlvSJtvNtQx38P(modifierCompanion,
                0.0F, 1, null), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding), 0.0F, 2, null),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(48));
        // The button's rounded corners use the 12 dp value shared with the row.
        androidx.compose.foundation.shape.RoundedCornerShape buttonShape = RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(mediumSpacing));
        v_2 buttonPadding = h.t_2.xvepTbJpDDbNQL6JMFCE(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSpacing), 0.0F,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(smallSpacing), 0.0F, 10, null);
        // Button container uses the same dark_green resource as the row border; the trailing zeros
        // leave the other colors at their defaults.
        p.AOvrItB5lSfdYzSxhsPs buttonColors = p.qlNx0DiGYsDzmM5nyJ1I.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.dark_green,
                composer, 0), 0L, 0L, 0L, composer, 32768, 14);
        // Click handler for the book button: logs alternate_pop_listing_book, then dismisses the
        // dialog.
        final class BookButtonClick extends c_2 implements Function0 {
            public final void onClick() {
                // requireContext throws if the fragment is not attached when the click arrives.
                BranerenUtils.logEventWithContext("alternate_pop_listing_book",
                        AlternateRouteAvailablePopup.this.requireContext());
                AlternateRouteAvailablePopup.this.dismiss();
            }

            public BookButtonClick() {
                super(0);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        // Button content lambda taking the row scope, the composer and its changed bits.
        final class BookButtonContent extends c_2 implements gu.c_2 {
            public final void content(c0_2 buttonRowScope, v.rNbefBm4csEueC8IfO0e contentComposer, int contentChanged) {
                // Masking with 0x51 keeps bits 0, 4 and 6; only an exact 16 together with
                // composer.d() takes the l() path.
                if ((contentChanged & 0x51) == 16 && contentComposer.d()) {
                    contentComposer.l();
                } else {
                    if (v.z3SohYzXxOU0CVeRfaND.x()) {
                        v.z3SohYzXxOU0CVeRfaND.I(744954649, contentChanged, -1,
                                "in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.AlternateRouteAvailablePopup.DialogUi.<anonymous>.<anonymous>.<anonymous> (AlternateRouteAvailablePopup.kt:149)");
                    }
                    AlternateRouteAvailablePopup popup = AlternateRouteAvailablePopup.this;
                    long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.pureWhite, contentComposer, 0);
                    o_2 textWeight = o_2.b.m5rlUb3XzK43WfqV5DT5();
                    m1.tY6WRyGSOJOQ0LFRnxcW fontFamily = io.AppTypography.getFontFamily();
                    long textSize = x1.f_2.xvepTbJpDDbNQL6JMFCE(18);
                    // Worked flags: 4102 is 4096 + 6, so the text slot holds 6 and y(text) is not
                    // called; the style slot is 0 and gets compared with y. Defaults 4 makes
                    // AutoSizeText use the base modifier.
                    popup.AutoSizeText("Book from available options",
                            new t_2(textColor, textSize, textWeight, null, null, fontFamily, null, 0L, null, null, null, 0L,
                            null, null, null, null, 0L, null, 262104, null), null, contentComposer, 4102, 4);
                    if (v.z3SohYzXxOU0CVeRfaND.x()) {
                        v.z3SohYzXxOU0CVeRfaND.H();
                    }
                }
            }

            public BookButtonContent() {
                super(3);
            }

            @Override
            public Object t(Object buttonRowScope, Object contentComposer, Object contentChanged) {
                content((c0_2) buttonRowScope, (v.rNbefBm4csEueC8IfO0e) contentComposer,
                        ((Number) contentChanged).intValue());
                return Unit.INSTANCE;
            }
        }
        // Material button with BookButtonClick, the full-width 48 dp modifier, the 12 dp shape,
        // dark green colors, the 8 dp side insets and the auto-sized label as content.
        p.sXQ8rdnOYSC64YYZ0VlA.ZDlzPmLD4e98BCm404bC(new BookButtonClick(), buttonModifier, false, null, null, buttonShape,
                null, buttonColors, buttonPadding,
                (gu.c_2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 744954649, true,
                new BookButtonContent()), composer, 905969712, 92);
        // Closes the column in reverse of its openings, matching the same v, v, w, v, v shape as
        // the row.
        composer.v();
        composer.v();
        composer.w();
        composer.v();
        composer.v();

        // Close icon in the top end corner.
        androidx.compose.ui.graphics.painter.Painter closePainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_close_hq,
                composer, 0);
        // The close icon gets its alignment through the box scope, so it is placed relative to the
        // box rather than the column.
        g0.VFGsL1HFGzQl0udxEw7m closeModifier = boxScope.pMdIRV1uyTNWXDM0VTdG(modifierCompanion,
                alignments.y8gHik9grzakt3PHzDLq());
        float closeIconDp = 16;
        // Click handler for the close icon: logs alternate_pop_closed_kill_icon, then dismisses.
        final class CloseIconClick extends c_2 implements Function0 {
            public final void onClick() {
                BranerenUtils.logEventWithContext("alternate_pop_closed_kill_icon",
                        AlternateRouteAvailablePopup.this.requireContext());
                AlternateRouteAvailablePopup.this.dismiss();
            }

            public CloseIconClick() {
                super(0);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        // 16 dp icon made clickable with CloseIconClick and tinted with the BlackConstant color
        // through a color filter.
        androidx.compose.foundation.ImageKt.Image(closePainter, "",
                androidx.compose.foundation.ClickableKt.clickable$default(h.t_2.cwKx34ZsrV2tSMUV0KxI(f0_2.b(closeModifier,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(closeIconDp)),
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(closeIconDp)),
                false, null, null, new CloseIconClick(), 7, null), null, null, 0.0F,
                ColorFilter.Companion.pMdIRV1uyTNWXDM0VTdG(ColorFilter.Companion,
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.BlackConstant, composer, 0), 0, 2, null),
                composer, 56, 56);
        // Closes the outer box in the same reverse order as its openings.
        composer.v();
        composer.v();
        composer.w();
        composer.v();
        composer.v();
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.H();
        }

        // Registers a restart for dialogUi when h() returns a non-null value.
        a1_2 endRestartGroup = composer.h();
        if (endRestartGroup != null) {
            final class DialogUiRestart extends c_2 implements kotlin.jvm.functions.Function2 {
                public DialogUiRestart() {
                    super(2);
                }

                /**
                 * Goes through renderDialogUi with changed | 1, the same path DialogContent uses.
                 */
                public final void recompose(v.rNbefBm4csEueC8IfO0e innerComposer, int ignored) {
                    AlternateRouteAvailablePopup.renderDialogUi(AlternateRouteAvailablePopup.this, innerComposer,
                            changed | 1);
                }

                @Override
                public Object invoke(Object innerComposer, Object changedFlags) {
                    recompose((v.rNbefBm4csEueC8IfO0e) innerComposer, ((Number) changedFlags).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.ZDlzPmLD4e98BCm404bC(new DialogUiRestart());
        }

    }

    /**
     * Builds a fresh ComposeView on each call and sets the dialog content on it; the station
     * fields are refreshed from the arguments first so dialogUi sees current values.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // A missing Bundle or key leaves the field null rather than throwing.
        this.fromStation = arguments != null ? arguments.getString(fromStationKey) : null;
        Bundle arguments1 = getArguments();
        this.toStation = arguments1 != null ? arguments1.getString(toStationKey) : null;
        Context context = requireContext();
        ComposeView composeView = new ComposeView(context);
        Dialog dialog = getDialog();
        // getDialog and getWindow are both checked for null; the window gets a fully transparent
        // ColorDrawable so the corners of the rounded background image show what lies behind.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        // Only a cancel, such as back press or an outside touch, logs
        // alternate_pop_closed_background; dismiss() from the two click handlers does not trigger
        // the cancel listener, so those paths log their own events instead.
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            dialog1.setOnCancelListener(dialogInterface -> BranerenUtils.logEventWithContext(
                    "alternate_pop_closed_background", requireContext()));
        }

        // Top-level content: wraps DialogContent in io.AppTheme.themeContent with false as the
        // first argument.
        final class ThemedContent extends c_2 implements kotlin.jvm.functions.Function2 {
            public final void content(v.rNbefBm4csEueC8IfO0e contentComposer, int contentChanged) {
                // Masking with 0xb keeps bits 0, 1 and 3; only the value 2 together with
                // composer.d() takes the l() path.
                if ((contentChanged & 0xb) == 2 && contentComposer.d()) {
                    contentComposer.l();
                } else {
                    if (v.z3SohYzXxOU0CVeRfaND.x()) {
                        v.z3SohYzXxOU0CVeRfaND.I(-460238519, contentChanged, -1,
                                "in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.AlternateRouteAvailablePopup.onCreateView.<anonymous>.<anonymous> (AlternateRouteAvailablePopup.kt:71)");
                    }
                    io.AppTheme.themeContent(false,
                            (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(contentComposer, 736343728, true,
                            new DialogContent(AlternateRouteAvailablePopup.this)),
                            contentComposer, 48, 1);
                    if (v.z3SohYzXxOU0CVeRfaND.x()) {
                        v.z3SohYzXxOU0CVeRfaND.H();
                    }
                }
            }

            public ThemedContent() {
                super(2);
            }

            @Override
            public Object invoke(Object contentComposer, Object contentChanged) {
                content((v.rNbefBm4csEueC8IfO0e) contentComposer, ((Number) contentChanged).intValue());
                return Unit.INSTANCE;
            }
        }
        // Registers ThemedContent as the ComposeView's content under key -460238519.
        composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-460238519, true,
                new ThemedContent()));
        return composeView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BranerenUtils.logEventWithContext("alternate_pop_listing_view", requireContext());
    }

    /**
     * Untyped forwarder to readFlag, used by DrawWhenReady.
     */
    public static final boolean getFlagValue(i0_2 flag) {
        return readFlag(flag);
    }

    /**
     * Untyped forwarder to setFlag, used by ShrinkOnOverflow.
     */
    public static final void writeFlag(i0_2 flag, boolean value) {
        setFlag(flag, value);
    }

    /**
     * Untyped forwarder to readTextStyle, used by ShrinkOnOverflow.
     */
    public static final t_2 getTextStyleValue(i0_2 style) {
        return readTextStyle(style);
    }

    public static final void putTextStyle(i0_2 style, t_2 value) {
        writeTextStyle(style, value);
    }

    /**
     * Shared entry into dialogUi for DialogContent and for dialogUi's own restart lambda.
     */
    public static final void renderDialogUi(AlternateRouteAvailablePopup popup, v.rNbefBm4csEueC8IfO0e composer, int changed) {
        popup.dialogUi(composer, changed);
    }

    public static final String getFromStationKey() {
        return fromStationKey;
    }

    public static final String getToStationKey() {
        return toStationKey;
    }

    static {
        fromStationKey = "FROM_STATION";
        toStationKey = "TO_STATION";
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Puts both names into a new Bundle under the static keys and attaches it as the
         * arguments; null names are stored as given and later read back as null.
         */
        public final AlternateRouteAvailablePopup newInstance(String fromStation, String toStation) {
            Bundle bundle = new Bundle();
            bundle.putString(getFromStationKey(), fromStation);
            bundle.putString(getToStationKey(), toStation);
            AlternateRouteAvailablePopup popup = new AlternateRouteAvailablePopup();
            popup.setArguments(bundle);
            return popup;
        }

        public final String getFromStationKey() {
            return AlternateRouteAvailablePopup.getFromStationKey();
        }

        public final String getToStationKey() {
            return AlternateRouteAvailablePopup.getToStationKey();
        }
    }

    /** Root content of the compose view: renders the dialog UI. */
    public static final class DialogContent extends c_2 implements kotlin.jvm.functions.Function2 {
        /**
         * The fragment whose dialogUi this lambda renders.
         */
        public final AlternateRouteAvailablePopup popup;

        public DialogContent(AlternateRouteAvailablePopup popup) {
            super(2);
            this.popup = popup;
        }

        public final void content(v.rNbefBm4csEueC8IfO0e composer, int changed) {
            if ((changed & 0xb) == 2 && composer.d()) {
                composer.l();
            } else {
                if (v.z3SohYzXxOU0CVeRfaND.x()) {
                    v.z3SohYzXxOU0CVeRfaND.I(736343728, changed, -1,
                            "in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.AlternateRouteAvailablePopup.onCreateView.<anonymous>.<anonymous>.<anonymous> (AlternateRouteAvailablePopup.kt:72)");
                }
                // Passes 8 as changed; dialogUi only hands it to the trace call and, as 8 | 1 = 9,
                // to its restart.
                AlternateRouteAvailablePopup.renderDialogUi(popup, composer, 8);
                if (v.z3SohYzXxOU0CVeRfaND.x()) {
                    v.z3SohYzXxOU0CVeRfaND.H();
                }
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            content((v.rNbefBm4csEueC8IfO0e) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /** Draws the text only once it has been laid out without overflow. */
    public static final class DrawWhenReady extends c_2 implements kotlin.jvm.functions.Function1 {
        /**
         * Shared with ShrinkOnOverflow; in this class it is only ever set to true, by that
         * callback.
         */
        public final i0_2<Boolean> drawReady;

        public DrawWhenReady(i0_2<Boolean> drawReady) {
            super(1);
            this.drawReady = drawReady;
        }

        /**
         * drawScope.v0() is reached only while the flag is true; before that the callback does
         * nothing, so a text still being shrunk is not shown.
         */
        public final void draw(n0.upSjVUx8xoBZkN32Z002 drawScope) {
            if (AlternateRouteAvailablePopup.getFlagValue(drawReady)) {
                drawScope.v0();
            }
        }

        @Override
        public Object invoke(Object drawScope) {
            draw((n0.upSjVUx8xoBZkN32Z002) drawScope);
            return Unit.INSTANCE;
        }
    }

    /** On overflow shrinks the font size to 90%; otherwise marks the text as ready to draw. */
    public static final class ShrinkOnOverflow extends c_2 implements kotlin.jvm.functions.Function1 {
        /**
         * Same holder AutoSizeText reads its style from, so a size written here is used on the
         * next layout.
         */
        public final i0_2<t_2> textStyleState;
        public final i0_2<Boolean> drawReady;

        public ShrinkOnOverflow(i0_2<t_2> textStyleState, i0_2<Boolean> drawReady) {
            super(1);
            this.textStyleState = textStyleState;
            this.drawReady = drawReady;
        }

        /**
         * QglxIKBL2OnJG1owdFq0() on the layout result selects the shrink branch; any other result
         * sets the draw flag.
         */
        public final void onTextLayout(p_2 textLayoutResult) {
            if (textLayoutResult.QglxIKBL2OnJG1owdFq0()) {
                i0_2<t_2> state = textStyleState;
                t_2 style = AlternateRouteAvailablePopup.getTextStyleValue(state);
                // Reads the current size from the holder; its unit type and value are split out
                // below to build the smaller size.
                long safeSize = AlternateRouteAvailablePopup.getTextStyleValue(textStyleState).GJX8bf3bPROxde7wxeVF();
                x1.f_2.pMdIRV1uyTNWXDM0VTdG(safeSize);
                // Replaces the held style with one derived from the current style whose size keeps
                // the same unit type at 90% of the value. Example with the button's 18 sp: 16.2,
                // then 14.58, then 13.122 on successive overflowing layouts.
                AlternateRouteAvailablePopup.putTextStyle(state,
                        t_2.LEeq4qrHU5M8V3lU4Nz5(style, 0L,
                        x1.f_2.m5rlUb3XzK43WfqV5DT5(x1.e_2.QglxIKBL2OnJG1owdFq0(safeSize),
                        (float) (x1.e_2.m5rlUb3XzK43WfqV5DT5(safeSize) * 0.9)), null, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, null, null, 0L, null, 262141, null));
            } else {
                // Once a layout fits, the flag turns true and DrawWhenReady starts drawing.
                AlternateRouteAvailablePopup.writeFlag(drawReady, true);
            }
        }

        @Override
        public Object invoke(Object textLayoutResult) {
            onTextLayout((p_2) textLayoutResult);
            return Unit.INSTANCE;
        }
    }
}
