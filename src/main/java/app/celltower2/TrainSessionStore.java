/*
 * Keeps train running-status session state in the app's private "com.braneren.sharedprefs"
 * preferences, so it lasts across screens and launches. Most records are an RSSessionData turned
 * into JSON with Gson: a train number, a date and an expiry duration. Readers filter them by train
 * (often also by date) and by isExpired(). Static methods read entries without a train bound,
 * while each instance binds a TrainDetailObject and journey date to write and match records for
 * that journey. Some writers are gated on the confirmed-in-train and verified-user entries both
 * matching and being unexpired, so those two must be stored first. Each "Due" check pairs with a
 * mark or save call that starts a fresh window and a clear call that removes the entry.
 */
package app.celltower2;

import android.content.Context;
import android.content.SharedPreferences;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.Coordinates;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSessionData;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import app.sylania.SylaNiaUtils;

import static android.content.Context.MODE_PRIVATE;

//local storage for any Train(instance)-user Session related data
//also has static methods for user specific train session related data
@SuppressWarnings("unchecked")
public class TrainSessionStore {

    /**
     * Each string names a stored preference entry in the "com.braneren.sharedprefs" file. Renaming
     * one leaves the value stored under the old name unread.
     */
    public final String preselectedDateKey = "preselected_internet_date_v2";
    /**
     * Written by saveUnverifiedDetectedStation with a 3-hour expiry; unlike the verified station
     * entry, it is saved without checking for a verified session.
     */
    public final String lastUnverifiedStationKey = "last_unverified_detected_station_v2";
    //verified latest station, 3 hours
    public final String lastVerifiedStationKey = "last_verified_detected_station";

    /**
     * Holds a JSON record whose mode field carries the resolved mode; getLastVerifiedMode discards
     * it when its train number differs from trainDetail's.
     */
    public final String lastVerifiedModeKey = "last_verified_mode_used_v2";

    /**
     * Holds a raw epoch-millisecond timestamp written with putLong, not JSON; -1 is read as never
     * shown.
     */
    public final String autoShownInTrainDialogKey = "auto_shown_in_train_dialog";
    /**
     * Holds a JSON record with a 5-hour expiry, matched on train and journey date.
     */
    public final String inTrainReconfirmDialogKey = "in_train_reconfirm_dialog";
    /**
     * Holds a JSON record with a 3-day expiry, matched on train and journey date.
     */
    public final String unusualDelayDialogKey = "last_shown_unusual_delay_dialog";
    //once a month
    public final String lastAskedForLocPermKey = "last_asked_for_loc_perm_v2";
    //show once 3 days
    public final String switchOfflinePromptKey = "switch_offline_prompt";

    /**
     * Holds a raw epoch-millisecond timestamp; clearSessionData resets it to -1 so the next due
     * check passes.
     */
    public final String autoShowRsNotifInfoKey = "auto_show_rs_notif_info";

    /**
     * Written as a JSON record with a 1-day expiry by saveCanShowDebugLogs.
     */
    public final String canShowDebugLogsKey = "can_show_debug_logs";


    /**
     * Every instance method that builds or matches a record reads trainNumber from this, so it
     * must be non-null; saveUserConfirmedInTrain also walks its full route.
     */
    public TrainDetailObject trainDetail;
    /**
     * May be null; only savePreselectedInternetDate checks for that, and the other writers store
     * whatever date is held here.
     */
    public Date journeyDate;

    /**
     * Only binds the journey; nothing is read from or written to preferences here.
     */
    public TrainSessionStore(TrainDetailObject trainDetail, Date journeyDate) {
        this.trainDetail = trainDetail;
        this.journeyDate = journeyDate;
    }

    //<editor-fold desc=" ~~~ GPS ~~~ ">

