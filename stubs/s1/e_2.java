// Stands in for androidx.compose.ui.text.style.TextOverflow under the name s1.e_2: for the Java code an
// overflow is an int; ZDlzPmLD4e98BCm404bC is the Companion (pMdIRV1uyTNWXDM0VTdG and ZDlzPmLD4e98BCm404bC are
// Ellipsis), and LEeq4qrHU5M8V3lU4Nz5 boxes one.
package s1;

public final class e_2 {
    public static final Companion ZDlzPmLD4e98BCm404bC = new Companion();

    public final int value;

    private e_2(int value) {
        this.value = value;
    }

    public static e_2 LEeq4qrHU5M8V3lU4Nz5(int value) {
        return new e_2(value);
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
