/*
 * Adapts a Function0<Unit> to a no-argument Lambda whose invoke runs the wrapped callback and
 * returns Unit.INSTANCE; DialogContentLambda uses it for its button click.
 */
package dordatix.layouts;

import kotlin.jvm.functions.Function0;

import hu.Lambda;

import kotlin.Unit;

public final class DismissActionLambda extends Lambda implements Function0 {
    public final Function0<Unit> onDismiss;

    public DismissActionLambda(Function0<Unit> onDismiss) {
        super(0);
        this.onDismiss = onDismiss;
    }

    public final void dismiss() {
        onDismiss.invoke();
    }

    @Override
    public Object invoke() {
        dismiss();
        return Unit.INSTANCE;
    }
}
