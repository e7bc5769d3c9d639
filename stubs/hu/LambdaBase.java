// Stands in for kotlin.jvm.internal.Lambda under the renamed hu.LambdaBase; Java lambdas extend it and so are
// real Kotlin lambdas (arity, toString).
package hu;

public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
