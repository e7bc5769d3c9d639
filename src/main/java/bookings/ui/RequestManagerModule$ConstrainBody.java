/*
 * Builds the illustration's constraint block from a reference to the title box. invoke casts its
 * argument and delegates to constrainAs. That method sets a vertical gap below the anchor and
 * links both side edges to the parent.
 */
package bookings.ui;

import androidx.compose.ui.unit.DpKt;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Constraint block of the empty state: the illustration sits 24dp below the title box, centred horizontally.
 */
public final class RequestManagerModule$ConstrainBody extends Lambda implements Function1 {
    /**
     * The title box reference; the illustration's vertical position depends on its bottom edge.
     */
    public final ConstrainedLayoutReference $anchor;

    public RequestManagerModule$ConstrainBody(ConstrainedLayoutReference anchor) {
        super(1);
        this.$anchor = anchor;
    }

    public final void constrainAs(ConstrainScope $this$constrainAs) {
        // Rejects a null scope with an exception before any link is made.
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        // The 24dp margin keeps a fixed gap between the title box and the illustration, so it
        // moves with the title box.
        $this$constrainAs.getTop().linkTo(this.$anchor.getBottom(), DpKt.getDp(24));
        // With both start and end tied to the parent, the illustration centres instead of hugging
        // one edge.
        ConstrainScope.DefaultImpls.linkTo$default($this$constrainAs.getStart(),
                $this$constrainAs.getParent().getStart(), 0.0F, 2, null);
        ConstrainScope.DefaultImpls.linkTo$default($this$constrainAs.getEnd(),
                $this$constrainAs.getParent().getEnd(), 0.0F, 2, null);
    }

    @Override
    public Object invoke(Object p1) {
        constrainAs((ConstrainScope) p1);
        return Unit.INSTANCE;
    }
}
