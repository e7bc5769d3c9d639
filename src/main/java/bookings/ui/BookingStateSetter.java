/*
 * Turns a filter MutableState into a one-argument callback. invoke casts its argument to
 * DateRangeFilter, writes it into the captured state through
 * MyBookingsV2FragmentUi.setFilterValue, and returns Unit.
 */
package bookings.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import kotlin.Unit;

import v.MutableState;

public final class BookingStateSetter extends Lambda implements Function1 {
    public final androidx.compose.runtime.MutableState<MyBookingsV2FragmentUi.DateRangeFilter> state;

    public BookingStateSetter(androidx.compose.runtime.MutableState<MyBookingsV2FragmentUi.DateRangeFilter> mutableState) {
        super(1);
        this.state = mutableState;
    }

    public final void setFilter(MyBookingsV2FragmentUi.DateRangeFilter dateRangeFilter) {
        // A null filter is rejected here, before the state is written. An argument that is not a
        // DateRangeFilter fails earlier, at the cast in invoke, with ClassCastException.
        Intrinsics.checkNotNullParameter(dateRangeFilter, "it");
        MyBookingsV2FragmentUi.setFilterValue(this.state, dateRangeFilter);
    }

    @Override // Function1
    public Object invoke(Object o) {
        setFilter((MyBookingsV2FragmentUi.DateRangeFilter) o);
        return Unit.INSTANCE;
    }
}
