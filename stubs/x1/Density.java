// Stands in for androidx.compose.ui.unit.Density under the name x1.Density (see
// androidx.compose.ui.unit.Density, which extends it).
package x1;

/**
 * Has no members here, while Compose's Density has density, fontScale and the dp and px
 * conversions.
 */
public interface Density {
}
