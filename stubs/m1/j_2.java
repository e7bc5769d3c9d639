// Stands in for androidx.compose.ui.text.style.TextOverflow under the name m1.j_2: for the Java code an
// overflow is an int; pMdIRV1uyTNWXDM0VTdG is the Companion (pMdIRV1uyTNWXDM0VTdG and ZDlzPmLD4e98BCm404bC are
// Ellipsis), and LEeq4qrHU5M8V3lU4Nz5 boxes one.
package m1;

public final class j_2 {
    public static final Companion pMdIRV1uyTNWXDM0VTdG = new Companion();

    public final int value;

    private j_2(int value) {
        this.value = value;
    }

    public static j_2 LEeq4qrHU5M8V3lU4Nz5(int value) {
        return new j_2(value);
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
