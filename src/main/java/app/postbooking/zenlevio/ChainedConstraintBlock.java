/*
 * Supplies a constraint block that links three anchors of the scope it receives. Two go to anchors
 * of the scope's own lYLMVnxNO9ZXK165x0aC() reference, and one goes to an anchor of the reference
 * captured at construction.
 */
package app.postbooking.zenlevio;

import b2.VxRXsyOxXfCDNa9IUTN5;
import b2.qKw7xn25CG61VD12bShC;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import kotlin.Unit;

public final class ChainedConstraintBlock extends Lambda implements Function1 {
    public final qKw7xn25CG61VD12bShC ref;

    public ChainedConstraintBlock(qKw7xn25CG61VD12bShC ref) {
        super(1);
        this.ref = ref;
    }

    /**
     * The null check fails at once if no scope is passed. All three link calls pass 0.0f, 2 and
     * null unchanged, so only the anchor pairs differ between them.
     */
    public final void constrain(VxRXsyOxXfCDNa9IUTN5 constraintScope) {
        Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constraintScope.m5rlUb3XzK43WfqV5DT5(), constraintScope.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50(), 0.0f, 2, null);
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constraintScope.xvepTbJpDDbNQL6JMFCE(), constraintScope.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG(), 0.0f, 2, null);
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constraintScope.WexanDBwYVK6yMxDvq50(), this.ref.xvepTbJpDDbNQL6JMFCE(), 0.0f, 2, null);
    }

    @Override
    public Object invoke(Object obj) {
        constrain((VxRXsyOxXfCDNa9IUTN5) obj);
        return Unit.INSTANCE;
    }
}
