/*
 * Supplies the three-argument lambda that WelcomeOfferDialog hands to ModifierUtils.conditional.
 * Given a modifier, a composer and change flags, it returns that modifier with 16 dp of bottom
 * padding added.
 */
package app.dialog;

import h.t_2;

import kotlin.jvm.internal.Lambda;

import v.rNbefBm4csEueC8IfO0e;

public final class WelcomeOfferDialog$BottomPaddingModifier extends Lambda implements gu.c_2 {
    /**
     * The lambda holds no state, so one shared instance serves every call.
     */
    public static final WelcomeOfferDialog$BottomPaddingModifier INSTANCE = new WelcomeOfferDialog$BottomPaddingModifier();

    public WelcomeOfferDialog$BottomPaddingModifier() {
        super(3);
    }

    @Override
    public Object t(Object modifier, Object composer, Object changed) {
        // This untyped bridge needs a modifier, a composer and a Number as its arguments, or the
        // casts throw.
        return apply((g0.VFGsL1HFGzQl0udxEw7m) modifier, (rNbefBm4csEueC8IfO0e) composer, ((Number) changed).intValue());
    }

    public final g0.VFGsL1HFGzQl0udxEw7m apply(g0.VFGsL1HFGzQl0udxEw7m $this$conditional, rNbefBm4csEueC8IfO0e composer, int changed) {
        composer.xvepTbJpDDbNQL6JMFCE(-991490509);
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.I(-991490509, changed, -1, "in.braneren.trainmanandroidapp.appLevelUtils.dialog.WelcomeOfferDialog.DialogUi.<anonymous>.<anonymous>.<anonymous> (WelcomeOfferDialog.kt:129)");
        }
        // Only the fourth padding value is set; mask 7 leaves the first three at their defaults.
        g0.VFGsL1HFGzQl0udxEw7m paddedModifier = t_2.y8gHik9grzakt3PHzDLq($this$conditional, 0.0F, 0.0F, 0.0F, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(16), 7, null);
        if (v.z3SohYzXxOU0CVeRfaND.x()) {
            v.z3SohYzXxOU0CVeRfaND.H();
        }
        composer.v();
        return paddedModifier;
    }
}
