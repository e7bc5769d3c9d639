// Stands in for androidx.compose.ui.layout.ContentScale under the obfuscated name z0.ContentScale
// (see androidx.compose.ui.layout.ContentScale, which extends it). Companion, also
// ZDlzPmLD4e98BCm404bC, gives the scales.
package z0;

public interface ContentScale {
    Companion Companion = new Companion();

    Companion ZDlzPmLD4e98BCm404bC = Companion;

    /**
     * Only Crop and Fit; Compose's Companion also has Inside, FillBounds, FillWidth, FillHeight,
     * None.
     */
    final class Companion {
        public androidx.compose.ui.layout.ContentScale getCrop() {
            return androidx.compose.ui.layout.ContentScale.Companion.getCrop();
        }

        public androidx.compose.ui.layout.ContentScale getFit() {
            return androidx.compose.ui.layout.ContentScale.Companion.getFit();
        }

        public androidx.compose.ui.layout.ContentScale LEeq4qrHU5M8V3lU4Nz5() {
            return getCrop();
        }

        public androidx.compose.ui.layout.ContentScale pMdIRV1uyTNWXDM0VTdG() {
            return getFit();
        }
    }
}
