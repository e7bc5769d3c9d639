// Stands in for androidx.compose.ui.text.font.FontWeight under the name font.FontWeight, the link
// below it in the chain of weight names (see androidx.compose.ui.text.font.Font.kt).
package font;

public class FontWeight extends androidx.compose.ui.text.font.FontWeight {
    public static final Companion Companion = new Companion();

    public static class Companion extends m1.o_2.VxRXsyOxXfCDNa9IUTN5 {
    }

    public FontWeight(int weight) {
        super(weight);
    }
}
