/*
 * Wraps one booking item and a one-argument callback as a no-argument function, so each call to
 * invoke hands that same item to the callback.
 */
package bookings.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import hu.LambdaBase;
import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingItemData;
import kotlin.Unit;

public final class BookingItemCallback extends LambdaBase implements Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final MyBookingItemData item;

    public BookingItemCallback(kotlin.jvm.functions.Function1 callback, MyBookingItemData myBookingItemData) {
        // The 0 passed up matches the zero-argument invoke below.
        super(0);
        this.callback = callback;
        this.item = myBookingItemData;
    }

    public final void dispatchItem() {
        this.callback.invoke(this.item);
    }

    @Override
    public Object invoke() {
        dispatchItem();
        // Whatever the callback returns is dropped and Unit is returned instead.
        return Unit.INSTANCE;
    }
}
