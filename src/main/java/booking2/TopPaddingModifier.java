/*
 * Supplies, as a three-argument function, the modifier step that RefundDetailsViewHolder uses when
 * its expanded flag is false. apply returns the result of t_2.GJX8bf3bPROxde7wxeVF with 12 in its
 * second slot. It matches ContentPaddingModifier in shape but calls a different t_2 method with a
 * different trailing number.
 */
package booking2;

import g0.VFGsL1HFGzQl0udxEw7m;

import h.t_2;

import kotlin.jvm.internal.Intrinsics;
import hu.c_2;

import v.rNbefBm4csEueC8IfO0e;
import v.z3SohYzXxOU0CVeRfaND;

// Vertical padding used while the refund details are collapsed.
public final class TopPaddingModifier extends c_2 implements gu.c_2 {
    public static final TopPaddingModifier INSTANCE = new TopPaddingModifier();

    public TopPaddingModifier() {
        super(3);
    }

    public final VFGsL1HFGzQl0udxEw7m apply(VFGsL1HFGzQl0udxEw7m conditional, rNbefBm4csEueC8IfO0e composer, int changed) {
        Intrinsics.checkNotNullParameter(conditional, "$this$conditional");
        // The keyed call on entry is balanced by composer.v() before the return; keep the two
        // paired on every path.
        composer.xvepTbJpDDbNQL6JMFCE(-1678222321);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-1678222321, changed, -1, "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.viewHolders.RefundDetailsViewHolder.RefundDetailsView.<anonymous> (RefundDetailsViewHolder.kt:55)");
        }
        VFGsL1HFGzQl0udxEw7m padded = t_2.GJX8bf3bPROxde7wxeVF(conditional, 0.0f, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(12), 1, null);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        composer.v();
        return padded;
    }

    @Override
    public Object t(Object obj, Object obj2, Object obj3) {
        return apply((VFGsL1HFGzQl0udxEw7m) obj, (rNbefBm4csEueC8IfO0e) obj2, ((Number) obj3).intValue());
    }
}
