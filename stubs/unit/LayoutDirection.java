// Stands in for androidx.compose.ui.unit.LayoutDirection under the name unit.LayoutDirection (see
// androidx.compose.ui.unit.LayoutDirection, which implements it).
package unit;

public interface LayoutDirection {
}
