// Stands in for androidx.compose.foundation.layout.RowScope under the name h.RowScope (see
// androidx.compose.foundation.layout.Layouts.kt; weight$default is weight with its defaults).
package h;

public interface RowScope extends androidx.compose.foundation.layout.RowScope {
    static g0.VFGsL1HFGzQl0udxEw7m weight$default(androidx.compose.foundation.layout.RowScope scope, androidx.compose.ui.Modifier modifier, float weight, boolean fill, int mask, Object marker) {
        return (g0.VFGsL1HFGzQl0udxEw7m) scope.weight(modifier, weight, (mask & 2) != 0 || fill);
    }
}
