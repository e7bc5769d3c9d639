/*
 * Serializable value for one train reminder: train number and name, station, booking and reminder
 * dates, a ring flag and a list position. The constructor and the String setters reject null
 * arguments through Kotlin's Intrinsics checks, while the fields themselves stay public and
 * writable. equals, hashCode and toString cover the same six values and leave position out, so two
 * reminders that differ only in position compare equal and hash alike.
 */
package app.reminder.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Reminder implements Serializable {

    /**
     * train_no and train_name have no setters here, so they change only through direct field
     * writes.
     */
    public String train_no;

    public String train_name;

    public String station_name;

    public String booking_date;


    public String reminder_date;

    /**
     * Takes part in equals, and hashCode folds it in as 1 for true and 0 for false.
     */
    public boolean ring;

    /**
     * The constructor does not set it, so it starts at 0; equals and hashCode ignore it, so
     * changing it does not move an instance between hash buckets.
     */
    public int position;

    public final void setPosition(int position) {
        this.position = position;
    }



    public final void setRing(boolean ring) {
        this.ring = ring;
    }

    public final String getTrainNo() {
        return this.train_no;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getTrainName() {
        return this.train_name;
    }

    public final boolean getRing() {
        return this.ring;
    }


    public final String getBookingDate() {
        return this.booking_date;
    }

    public final void setReminderDate(String reminder_date) {
        // Throws on null, which keeps reminder_date non-null through this path; hashCode calls
        // hashCode on each String field and needs them non-null.
        Intrinsics.checkNotNullParameter(reminder_date, "<set-?>");
        this.reminder_date = reminder_date;
    }

    /**
     * The five strings are compared with the null-tolerant Intrinsics.areEqual and ring last;
     * position is not compared.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Reminder)) {
            return false;
        } else {
            Reminder that = (Reminder)other;
            if (!Intrinsics.areEqual(this.train_no, that.train_no)) {
                return false;
            } else if (!Intrinsics.areEqual(this.train_name, that.train_name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.station_name, that.station_name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.booking_date, that.booking_date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.reminder_date, that.reminder_date)) {
                return false;
            } else {
                return this.ring == that.ring;
            }
        }
    }

    /**
     * Folds the five strings in field order with a multiplier of 31, then adds ring, so it matches
     * the fields equals checks; e.g. if the strings give r, ring true yields r*31+1.
     */
    public int hashCode() {
        int result = this.train_no.hashCode();
        result = (result * 31 + this.train_name.hashCode()) * 31 + this.station_name.hashCode();
        result = (result * 31 + this.booking_date.hashCode()) * 31 + this.reminder_date.hashCode();
        return result * 31 + (this.ring ? 1 : 0);
    }

    public String toString() {
        return "Reminder(train_no=" + this.train_no + ", train_name=" + this.train_name + ", station_name=" + this.station_name + ", booking_date=" + this.booking_date + ", reminder_date=" + this.reminder_date + ", ring=" + this.ring + ')';
    }

    /**
     * Each String argument is null-checked before any field is assigned, so a rejected call leaves
     * no half-filled object behind.
     */
    public Reminder(String train_no, String train_name, String station_name, String booking_date, String reminder_date, boolean ring) {
        super();
        Intrinsics.checkNotNullParameter(train_no, "train_no");
        Intrinsics.checkNotNullParameter(train_name, "train_name");
        Intrinsics.checkNotNullParameter(station_name, "station_name");
        Intrinsics.checkNotNullParameter(booking_date, "booking_date");
        Intrinsics.checkNotNullParameter(reminder_date, "reminder_date");
        this.train_no = train_no;
        this.train_name = train_name;
        this.station_name = station_name;
        this.booking_date = booking_date;
        this.reminder_date = reminder_date;
        this.ring = ring;
    }

    public final void setBookingDate(String booking_date) {
        Intrinsics.checkNotNullParameter(booking_date, "<set-?>");
        this.booking_date = booking_date;
    }

    public final String getStationName() {
        return this.station_name;
    }

    public final String getReminderDate() {
        return this.reminder_date;
    }
    public final void setStationName(String station_name) {
        Intrinsics.checkNotNullParameter(station_name, "<set-?>");
        this.station_name = station_name;
    }

}
