// Stands in for kotlin.jvm.internal.Lambda under the truncated package name internal; Java lambdas extend it and so are
// real Kotlin lambdas (arity, toString).
package internal;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
