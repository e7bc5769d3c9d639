/*
 * Keeps one cached snapshot of an unfinished train booking that may be offered for retry, and
 * decides whether that snapshot should appear on screen or in a notification. Both
 * registerForRebook overloads apply the same rules to a fresh booking record and pass the result
 * to RemoteConfigStore.saveRetryBookingOption; the constructors copy the record and compute
 * createdDate. The canShow methods check retry_till, status, can_retry, the hide flags and a
 * 35-minute age. For old pending bookings they call checkAndUpdate, which fetches the booking
 * again with this object as the Retrofit callback, and onResponse writes the new status back. The
 * Parcelable code writes and reads the fields in one fixed order.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.network.ApiClients;
import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import auth.TokenStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class is its own Retrofit callback, so a fetch result changes this same instance and then
 * saves it.
 */
public class RetryBookingBasicInfo implements Callback<IrctcBookingPendingSummaryDetailObject>, Parcelable {
    public String fromCode;
    public String fromStation;
    public String toCode;
    public String toStation;
    public String classCode;
    public String tmBookingId;
    public String currentStatus;
    /**
     * Kept as the raw string and parsed by BranerenUtils.parseUtcDateTimeIst at each check; if
     * that returns null, the expiry test is skipped.
     */
    public String retry_till;
    public int adultsCount;
    /**
     * Creation time plus five hours thirty minutes. It stays null when created_at can't be parsed,
     * and then the pending branches of all three canShow methods return false.
     */
    private Date createdDate;
    /**
     * Set to true only by a successful onResponse; while it is false, each checkAndUpdate call
     * enqueues another request.
     */
    public boolean isLatestBookingFetched;
    /**
     * isHiddenByUser is read only by canShow and isHiddenByUserOnAddPassenger only by
     * canShowForAddPassenger; inside this class they are set only from a parcel.
     */
    public boolean isHiddenByUser;
    public boolean isHiddenByUserOnAddPassenger;
    /**
     * Once true, canShowNotification returns false without any other check.
     */
    public boolean isNotificationShown;
    public boolean can_retry ;
    public String train_number ;
    public String train_name ;

    /**
     * Copies booking fields from the summary response; getData() must not be null.
     */
    public RetryBookingBasicInfo(IrctcBookingPendingSummaryDetailObject irctcBookingCurrentSummaryDetailDM) {
        this.fromCode = irctcBookingCurrentSummaryDetailDM.getData().getOrigin();
        this.fromStation = irctcBookingCurrentSummaryDetailDM.getData().getOrigin_name();
        this.toCode = irctcBookingCurrentSummaryDetailDM.getData().getDest();
        this.toStation = irctcBookingCurrentSummaryDetailDM.getData().getDest_name();
        this.classCode = irctcBookingCurrentSummaryDetailDM.getData().getTravelClass();
        this.tmBookingId = irctcBookingCurrentSummaryDetailDM.getData().getTmBookingId();
        this.currentStatus = irctcBookingCurrentSummaryDetailDM.getData().getStatus();
        this.adultsCount = irctcBookingCurrentSummaryDetailDM.getData().getAdultCount();
        this.train_number = irctcBookingCurrentSummaryDetailDM.getData().getTrainNumber();
        this.train_name = irctcBookingCurrentSummaryDetailDM.getData().getTrain_name();
        isLatestBookingFetched = false;
        this.can_retry = irctcBookingCurrentSummaryDetailDM.getData().isCan_retry();
        this.retry_till = irctcBookingCurrentSummaryDetailDM.getData().getRetry_till();
        // Any exception here, such as a null or malformed created_at, is caught and leaves
        // createdDate null.
        try {
            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // Splitting at the first dot drops fractional seconds, e.g. ...T10:00:00.123 becomes
            // ...T10:00:00, which matches the pattern.
            Date d = utcFormat.parse(irctcBookingCurrentSummaryDetailDM.getData().getCreatedAt().split("\\.")[0]);
            // shift the UTC timestamp to IST (+5:30)
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            cal.setTime(d);
            // e.g. 10:00:00 becomes 15:30:00, and 20:00:00 rolls over to 01:30:00 on the next day
            // through Calendar.add.
            cal.add(Calendar.HOUR_OF_DAY, 5);
            cal.add(Calendar.MINUTE, 30);
            d = cal.getTime();
            this.createdDate = d;

        } catch (Exception e) {

        }


    }