    public static void saveLastGpsCoords(Coordinates coords) {
        // A null argument is ignored, so the coordinates already stored stay in place rather than
        // being erased.
        if (coords != null) {
            SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
            logDebug("setLastGPSCoords: " + coords.getLatitude() + " , " + coords.getLongitude());
            // Stored under one fixed key that every instance shares, so the latest call wins
            // whatever the train; clearSessionData removes it.
            preferences.edit().putString("last_gps_coords", new Gson().toJson(coords)).apply();
        }
    }

    public static Coordinates getLastGpsCoords() {
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        String str = preferences.getString("last_gps_coords", null);
        // Covers a missing entry; a clear call's putString with null removes the key, so it reads
        // back as absent too.
        if (BranerenUtils.hasValue(str)) {
            Coordinates coords = new Gson().fromJson(str, Coordinates.class);
            return coords;
        }
        return null;
    }

    //</editor-fold>

    //<editor-fold desc=" ~~~ ~~~ ">


    public static RSSessionData getLastUserInTrainUnverified() {
        // Returns the raw stored record with no train, date or expiry check;
        // getValidUnverifiedInTrain adds the expiry filter.
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        String str = preferences.getString("last_user_in_train_unverified_v2", null);

        if (BranerenUtils.hasValue(str)) {
            RSSessionData data;
            try {
                // If default Gson parsing throws, the text is parsed again with the date pattern
                // "MM dd, yyyy HH:mm:ss", so entries whose dates use that layout still load; if
                // the second parse also fails, its exception reaches the caller.
                data = new Gson().fromJson(str, RSSessionData.class);
            } catch (Exception e) {
                data = new GsonBuilder().setDateFormat("MM dd, yyyy HH:mm:ss").create()
                        .fromJson(str, RSSessionData.class);
            }
            return data;
        }
        return null;
    }

    public static RSSessionData getLastUserVerifiedInTrain() {
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        // Written by saveUserVerifiedInTrain with a 1-day expiry and returned here unfiltered.
        String str = preferences.getString("last_user_verified_in_train_v2", null);

        if (BranerenUtils.hasValue(str)) {
            RSSessionData data;
            try {
                data = new Gson().fromJson(str, RSSessionData.class);
            } catch (Exception e) {
                data = new GsonBuilder().setDateFormat("MM dd, yyyy HH:mm:ss").create()
                        .fromJson(str, RSSessionData.class);
            }
            return data;
        }
        return null;
    }

    public static RSSessionData getLastVerifiedStation() {
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        // Despite the method name, this reads the confirmed-in-train entry written by
        // saveUserConfirmedInTrain, not lastVerifiedStationKey, which getLastVerifiedStation_
        // reads.
        String str = preferences.getString("user_confirmed_in_train", null);

        if (BranerenUtils.hasValue(str)) {
            // A parse failure here is not retried with the alternate date format and reaches the
            // caller.
            RSSessionData data = new Gson().fromJson(str, RSSessionData.class);
            return data;
        }
        return null;
    }

    public static RSSessionData getValidUnverifiedInTrain() {
        RSSessionData capture = getLastUserInTrainUnverified();
        // An expired record stays stored; it just is not returned.
        if (capture != null && !capture.isExpired()) {
            return capture;
        }
        return null;
    }

    public static RSSessionData getActiveVerifiedInTrain() {
        RSSessionData user = TrainSessionStore.getLastUserVerifiedInTrain();
        RSSessionData station = TrainSessionStore.getLastVerifiedStation();
        // Both the verified-user and confirmed-in-train records must be present and unexpired; no
        // train or date is compared, so a session from any train qualifies.
        if (station != null && user != null && !user.isExpired() && !station.isExpired()) {
            return user;
        }
        return null;
    }

    //</editor-fold>

//<editor-fold desc=" ~~~~ All check messages ~~~ ">

    //<editor-fold desc=" ~~~ last messages check ~~~ ">

    //once every 3 weeks
    public boolean isRsNotifInfoDue() {
        Context context = Braneren.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);

