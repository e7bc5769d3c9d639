// Stands in for androidx.compose.ui.text.font.FontWeight under the obfuscated name m1.FontWeight,
// the link below font.FontWeight in the chain of weight names (see
// androidx.compose.ui.text.font.Font.kt); Companion gives the weights.
package m1;

public class FontWeight extends font.FontWeight {
    public static final Companion Companion = new Companion();

    public static class Companion extends o_2.VxRXsyOxXfCDNa9IUTN5 {
    }

    public FontWeight(int weight) {
        super(weight);
    }
}
