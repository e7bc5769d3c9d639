/*
 * Supplies a constraint block that needs no reference: top, bottom and one horizontal anchor of
 * the scope all link to the parent with a 0.0 margin.
 */
package app.berth;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParentEdgeConstraints extends Lambda implements Function1 {
    /**
     * The class has no fields, so this one shared instance can serve every caller without
     * allocating a new lambda.
     */
    public static final ParentEdgeConstraints INSTANCE = new ParentEdgeConstraints();

    public ParentEdgeConstraints() {
        super(1);
    }

    public final void applyConstraints(b2.VxRXsyOxXfCDNa9IUTN5 constraintScope) {
        Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");

        // Top, bottom and one horizontal edge all linked to the parent.
        b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constraintScope.m5rlUb3XzK43WfqV5DT5(),
                constraintScope.lYLMVnxNO9ZXK165x0aC().WexanDBwYVK6yMxDvq50(), 0.0F, 2, null);
        b2.VxRXsyOxXfCDNa9IUTN5.z3SohYzXxOU0CVeRfaND.WexanDBwYVK6yMxDvq50(constraintScope.xvepTbJpDDbNQL6JMFCE(),
                constraintScope.lYLMVnxNO9ZXK165x0aC().pMdIRV1uyTNWXDM0VTdG(), 0.0F, 2, null);
        // Links the same scope anchor that AnchorEndConstraints ties to endRef, but here to an
        // anchor of the parent.
        b2.VxRXsyOxXfCDNa9IUTN5.tY6WRyGSOJOQ0LFRnxcW.LEeq4qrHU5M8V3lU4Nz5(constraintScope.WexanDBwYVK6yMxDvq50(),
                constraintScope.lYLMVnxNO9ZXK165x0aC().ZDlzPmLD4e98BCm404bC(), 0.0F, 2, null);
    }

    @Override
    public Object invoke(Object obj) {
        applyConstraints((b2.VxRXsyOxXfCDNa9IUTN5) obj);
        return Unit.INSTANCE;
    }
}
