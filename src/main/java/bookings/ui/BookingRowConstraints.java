/*
 * Supplies a constraint block that ties an element to its parent on start, top and bottom but ends
 * it where the stored reference starts. invoke casts its argument to ConstraintScope, applies the
 * four links and returns Unit.
 */
package bookings.ui;

import b2.ConstrainedRef;
import b2.ConstraintScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import hu.LambdaBase;
import kotlin.Unit;

public final class BookingRowConstraints extends LambdaBase implements Function1 {
    public final ConstrainedRef ref;

    public BookingRowConstraints(ConstrainedRef constrainedRef) {
        super(1);
        this.ref = constrainedRef;
    }

    // Pins start, top and bottom to the parent and the end to the start of the given reference.
    public final void applyConstraints(ConstraintScope constraintScope) {
        ConstraintScope scope = constraintScope;
        // A null scope throws here, before any link is made, so no partial set of constraints is
        // applied.
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ConstraintScope.Horizontal.linkTo$default(scope.getStart(), scope.getParent().getStart(), 0.0f, 2, null);
        ConstraintScope.Vertical.linkTo$default(scope.getTop(), scope.getParent().getTop(), 0.0f, 2, null);
        ConstraintScope.Vertical.linkTo$default(scope.getBottom(), scope.getParent().getBottom(), 0.0f, 2, null);
        // Tying the end to ref rather than to the parent keeps this element before the referenced
        // one along the row instead of running to the parent's end.
        ConstraintScope.Horizontal.linkTo$default(scope.getEnd(), this.ref.getStart(), 0.0f, 2, null);
    }

    @Override
    public Object invoke(Object obj) {
        applyConstraints((ConstraintScope) obj);
        return Unit.INSTANCE;
    }
}
