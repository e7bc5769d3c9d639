// Stands in for kotlin.jvm.internal.Ref under the truncated package name internal: mutable cells
// that a lambda shares with the code around it.
package internal;

public final class Ref {
    private Ref() {
    }

    public static final class ObjectRef<T> {
        public T element;
    }
}
