/*
 * Gives a Modifier an alpha of 0.5 when called with a Modifier, a Composer and an int. One shared
 * INSTANCE is exposed, and t casts its untyped arguments before delegating to applyHalfAlpha.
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
public final class HalfAlphaModifier extends Lambda implements Function3 {
    /**
     * Shared instance of this modifier.
     */
    public static final HalfAlphaModifier INSTANCE = new HalfAlphaModifier();

    public HalfAlphaModifier() {
        super(3);
    }

    public final Modifier applyHalfAlpha(Modifier conditional, Composer composer, int changed) {
        // A null receiver modifier fails here before the composer is touched.
        Intrinsics.checkNotNullParameter(conditional, "$this$conditional");
        // The key -715907696 is passed to the composer first and composer.v() runs last; both run
        // on every call, while ComposerKt.I and H sit behind the same ComposerKt.x() check.
        composer.xvepTbJpDDbNQL6JMFCE(-715907696);
        if (ComposerKt.x()) {
            ComposerKt.I(-715907696, changed, -1, "in.braneren.trainmanandroidapp.dordaTixScheme.layoutManagers.PostBookingTAPaymentUIManager.PendingCallToAction.<anonymous>.<anonymous> (PostBookingTAPaymentUIManager.kt:307)");
        }
        Modifier faded = AlphaKt.alpha(conditional, 0.5f);
        if (ComposerKt.x()) {
            ComposerKt.H();
        }
        composer.v();
        return faded;
    }

    @Override
    public Object t(Object modifier, Object composer, Object changed) {
        return this.applyHalfAlpha((Modifier)modifier, (Composer)composer, ((Number)changed).intValue());
    }
}
