// Stands in for androidx.compose.ui.layout.MeasurePolicy under the name z0.MeasurePolicy (see
// androidx.compose.ui.layout.MeasurePolicy, which extends it).
package z0;

/**
 * Declares nothing here, while Compose's MeasurePolicy declares measure and the intrinsic size
 * methods.
 */
public interface MeasurePolicy {
}
