/*
 * Renders greeting("Android") as the content that SurfaceLambda2 places inside its full-size
 * Surface. Its trace key matches the key under which DemoLambdas registers it.
 */
package app.demo;

import kotlin.jvm.functions.Function2;

import hu.LambdaBase;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;

/* compiled from: DemoJetpackActivity.kt */
public final class GreetingLambda1 extends LambdaBase implements Function2 {
    public static final GreetingLambda1 instance = new GreetingLambda1();

    public GreetingLambda1() {
        super(2);
    }

    public final void renderGreeting(Composer composer, int i) {
        // Skips only when bit 0 is clear and the masked bits read 2 while the composer is
        // skipping, the same test the other lambda bodies use.
        if ((i & 11) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1746298494, i, -1, "in.braneren.trainmanandroidapp.jetpack.ComposableSingletons$DemoJetpackActivityKt.lambda-1.<anonymous> (DemoJetpackActivity.kt:23)");
        }
        // Flag 6 sets bits 1 and 2, so greeting's changed(name) check is bypassed for this
        // constant argument.
        GreetingKt.greeting("Android", composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        renderGreeting((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
