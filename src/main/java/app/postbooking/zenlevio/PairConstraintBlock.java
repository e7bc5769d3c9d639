/*
 * Supplies a constraint block that links three anchors of the scope it receives. One goes to an
 * anchor of the first reference, one to an anchor of the second, and one to the scope's own
 * lYLMVnxNO9ZXK165x0aC() reference.
 */
package app.postbooking.zenlevio;

import b2.VxRXsyOxXfCDNa9IUTN5;
import b2.qKw7xn25CG61VD12bShC;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import kotlin.Unit;

public final class PairConstraintBlock extends Lambda implements Function1 {
    public final qKw7xn25CG61VD12bShC first;
    public final qKw7xn25CG61VD12bShC second;

    public PairConstraintBlock(qKw7xn25CG61VD12bShC first, qKw7xn25CG61VD12bShC second) {
        super(1);
        this.first = first;
        this.second = second;
    }

    /**
     * Each captured reference is used once, in a fixed order, so swapping them at construction
     * links the scope to different anchors. All three calls pass 0.0f, 2 and null unchanged.
     */
    public final void constrain(VxRXsyOxXfCDNa9IUTN5 constraintScope) {
        Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constraintScope.FA951qTbjCXvEAJ7JpTV(), this.first.ZDlzPmLD4e98BCm404bC(), 0.0f, 2, null);
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constraintScope.WexanDBwYVK6yMxDvq50(), this.second.xvepTbJpDDbNQL6JMFCE(), 0.0f, 2, null);
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constraintScope.xvepTbJpDDbNQL6JMFCE(), constraintScope.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG(), 0.0f, 2, null);
    }

    @Override
    public Object invoke(Object obj) {
        constrain((VxRXsyOxXfCDNa9IUTN5) obj);
        return Unit.INSTANCE;
    }
}
