/*
 * Describes the availability result for one class and quota of a train: status text, probability,
 * price, when it was last checked and a few display flags. It can be built empty, from all values
 * at once, or from a Parcel, and copy produces a new instance with the same field values.
 * getLastCheckedString and shouldRefresh both look at lastCheckedTime first and fall back to
 * lastCheckedString. equals and hashCode cover every field, and getUniqueKey joins quota code and
 * class into one string.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class TrainListAvailabilityValObject implements Parcelable {

    public String statusString, lastCheckedString, fetchedDateString;
    public double probability;
    /**
     * Not written to the parcel, so an instance rebuilt from a Parcel has it null and
     * shouldRefresh then relies on lastCheckedString.
     */
    public Date lastCheckedTime;
    /**
     * Boxed so it can be null; the parcel marks that case with a leading flag byte.
     */
    public Long lastCheckedTimeInSeconds = 0L;
    public String trainClass = "";
    public String trainQuotaCode = "";
    public String price = "";
    public String trainQuotaText = "";
    public boolean canShowLoader = false;
    public String tcode = "";

    public boolean isFutureAvlObj = false;
    public boolean isScrappingFailed = false;

    public String zenleVioAmountPerHead = "";
    public boolean tAEnabledForParticularClass = false;
    public String taPercentage = "";

    public static final Creator<TrainListAvailabilityValObject> CREATOR = new Creator<TrainListAvailabilityValObject>() {
        @Override
        public TrainListAvailabilityValObject createFromParcel(Parcel in) {
            return new TrainListAvailabilityValObject(in);
        }

        @Override
        public TrainListAvailabilityValObject[] newArray(int size) {
            return new TrainListAvailabilityValObject[size];
        }
    };

    /**
     * Resets fields to empty strings, zero, null and false; canShowLoader and tcode keep their
     * initialiser values of false and empty.
     */
    public TrainListAvailabilityValObject() {
        statusString = "";
        lastCheckedString = "";
        fetchedDateString = "";
        probability = 0.0;
        lastCheckedTime = null;
        lastCheckedTimeInSeconds = 0L;
        trainClass = "";
        trainQuotaCode = "";
        price = "";
        trainQuotaText = "";
        isFutureAvlObj = false;
        isScrappingFailed = false;
        zenleVioAmountPerHead = "";
        tAEnabledForParticularClass = false;
        taPercentage = "";
    }

    /**
     * Stores each argument as given, with no null checks, so nulls passed here stay null.
     */
    public TrainListAvailabilityValObject(String statusString, String lastCheckedString, String fetchedDateString, double probability, Date lastCheckedTime, Long lastCheckedTimeInSeconds, String trainClass, String trainQuotaCode, String price, String trainQuotaText, boolean canShowLoader, String tcode, boolean isFutureAvlObj, boolean isScrappingFailed, String zenleVioAmountPerHead, boolean tAEnabledForParticularClass, String taPercentage) {
        this.statusString = statusString;
        this.lastCheckedString = lastCheckedString;
        this.fetchedDateString = fetchedDateString;
        this.probability = probability;
        this.lastCheckedTime = lastCheckedTime;
        this.lastCheckedTimeInSeconds = lastCheckedTimeInSeconds;
        this.trainClass = trainClass;
        this.trainQuotaCode = trainQuotaCode;
        this.price = price;
        this.trainQuotaText = trainQuotaText;
        this.canShowLoader = canShowLoader;
        this.tcode = tcode;
        this.isFutureAvlObj = isFutureAvlObj;
        this.isScrappingFailed = isScrappingFailed;
        this.zenleVioAmountPerHead = zenleVioAmountPerHead;
        this.tAEnabledForParticularClass = tAEnabledForParticularClass;
        this.taPercentage = taPercentage;
    }

    /**
     * Reads in the exact order writeToParcel writes; booleans come back from single bytes, where
     * any non-zero value is true.
     */
    public TrainListAvailabilityValObject(Parcel in) {
        statusString = in.readString();
        lastCheckedString = in.readString();
        fetchedDateString = in.readString();
        probability = in.readDouble();
        // Flag byte 0 means null; otherwise the long follows. Writing 1700 produces byte 1 then
        // the long 1700, and reading restores 1700.
        if (in.readByte() == 0) {
            lastCheckedTimeInSeconds = null;
        } else {
            lastCheckedTimeInSeconds = in.readLong();
        }
        trainClass = in.readString();
        trainQuotaCode = in.readString();
        price = in.readString();
        trainQuotaText = in.readString();
        canShowLoader = in.readByte() != 0;
        tcode = in.readString();
        isFutureAvlObj = in.readByte() != 0;
        isScrappingFailed = in.readByte() != 0;
        zenleVioAmountPerHead = in.readString();
        tAEnabledForParticularClass = in.readByte() != 0;
        taPercentage = in.readString();
    }

    /**
     * Prefers the stored text; only when it is null or empty is the timestamp formatted through
     * CL_PNRDetailed, and with neither present the result is an empty string.
     */
    public String getLastCheckedString() {
        if (lastCheckedString != null && !lastCheckedString.isEmpty()) {
            return lastCheckedString;
        } else if (lastCheckedTime != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(lastCheckedTime);
            return CL_PNRDetailed.getLastCheckTimeStringWithTime(c.getTimeInMillis());
        }
        return "";
    }

    /**
     * With a timestamp, a refresh is due once at least one minute has passed: 59,999 ms elapsed
     * gives false, 60,000 gives true. Without one, any text accepted by BranerenUtils.hasValue
     * other than the checked_just_now string asks for a refresh; with neither it returns false.
     */
    public boolean shouldRefresh() {
        if (lastCheckedTime != null) {
            return System.currentTimeMillis() - lastCheckedTime.getTime() >= TimeUnit.MINUTES.toMillis(1);
        } else if (BranerenUtils.hasValue(lastCheckedString)) {
            // The comparison is exact against the resource string from the app context, so it
            // matches only the text for the current locale.
            return !lastCheckedString.equals(Braneren.getAppContext().getString(R.string.checked_just_now));
        } else return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statusString);
        dest.writeString(lastCheckedString);
        dest.writeString(fetchedDateString);
        dest.writeDouble(probability);
        // The null marker must match the Parcel constructor, which checks this byte before reading
        // a long.
        if (lastCheckedTimeInSeconds == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(lastCheckedTimeInSeconds);
        }
        dest.writeString(trainClass);
        dest.writeString(trainQuotaCode);
        dest.writeString(price);
        dest.writeString(trainQuotaText);
        // Booleans go out as byte 1 or 0 and are read back with a non-zero check.
        dest.writeByte((byte) (canShowLoader ? 1 : 0));
        dest.writeString(tcode);
        dest.writeByte((byte) (isFutureAvlObj ? 1 : 0));
        dest.writeByte((byte) (isScrappingFailed ? 1 : 0));
        dest.writeString(zenleVioAmountPerHead);
        dest.writeByte((byte) (tAEnabledForParticularClass ? 1 : 0));
        dest.writeString(taPercentage);
    }

    /**
     * Field-by-field copy through the full constructor; the Date in lastCheckedTime is the same
     * instance as in the original, so mutating it affects both.
     */
    public TrainListAvailabilityValObject copy() {
        return new TrainListAvailabilityValObject(
                this.statusString,
                this.lastCheckedString,
                this.fetchedDateString,
                this.probability,
                this.lastCheckedTime,
                this.lastCheckedTimeInSeconds,
                this.trainClass,
                this.trainQuotaCode,
                this.price,
                this.trainQuotaText,
                this.canShowLoader,
                this.tcode,
                this.isFutureAvlObj,
                this.isScrappingFailed,
                this.zenleVioAmountPerHead,
                this.tAEnabledForParticularClass,
                this.taPercentage
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TrainListAvailabilityValObject)) return false;

        TrainListAvailabilityValObject that = (TrainListAvailabilityValObject) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(that.probability, probability) != 0) return false;
        if (canShowLoader != that.canShowLoader) return false;
        if (isFutureAvlObj != that.isFutureAvlObj) return false;
        if (isScrappingFailed != that.isScrappingFailed) return false;
        if (tAEnabledForParticularClass != that.tAEnabledForParticularClass) return false;
        if (!Objects.equals(statusString, that.statusString))
            return false;
        if (!Objects.equals(lastCheckedString, that.lastCheckedString))
            return false;
        if (!Objects.equals(fetchedDateString, that.fetchedDateString))
            return false;
        if (!Objects.equals(lastCheckedTime, that.lastCheckedTime))
            return false;
        if (!Objects.equals(lastCheckedTimeInSeconds, that.lastCheckedTimeInSeconds))
            return false;
        if (!Objects.equals(trainClass, that.trainClass)) return false;
        if (!Objects.equals(trainQuotaCode, that.trainQuotaCode))
            return false;
        if (!Objects.equals(price, that.price)) return false;
        if (!Objects.equals(trainQuotaText, that.trainQuotaText))
            return false;
        if (!Objects.equals(tcode, that.tcode)) return false;
        if (!Objects.equals(zenleVioAmountPerHead, that.zenleVioAmountPerHead))
            return false;
        return Objects.equals(taPercentage, that.taPercentage);
    }

    /**
     * Hashes the same seventeen fields that equals compares, so equal objects always get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(statusString, lastCheckedString, fetchedDateString, probability, lastCheckedTime, lastCheckedTimeInSeconds, trainClass, trainQuotaCode, price, trainQuotaText, canShowLoader, tcode, isFutureAvlObj, isScrappingFailed, zenleVioAmountPerHead, tAEnabledForParticularClass, taPercentage);
    }

    /**
     * Joins quota code then class with no separator: "Q1" and "C2" give "Q1C2", but quota "AB"
     * with class "C" and quota "A" with class "BC" both give "ABC"; a null part becomes the text
     * "null".
     */
    public String getUniqueKey() {
        return this.trainQuotaCode + this.trainClass;
    }
}
