// Stands in for androidx.compose.ui.unit.Density under the name unit.Density (see
// androidx.compose.ui.unit.Density, which extends it).
package unit;

public interface Density {
}
