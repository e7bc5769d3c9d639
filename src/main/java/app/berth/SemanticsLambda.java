/*
 * Semantics block that passes its semantics receiver and the focusRef captured at construction to
 * b2.e_2.ZDlzPmLD4e98BCm404bC.
 */
package app.berth;

import f1.j_2;

public final class SemanticsLambda extends hu.c_2 implements kotlin.jvm.functions.Function1 {

    public final b2.c_2 focusRef;

    public SemanticsLambda(b2.c_2 focusRef) {
        super(1);
        this.focusRef = focusRef;
    }

    public final void applySemantics(j_2 $this$semantics) {
        // A null receiver throws here before focusRef is used.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
        b2.e_2.ZDlzPmLD4e98BCm404bC($this$semantics, this.focusRef);
    }

    @Override
    public Object invoke(Object p1) {
        applySemantics((j_2) p1);
        return kotlin.Unit.INSTANCE;
    }
}
