/*
 * Behaves like SemanticsApplier: each call passes the receiver and the stored SemanticsRef to the
 * e_2 helper and returns Unit.
 */
package bookings.ui;

import b2.SemanticsRef;
import b2.e_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import hu.LambdaBase;
import kotlin.Unit;

public final class SemanticsPropertiesApplier extends LambdaBase implements Function1 {
    /**
     * Set once in the constructor; nothing here changes it later.
     */
    public final SemanticsRef ref;

    public SemanticsPropertiesApplier(SemanticsRef semanticsRef) {
        super(1);
        this.ref = semanticsRef;
    }

    public final void applySemantics(SemanticsPropertyReceiver trainSortMode) {
        // A null receiver throws here, so the helper never sees null.
        Intrinsics.checkNotNullParameter(trainSortMode, "$this$semantics");
        e_2.ZDlzPmLD4e98BCm404bC(trainSortMode, this.ref);
    }

    @Override
    public Object invoke(Object obj) {
        // Arguments that are not a SemanticsPropertyReceiver fail this cast.
        applySemantics((SemanticsPropertyReceiver) obj);
        return Unit.INSTANCE;
    }
}
