/*
 * Click handler for a booking's book-again action. When run as a Function0, it hands the captured
 * booking to the captured onBookAgain callback and then records the my_booking_book_again
 * analytics event.
 */
package bookings.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import hu.Lambda;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;

import kotlin.Unit;

public final class BookAgainClickAction extends Lambda implements Function0 {
    public final kotlin.jvm.functions.Function1 val$onBookAgain;
    public final MyBookingItemData val$bookingData;

    public final void onClick() {
        // The callback runs before the event is logged, so if onBookAgain throws, no event is
        // recorded.
        this.val$onBookAgain.invoke(val$bookingData);
        BranerenUtils.logEvent("my_booking_book_again");
    }

    public BookAgainClickAction(kotlin.jvm.functions.Function1 onBookAgain, MyBookingItemData data) {
        super(0);
        this.val$onBookAgain = onBookAgain;
        this.val$bookingData = data;
    }

    @Override // Function0
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
