// Stand-in for Kotlin's kotlin.math.roundToLong (renamed mathutil.NumberRounding.round): hands on to
// the real function, which rounds half up and fails on NaN.
package mathutil;

import kotlin.math.MathKt;

public final class NumberRounding {
    private NumberRounding() {
    }

    public static long round(double value) {
        return MathKt.roundToLong(value);
    }
}
