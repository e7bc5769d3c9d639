// Stands in for androidx.compose.foundation.layout.RowScope under the name layout.RowScope (see
// androidx.compose.foundation.layout.Layouts.kt).
package layout;

public interface RowScope extends androidx.compose.foundation.layout.RowScope {
}
