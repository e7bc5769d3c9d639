/*
 * Wraps a b2.c_2 value so that, when invoked with a j_2 receiver, both are handed to
 * e_2.ZDlzPmLD4e98BCm404bC. The receiver is null-checked first and the result is always
 * Unit.INSTANCE.
 */
package bookings.ui;

import b2.e_2;

import f1.j_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.c_2;

import kotlin.Unit;

public final class SemanticsBlockLambda extends c_2 implements Function1 {
           public final b2.c_2 semantics;

    public SemanticsBlockLambda(b2.c_2 semantics) {
                              super(1);
                              this.semantics = semantics;
                    }

    public final void applySemantics(j_2 $this$semantics) {
        Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
        e_2.ZDlzPmLD4e98BCm404bC($this$semantics, semantics);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a j_2 throws ClassCastException before the null check runs.
        applySemantics((j_2) obj);
        return Unit.INSTANCE;
    }
}
