// Stands in for androidx.compose.runtime.MutableState under the name v.MutableState (see
// androidx.compose.runtime.State).
package v;

public interface MutableState<T> extends runtime.MutableState<T> {
}
