// Stands in for kotlin.jvm.internal.Lambda under its obfuscated name hu.c_2; Java lambdas extend it and so are
// real Kotlin lambdas (arity, toString).
package hu;

public abstract class c_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public c_2(int arity) {
        super(arity);
    }
}
