/*
 * Booking-tap callback handed to the bookings UI: it receives the tapped item, rejects null, and
 * passes it to the fragment's click routing through the static forwarder.
 */
package bookings.ui;

import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyBookingsV2Fragment$Content$Body$OnBookingSelected extends Lambda implements Function1 {
    public final MyBookingsV2Fragment this$0;

    public MyBookingsV2Fragment$Content$Body$OnBookingSelected(MyBookingsV2Fragment myBookingsV2Fragment) {
        super(1);
        this.this$0 = myBookingsV2Fragment;
    }

    public final void invoke(MyBookingItemData myBookingItemData) {
        Intrinsics.checkNotNullParameter(myBookingItemData, "it");
        MyBookingsV2Fragment.forwardBookingClick(this.this$0, myBookingItemData);
    }

    @Override
    public Object invoke(Object o) {
        // Untyped entry used by Kotlin callers; anything other than a MyBookingItemData fails at
        // this cast.
        invoke((MyBookingItemData) o);
        return Unit.INSTANCE;
    }
}
