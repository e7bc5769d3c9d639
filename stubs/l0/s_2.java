// Stands in for androidx.compose.ui.graphics.ColorKt under the obfuscated name l0.s_2:
// LEeq4qrHU5M8V3lU4Nz5 is Color(argb) as the long a colour is for the Java code.
package l0;

public final class s_2 {
    private s_2() {
    }

    public static long LEeq4qrHU5M8V3lU4Nz5(long argb) {
        return androidx.compose.ui.graphics.ColorKt.argbColor((int) argb);
    }
}
