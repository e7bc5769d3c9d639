// Stands in for androidx.compose.foundation.layout.BoxScope under the name h.BoxScope (see
// androidx.compose.foundation.layout.Layouts.kt).
package h;

public interface BoxScope extends androidx.compose.foundation.layout.BoxScope {
}
