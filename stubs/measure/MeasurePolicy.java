// Stands in for androidx.compose.ui.layout.MeasurePolicy under the name measure.MeasurePolicy (see
// androidx.compose.ui.layout.MeasurePolicy, which extends it).
package measure;

public interface MeasurePolicy {
}
