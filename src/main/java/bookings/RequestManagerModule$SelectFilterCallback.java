/*
 * Adapts the range-selection callback into a no-argument function, so closing the menu reuses that
 * callback instead of needing its own listener. invoke delegates to onDismiss and returns Unit.
 */
package bookings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The filter menu's dismiss request: reports that no range was picked.
 */
public final class RequestManagerModule$SelectFilterCallback extends Lambda implements Function0 {
    public final Function1<RequestManagerModule.DateRangeFilter, Unit> $onSelect;

    public RequestManagerModule$SelectFilterCallback(Function1<? super RequestManagerModule.DateRangeFilter, Unit> onSelect) {
        super(0);
        this.$onSelect = (Function1<RequestManagerModule.DateRangeFilter, Unit>) onSelect;
    }

    public final void onDismiss() {
        // Null is the only value sent from here, so the receiver must read null as "nothing
        // picked" rather than as a range.
        this.$onSelect.invoke(null);
    }

    @Override
    public Object invoke() {
        onDismiss();
        return Unit.INSTANCE;
    }
}
