/*
 * Holds one composable lambda wrapping FullNameLambda.INSTANCE, created once when the class is
 * initialised and keyed 1509915952 to match that lambda's trace key; getLambda1 returns it.
 */
package app.berth;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v.Composer;

public final class NameFieldSingletons {
    public static final NameFieldSingletons INSTANCE = new NameFieldSingletons();
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1509915952, false, FullNameLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
