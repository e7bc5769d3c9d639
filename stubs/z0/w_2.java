// Stands in for androidx.compose.ui.layout.MeasurePolicy under the name z0.w_2 (see
// androidx.compose.ui.layout.MeasurePolicy, which extends it).
package z0;

/**
 * Declares nothing here, while Compose's MeasurePolicy declares measure and the intrinsic size
 * methods.
 */
public interface w_2 {
}
