// Stands in for androidx.compose.foundation.layout.RowScope under the name layout.RowScope (see
// androidx.compose.foundation.layout.Layouts.kt; weight$default is weight with its defaults).
package layout;

public interface RowScope extends androidx.compose.foundation.layout.RowScope {
    static g0.VFGsL1HFGzQl0udxEw7m weight$default(androidx.compose.foundation.layout.RowScope scope, androidx.compose.ui.Modifier modifier, float weight, boolean fill, int mask, Object marker) {
        return h.RowScope.weight$default(scope, modifier, weight, fill, mask, marker);
    }
}
