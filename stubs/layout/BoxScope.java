// Stands in for androidx.compose.foundation.layout.BoxScope under the name layout.BoxScope (see
// androidx.compose.foundation.layout.Layouts.kt).
package layout;

public interface BoxScope extends androidx.compose.foundation.layout.BoxScope {
}
