/*
 * Holds the eight item lambdas of the booking details list. Each is created once, when the class
 * initializes, by wrapping a BookingDetailsLambdaN singleton with
 * ComposableLambdaKt.composableLambdaInstance. Callers read them either through the getters on
 * INSTANCE or through the public static fields. Each wrapper's key equals the number its lambda
 * reports in invoke, so a key changed on one side must be changed on the other.
 */
package app.booking.detail;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import gu.c_2;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import v.rNbefBm4csEueC8IfO0e;

/**
 * Item lambdas of the booking details screen, created once and shared.
 */
public final class RequestManagerModule {

    /**
     * The false argument is composableLambdaInstance's tracked flag. The result goes through the
     * raw c_2 type before the generic cast, so its type arguments are not checked at runtime and
     * any mismatch shows up only when the lambda is invoked.
     */
    public static c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit> lambda1 = (c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit>) (c_2) ComposableLambdaKt.composableLambdaInstance(1903320520,
            false, BookingDetailsLambda1.INSTANCE);

    public static c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit> lambda2 = (c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit>) (c_2) ComposableLambdaKt.composableLambdaInstance(1571040364,
            false, BookingDetailsLambda2.INSTANCE);

    public static c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit> lambda3 = (c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit>) (c_2) ComposableLambdaKt.composableLambdaInstance(-1674314710,
            false, BookingDetailsLambda3.INSTANCE);

    public static c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit> lambda4 = (c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit>) (c_2) ComposableLambdaKt.composableLambdaInstance(-624702488,
            false, BookingDetailsLambda4.INSTANCE);

    public static c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit> lambda5 = (c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit>) (c_2) ComposableLambdaKt.composableLambdaInstance(424909734,
            false, BookingDetailsLambda5.INSTANCE);

    public static c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit> lambda6 = (c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit>) (c_2) ComposableLambdaKt.composableLambdaInstance(1474521956,
            false, BookingDetailsLambda6.INSTANCE);

    public static c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit> lambda7 = (c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit>) (c_2) ComposableLambdaKt.composableLambdaInstance(1167597290,
            false, BookingDetailsLambda7.INSTANCE);

    public static c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit> lambda8 = (c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit>) (c_2) ComposableLambdaKt.composableLambdaInstance(1692403401,
            false, BookingDetailsLambda8.INSTANCE);

    /**
     * INSTANCE is initialized after the eight fields in text order, but none of those fields
     * depends on it.
     */
    public static final RequestManagerModule INSTANCE = new RequestManagerModule();

    /**
     * Each getter reads its static field at call time. The fields are public and not final, so a
     * reassignment elsewhere changes what later calls return.
     */
    public final c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit> getLambda1() {
        return lambda1;
    }

    public final c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit> getLambda2() {
        return lambda2;
    }

    public final c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit> getLambda3() {
        return lambda3;
    }

    public final c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit> getLambda4() {
        return lambda4;
    }

    public final c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit> getLambda5() {
        return lambda5;
    }

    public final c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit> getLambda6() {
        return lambda6;
    }

    public final c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit> getLambda7() {
        return lambda7;
    }

    public final c_2<LazyItemScope, rNbefBm4csEueC8IfO0e, Integer, Unit> getLambda8() {
        return lambda8;
    }
}
