/*
 * Supplies a no-argument callback that does nothing and returns Unit. LoaderKt passes its shared
 * instance as the overlay's click handler.
 */
package app.demo;

import kotlin.jvm.functions.Function0;

import hu.LambdaBase;

import kotlin.Unit;

/* compiled from: FullScreenGenericLoader.kt */
public final class EmptyClickLambda extends LambdaBase implements Function0 {
    public static final EmptyClickLambda instance = new EmptyClickLambda();

    public EmptyClickLambda() {
        super(0);
    }

    @Override // Function0
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    public final void onClick() {
    }
}
