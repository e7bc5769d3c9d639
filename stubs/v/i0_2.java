// Stands in for androidx.compose.runtime.MutableState under the name v.i0_2, the bottom of the
// state names (see androidx.compose.runtime.State): every state made here is one.
package v;

public interface i0_2<T> extends v.MutableState<T>, v.State<T> {
}
