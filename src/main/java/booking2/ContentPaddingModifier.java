/*
 * Supplies, as a three-argument function, the modifier step that RefundDetailsViewHolder uses when
 * its expanded flag is true. apply takes the incoming modifier and returns the result of
 * t_2.y8gHik9grzakt3PHzDLq with 12 in its second slot. The shared INSTANCE is what
 * RefundDetailsView calls.
 */
package booking2;

import g0.VFGsL1HFGzQl0udxEw7m;

import h.t_2;

import kotlin.jvm.internal.Intrinsics;
import hu.c_2;

import v.rNbefBm4csEueC8IfO0e;
import v.z3SohYzXxOU0CVeRfaND;

// Top padding used while the refund details are expanded.
public final class ContentPaddingModifier extends c_2 implements gu.c_2 {
    public static final ContentPaddingModifier INSTANCE = new ContentPaddingModifier();

    public ContentPaddingModifier() {
        // The 3 passed up matches the three arguments that t unpacks.
        super(3);
    }

    public final VFGsL1HFGzQl0udxEw7m apply(VFGsL1HFGzQl0udxEw7m conditional, rNbefBm4csEueC8IfO0e composer, int changed) {
        Intrinsics.checkNotNullParameter(conditional, "$this$conditional");
        composer.xvepTbJpDDbNQL6JMFCE(-1939997002);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-1939997002, changed, -1, "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.viewHolders.RefundDetailsViewHolder.RefundDetailsView.<anonymous> (RefundDetailsViewHolder.kt:58)");
        }
        VFGsL1HFGzQl0udxEw7m padded = t_2.y8gHik9grzakt3PHzDLq(conditional, 0.0f, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(12), 0.0f, 0.0f, 13, null);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        composer.v();
        return padded;
    }

    @Override
    public Object t(Object obj, Object obj2, Object obj3) {
        // Casts the untyped arguments and unboxes the third as an int; a non-Number there fails
        // with ClassCastException.
        return apply((VFGsL1HFGzQl0udxEw7m) obj, (rNbefBm4csEueC8IfO0e) obj2, ((Number) obj3).intValue());
    }
}
