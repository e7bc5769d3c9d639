// Stands in for androidx.compose.ui.layout.ContentScale under the obfuscated name
// z0.ehxz8DtE1h8kfhK6ql40 (see androidx.compose.ui.layout.ContentScale, which extends it).
// ZDlzPmLD4e98BCm404bC is its Companion, whose scrambled getters give the scales.
package z0;

public interface ehxz8DtE1h8kfhK6ql40 {
    VxRXsyOxXfCDNa9IUTN5 ZDlzPmLD4e98BCm404bC = new VxRXsyOxXfCDNa9IUTN5();

    /**
     * Only Crop, Fit, Inside and FillWidth here; Compose's Companion also has FillBounds,
     * FillHeight and None.
     */
    final class VxRXsyOxXfCDNa9IUTN5 {
        private static androidx.compose.ui.layout.ContentScale.Companion scales() {
            return androidx.compose.ui.layout.ContentScale.Companion;
        }

        public androidx.compose.ui.layout.ContentScale LEeq4qrHU5M8V3lU4Nz5() {
            return scales().getCrop();
        }

        public androidx.compose.ui.layout.ContentScale pMdIRV1uyTNWXDM0VTdG() {
            return scales().getFit();
        }

        public androidx.compose.ui.layout.ContentScale WexanDBwYVK6yMxDvq50() {
            return scales().getInside();
        }

        public androidx.compose.ui.layout.ContentScale ZDlzPmLD4e98BCm404bC() {
            return scales().getFillWidth();
        }
    }
}
