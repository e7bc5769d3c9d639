/*
 * Supplies a constraint block that links anchors of the scope it receives to the captured
 * reference and to the scope's own lYLMVnxNO9ZXK165x0aC() reference. It then sets two size values
 * from one shared factory.
 */
package app.postbooking.zenlevio;

import b2.VxRXsyOxXfCDNa9IUTN5;
import b2.qKw7xn25CG61VD12bShC;
import b2.z3SohYzXxOU0CVeRfaND;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import kotlin.Unit;

import x1.VFGsL1HFGzQl0udxEw7m;

public final class ConstraintBlock extends Lambda implements Function1 {
    public final qKw7xn25CG61VD12bShC ref;

    public ConstraintBlock(qKw7xn25CG61VD12bShC ref) {
        super(1);
        this.ref = ref;
    }

    public final void constrain(VxRXsyOxXfCDNa9IUTN5 constraintScope) {
        Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");
        // The captured reference is read once here and used only by the next link. That link is
        // the one call in this block made through an anchor instance rather than a static helper.
        qKw7xn25CG61VD12bShC constrainedRef = this.ref;
        // Placed below the given reference with a 28dp margin
        constraintScope.FA951qTbjCXvEAJ7JpTV().pMdIRV1uyTNWXDM0VTdG(constrainedRef.xvepTbJpDDbNQL6JMFCE(), VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(28));
        // The remaining three links all target anchors of the scope's lYLMVnxNO9ZXK165x0aC()
        // reference and pass 0.0f, 2 and null unchanged.
        VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constraintScope.WexanDBwYVK6yMxDvq50(), constraintScope.lYLMVnxNO9ZXK165x0aC().ZDlzPmLD4e98BCm404bC(), 0.0f, 2, null);
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constraintScope.xvepTbJpDDbNQL6JMFCE(), constraintScope.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG(), 0.0f, 2, null);
        VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constraintScope.m5rlUb3XzK43WfqV5DT5(), constraintScope.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50(), 0.0f, 2, null);
        z3SohYzXxOU0CVeRfaND.VxRXsyOxXfCDNa9IUTN5 sizeFactory = z3SohYzXxOU0CVeRfaND.ZDlzPmLD4e98BCm404bC;
        // Both size setters take their value from separate calls to the same
        // ZDlzPmLD4e98BCm404bC() method on the one factory read above.
        constraintScope.GJX8bf3bPROxde7wxeVF(sizeFactory.ZDlzPmLD4e98BCm404bC());
        constraintScope.yluVGtbtEmdg5UfKe5jx(sizeFactory.ZDlzPmLD4e98BCm404bC());
    }

    @Override
    public Object invoke(Object obj) {
        constrain((VxRXsyOxXfCDNa9IUTN5) obj);
        return Unit.INSTANCE;
    }
}
