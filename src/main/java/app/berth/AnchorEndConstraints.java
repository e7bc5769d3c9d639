/*
 * Supplies the constraint block for a composable placed between two references. One horizontal
 * anchor of the scope links to an anchor of startRef, the opposite one links to an anchor of
 * endRef, and top and bottom link to the parent, each with a 0.0 margin. One more setting is then
 * applied to the scope. Callers run the block by invoking it with the scope as its single
 * argument.
 */
package app.berth;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnchorEndConstraints extends Lambda implements Function1 {

    public final b2.qKw7xn25CG61VD12bShC startRef;
    public final b2.qKw7xn25CG61VD12bShC endRef;

    public AnchorEndConstraints(b2.qKw7xn25CG61VD12bShC startRef, b2.qKw7xn25CG61VD12bShC endRef) {
        super(1);
        this.startRef = startRef;
        this.endRef = endRef;
    }

    public final void applyConstraints(b2.VxRXsyOxXfCDNa9IUTN5 constraintScope) {
        Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");

        // Placed between the two references horizontally; top and bottom linked to the parent.
        b2.VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constraintScope.FA951qTbjCXvEAJ7JpTV(),
                startRef.ZDlzPmLD4e98BCm404bC(), 0.0F, 2, null);
        b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constraintScope.m5rlUb3XzK43WfqV5DT5(),
                constraintScope.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50(), 0.0F, 2, null);
        b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constraintScope.xvepTbJpDDbNQL6JMFCE(),
                constraintScope.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG(), 0.0F, 2, null);

        b2.VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constraintScope.WexanDBwYVK6yMxDvq50(),
                endRef.xvepTbJpDDbNQL6JMFCE(), 0.0F, 2, null);

        // Applied after all four links; AnchorStartConstraints has no end reference and stops
        // before this step.
        constraintScope.GJX8bf3bPROxde7wxeVF(b2.z3SohYzXxOU0CVeRfaND.ZDlzPmLD4e98BCm404bC.ZDlzPmLD4e98BCm404bC());
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not the scope type fails this cast with ClassCastException.
        applyConstraints((b2.VxRXsyOxXfCDNa9IUTN5) obj);
        return Unit.INSTANCE;
    }
}
