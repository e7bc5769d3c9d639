/*
 * Inner composable body that the Content lambda draws inside the app theme. When it has to
 * recompose, it renders the bookings screen UI and wires in the back, booking-tap and book-again
 * callbacks. When nothing changed, it tells the composer to skip its group. Fresh back and tap
 * callback objects are built each time it renders.
 */
package bookings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MyBookingsV2Fragment$Content$Body extends Lambda implements Function2 {
    public final MyBookingsV2FragmentUi $ui;
    public final Function1<MyBookingItemData, Unit> $bookAgainHandler;
    public final MyBookingsV2Fragment this$0;

    public MyBookingsV2Fragment$Content$Body(MyBookingsV2FragmentUi myBookingsV2FragmentUi,
            Function1<? super MyBookingItemData, Unit> bookAgainHandler, MyBookingsV2Fragment myBookingsV2Fragment) {
        super(2);
        this.$ui = myBookingsV2FragmentUi;
        this.$bookAgainHandler = (Function1<MyBookingItemData, Unit>) bookAgainHandler;
        this.this$0 = myBookingsV2Fragment;
    }

    public final void Body(Composer composer, int i) {
        // Masking with 11 keeps the change bits, and a result of 2 means nothing changed, so
        // skipping happens only when the composer also reports it can skip; for example, i=2 may
        // skip, while i=3 gives 3 and redraws.
        if (((i & 11) != 2) || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key is the same key Content passes to composableLambda when wrapping
                // this body.
                ComposerKt.traceEventStart(-1873041082, i, -1, "in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2Fragment.onCreateView.<anonymous>.<anonymous> (MyBookingsV2Fragment.kt:67)");
            }
            this.$ui.FragmentUi(new MyBookingsV2Fragment$Content$Body$NavigateBack(this.this$0), new MyBookingsV2Fragment$Content$Body$OnBookingSelected(this.this$0), this.$bookAgainHandler, composer, 4096);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Body((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
