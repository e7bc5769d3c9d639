/*
 * Constraint block for an element placed relative to another reference. Its start is paired with
 * the end of the captured anchorRef, while its top, end and bottom are paired with the parent's
 * matching edges, each with 0.0f, through the scope's anchorable methods.
 */
package bookings.ui;

import b2.ConstrainScope;
import b2.ConstrainedLayoutReference;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import kotlin.Unit;

public final class TopAnchorConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference val$anchorRef;

    public final void constrain(ConstrainScope it) {
        Intrinsics.checkNotNullParameter(it, "$this$constrainAs");
        // Only the start edge depends on anchorRef, so moving the anchor shifts this element's
        // start but none of its other three edges.
        ConstrainScope.VerticalAnchorable.LEeq4qrHU5M8V3lU4Nz5(it.getStart(), this.val$anchorRef.getEnd(), 0.0f, 2, null);
        ConstrainScope.HorizontalAnchorable.WexanDBwYVK6yMxDvq50(it.getTop(), it.getParent().getTop(), 0.0f, 2, null);
        ConstrainScope.VerticalAnchorable.LEeq4qrHU5M8V3lU4Nz5(it.getEnd(), it.getParent().getEnd(), 0.0f, 2, null);
        ConstrainScope.HorizontalAnchorable.WexanDBwYVK6yMxDvq50(it.getBottom(), it.getParent().getBottom(), 0.0f, 2, null);
    }

    public TopAnchorConstraints(ConstrainedLayoutReference constrainedLayoutReference) {
        super(1);
        this.val$anchorRef = constrainedLayoutReference;
    }

    @Override // Function1
    public Object invoke(Object o) {
        constrain((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
