// Stands in for androidx.compose.runtime.State: a value holder that compositions reading it follow.
// It is a Java interface (as the Java code sees the real one: getValue), which Kotlin code reads as
// the property value and may also call getValue on; its names (v.State and, for MutableState,
// runtime.MutableState, v.MutableState, v.i0_2) extend it, v.i0_2 at the bottom, and the one holder
// (SnapshotMutableStateImpl) is all of them.
package androidx.compose.runtime;

public interface State<T> {
    T getValue();
}
