/*
 * Gives ConstraintLayout's constrainAs a stateless constraint block. It places an element's top
 * 60dp below the parent's top and links its start and end to the parent's edges, which centers it
 * horizontally. The title box in BookingEmptyContent uses the shared instance.
 */
package bookings.ui;

import androidx.compose.ui.unit.DpKt;
import androidx.constraintlayout.compose.ConstrainScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConstrainedLayoutBlock extends Lambda implements Function1 {
    /**
     * The block holds no state, so one shared instance serves every call.
     */
    public static final ConstrainedLayoutBlock INSTANCE = new ConstrainedLayoutBlock();

    public ConstrainedLayoutBlock() {
        super(1);
    }

    public final void constrainAs(ConstrainScope $this$constrainAs) {
        // Throws if the receiver scope is null, before any links are made.
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        $this$constrainAs.getTop().linkTo($this$constrainAs.getParent().getTop(), DpKt.getDp(60));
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
