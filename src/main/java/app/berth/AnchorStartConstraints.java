/*
 * Supplies the constraint block for a composable tied to one reference: one horizontal anchor of
 * the scope links to an anchor of startRef, and top and bottom link to the parent, all with a 0.0
 * margin. Unlike AnchorEndConstraints, this block leaves the opposite horizontal anchor unlinked
 * and applies no further setting.
 */
package app.berth;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnchorStartConstraints extends Lambda implements Function1 {

    public final b2.qKw7xn25CG61VD12bShC startRef;

    public AnchorStartConstraints(b2.qKw7xn25CG61VD12bShC ref) {
        super(1);
        this.startRef = ref;
    }

    public final void applyConstraints(b2.VxRXsyOxXfCDNa9IUTN5 constraintScope) {
        Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");

        // Horizontal link to the reference; top and bottom linked to the parent.
        b2.VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constraintScope.FA951qTbjCXvEAJ7JpTV(),
                startRef.ZDlzPmLD4e98BCm404bC(), 0.0F, 2, null);
        b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constraintScope.m5rlUb3XzK43WfqV5DT5(),
                constraintScope.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50(), 0.0F, 2, null);
        b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constraintScope.xvepTbJpDDbNQL6JMFCE(),
                constraintScope.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG(), 0.0F, 2, null);
    }

    @Override
    public Object invoke(Object obj) {
        // Returns Unit because Function1 must yield a value; an argument that is not the scope
        // type fails the cast.
        applyConstraints((b2.VxRXsyOxXfCDNa9IUTN5) obj);
        return Unit.INSTANCE;
    }
}
