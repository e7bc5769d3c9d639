// Stands in for androidx.compose.runtime.Applier under the name runtime.Applier (see
// androidx.compose.runtime.Applier).
package runtime;

public interface Applier<N> {
}
