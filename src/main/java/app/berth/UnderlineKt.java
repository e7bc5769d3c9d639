/*
 * Underline is a composable that emits one layout with no content. Its modifier chain ends in a
 * background filled from the colour resource colorRes, and two of its modifiers receive the values
 * 16 and 1 through the same unit conversion. The change flags decide whether the body runs at all.
 * When it runs, the layout node is created or reused, its measure policy and three environment
 * values are written into it, and the modifier chain is applied. A restart lambda is then
 * registered so the runtime can run Underline again with the same colorRes.
 */
package app.berth;

import androidx.compose.ui.platform.l1_2;
import androidx.compose.ui.platform.y_2;

import h.a0_2;
import h.d0_2;
import h.f0_2;
import h.t_2;

import kotlin.Unit;

import v.a1_2;
import v.c1_2;
import v.y1_2;

import z0.k_2;
import z0.w_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import hu.Lambda;

public final class UnderlineKt {
    /**
     * changed carries the caller's change bits, with the state of colorRes in bits 1 to 3.
     */
    public static final void Underline(final int colorRes, v.rNbefBm4csEueC8IfO0e composer, final int changed) {
        v.rNbefBm4csEueC8IfO0e restartComposer = composer.AVMVmQOLFDkRwO472xlc(-929808336);
        int dirty;
        // When bits 0xe are 0 the state is unknown, so colorRes is compared with its stored value
        // and 4 (different) or 2 (same) is recorded. Example: changed 0 with an unchanged colorRes
        // gives dirty 2.
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.FA951qTbjCXvEAJ7JpTV(colorRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skip the body when nothing changed and skipping is allowed.
        if ((dirty & 0xb) == 2 && restartComposer.d()) {
            restartComposer.l();
        } else {
            if (v.z3SohYzXxOU0CVeRfaND.x()) {
                v.z3SohYzXxOU0CVeRfaND.I(-929808336, dirty, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.layouts.Underline (Underline.kt:13)");
            }
            // The innermost call's mask 13 sets bits 0, 2 and 3, so of its four floats only the
            // second, 16, is used. The next call's mask 1 keeps its float at the default, and the
            // background's mask 2 keeps its shape at the default. colorResource receives dirty &
            // 0xe, which are the change bits of colorRes.
            g0.VFGsL1HFGzQl0udxEw7m modifier = androidx.compose.foundation.BackgroundKt.background$default(f0_2.SF0bjlBVpZQNUUl6OUzm(f0_2.y16ucfmlvSJtvNtQx38P(t_2.y8gHik9grzakt3PHzDLq(g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm,
                    0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(16), 0.0F, 0.0F, 13, null), 0.0F, 1, null),
                    x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(1)),
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(colorRes, restartComposer, dirty & 0xe), null, 2, null);
            restartComposer.xvepTbJpDDbNQL6JMFCE(693286680);
            w_2 measurePolicy = a0_2.ZDlzPmLD4e98BCm404bC(h.AOvrItB5lSfdYzSxhsPs.ZDlzPmLD4e98BCm404bC.lYLMVnxNO9ZXK165x0aC(),
                    g0.qKw7xn25CG61VD12bShC.ZDlzPmLD4e98BCm404bC.GJX8bf3bPROxde7wxeVF(), restartComposer, 0);
            restartComposer.xvepTbJpDDbNQL6JMFCE(-1323940314);
            // These three values are written into the node by the setter calls further down.
            x1.qlNx0DiGYsDzmM5nyJ1I density = restartComposer.y8gHik9grzakt3PHzDLq(y_2.xvepTbJpDDbNQL6JMFCE());
            x1.d_2 layoutDirection = restartComposer.y8gHik9grzakt3PHzDLq(y_2.GJX8bf3bPROxde7wxeVF());
            l1_2 viewConfiguration = restartComposer.y8gHik9grzakt3PHzDLq(y_2.SF0bjlBVpZQNUUl6OUzm());
            b1.ehxz8DtE1h8kfhK6ql40.VxRXsyOxXfCDNa9IUTN5 companion = b1.ehxz8DtE1h8kfhK6ql40.LEeq4qrHU5M8V3lU4Nz5;
            Function0<b1.ehxz8DtE1h8kfhK6ql40> constructor = companion.ZDlzPmLD4e98BCm404bC();
            gu.c_2<c1_2<b1.ehxz8DtE1h8kfhK6ql40>, v.rNbefBm4csEueC8IfO0e, Integer, Unit> materializer = k_2.pMdIRV1uyTNWXDM0VTdG(modifier);
            if (!(restartComposer.f() instanceof v.ehxz8DtE1h8kfhK6ql40)) {
                v.TfRe8DuI2Jil8lf3GEkp.LEeq4qrHU5M8V3lU4Nz5();
            }
            // Create or reuse the row's layout node and apply its settings.
            restartComposer.c();
            if (restartComposer.y16ucfmlvSJtvNtQx38P()) {
                restartComposer.a(constructor);
            } else {
                restartComposer.p();
            }
            restartComposer.e();
            v.rNbefBm4csEueC8IfO0e nodeComposer = y1_2.ZDlzPmLD4e98BCm404bC(restartComposer);
            y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, measurePolicy, companion.WexanDBwYVK6yMxDvq50());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, density, companion.pMdIRV1uyTNWXDM0VTdG());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, layoutDirection, companion.LEeq4qrHU5M8V3lU4Nz5());
            y1_2.LEeq4qrHU5M8V3lU4Nz5(nodeComposer, viewConfiguration, companion.QglxIKBL2OnJG1owdFq0());
            restartComposer.cwKx34ZsrV2tSMUV0KxI();
            // Applies the modifier built above to the node, with 0 as its change flags.
            materializer.t(c1_2.ZDlzPmLD4e98BCm404bC(c1_2.pMdIRV1uyTNWXDM0VTdG(restartComposer)), restartComposer, 0);
            restartComposer.xvepTbJpDDbNQL6JMFCE(2058660585);
            restartComposer.xvepTbJpDDbNQL6JMFCE(-678309503);
            d0_2 rowScope = d0_2.ZDlzPmLD4e98BCm404bC;
            restartComposer.v();
            restartComposer.v();
            restartComposer.w();
            restartComposer.v();
            restartComposer.v();
            if (v.z3SohYzXxOU0CVeRfaND.x()) {
                v.z3SohYzXxOU0CVeRfaND.H();
            }
        }
        a1_2 restartScope = restartComposer.h();
        if (restartScope != null) {
            // Re-runs this composable with the same arguments on recomposition.
            final class UnderlineRestart extends Lambda implements Function2 {
                public UnderlineRestart() {
                    super(2);
                }

                public final void recompose(v.rNbefBm4csEueC8IfO0e nextComposer, int flags) {
                    // changed | 1 sets the forced bit, so the rerun cannot skip: changed 2 becomes
                    // 3, and 3 & 0xb is 3, not 2. The flags argument is unused.
                    UnderlineKt.Underline(colorRes, nextComposer, changed | 1);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    recompose((v.rNbefBm4csEueC8IfO0e) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.ZDlzPmLD4e98BCm404bC(new UnderlineRestart());
        }
    }
}
