// Stands in for kotlin.jvm.internal.Lambda under the renamed lambdas.LambdaBase; Java lambdas extend it and so are
// real Kotlin lambdas (arity, toString).
package lambdas;

public abstract class LambdaBase<R> extends kotlin.jvm.internal.Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
