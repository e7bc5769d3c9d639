// Stands in for androidx.compose.foundation.layout.ColumnScope under the name h.a_2 (see
// androidx.compose.foundation.layout.Layouts.kt).
package h;

public interface a_2 extends androidx.compose.foundation.layout.ColumnScope {
}
