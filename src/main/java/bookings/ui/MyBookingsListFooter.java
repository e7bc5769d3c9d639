/*
 * Offers one shared item-content lambda for the bookings list. getFooterItem always returns the
 * same FooterItem object, created once with the singleton. That lambda draws a fixed-height spacer
 * and nothing else.
 */
package bookings.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * The last item of the bookings list: blank space, so the last card can scroll clear of the
 * bottom navigation.
 */
public final class MyBookingsListFooter {
    public static final MyBookingsListFooter INSTANCE = new MyBookingsListFooter();

    private final Function3<Object, Object, Object, Object> footerItem = new FooterItem();

    /**
     * A private constructor makes INSTANCE the only object, so all callers share one footer
     * lambda.
     */
    private MyBookingsListFooter() {
    }

    public final Function3<Object, Object, Object, Object> getFooterItem() {
        return this.footerItem;
    }

    static final class FooterItem extends Lambda implements Function3 {
        FooterItem() {
            super(3);
        }

        @Override
        public Object invoke(Object itemScope, Object composer, Object changed) {
            // Ignores the item scope; the gap is always 80dp high, whatever the list or screen
            // size.
            SpacerKt.Spacer(SizeKt.height(Modifier.Companion, Dp.constructorImpl(80)), (Composer) composer, 6);
            return Unit.INSTANCE;
        }
    }
}
