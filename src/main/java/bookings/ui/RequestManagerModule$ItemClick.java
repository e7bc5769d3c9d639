/*
 * Wraps the book-again callback as a no-argument click handler. invoke calls onClick, which passes
 * null to the stored callback.
 */
package bookings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The empty state's button: hands the book-again callback no booking, which opens the booking
 * screen without prefilling a route.
 */
public final class RequestManagerModule$ItemClick extends Lambda implements Function0 {
    /**
     * A raw Function1, so any argument type is accepted and nothing is checked at compile time.
     */
    public final Function1 $onButtonClick;

    public RequestManagerModule$ItemClick(Function1 onButtonClick) {
        super(0);
        this.$onButtonClick = onButtonClick;
    }

    public final void onClick() {
        // Null is the only argument this handler sends, so the callback must accept null.
        this.$onButtonClick.invoke(null);
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
