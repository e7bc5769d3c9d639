/*
 * Holds one composable lambda wrapping PassportNumberLambda.INSTANCE, created once at class
 * initialisation under key 239527815, the key that lambda traces with; getLambda1 returns the
 * static field, which stays assignable.
 */
package app.berth;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v.Composer;

public final class NationalityLayoutSingletons {
    public static final NationalityLayoutSingletons INSTANCE = new NationalityLayoutSingletons();
    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(239527815, false, PassportNumberLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
