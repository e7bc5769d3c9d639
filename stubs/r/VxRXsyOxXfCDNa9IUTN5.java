// Stands in for androidx.compose.material.icons.filled's KeyboardArrowUp under the obfuscated name r.VxRXsyOxXfCDNa9IUTN5
// (ZDlzPmLD4e98BCm404bC gives the icon of the set; see androidx.compose.material.icons.Icons).
package r;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class VxRXsyOxXfCDNa9IUTN5 {
    private VxRXsyOxXfCDNa9IUTN5() {
    }

    public static ImageVector ZDlzPmLD4e98BCm404bC(Object icons) {
        return androidx.compose.material.icons.filled.FilledIconsKt.filledIcon("KeyboardArrowUp");
    }
}
