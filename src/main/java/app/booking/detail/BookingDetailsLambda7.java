/*
 * Emits one lazy-list item holding RefundRules.WarningNote. Its modifier is built by
 * t_2.FA951qTbjCXvEAJ7JpTV from the base modifier and the literal 20 passed twice.
 * RequestManagerModule.lambda7 wraps INSTANCE, and t unboxes its arguments into invoke.
 */
package app.booking.detail;

import h.t_2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import v.rNbefBm4csEueC8IfO0e;
import v.z3SohYzXxOU0CVeRfaND;

/**
 * Item showing the warning note.
 */
public final class BookingDetailsLambda7 extends hu.c_2 implements gu.c_2 {
    public static final BookingDetailsLambda7 INSTANCE = new BookingDetailsLambda7();

    public final void invoke(LazyItemScope $this$item, rNbefBm4csEueC8IfO0e $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if (($changed & 81) == 16 && $composer.d()) {
            $composer.l();
            return;
        }

        if (z3SohYzXxOU0CVeRfaND.x()) {
            // Key 1167597290 matches the key of lambda7 in RequestManagerModule.
            z3SohYzXxOU0CVeRfaND.I(1167597290, $changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.layout.ComposableSingletons$BookingDetailsUIKt.lambda-7.<anonymous> (BookingDetailsUI.kt:269)");
        }
        // Unlike the background items, this passes 6 rather than 0 as the last argument, and it
        // reads no color resource.
        RefundRules.WarningNote(t_2.FA951qTbjCXvEAJ7JpTV(g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20), x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(20)), $composer, 6);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
    }

    public BookingDetailsLambda7() {
        super(3);
    }

    @Override
    public Object t(Object item, Object composer, Object changed) {
        invoke((LazyItemScope) item, (rNbefBm4csEueC8IfO0e) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
