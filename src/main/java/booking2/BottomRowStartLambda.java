/*
 * Singleton three-argument function: given a modifier, a composer and change flags, it returns the
 * modifier extended by one t_2.y8gHik9grzakt3PHzDLq call, and renderBottomRow hands it to
 * ExtensionsKt.conditional alongside expand.
 */
package booking2;

import g0.VFGsL1HFGzQl0udxEw7m;

import h.t_2;

import hu.c_2;

import v.rNbefBm4csEueC8IfO0e;
import v.z3SohYzXxOU0CVeRfaND;

public final class BottomRowStartLambda extends c_2 implements gu.c_2 {
    public static final BottomRowStartLambda INSTANCE = new BottomRowStartLambda();

    public BottomRowStartLambda() {
        super(3);
    }

    /**
     * $changed only reaches the trace call; renderBottomRow supplies dirty << 3 & 0x70 here, for
     * example 16 or 32.
     */
    public final VFGsL1HFGzQl0udxEw7m render(VFGsL1HFGzQl0udxEw7m modifier, rNbefBm4csEueC8IfO0e $composer, int $changed) {
        $composer.xvepTbJpDDbNQL6JMFCE(-1412441380);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.I(-1412441380, $changed, -1, "in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.viewHolders.FareDetailsViewHolder.BottomRow.<anonymous> (FareBreakupViewHolder.kt:56)");
        }
        // 20 feeds both the second and the fourth arguments, with 16 between them and 0.0F after,
        // each converted through x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq.
        float horizontalPadding = 20;
        float startPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding);
        float endPadding = x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(horizontalPadding);
        VFGsL1HFGzQl0udxEw7m it = t_2.y8gHik9grzakt3PHzDLq(modifier, startPadding,
                x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(16), endPadding, 0.0F, 8, null);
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
