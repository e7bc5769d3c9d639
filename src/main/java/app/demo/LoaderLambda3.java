/*
 * Applies AppTheme through themeContent and passes the surface lambda as its content. This starts
 * the chain from this body to SurfaceLambda2, then to GreetingLambda1, then to greeting, which
 * ends in the text "Hello Android!".
 */
package app.demo;

import kotlin.jvm.functions.Function2;

import hu.LambdaBase;

import io.AppTheme;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;

/* compiled from: DemoJetpackActivity.kt */
public final class LoaderLambda3 extends LambdaBase implements Function2 {
    public static final LoaderLambda3 instance = new LoaderLambda3();

    public LoaderLambda3() {
        super(2);
    }

    public final void renderLoader(Composer composer, int i) {
        // The whole themed subtree is skipped only when bit 0 is clear, the masked bits read 2,
        // and the composer is skipping.
        if ((i & 11) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1474153349, i, -1, "in.braneren.trainmanandroidapp.jetpack.ComposableSingletons$DemoJetpackActivityKt.lambda-3.<anonymous> (DemoJetpackActivity.kt:17)");
        }
        // The content comes from the shared DemoLambdas getter, so every call passes the same
        // function object instead of a new one.
        AppTheme.themeContent(false, DemoLambdas.instance.getSurfaceLambda2(), composer, 48, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        renderLoader((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
