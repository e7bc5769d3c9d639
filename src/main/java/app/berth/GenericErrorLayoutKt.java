/*
 * Shows an error message as a row with an icon followed by red text at size 12, using the caution
 * drawable when icon is null. GenericErrorLayout follows the same shape as AppBar. It folds each
 * argument's change state into $dirty and builds the row only when the skip test fails. It then
 * registers a restart lambda that calls itself again with the original error and icon.
 */
package app.berth;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import h.a0_2;
import h.d0_2;
import h.f0_2;
import h.t_2;

import in.braneren.trainmanandroidapp.R;

import m1.o_2;

import p.b2_2;

import kotlin.Unit;

import v.a1_2;
import v.c1_2;
import v.y1_2;

import z0.k_2;
import z0.w_2;

public final class GenericErrorLayoutKt {
    public static final void GenericErrorLayout(final String error, final Integer icon, v.rNbefBm4csEueC8IfO0e composer, final int $changed) {
        int $dirty = $changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        v.rNbefBm4csEueC8IfO0e $composer = composer.AVMVmQOLFDkRwO472xlc(-1310544887);
        // The error slot (mask 14) and the icon slot (mask 112) are filled from the composer's y()
        // answer only when the caller left them at zero. For each, 4/32 means changed and 2/16
        // means same.
        if (($changed & 14) == 0) {
            $dirty = ($composer.y(error) ? 4 : 2) | $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer.y(icon) ? 32 : 16;
        }
        // 91 keeps the low two bits of both slots plus bit 6. Unchanged error and icon give 2 + 16
        // = 18, so only that case, together with d(), can skip the body.
        if (($dirty & 91) != 18 || !$composer.d()) {
            if (v.z3SohYzXxOU0CVeRfaND.x()) {
                v.z3SohYzXxOU0CVeRfaND.I(-1310544887, $dirty, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.GenericErrorLayout (GenericErrorLayout.kt:21)");
            }
            // falls back to the caution icon when none is given
            Integer iconRes = icon;
            // The fallback changes only this local. The restart lambda still passes the caller's
            // icon, so a null icon falls back again on every run.
            if (iconRes == null) {
                iconRes = Integer.valueOf(R.drawable.ic_caution_red);
            }
            g0.VFGsL1HFGzQl0udxEw7m.VxRXsyOxXfCDNa9IUTN5 companion = g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm;
            // Mask 12 defaults the last two of the four offsets, so only the first two values, 8
            // and 6, take effect.
            g0.VFGsL1HFGzQl0udxEw7m rowModifier = t_2.y8gHik9grzakt3PHzDLq(companion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(8), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(6), 0.0f, 0.0f, 12, null);
            // row layout node
            $composer.xvepTbJpDDbNQL6JMFCE(693286680);
            w_2 measurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.lYLMVnxNO9ZXK165x0aC(), g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.GJX8bf3bPROxde7wxeVF(), $composer, 0);
            $composer.xvepTbJpDDbNQL6JMFCE(-1323940314);
            x1.qlNx0DiGYsDzmM5nyJ1I density = $composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalDensity());
            x1.d_2 layoutDirection = $composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = $composer.y8gHik9grzakt3PHzDLq(CompositionLocalsKt.getLocalViewConfiguration());
            b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 nodeCompanion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
            kotlin.jvm.functions.Function0<b1.ehxz8DtE1h8kfhK6ql40> constructor = nodeCompanion.ZDlzPmLD4e98BCm404bC();
            gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> materializer = k_2.pMdIRV1uyTNWXDM0VTdG(rowModifier);
            if (!($composer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            $composer.c();
            if ($composer.y16ucfmlvSJtvNtQx38P()) {
                $composer.a(constructor);
            } else {
                $composer.p();
            }
            $composer.e();
            v.rNbefBm4csEueC8IfO0e updater = y1_2.ZDlzPmLD4e98BCm404bC($composer);
            // Each value read from composition locals above is paired with a matching node
            // companion reference, so later changes reach the row node.
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, measurePolicy, nodeCompanion.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, density, nodeCompanion.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, layoutDirection, nodeCompanion.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(updater, viewConfiguration, nodeCompanion.QglxIKBL2OnJG1owdFq0());
            $composer.cwKx34ZsrV2tSMUV0KxI();
            materializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG($composer)), $composer, 0);
            $composer.xvepTbJpDDbNQL6JMFCE(2058660585);
            $composer.xvepTbJpDDbNQL6JMFCE(-678309503);
            d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
            // iconRes is never null here because of the fallback above, so intValue cannot fail on
            // a missing icon.
            androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(iconRes.intValue(), $composer, 0);
            // One value serves as both the icon's clip corner size and the text's leading offset,
            // so changing it moves both.
            float spacing = 4;
            androidx.compose.foundation.ImageKt.Image(painter, null, f0_2.j(androidx.compose.ui.draw.ClipKt.clip(companion, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape0680j_4(x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(spacing))), null, false, 3, null), null, null, 0.0f, null, $composer, 56, 120);
            g0.VFGsL1HFGzQl0udxEw7m textModifier = t_2.y8gHik9grzakt3PHzDLq(companion, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(spacing), 0.0f, 0.0f, 0.0f, 14, null);
            o_2 fontWeight = o_2.b.QglxIKBL2OnJG1owdFq0();
            m1.tY6WRyGSOJOQ0LFRnxcW fontFamily = io.AppTypography.getFontFamily();
            long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.red, $composer, 0);
            // $dirty & 14 forwards only the error argument's change slot to the Text call. The
            // style itself sets just size 12, while weight, family and red color are passed as
            // separate arguments.
            b2_2.LEeq4qrHU5M8V3lU4Nz5(error, textModifier, textColor, 0L, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, null, new h1.t_2(0L, x1.f_2.xvepTbJpDDbNQL6JMFCE(12), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262141, null), $composer, $dirty & 14 | 1769520, 0, 32664);
            // These closing calls must stay matched in count and order with the keyed groups and
            // c() opened above.
            $composer.v();
            $composer.v();
            $composer.w();
            $composer.v();
            $composer.v();
            if (v.z3SohYzXxOU0CVeRfaND.x()) {
                v.z3SohYzXxOU0CVeRfaND.H();
            }
        } else {
            // Skip path: the row is not rebuilt when both arguments are unchanged.
            $composer.l();
        }
        // The restart is registered only when h() returns a non-null scope.
        a1_2 scopeUpdateEndRestartGroup = $composer.h();
        if (scopeUpdateEndRestartGroup != null) {
            final class GenericErrorLayoutRestart extends hu.c_2 implements kotlin.jvm.functions.Function2 {
                GenericErrorLayoutRestart() {
                    super(2);
                }

                public final void invoke(v.rNbefBm4csEueC8IfO0e restartComposer, int changed) {
                    // Re-runs with the original error and icon and sets bit 0 of $changed,
                    // ignoring the lambda's own flags.
                    GenericErrorLayoutKt.GenericErrorLayout(error, icon, restartComposer, $changed | 1);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    invoke((v.rNbefBm4csEueC8IfO0e) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateEndRestartGroup.ZDlzPmLD4e98BCm404bC(new GenericErrorLayoutRestart());
        }
    }
}
