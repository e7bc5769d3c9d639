/*
 * Adapts a semantics block: given a SemanticsPropertyReceiver, it passes that receiver and the
 * stored SemanticsRef to a helper in e_2, and invoke returns Unit.
 */
package bookings.ui;

import b2.SemanticsRef;
import b2.e_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import hu.LambdaBase;
import kotlin.Unit;

public final class SemanticsApplier extends LambdaBase implements Function1 {
    public final SemanticsRef ref;

    public SemanticsApplier(SemanticsRef semanticsRef) {
        super(1);
        this.ref = semanticsRef;
    }

    public final void applySemantics(SemanticsPropertyReceiver trainSortMode) {
        // A null receiver throws here before the helper is called.
        Intrinsics.checkNotNullParameter(trainSortMode, "$this$semantics");
        // The same ref, fixed at construction, is used on every call.
        e_2.ZDlzPmLD4e98BCm404bC(trainSortMode, this.ref);
    }

    @Override
    public Object invoke(Object obj) {
        applySemantics((SemanticsPropertyReceiver) obj);
        return Unit.INSTANCE;
    }
}
