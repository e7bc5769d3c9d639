/*
 * Draws "Hello <name>!" inside a restartable group. It skips the draw when the name is reported
 * unchanged, and it registers a restart scope that calls greeting again with the same name.
 */
package app.demo;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import hu.LambdaBase;

import p.TextFieldKt;

import kotlin.Unit;

import v.Composer;
import v.ComposerKt;
import v.ScopeUpdate;

public final class GreetingKt {
    public static final void greeting(final String name, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(name, "name");
        Composer startRestartGroup = composer.startRestartGroup(-1822483125);
        // Bits 1 to 3 hold the name's change state. When the caller leaves them 0, changed(name)
        // fills them with 4 or 2. For example, i=6 from GreetingLambda1 is kept, and 6 & 11 = 2,
        // so a skipping composer skips. With i=0 and a new name the value is 4, and 4 & 11 = 0, so
        // the text is drawn.
        if ((((i & 14) == 0 ? (startRestartGroup.changed(name) ? 4 : 2) | i : i) & 11) == 2 && startRestartGroup.skipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1822483125, i, -1, "in.braneren.trainmanandroidapp.jetpack.Greeting (DemoJetpackActivity.kt:32)");
            }
            TextFieldKt.Text("Hello " + name + '!', null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, startRestartGroup, 0, 0, 65534);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdate endRestartGroup = startRestartGroup.endRestartGroup();
        // A null result means there is no scope to update, so no restart callback is attached.
        if (endRestartGroup == null) {
            return;
        }
        final class GreetingRecomposeScope extends LambdaBase implements Function2 {
            public GreetingRecomposeScope() {
                super(2);
            }

            public final void updateGreeting(Composer composer2, int i2) {
                // OR-ing in 1 sets bit 0, so a restart always fails the skip test: 6 | 1 = 7, and
                // 7 & 11 = 3, not 2.
                GreetingKt.greeting(name, composer2, i | 1);
            }

            @Override // Function2
            public Object invoke(Object obj, Object obj2) {
                updateGreeting((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }
        endRestartGroup.updateScope(new GreetingRecomposeScope());
    }
}
