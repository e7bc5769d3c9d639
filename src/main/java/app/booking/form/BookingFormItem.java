/*
 * Holds one choice in a booking form: a fixed BookingOption paired with a selection flag that can
 * be changed after construction. Equality, hashing and the text form are all built from both
 * fields.
 */
package app.booking.form;

import kotlin.jvm.internal.Intrinsics;

public final class BookingFormItem {



    public boolean isSelected;
    /**
     * Changing the flag also changes what equals and hashCode return for this item, because both
     * read it.
     */
    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }


    public final boolean isSelected() {
        return this.isSelected;
    }

    public final BookingOption reservationCode;
    public final BookingOption getReservationCode() {return reservationCode;}


    public BookingFormItem(boolean isSelected, BookingOption reservationCode) {
        // A null option makes this check throw at construction, so hashCode and toString can use
        // the option without a null test.
        Intrinsics.checkNotNullParameter(reservationCode, "reservationCode");
        this.isSelected = isSelected;
        this.reservationCode = reservationCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BookingFormItem)) return false;
        BookingFormItem o = (BookingFormItem) other;

        if (isSelected != o.isSelected) return false;
        if (reservationCode != o.reservationCode) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: a selected item whose option hashes to 7 gives (0*31+1)*31+7 = 38, and an
        // unselected one gives 7.
        result = result * 31 + (isSelected ? 1 : 0);
        result = result * 31 + reservationCode.hashCode();
        return result;
    }

    @Override
    public String toString(){
        return "Reservations(" +
                "isSelected=" + isSelected +
                ", reservationCode=" + reservationCode + ")";
    }

}
