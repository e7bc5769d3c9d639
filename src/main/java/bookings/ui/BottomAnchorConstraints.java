/*
 * Builds the constraint block for an element in a ConstraintLayout. It pairs the element's start
 * and top with the parent's start and top, and pairs its end with the start of the captured
 * anchorRef, each with 0.0f.
 */
package bookings.ui;

import b2.ConstrainScope;
import b2.ConstrainedLayoutReference;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import kotlin.Unit;

public final class BottomAnchorConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference val$anchorRef;

    public final void constrain(ConstrainScope it) {
        Intrinsics.checkNotNullParameter(it, "$this$constrainAs");
        ConstrainScope.VerticalAnchorable.LEeq4qrHU5M8V3lU4Nz5(it.getStart(), it.getParent().getStart(), 0.0f, 2, null);
        ConstrainScope.HorizontalAnchorable.WexanDBwYVK6yMxDvq50(it.getTop(), it.getParent().getTop(), 0.0f, 2, null);
        // Only three pairs are set, and none gives the element's bottom a target. The end edge
        // follows wherever anchorRef itself is placed.
        ConstrainScope.VerticalAnchorable.LEeq4qrHU5M8V3lU4Nz5(it.getEnd(), this.val$anchorRef.getStart(), 0.0f, 2, null);
    }

    public BottomAnchorConstraints(ConstrainedLayoutReference constrainedLayoutReference) {
        super(1);
        this.val$anchorRef = constrainedLayoutReference;
    }

    @Override // Function1
    public Object invoke(Object o) {
        constrain((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
