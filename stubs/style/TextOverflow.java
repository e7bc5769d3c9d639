// Stands in for androidx.compose.ui.text.style.TextOverflow under the name style.TextOverflow: for the Java code an
// overflow is an int; Companion is the Companion (pMdIRV1uyTNWXDM0VTdG and ZDlzPmLD4e98BCm404bC are
// Ellipsis), and LEeq4qrHU5M8V3lU4Nz5 boxes one.
package style;

public final class TextOverflow {
    public static final Companion Companion = new Companion();

    public final int value;

    private TextOverflow(int value) {
        this.value = value;
    }

    public static TextOverflow LEeq4qrHU5M8V3lU4Nz5(int value) {
        return new TextOverflow(value);
    }

    public static final class Companion {
        public int pMdIRV1uyTNWXDM0VTdG() {
            return androidx.compose.ui.text.style.TextOverflow.Companion.getEllipsis();
        }

        public int ZDlzPmLD4e98BCm404bC() {
            return androidx.compose.ui.text.style.TextOverflow.Companion.getEllipsis();
        }
    }
}
