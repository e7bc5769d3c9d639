/*
 * Emits the lazy-list item behind RequestManagerModule.lambda6, with the same spacer body as
 * BookingDetailsLambda1. invoke combines the base modifier, the literal 12 and a dull_grey
 * background into one modifier for i0_2.ZDlzPmLD4e98BCm404bC. t casts its untyped arguments and
 * forwards them to invoke.
 */
package app.booking.detail;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import h.f0_2;
import h.i0_2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyItemScope;
import in.braneren.trainmanandroidapp.R;
import kotlin.Unit;
import v.rNbefBm4csEueC8IfO0e;
import v.z3SohYzXxOU0CVeRfaND;

/**
 * Full-width grey spacer item, 12dp high.
 */
public final class BookingDetailsLambda6 extends hu.c_2 implements gu.c_2 {
    public static final BookingDetailsLambda6 INSTANCE = new BookingDetailsLambda6();

    public final void invoke(LazyItemScope $this$item, rNbefBm4csEueC8IfO0e $composer, int $changed) {
        // checkNotNullParameter throws on a null receiver before any composer call is made;
        // otherwise the receiver is not used.
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if (($changed & 81) == 16 && $composer.d()) {
            $composer.l();
            return;
        }

        if (z3SohYzXxOU0CVeRfaND.x()) {
            // Key 1474521956 matches the key of lambda6 in RequestManagerModule.
            z3SohYzXxOU0CVeRfaND.I(1474521956, $changed, -1, "in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.layout.ComposableSingletons$BookingDetailsUIKt.lambda-6.<anonymous> (BookingDetailsUI.kt:259)");
        }
        i0_2.ZDlzPmLD4e98BCm404bC(BackgroundKt.background$default(f0_2.y16ucfmlvSJtvNtQx38P(f0_2.SF0bjlBVpZQNUUl6OUzm(g0.VFGsL1HFGzQl0udxEw7m.SF0bjlBVpZQNUUl6OUzm, x1.VFGsL1HFGzQl0udxEw7m.y8gHik9grzakt3PHzDLq(12)), 0.0f, 1, null), ColorResources_androidKt.colorResource(R.color.dull_grey, $composer, 0), null, 2, null), $composer, 0);
        if (z3SohYzXxOU0CVeRfaND.x()) {
            z3SohYzXxOU0CVeRfaND.H();
        }
    }

    public BookingDetailsLambda6() {
        super(3);
    }

    @Override
    public Object t(Object item, Object composer, Object changed) {
        // The casts throw ClassCastException if the arguments are not a LazyItemScope, a composer
        // of this type and a Number.
        invoke((LazyItemScope) item, (rNbefBm4csEueC8IfO0e) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
