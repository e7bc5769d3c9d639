// Stands in for androidx.compose.ui.unit.Dp under the name unit.Dimens: dp makes one, as the float a
// Dp is for the Java code.
package unit;

public final class Dimens {
    private Dimens() {
    }

    public static float dp(float value) {
        return value;
    }
}
