/*
 * Gives the same result as HalfAlphaModifier, the given Modifier with alpha 0.5 applied; only the
 * key -2060447171 and the label string differ. The shared INSTANCE is used through t, which casts
 * the modifier, composer and boxed int before calling applyNestedHalfAlpha.
 */
package app.postbooking.ui;

import g0.Modifier;

import gu.Function3;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import androidx.compose.ui.draw.AlphaKt;

import v.Composer;
import v.ComposerKt;

/**
 * Returns the [Modifier] it is invoked on with a factor of 0.5 applied, inside a replaceable group.
 */
public final class NestedHalfAlphaModifier extends Lambda implements Function3 {
    /**
     * Shared instance of this modifier.
     */
    public static final NestedHalfAlphaModifier INSTANCE = new NestedHalfAlphaModifier();

    public NestedHalfAlphaModifier() {
        super(3);
    }

    public final Modifier applyNestedHalfAlpha(Modifier conditional, Composer composer, int changed) {
        // Rejects a null receiver before any composer call.
        Intrinsics.checkNotNullParameter(conditional, "$this$conditional");
        composer.xvepTbJpDDbNQL6JMFCE(-2060447171);
        if (ComposerKt.x()) {
            ComposerKt.I(-2060447171, changed, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.PostBookingTAPaymentUIManager.PendingCallToAction.<anonymous>.<anonymous>.<anonymous> (PostBookingTAPaymentUIManager.kt:361)");
        }
        Modifier faded = AlphaKt.alpha(conditional, 0.5f);
        if (ComposerKt.x()) {
            ComposerKt.H();
        }
        // Runs unconditionally, matching the composer call at the start, so the faded modifier is
        // returned only after both have run.
        composer.v();
        return faded;
    }

    @Override
    public Object t(Object modifier, Object composer, Object changed) {
        return this.applyNestedHalfAlpha((Modifier)modifier, (Composer)composer, ((Number)changed).intValue());
    }
}
