/*
 * Turns a one-argument tab listener into a no-argument click handler for a single tab. The index
 * is fixed when the handler is built. invoke forwards that index to the listener.
 */
package bookings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click on one tab of the tab selector: reports that tab's index to the listener.
 */
public final class TabSelectorContent$TabClick extends Lambda implements Function0 {
    public final Function1 $onTabSelected;
    /**
     * Captured at construction, so each tab's handler keeps reporting its own position.
     */
    public final int $index;

    public TabSelectorContent$TabClick(Function1 onTabSelected, int index) {
        super(0);
        this.$onTabSelected = onTabSelected;
        this.$index = index;
    }

    public final void onClick() {
        // The int is boxed to an Integer for the raw Function1, so the listener receives an
        // Integer object.
        this.$onTabSelected.invoke(this.$index);
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
