// Stands in for androidx.compose.runtime.Applier under the name v.ehxz8DtE1h8kfhK6ql40 (see
// androidx.compose.runtime.Applier).
package v;

/**
 * This interface has no members, unlike Compose's Applier, which declares the node tree
 * operations.
 */
public interface ehxz8DtE1h8kfhK6ql40<N> {
}
