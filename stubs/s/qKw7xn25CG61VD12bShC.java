// Stands in for androidx.compose.material.icons.filled's ArrowBack under the obfuscated name s.qKw7xn25CG61VD12bShC
// (ZDlzPmLD4e98BCm404bC gives the icon of the set; see androidx.compose.material.icons.Icons).
package s;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class qKw7xn25CG61VD12bShC {
    private qKw7xn25CG61VD12bShC() {
    }

    public static ImageVector ZDlzPmLD4e98BCm404bC(Object icons) {
        return androidx.compose.material.icons.filled.FilledIconsKt.filledIcon("ArrowBack");
    }
}
