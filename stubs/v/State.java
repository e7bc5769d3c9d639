// Stands in for androidx.compose.runtime.State under the name v.State (see
// androidx.compose.runtime.State).
package v;

public interface State<T> extends androidx.compose.runtime.State<T> {
}
