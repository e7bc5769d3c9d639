/*
 * Provides one shared constraint block, reached through INSTANCE, that anchors an element to its
 * parent's end, bottom and top. invoke casts its argument to ConstraintScope and applies these
 * three links. Unlike BookingRowConstraints, the start edge is left unlinked.
 */
package bookings.ui;

import b2.ConstraintScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import hu.LambdaBase;
import kotlin.Unit;

public final class BookingRowConstraintsDefault extends LambdaBase implements Function1 {
    /**
     * Holds no state, so one instance can serve every caller.
     */
    public static final BookingRowConstraintsDefault INSTANCE = new BookingRowConstraintsDefault();

    public BookingRowConstraintsDefault() {
        super(1);
    }

    // Pins end, bottom and top to the parent.
    public final void applyConstraints(ConstraintScope constraintScope) {
        // A null scope throws here before any link is made.
        Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");
        ConstraintScope.Horizontal.linkTo$default(constraintScope.getEnd(), constraintScope.getParent().getEnd(), 0.0f, 2, null);
        ConstraintScope.Vertical.linkTo$default(constraintScope.getBottom(), constraintScope.getParent().getBottom(), 0.0f, 2, null);
        ConstraintScope.Vertical.linkTo$default(constraintScope.getTop(), constraintScope.getParent().getTop(), 0.0f, 2, null);
    }

    @Override
    public Object invoke(Object obj) {
        applyConstraints((ConstraintScope) obj);
        return Unit.INSTANCE;
    }
}
