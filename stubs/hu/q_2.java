// Stands in for kotlin.jvm.internal.Ref.ObjectRef under the name hu.q_2: a mutable cell that a lambda
// shares with the code around it.
package hu;

public final class q_2<T> {
    public T a;
}
