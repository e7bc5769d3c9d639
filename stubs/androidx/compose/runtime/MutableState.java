// Stands in for androidx.compose.runtime.MutableState: a State that can be written (see State).
package androidx.compose.runtime;

/**
 * Has no component1 or component2, which the library's MutableState declares.
 */
public interface MutableState<T> extends State<T> {
    void setValue(T value);
}
