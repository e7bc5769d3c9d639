// Stands in for androidx.compose.ui.graphics.ColorKt under the name graphics.ColorKt: Color(argb) as
// the long a colour is for the Java code.
package graphics;

public final class ColorKt {
    private ColorKt() {
    }

    public static long Color(long argb) {
        return androidx.compose.ui.graphics.ColorKt.argbColor((int) argb);
    }
}
