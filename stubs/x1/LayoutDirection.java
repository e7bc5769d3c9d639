// Stands in for androidx.compose.ui.unit.LayoutDirection under the name x1.LayoutDirection (see
// androidx.compose.ui.unit.LayoutDirection, which implements it).
package x1;

/**
 * An empty interface here, while Compose's LayoutDirection is an enum of Ltr and Rtl.
 */
public interface LayoutDirection {
}
