/*
 * Supplies one stateless constraint lambda for the app bar. invoke casts its argument to a
 * ConstrainScope and delegates to constrain, which pairs three of the box's edges with the
 * parent's. The bottom edge is never linked, so the bar's height comes from its content.
 */
package bookings.ui;

import b2.ConstrainScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import kotlin.Unit;

/**
 * Constraint block of the screen's app bar: its top, start and end edges are pinned to the
 * parent's. Captures nothing, so one shared instance serves every call.
 */
public final class BookingTitleConstraints extends Lambda implements Function1 {
    public static final BookingTitleConstraints INSTANCE = new BookingTitleConstraints();

    public BookingTitleConstraints() {
        super(1);
    }

    public final void constrain(ConstrainScope constraintScope) {
        // Throws straight away if the scope is null, naming the receiver parameter.
        Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");
        // Start goes to the parent's start; the end and top links below use the same trailing
        // arguments.
        ConstrainScope.VerticalAnchorable.LEeq4qrHU5M8V3lU4Nz5(constraintScope.getStart(),
                constraintScope.getParent().getStart(), 0.0f, 2, null);
        ConstrainScope.VerticalAnchorable.LEeq4qrHU5M8V3lU4Nz5(constraintScope.getEnd(),
                constraintScope.getParent().getEnd(), 0.0f, 2, null);
        ConstrainScope.HorizontalAnchorable.WexanDBwYVK6yMxDvq50(constraintScope.getTop(),
                constraintScope.getParent().getTop(), 0.0f, 2, null);
    }

    @Override // Function1
    public Object invoke(Object o) {
        constrain((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
