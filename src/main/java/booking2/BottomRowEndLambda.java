/*
 * Singleton three-argument function: given a modifier, a composer and change flags, it returns the
 * modifier passed through t_2.GJX8bf3bPROxde7wxeVF with 20, and renderBottomRow hands it to
 * ExtensionsKt.conditional alongside !expand.
 */
package booking2;

import g0.VFGsL1HFGzQl0udxEw7m;

import h.t_2;

import hu.c_2;

import v.rNbefBm4csEueC8IfO0e;
import v.z3SohYzXxOU0CVeRfaND;

public final class BottomRowEndLambda extends c_2 implements gu.c_2 {
    public static final BottomRowEndLambda INSTANCE = new BottomRowEndLambda();

    public BottomRowEndLambda() {
        super(3);
    }

    public final VFGsL1HFGzQl0udxEw7m render(VFGsL1HFGzQl0udxEw7m modifier, rNbefBm4csEueC8IfO0e $composer, int $changed) {
        // -1307296171 keys both this group and the trace start, and the v() before the return
        // closes the group; no path leaves the method between the two.
        $composer.xvepTbJpDDbNQL6JMFCE(-1307296171);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-1307296171, $changed, -1, "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.viewHolders.FareDetailsViewHolder.BottomRow.<anonymous> (FareBreakupViewHolder.kt:58)");
        }
        VFGsL1HFGzQl0udxEw7m it = t_2.GJX8bf3bPROxde7wxeVF(modifier,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20), 0.0F, 2, null);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
        $composer.v();
        return it;
    }

    @Override
    public Object t(Object obj, Object obj2, Object obj3) {
        return render((VFGsL1HFGzQl0udxEw7m) obj, (rNbefBm4csEueC8IfO0e) obj2, ((Number) obj3).intValue());
    }
}
