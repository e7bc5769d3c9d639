// Stands in for androidx.compose.ui.graphics.Color under the obfuscated name l0.Color: for the Java
// code a colour is a long; an l0.Color is one boxed (m5rlUb3XzK43WfqV5DT5), as lists of colours
// hold them. Companion is the real Color.Companion; copy$default is Color.copy with its mask.
package l0;

public class Color {
    public static final androidx.compose.ui.graphics.Color.Companion Companion = androidx.compose.ui.graphics.Color.Companion;

    public final long value;

    protected Color(long value) {
        this.value = value;
    }

    public static Color m5rlUb3XzK43WfqV5DT5(long value) {
        return new Color(value);
    }

    public static long copy$default(long color, float alpha, float red, float green, float blue, int mask, Object marker) {
        return androidx.compose.ui.graphics.ColorKt.copyColor(color, alpha, red, green, blue, mask);
    }
}
