/*
 * Judges a session record's freshness from createdTime, taken when the record is constructed, plus
 * expiryTime. The matching helpers compare the train case-insensitively and the date by calendar
 * day.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew.models;

import app.support.DateTimeUtils;

import java.util.Date;

/**
 * One running-status session record that TrainSessionStore saves as JSON: the train and journey
 * date it is for, when it was made, how long it stays valid (expiryTime, a duration in ms set by
 * the store), and the station or refresh mode it records.
 */
public class RSSessionData {
    public String trainNumber;
    private Date date;
    public long createdTime;
    /**
     * Stays 0 until set, so isExpired turns true from the next millisecond. Example: a record
     * created at 1000 with expiryTime 500 is still valid at 1500 and expired at 1501.
     */
    public long expiryTime;
    public int mode;
    public String stnCode;

    public RSSessionData(String trainNumber, Date date) {
        this.trainNumber = trainNumber;
        this.date = date;
        this.createdTime = System.currentTimeMillis();
    }

    public Date getDate() {
        return date;
    }

    /** True once expiryTime has passed since the record was made. */
    public boolean isExpired() {
        return System.currentTimeMillis() > createdTime + expiryTime;
    }

    public boolean isSameTrain(String trainNumber) {
        // Gives false when either the stored or the given number is null, so "12951" matches
        // "12951" but null never matches.
        return this.trainNumber != null && this.trainNumber.equalsIgnoreCase(trainNumber);
    }

    /** Same train, and the journey dates fall on the same day. */
    public boolean isSameTrainAndDate(String trainNumber, Date date) {
        return isSameTrain(trainNumber) && this.date != null && date != null
                && DateTimeUtils.allOnSameDay(this.date, date);
    }
}
