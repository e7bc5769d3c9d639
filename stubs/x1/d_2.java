// Stands in for androidx.compose.ui.unit.LayoutDirection under the name x1.d_2 (see
// androidx.compose.ui.unit.LayoutDirection, which implements it).
package x1;

/**
 * An empty interface here, while Compose's LayoutDirection is an enum of Ltr and Rtl.
 */
public interface d_2 {
}
