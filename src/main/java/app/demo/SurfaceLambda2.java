/*
 * Fills the available space with a Surface in the current MaterialTheme surface color and uses the
 * shared greeting lambda as its content. Invoke unboxes the composer and the flag int, then
 * returns Unit.
 */
package app.demo;

import g0.Modifier;

import kotlin.jvm.functions.Function2;

import h.SizeKt;

import hu.LambdaBase;

import p.MaterialTheme;
import p.SurfaceKt;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;

/* compiled from: DemoJetpackActivity.kt */
public final class SurfaceLambda2 extends LambdaBase implements Function2 {
    public static final SurfaceLambda2 instance = new SurfaceLambda2();

    public SurfaceLambda2() {
        super(2);
    }

    public final void renderSurface(Composer composer, int i) {
        // Skips the Surface call only when bit 0 is clear, the masked bits read 2, and the
        // composer is in skipping mode.
        if ((i & 11) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(790455358, i, -1, "in.braneren.trainmanandroidapp.jetpack.ComposableSingletons$DemoJetpackActivityKt.lambda-2.<anonymous> (DemoJetpackActivity.kt:18)");
        }
        // The theme colors are read through the composer at this point, so the surface color comes
        // from whatever theme encloses this lambda, such as the AppTheme that LoaderLambda3
        // applies. The content is the shared wrapper from DemoLambdas.
        SurfaceKt.Surface(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), null, MaterialTheme.INSTANCE.getColors(composer, 8).getSurface(), 0L, null, 0.0f, DemoLambdas.instance.getGreetingLambda1(), composer, 1572870, 58);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        renderSurface((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
