/*
 * Shared function that ignores its argument and returns null for every input, including null.
 */
package app.berth;

public final class NullItemLambda extends hu.c_2 implements kotlin.jvm.functions.Function1 {

    public static final NullItemLambda INSTANCE = new NullItemLambda();

    public NullItemLambda() {
        super(1);
    }

    @Override
    public final Void invoke(Object it) {
        return null;
    }
}
