/*
 * Carries the booking_status and current_status strings of one passenger, filled by Gson from
 * those JSON keys; a field stays null when its key is absent, and toString prints current_status
 * first.
 */
package in.braneren.trainmanandroidapp.branerenUserLogin.models;

import com.google.gson.annotations.SerializedName;

public class BranerenUserSearchesInitialPassengerItem {

    @SerializedName("booking_status")
    private String bookingStatus;

    @SerializedName("current_status")
    private String currentStatus;

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    @Override
    public String toString() {
        return
                "InitialPassengerItem{" +
                        "current_status = '" + currentStatus + '\'' +
                        ",booking_status = '" + bookingStatus + '\'' +
                        "}";
    }
}
