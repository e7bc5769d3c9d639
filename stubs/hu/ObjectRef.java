// Stands in for kotlin.jvm.internal.Ref.ObjectRef under the name hu.ObjectRef: a mutable cell that a lambda
// shares with the code around it.
package hu;

public final class ObjectRef<T> {
    public T element;
}
