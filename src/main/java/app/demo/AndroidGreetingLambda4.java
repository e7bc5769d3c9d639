/*
 * Renders the fixed text "Hello Android!" as the body of a composable lambda. DemoLambdas wraps
 * the shared instance under the same key this body passes to its trace call, and invoke unboxes
 * the composer and the flag int, then returns Unit.
 */
package app.demo;

import kotlin.jvm.functions.Function2;

import hu.LambdaBase;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;

/* compiled from: DemoJetpackActivity.kt */
public final class AndroidGreetingLambda4 extends LambdaBase implements Function2 {
    public static final AndroidGreetingLambda4 instance = new AndroidGreetingLambda4();

    public AndroidGreetingLambda4() {
        super(2);
    }

    public final void renderGreeting(Composer composer, int i) {
        // The group is skipped only when bit 0 is clear, the bits checked by the mask read 2, and
        // the composer is already in skipping mode.
        if ((i & 11) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(44600837, i, -1, "in.braneren.trainmanandroidapp.jetpack.ComposableSingletons$DemoJetpackActivityKt.lambda-4.<anonymous> (DemoJetpackActivity.kt:38)");
        }
        // Flag 6 is nonzero in bits 1 to 3, so greeting takes it as given and does not call
        // changed on the constant name.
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
