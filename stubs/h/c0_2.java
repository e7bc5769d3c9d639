// Stands in for androidx.compose.foundation.layout.RowScope under the name h.c0_2 (see
// androidx.compose.foundation.layout.Layouts.kt).
package h;

public interface c0_2 extends androidx.compose.foundation.layout.RowScope {
}