    /**
     * Does nothing once a fetch has succeeded; otherwise it requests the booking by tmBookingId.
     */
    private void checkAndUpdate() {
        if (!isLatestBookingFetched) {
            HashMap headers = new HashMap();
            // TokenStore.getToken() must return a non-null token, because access_token is read
            // directly.
            headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
            // The call is asynchronous, so the canShow method that triggered it returns using the
            // old status; the new one arrives in onResponse.
            ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class).getBranerenServerBookingDetails(headers, this.tmBookingId).enqueue(this);
        }
    }

    /**
     * Merges a newly received booking record into the single cached retry candidate.
     */
    public static void registerForRebook(IrctcBookingData latestBookingData){
        if(latestBookingData!=null){
            // A booked record changes nothing, not even a cached entry with the same id.
            if(!latestBookingData.status.equalsIgnoreCase("booked")){
                String currentBookingStatus = latestBookingData.status;
                Date retry_till=BranerenUtils.parseUtcDateTimeIst(latestBookingData.retry_till);
                // The record is eligible only while retry_till is still ahead and its status is
                // pending, or expired or manually_cancelled with can_retry set; a retry_till that
                // fails to parse makes it ineligible.
                if (retry_till != null && System.currentTimeMillis() < retry_till.getTime() && (currentBookingStatus.equalsIgnoreCase("pending") || ((currentBookingStatus.equalsIgnoreCase("expired") || currentBookingStatus.equalsIgnoreCase("manually_cancelled")) && latestBookingData.can_retry))) {
                    RetryBookingBasicInfo currentCache = RemoteConfigStore.getRetryBookingBasicInfo();
                    if (currentCache != null) {
                        // Same booking, compared ignoring case: only status and can_retry are
                        // refreshed, so hide and notification flags survive.
                        if (currentCache.tmBookingId.equalsIgnoreCase(latestBookingData.tm_booking_id)) {
                            currentCache.currentStatus = currentBookingStatus;
                            currentCache.can_retry = latestBookingData.can_retry;
                        } else if (!currentCache.currentStatus.equalsIgnoreCase("pending") && !currentCache.currentStatus.equalsIgnoreCase("expired") && !currentCache.currentStatus.equalsIgnoreCase("manually_cancelled")) {
                            // The cached booking has some other status and no longer qualifies, so
                            // the new record replaces it.
                            currentCache = new RetryBookingBasicInfo(latestBookingData);
                        } else {
                            // Both bookings are retry candidates; the new one replaces the cache
                            // only if its created time, converted as in the constructor, comes
                            // later.
                            Date currentCreatedDate = currentCache.createdDate;
                            // If parsing throws, the catch keeps the old cache, and it is still
                            // saved below.
                            try {
                                SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                                Date d = utcFormat.parse(latestBookingData.created_at.split("\\.")[0]);
                                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                                cal.setTime(d);
                                cal.add(Calendar.HOUR_OF_DAY, 5);
                                cal.add(Calendar.MINUTE, 30);
                                d = cal.getTime();
                                // When isFirstAfterSecond(new, cached) returns false, the method
                                // returns without saving anything.
                                if (!BranerenUtils.isFirstAfterSecond(d, currentCreatedDate)) {
                                    return;
                                }
                                currentCache = new RetryBookingBasicInfo(latestBookingData);

                            } catch (Exception e) {

                            }
                        }


                    } else {
                        // No cache yet, so this record becomes the cache.
                        currentCache = new RetryBookingBasicInfo(latestBookingData);
                    }
                    // Reached on every eligible path except the early return, including the
                    // in-place update.
                    RemoteConfigStore.saveRetryBookingOption(currentCache);
                } else {
                    // Ineligible record: only a cached entry for the same booking is updated, so
                    // it stops qualifying; a cache for another booking is left alone.
                    RetryBookingBasicInfo currentCache = RemoteConfigStore.getRetryBookingBasicInfo();
                    if (currentCache != null && currentCache.tmBookingId.equalsIgnoreCase(latestBookingData.tm_booking_id)) {
                        currentCache.currentStatus = currentBookingStatus;
                        currentCache.can_retry = latestBookingData.can_retry;
                        RemoteConfigStore.saveRetryBookingOption(currentCache);
                    }

                }
            }

        }

    }

    /**
     * Decides whether to show the retry option on the main screen.
     */
    public boolean canShow() {
        Date retry_till=BranerenUtils.parseUtcDateTimeIst(this.retry_till);
        // Hidden once the current time is strictly past retry_till; when retry_till can't be
        // parsed, the later checks decide.
        if( retry_till!=null && System.currentTimeMillis()>retry_till.getTime()) {
            return false;
        }
        // Expired or cancelled bookings show at once, with no age check and no fetch, if can_retry
        // is set and the user hasn't hidden them.
        if(currentStatus.equalsIgnoreCase("expired") || currentStatus.equalsIgnoreCase("manually_cancelled")){
            if (!isHiddenByUser && can_retry) {
                return true;
            }
            return false;
        }
        if (createdDate != null) {
            long time = System.currentTimeMillis() - this.createdDate.getTime();
            // 35 * 60 * 1000 = 2,100,000 ms, so a pending booking shows only once it is more than
            // 35 minutes older than createdDate.
            if (!isHiddenByUser&&can_retry && time > 35 * 60 * 1000 && currentStatus.equalsIgnoreCase("pending")) {

                // Runs on every showing check until a fetch succeeds.
                checkAndUpdate();

                return true;
            }
        }
        // Any other status, or a pending booking with no createdDate or under 35 minutes old, is
        // not shown.
        return false;
    }

    /**
     * Like canShow, but it uses isHiddenByUserOnAddPassenger, and a pending booking younger than
     * 35 minutes is shown regardless of can_retry.
     */
    public boolean canShowForAddPassenger() {
        Date retry_till=BranerenUtils.parseUtcDateTimeIst(this.retry_till);
        if( retry_till!=null && System.currentTimeMillis()>retry_till.getTime()){
            return false;
        }
        if(currentStatus.equalsIgnoreCase("expired") || currentStatus.equalsIgnoreCase("manually_cancelled")){
            if (!isHiddenByUserOnAddPassenger && can_retry) {
                return true;
            }
            return false;
        }
        if (currentStatus.equalsIgnoreCase("pending") && this.createdDate != null) {
            long time = System.currentTimeMillis() - this.createdDate.getTime();
            if ( time > 35 * 60 * 1000) {
                if (!isHiddenByUserOnAddPassenger && can_retry) {

                    checkAndUpdate();

                    return true;
                }

                return false;
            }else {
                // e.g. created 10 minutes ago: shown unless hidden on this screen, with no fetch.
                return !isHiddenByUserOnAddPassenger;
            }
        }
        return false;
    }

    /**
     * Same rules as canShow, except that the hide flags are ignored and isNotificationShown gates
     * the whole check.
     */
    public boolean canShowNotification() {
        if (!isNotificationShown) {
            Date retry_till=BranerenUtils.parseUtcDateTimeIst(this.retry_till);
            if( retry_till!=null && System.currentTimeMillis()>retry_till.getTime()){
                return false;
            }
            if(currentStatus.equalsIgnoreCase("expired") || currentStatus.equalsIgnoreCase("manually_cancelled")){
                if (can_retry) {
                    return true;
                }
                return false;
            }
            if (this.createdDate != null) {

                long time = System.currentTimeMillis() - this.createdDate.getTime();
                if (can_retry && time > 35 * 60 * 1000 && currentStatus.equalsIgnoreCase("pending")) {
                    checkAndUpdate();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onResponse(Call<IrctcBookingPendingSummaryDetailObject> call, Response<IrctcBookingPendingSummaryDetailObject> response) {
        if (response.body() != null && response.body().isSuccess()) {
            IrctcBookingPendingSummaryDetailObject irctcBookingPendingSummaryDetailObject = response.body();
            if (irctcBookingPendingSummaryDetailObject != null && irctcBookingPendingSummaryDetailObject.getData() != null) {
                isLatestBookingFetched = true;
                currentStatus = irctcBookingPendingSummaryDetailObject.getData().getStatus();
                can_retry = irctcBookingPendingSummaryDetailObject.getData().isCan_retry();
                RemoteConfigStore.saveRetryBookingOption(RetryBookingBasicInfo.this);
            }
        }
    }

    /**
     * Nothing changes here, so isLatestBookingFetched stays false and the next check that reaches
     * checkAndUpdate requests again.
     */
    @Override
    public void onFailure(Call<IrctcBookingPendingSummaryDetailObject> call, Throwable t) {

    }

    /**
     * Applies the same rules as the IrctcBookingData overload, reading every field through
     * getData().
     */
    public static void registerForRebook(Context context, IrctcBookingPendingSummaryDetailObject latestBookingData) {

        if (latestBookingData != null) {
            // A null latestBookingData is skipped, but getData() must not be null.
            if(!latestBookingData.getData().getStatus().equalsIgnoreCase("booked")){
                String currentBookingStatus = latestBookingData.getData().getStatus();
                Date retry_till=BranerenUtils.parseUtcDateTimeIst(latestBookingData.getData().getRetry_till());
                if (retry_till != null && System.currentTimeMillis() < retry_till.getTime() && (currentBookingStatus.equalsIgnoreCase("pending") || ((currentBookingStatus.equalsIgnoreCase("expired") || currentBookingStatus.equalsIgnoreCase("manually_cancelled")) && latestBookingData.getData().isCan_retry()))) {
                    RetryBookingBasicInfo currentCache = RemoteConfigStore.getRetryBookingBasicInfo();
                    if (currentCache != null) {
                        if (currentCache.tmBookingId.equalsIgnoreCase(latestBookingData.getData().getTmBookingId())) {
                            currentCache.currentStatus = currentBookingStatus;
                            currentCache.can_retry = latestBookingData.getData().isCan_retry();
                        } else if (!currentCache.currentStatus.equalsIgnoreCase("pending") && !currentCache.currentStatus.equalsIgnoreCase("expired") && !currentCache.currentStatus.equalsIgnoreCase("manually_cancelled")) {
                            currentCache = new RetryBookingBasicInfo(latestBookingData);
                        } else {
                            Date currentCreatedDate = currentCache.createdDate;
                            try {
                                SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                                Date d = utcFormat.parse(latestBookingData.getData().getCreatedAt().split("\\.")[0]);
                                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                                cal.setTime(d);
                                cal.add(Calendar.HOUR_OF_DAY, 5);
                                cal.add(Calendar.MINUTE, 30);
                                d = cal.getTime();
                                if (!BranerenUtils.isFirstAfterSecond(d, currentCreatedDate)) {
                                    return;
                                }
                                currentCache = new RetryBookingBasicInfo(latestBookingData);

                            } catch (Exception e) {

                            }
                        }


                    } else {
                        currentCache = new RetryBookingBasicInfo(latestBookingData);
                    }
                    RemoteConfigStore.saveRetryBookingOption(currentCache);
                } else {
                    RetryBookingBasicInfo currentCache = RemoteConfigStore.getRetryBookingBasicInfo();
                    if (currentCache != null && currentCache.tmBookingId.equalsIgnoreCase(latestBookingData.getData().getTmBookingId())) {
                        currentCache.currentStatus = currentBookingStatus;
                        currentCache.can_retry = latestBookingData.getData().isCan_retry();
                        RemoteConfigStore.saveRetryBookingOption(currentCache);
                    }

                }
            }


        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match RetryBookingBasicInfo(Parcel). Booleans take one byte each, and
     * createdDate is written as a Serializable, so a null date comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fromCode);
        dest.writeString(this.fromStation);
        dest.writeString(this.toCode);
        dest.writeString(this.toStation);
        dest.writeString(this.classCode);
        dest.writeString(this.tmBookingId);
        dest.writeString(this.currentStatus);
        dest.writeString(this.retry_till);
        dest.writeInt(this.adultsCount);
        dest.writeSerializable(this.createdDate);
        dest.writeByte(this.isLatestBookingFetched ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHiddenByUser ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHiddenByUserOnAddPassenger ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNotificationShown ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_retry ? (byte) 1 : (byte) 0);
        dest.writeString(this.train_number);
        dest.writeString(this.train_name);
    }

    /**
     * Mirrors the summary-response constructor for an IrctcBookingData record, including the same
     * createdDate conversion.
     */
    public RetryBookingBasicInfo(IrctcBookingData latestBookingData) {
        this.fromCode = latestBookingData.origin;
        this.fromStation = latestBookingData.origin_name;
        this.toCode = latestBookingData.dest;
        this.toStation = latestBookingData.dest_name;
        this.classCode = latestBookingData.travel_class;
        this.tmBookingId = latestBookingData.tm_booking_id;
        this.currentStatus = latestBookingData.status;
        this.adultsCount = (int)latestBookingData.adult_count;
        this.train_number = latestBookingData.train_number;
        this.train_name = latestBookingData.train_name;
        isLatestBookingFetched = false;
        this.can_retry = latestBookingData.can_retry;
        this.retry_till = latestBookingData.retry_till;
        // A parse failure leaves createdDate null, as in the other constructor.
        try {
            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            Date d = utcFormat.parse(latestBookingData.created_at.split("\\.")[0]);
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            cal.setTime(d);
            cal.add(Calendar.HOUR_OF_DAY, 5);
            cal.add(Calendar.MINUTE, 30);
            d = cal.getTime();
            this.createdDate = d;

        } catch (Exception e) {

        }

    }

    /**
     * Reads in writeToParcel's order; changing either method requires the same change in the
     * other.
     */
    public RetryBookingBasicInfo(Parcel in) {
        this.fromCode = in.readString();
        this.fromStation = in.readString();
        this.toCode = in.readString();
        this.toStation = in.readString();
        this.classCode = in.readString();
        this.tmBookingId = in.readString();
        this.currentStatus = in.readString();
        this.retry_till = in.readString();
        this.adultsCount = in.readInt();
        this.createdDate = (Date) in.readSerializable();
        this.isLatestBookingFetched = in.readByte() != 0;
        this.isHiddenByUser = in.readByte() != 0;
        this.isHiddenByUserOnAddPassenger = in.readByte() != 0;
        this.isNotificationShown = in.readByte() != 0;
        this.can_retry = in.readByte() != 0;
        this.train_number = in.readString();
        this.train_name = in.readString();
    }

    /**
     * Android finds this field by name when it rebuilds instances from a parcel.
     */
    public static final Parcelable.Creator<RetryBookingBasicInfo> CREATOR = new Parcelable.Creator<RetryBookingBasicInfo>() {
        @Override
        public RetryBookingBasicInfo createFromParcel(Parcel source) {
            return new RetryBookingBasicInfo(source);
        }

        @Override
        public RetryBookingBasicInfo[] newArray(int size) {
            return new RetryBookingBasicInfo[size];
        }
    };
}