        // -1 means the key is absent or was reset by clearSessionData, which counts as never
        // shown, so the info is due.
        long lastTime = preferences.getLong(autoShowRsNotifInfoKey, -1);
        if (lastTime == -1) {
            return true;
        }
        // Due once 21 days have passed since the last mark: marked 20 days ago gives false, 21
        // days ago gives true. A clock set back before the mark gives a negative difference, so it
        // stays not due.
        return System.currentTimeMillis() - lastTime >= TimeUnit.DAYS.toMillis(21);
    }

    public void markRsNotifShown() {
        Context context = Braneren.getAppContext();
        // Records the current time, restarting the 21-day window that isRsNotifInfoDue checks.
        long cTime = System.currentTimeMillis();
        context
                .getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE)
                .edit()
                .putLong(autoShowRsNotifInfoKey, cTime)
                .apply();
    }

    public final void clearAutoShowRsNotifInfo() {
        Context context = Braneren.getAppContext();
        context
                .getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE)
                .edit()
                .putString(lastVerifiedModeKey, null)
                .apply();
    }

    public RSSessionData getLastVerifiedMode() {
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        String str = preferences.getString(lastVerifiedModeKey, null);

        if (BranerenUtils.hasValue(str)) {
            RSSessionData mode;
            try {
                mode = new Gson().fromJson(str, RSSessionData.class);
            } catch (Exception e) {
                mode = new GsonBuilder().setDateFormat("MM dd, yyyy HH:mm:ss").create()
                        .fromJson(str, RSSessionData.class);
            }
            // A record for another train is ignored but kept, so after switching trains this gives
            // null until saveVerifiedMode runs for the new train; the journey date is not
            // compared.
            if (mode == null || !mode.isSameTrain(trainDetail.trainNumber)) {
                return null;
            }
            return mode;
        }
        return null;
    }

    public void saveVerifiedMode(int resolvedMode) {
        // Acts only as a gate: without a valid verified session for this train and date nothing is
        // saved, and the record looked up is then replaced by a fresh one.
        RSSessionData data = getValidVerifiedInTrainForTrain();
        if (data == null) {
            return;
        }
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);

        // The fresh record carries train, journey date and mode; no expiryTime is assigned, so it
        // keeps RSSessionData's default value.
        data = new RSSessionData(trainDetail.trainNumber, journeyDate);
        data.mode = resolvedMode;
        String str = new Gson().toJson(data);
        logDebug("saveRSLastVerifiedModeUsed: " + str);
        preferences.edit().putString(lastVerifiedModeKey, str).apply();

    }

    public boolean isVerifiedStationValid(StationForRunningStatus newVerifiedStation) {
        RSSessionData data = getLastVerifiedStation_();
        // Gives false only when the stored verified station matches this train, date and station
        // code (ignoring case) and has expired; another train, date or station, or no record,
        // counts as valid.
        if (data != null && data.isSameTrainAndDate(trainDetail.trainNumber, journeyDate) && data.stnCode.equalsIgnoreCase(newVerifiedStation.stationCode)) {
            return !data.isExpired();
        }
        return true;
    }

    public boolean isUnverifiedStationValid(StationForRunningStatus newUnVerifiedStation) {
        RSSessionData data = getLastUnverifiedDetectedStation();
        // Same rule against the unverified station entry: stored "ABC" for this journey and a
        // newly detected "abc" compare equal, so the answer is whether that 3-hour record is still
        // live.
        if (data != null && data.isSameTrainAndDate(trainDetail.trainNumber, journeyDate) && data.stnCode.equalsIgnoreCase(newUnVerifiedStation.stationCode)) {
            return !data.isExpired();
        }
        return true;
    }

    public boolean isAutoShownInTrainDialogDue() {
        Context context = Braneren.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);

        // -1 means the key is absent or was reset by clearSessionData, which makes the dialog due.
        long lastTime = preferences.getLong(autoShownInTrainDialogKey, -1);
        if (lastTime == -1) {
            return true;
        }
        // Due after 2 days; the timestamp holds no train, so showing the dialog on one train also
        // delays it on every other train.
        return System.currentTimeMillis() - lastTime >= TimeUnit.DAYS.toMillis(2);
    }

    public void markAutoShownInTrainDialog() {
        Context context = Braneren.getAppContext();
        // Restarts the 2-day window that isAutoShownInTrainDialogDue checks.
        long cTime = System.currentTimeMillis();
        context
                .getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE)
                .edit()
                .putLong(autoShownInTrainDialogKey, cTime)
                .apply();
    }

    public boolean isInTrainReconfirmDue() {
        Context context = Braneren.getAppContext();

        SharedPreferences preferences = context.getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        String str = preferences.getString(inTrainReconfirmDialogKey, null);

        if (BranerenUtils.hasValue(str)) {
            RSSessionData data = new Gson().fromJson(str, RSSessionData.class);

            // Due when nothing is stored, when the stored record belongs to another train or
            // journey date, or when its 5-hour window has lapsed.
            if (data != null && data.isSameTrainAndDate(trainDetail.trainNumber, journeyDate)) {
                //delay if previous info is not expired
                return data.isExpired();
            }
        }
        return true;
    }

    public void saveInTrainReconfirmDialog() {
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);

        RSSessionData data;
        data = new RSSessionData(trainDetail.trainNumber, journeyDate);
        // For five hours after this, isInTrainReconfirmDue returns false for this train and date,
        // unless clearInTrainReconfirmDialog removes the entry first.
        data.expiryTime = TimeUnit.HOURS.toMillis(5);

        String str = new Gson().toJson(data);
        preferences.edit().putString(inTrainReconfirmDialogKey, str).apply();
    }

    /**
     * Removes the entry, so the next isInTrainReconfirmDue returns true.
     */
    public final void clearInTrainReconfirmDialog() {
        Context context = Braneren.getAppContext();
        context
                .getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE)
                .edit()
                .putString(inTrainReconfirmDialogKey, null)
                .apply();
    }

    public boolean isUnusualDelayDialogDue() {
        Context context = Braneren.getAppContext();

        SharedPreferences preferences = context.getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        String str = preferences.getString(unusualDelayDialogKey, null);

        if (BranerenUtils.hasValue(str)) {
            RSSessionData data = new Gson().fromJson(str, RSSessionData.class);

            // Same rule as the reconfirm check, but the window that markUnusualDelayDialogShown
            // saves is 3 days.
            if (data != null && data.isSameTrainAndDate(trainDetail.trainNumber, journeyDate)) {
                //delay if previous info is not expired
                return data.isExpired();
            }
        }
        return true;
    }

    public void markUnusualDelayDialogShown() {
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);

        RSSessionData data;
        data = new RSSessionData(trainDetail.trainNumber, journeyDate);
        data.expiryTime = TimeUnit.DAYS.toMillis(3);

        String str = new Gson().toJson(data);
        preferences.edit().putString(unusualDelayDialogKey, str).apply();
    }

    public final void clearUnusualDelayDialog() {
        Context context = Braneren.getAppContext();
        context
                .getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE)
                .edit()
                .putString(unusualDelayDialogKey, null)
                .apply();
    }

    public boolean isSwitchOfflinePromptDue() {
        Context context = Braneren.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        String str = preferences.getString(switchOfflinePromptKey, null);
        // Gson returns null for a null string, so a missing entry skips the match below and the
        // prompt is due.
        RSSessionData data = new Gson().fromJson(str, RSSessionData.class);
        // Matched on train only, so one 3-day suppression covers every journey date of that train.
        if (data != null && data.isSameTrain(trainDetail.trainNumber)) {
            //delay if previous info is not expired
            return data.isExpired();
        }
        return true;
    }

    //3 days
    public void saveSwitchOfflinePrompt() {
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        RSSessionData data = new RSSessionData(trainDetail.trainNumber, journeyDate);
        data.expiryTime = TimeUnit.DAYS.toMillis(3); // 3 days
        String str = new Gson().toJson(data);
        preferences.edit().putString(switchOfflinePromptKey, str).apply();
    }

    public final void clearSwitchOfflinePrompt() {
        Context context = Braneren.getAppContext();
        context
                .getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE)
                .edit()
                .putString(switchOfflinePromptKey, null)
                .apply();
    }


    //</editor-fold>

    public void clearAllTrainState() {
        // Clears the verified station, confirmed-in-train, verified-user, reconfirm, unusual-delay
        // and offline-prompt entries plus whatever clearAutoShowRsNotifInfo removes. GPS
        // coordinates, the unverified entries, the preselected date, the location-ask record and
        // both timestamps are left untouched.
        clearLastVerifiedStation();
        clearUserConfirmedInTrain();
        clearLastUserVerifiedInTrain();
        clearInTrainReconfirmDialog();
        clearAutoShowRsNotifInfo();
        clearUnusualDelayDialog();
        clearSwitchOfflinePrompt();
    }

    //</editor-fold>

    //<editor-fold desc=" ~~~ user confirm ~~~ ">

    public final RSSessionData getLastVerifiedStation_() {
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        // Reads the 3-hour verified station entry unfiltered; callers compare train, date and
        // station themselves.
        String str = preferences.getString(lastVerifiedStationKey, null);

        if (BranerenUtils.hasValue(str)) {
            return new Gson().fromJson(str, RSSessionData.class);
        }
        return null;
    }

    public void savePreselectedInternetDate() {
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        // Nothing is saved without a journey date, and any earlier preselection stays in place.
        if (journeyDate == null) {
            return;
        }
        RSSessionData data = new RSSessionData(trainDetail.trainNumber, journeyDate);
        // One-day window; getPreselectedInternetDate drops the entry once it lapses.
        data.expiryTime = TimeUnit.DAYS.toMillis(1);
        String str = new Gson().toJson(data);
        preferences.edit().putString(preselectedDateKey, str).apply();

    }

    public Date getPreselectedInternetDate() {
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        String str = preferences.getString(preselectedDateKey, null);


        if (BranerenUtils.hasValue(str)) {
            RSSessionData data;
            try {
                data = new Gson().fromJson(str, RSSessionData.class);
            } catch (Exception e) {
                data = new GsonBuilder().setDateFormat("MM dd, yyyy HH:mm:ss").create()
                        .fromJson(str, RSSessionData.class);
            }

            // A record for another train gives null but stays stored. A record for this train that
            // has expired is removed here, so reading can change what is stored.
            if (data.isSameTrain(trainDetail.trainNumber)) {
                if (data.isExpired()) {
                    clearPreselectedInternetDate();
                    return null;
                }
                // Returns the date saved in the record, which can differ from the current
                // journeyDate because only the train is compared.
                return data.getDate();
            }
        }
        return null;
    }

    public void saveUserConfirmedInTrain(StationForRunningStatus stn) {
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);

        RSSessionData data;
        data = new RSSessionData(trainDetail.trainNumber, journeyDate);
        int numberOfDays;
        if (stn != null) {

            // Needs a non-empty route and numeric dayArrive values on both stations; an empty
            // route or a non-numeric day throws before anything is saved.
            StationForRunningStatus destination = trainDetail.getFullRoute().get(trainDetail.getFullRoute().size() - 1);
            int dayOfOperation1 = Integer.parseInt(stn.dayArrive);
            int dayOfOperation2 = Integer.parseInt(destination.dayArrive);
            // Counts days from the confirmed station to the destination, both ends included: a
            // station on day 1 and a destination arriving on day 2 give 2 days, so the expiry is
            // 24*2+12 = 60 hours.
            numberOfDays = dayOfOperation2 - dayOfOperation1 + 1;
            data.expiryTime = TimeUnit.HOURS.toMillis(24 * numberOfDays + 12);
        } else {
            StationForRunningStatus destination = trainDetail.getFullRoute().get(trainDetail.getFullRoute().size() - 1);
            // With no station, the run is counted from day 1: a destination arriving on day 3
            // gives 24*3+12 = 84 hours.
            numberOfDays = Integer.parseInt(destination.dayArrive);
            data.expiryTime = TimeUnit.HOURS.toMillis(24 * numberOfDays + 12);
        }

        String str = new Gson().toJson(data);

        logDebug("saveUserConfirmedInTrain: " + str);
        // These run before the confirmation below is written, so the gates inside them see only
        // the confirmed-in-train record stored earlier; on a first confirmation the station write
        // is therefore skipped.
        if (stn != null) {
            updateVerifiedDetectedStation(stn);
            // Passing false removes the gate, so with a non-null station the verified-user record
            // is rewritten with a fresh 1-day window.
            saveUserVerifiedInTrain(stn, false);
        }

        // Stored under the key that the static getLastVerifiedStation reads, which feeds every
        // verified-session check.
        preferences.edit().putString("user_confirmed_in_train", str).apply();

    }

    public RSSessionData getUserConfirmedInTrain() {
        // Returns the confirmed-in-train record only for this train and journey date while it is
        // unexpired; stale entries are left in place.
        RSSessionData data = getLastVerifiedStation();
        if (data != null && data.isSameTrainAndDate(trainDetail.trainNumber, journeyDate)) {

            if (!data.isExpired()) {
                return data;
            }

        }
        return null;
    }

    public void saveUserInTrainUnverified(StationForRunningStatus stn) {
        // Without a station no default date can be worked out, so nothing is stored.
        if (stn == null) {
            return;
        }
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        RSSessionData data;
        Date date = journeyDate;
        // Holds the verified-user record, present only when the verified and confirmed entries
        // both match this train and are unexpired; in that case the bound journeyDate is used.
        RSSessionData inTrainVerified = getValidUnverifiedInTrainForJourney();
        if (inTrainVerified == null) {
            // Otherwise the date comes from the train's days of operation and the station; if the
            // result is null, nothing is saved.
            date = SylaNiaUtils.calculateDefaultOfflineDate(trainDetail.daysOfOperation, stn);
        }

        if (date != null) {
            data = new RSSessionData(trainDetail.trainNumber, date);
            // Three-hour window, after which getValidUnverifiedInTrain no longer returns it.
            data.expiryTime = TimeUnit.HOURS.toMillis(3);

            String str = new Gson().toJson(data);

            logDebug("saveLastUserInTrainUnVerified: " + str);

            preferences.edit().putString("last_user_in_train_unverified_v2", str).apply();
        } else {
            logDebug("saveLastUserInTrainUnVerified, date is null can not save");
        }


    }

    public RSSessionData getValidUnverifiedInTrainForJourney() {
        RSSessionData verified = getLastUserVerifiedInTrain();
        RSSessionData station = getLastVerifiedStation();
        // Matches on train only, not date, so a verified session from another date of the same
        // train counts; it returns the verified-user record, not the confirmed one.
        if (station != null && verified != null && verified.isSameTrain(trainDetail.trainNumber) && station.isSameTrain(trainDetail.trainNumber)) {
            if (!verified.isExpired() && !station.isExpired()) {
                return verified;
            }
        }
        return null;
    }

    public RSSessionData getValidVerifiedInTrainForTrain() {
        RSSessionData verified = getLastUserVerifiedInTrain();
        RSSessionData station = getLastVerifiedStation();
        // Stricter variant: both records must match train and journey date and both must be
        // unexpired. It gates saveVerifiedMode, saveVerifiedDetectedStation and
        // saveUserVerifiedInTrain when updateForceful is true.
        if (station != null && verified != null && verified.isSameTrainAndDate(trainDetail.trainNumber, journeyDate)
                && station.isSameTrainAndDate(trainDetail.trainNumber, journeyDate)) {
            if (!verified.isExpired() && !station.isExpired()) {
                return verified;
            }
        }
        return null;
    }

    public final void clearLastUserVerifiedInTrain() {
        Context context = Braneren.getAppContext();
        context
                .getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE)
                .edit()
                .putString("last_user_verified_in_train_v2", null)
                .apply();
    }

    public void saveUserVerifiedInTrain(StationForRunningStatus stn, boolean updateForceful) {
        // With updateForceful true the record is refreshed only while a valid verified session for
        // this train and date exists; with false it is written whenever stn is non-null.
        if (stn == null || (updateForceful && getValidVerifiedInTrainForTrain() == null)) {
            return;
        }
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        RSSessionData data;
        data = new RSSessionData(trainDetail.trainNumber, journeyDate);
        // Stores train and journey date only; the station is used for the null check and is not
        // saved.
        data.expiryTime = TimeUnit.DAYS.toMillis(1);

        String str = new Gson().toJson(data);

        logDebug("saveLastUserVerifiedInTrain: " + str);

        preferences.edit().putString("last_user_verified_in_train_v2", str).apply();
    }

    public final void clearUserConfirmedInTrain() {
        Context context = Braneren.getAppContext();
        context
                .getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE)
                .edit()
                .putString("user_confirmed_in_train", null)
                .apply();
    }

    public final void clearPreselectedInternetDate() {
        Context context = Braneren.getAppContext();
        context
                .getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE)
                .edit()
                .putString(preselectedDateKey, null)
                .apply();
    }

    /**
     * Records saved earlier keep the date they were saved with, so changing it here can make
     * lookups that match on date stop finding them.
     */
    public void setJourneyDate(Date journeyDate) {
        this.journeyDate = journeyDate;
    }

    public static void logDebug(String message) {
    }

    public void updateVerifiedDetectedStation(StationForRunningStatus stn) {
        RSSessionData data = getLastVerifiedStation_();

        // Writes only when no station is stored or the code differs ignoring case; seeing the same
        // station again keeps the existing record and its original expiry window.
        if (data == null) {
            saveVerifiedDetectedStation(stn);
        } else if (!data.stnCode.equalsIgnoreCase(stn.stationCode)) {
            saveVerifiedDetectedStation(stn);
        }

    }

    public final void saveVerifiedDetectedStation(StationForRunningStatus stn) {

        // Skipped without a valid verified session for this train and date, in which case the
        // earlier station entry stays.
        if (getValidVerifiedInTrainForTrain() == null) {
            return;
        }

        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        RSSessionData data = new RSSessionData(trainDetail.trainNumber, journeyDate);
        // stn must be non-null; its code is what updateVerifiedDetectedStation compares against
        // next time.
        data.stnCode = stn.stationCode;
        data.expiryTime = TimeUnit.HOURS.toMillis(3);

        String str = new Gson().toJson(data);
        logDebug("saveLastVerifiedDetectedStation: " + str);
        preferences.edit().putString(lastVerifiedStationKey, str).apply();
    }

    public final void clearLastVerifiedStation() {
        Context context = Braneren.getAppContext();
        context
                .getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE)
                .edit()
                .putString(lastVerifiedStationKey, null)
                .apply();
    }

    public void updateUnverifiedDetectedStation(StationForRunningStatus stn) {
        RSSessionData data = getLastUnverifiedDetectedStation();
        // Same change-only rule as updateVerifiedDetectedStation, but the save it calls has no
        // verified-session gate.
        if (data == null) {
            saveUnverifiedDetectedStation(stn);
        } else if (!data.stnCode.equalsIgnoreCase(stn.stationCode)) {
            saveUnverifiedDetectedStation(stn);
        }
    }

    public final void saveUnverifiedDetectedStation(StationForRunningStatus stn) {
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        RSSessionData data = new RSSessionData(trainDetail.trainNumber, journeyDate);
        data.stnCode = stn.stationCode;
        data.expiryTime = TimeUnit.HOURS.toMillis(3);

        String str = new Gson().toJson(data);
        logDebug("saveLastUnVerifiedDetectedStation: " + str);
        preferences.edit().putString(lastUnverifiedStationKey, str).apply();
    }

    public final RSSessionData getLastUnverifiedDetectedStation() {
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        String str = preferences.getString(lastUnverifiedStationKey, null);

        if (BranerenUtils.hasValue(str)) {
            RSSessionData data;
            try {
                data = new Gson().fromJson(str, RSSessionData.class);
            } catch (Exception e) {
                data = new GsonBuilder().setDateFormat("MM dd, yyyy HH:mm:ss").create()
                        .fromJson(str, RSSessionData.class);
            }
            return data;
        }
        return null;
    }

    /**
     * clearSessionData does not call this, so the debug-log entry outlives a session reset.
     */
    public void clearCanShowDebugLogs() {
        Context context = Braneren.getAppContext();
        context
                .getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE)
                .edit()
                .putString(canShowDebugLogsKey, null)
                .apply();
    }

    public void saveCanShowDebugLogs() {

        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);

        RSSessionData data = new RSSessionData(trainDetail.trainNumber, journeyDate);
        data.expiryTime = TimeUnit.DAYS.toMillis(1); // 1 day

        String str = new Gson().toJson(data);
        preferences.edit().putString(canShowDebugLogsKey, str).apply();
    }

    public boolean shouldAskLocationPermission(final Context context) {
        // Never asks once permission is granted; the stored ask record matters only while
        // permission is missing.
        if (!LocationTracker.hasLocationPermission(context)) {
            SharedPreferences prefs = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
            String str = prefs.getString(lastAskedForLocPermKey, null);
            if (BranerenUtils.hasValue(str)) {
                RSSessionData data;
                try {
                    data = new Gson().fromJson(str, RSSessionData.class);
                } catch (Exception e) {
                    data = new GsonBuilder().setDateFormat("MM dd, yyyy HH:mm:ss").create()
                            .fromJson(str, RSSessionData.class);
                }
                // A parsed record decides by its own expiry, 30 days after
                // saveLastAskedForLocPerm; the train and date inside it are not compared. A
                // missing entry, or one that parses to null, means ask.
                if (data != null) {
                    return data.isExpired();
                }
            }
            return true;
        }
        return false;
    }

    public void saveLastAskedForLocPerm() {
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);
        RSSessionData data = new RSSessionData(trainDetail.trainNumber, journeyDate);
        data.expiryTime = TimeUnit.DAYS.toMillis(30);
        String str = new Gson().toJson(data);
        preferences.edit().putString(lastAskedForLocPermKey, str).apply();
    }

    public void clearSessionData() {
        SharedPreferences preferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", MODE_PRIVATE);

        // putString with null removes that key; each entry is applied as its own edit rather than
        // in one batch.
        preferences.edit().putString("last_gps_coords", null).apply();
        preferences.edit().putString("last_user_in_train_unverified_v2", null).apply();

        clearPreselectedInternetDate();
        preferences.edit().putString(lastUnverifiedStationKey, null).apply();
        // The timestamps are reset to -1 rather than removed, which the due checks read as never
        // shown, so both dialogs become due again.
        preferences.edit().putLong(autoShownInTrainDialogKey, -1).apply();
        preferences.edit().putString(lastAskedForLocPermKey, null).apply();
        preferences.edit().putLong(autoShowRsNotifInfoKey, -1).apply();
        // With the train-state clears added, every key this class writes is reset except the
        // debug-logs entry.
        clearAllTrainState();
    }

    //</editor-fold>

}
