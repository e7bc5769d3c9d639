// Stands in for androidx.compose.ui.unit.Dp under the name unit.Dp: for the Java code a Dp is its
// float, and y8gHik9grzakt3PHzDLq (also constructorImpl, constructorimpl, fromInt) makes one; the
// Kotlin code may also make one with the constructor.
package unit;

public class Dp {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    public static float y8gHik9grzakt3PHzDLq(float value) {
        return value;
    }

    public static float constructorImpl(float value) {
        return value;
    }

    public static float constructorimpl(float value) {
        return value;
    }

    public static float fromInt(int value) {
        return value;
    }
}
