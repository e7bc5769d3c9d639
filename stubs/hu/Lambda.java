// Stands in for kotlin.jvm.internal.Lambda under its obfuscated name hu.Lambda; Java lambdas extend it and so are
// real Kotlin lambdas (arity, toString).
package hu;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
