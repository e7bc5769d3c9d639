// Stands in for androidx.compose.runtime.Applier under the name v.Applier (see
// androidx.compose.runtime.Applier).
package v;

/**
 * This interface has no members, unlike Compose's Applier, which declares the node tree
 * operations.
 */
public interface Applier<N> {
}
