// Stands in for kotlin.jvm.internal.Ref.ObjectRef under the name runtime.ObjectRef: a mutable cell that a lambda
// shares with the code around it.
package runtime;

public final class ObjectRef<T> {
    public T element;
}
