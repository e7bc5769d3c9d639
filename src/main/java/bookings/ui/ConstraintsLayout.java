/*
 * Stateless constraint block shared through the INSTANCE singleton. Each call pairs all four edges
 * of the element (start, end, top and bottom) with the matching edges of its parent, each with
 * 0.0f. JourneyInfoContent passes it for its second reference, the one that carries the filter
 * tabs.
 */
package bookings.ui;

import b2.ConstrainScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import kotlin.Unit;

public final class ConstraintsLayout extends Lambda implements Function1 {
    /**
     * It holds no fields, so this single instance can be reused by every caller.
     */
    public static final ConstraintsLayout INSTANCE = new ConstraintsLayout();

    public final void constrain(ConstrainScope constraintScope) {
        Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");
        ConstrainScope.VerticalAnchorable.LEeq4qrHU5M8V3lU4Nz5(constraintScope.getStart(),
                constraintScope.getParent().getStart(), 0.0f, 2, null);
        ConstrainScope.VerticalAnchorable.LEeq4qrHU5M8V3lU4Nz5(constraintScope.getEnd(),
                constraintScope.getParent().getEnd(), 0.0f, 2, null);
        ConstrainScope.HorizontalAnchorable.WexanDBwYVK6yMxDvq50(constraintScope.getTop(),
                constraintScope.getParent().getTop(), 0.0f, 2, null);
        ConstrainScope.HorizontalAnchorable.WexanDBwYVK6yMxDvq50(constraintScope.getBottom(),
                constraintScope.getParent().getBottom(), 0.0f, 2, null);
    }

    public ConstraintsLayout() {
        super(1);
    }

    @Override // Function1
    public Object invoke(Object o) {
        constrain((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
