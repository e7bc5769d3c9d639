/*
 * Helpers for train running-status work. They turn a train start date plus a station's day number
 * and HH:MM time into minutes from now, and measure great-circle distance to pick the nearest
 * route station. Other methods look up station codes and read the running-status remote config
 * from RemoteConfigStore, with a fixed fallback for each key. getTrainStartDate and
 * calculateDefaultOfflineDate work back from a station's day number to the day the train left its
 * origin, and check that weekday against a running-days string. findPnrAsync loads the saved PNRs
 * and passes the one matching a train number and start day, or null, to a callback.
 */
package app.sylania;

import app.model.ResultCallback2;

import android.location.Location;

import app.support.RemoteConfigStore;
import app.support.DateTimeUtils;
import app.support.PermissionHelper;
import app.support.PnrSaveUtils;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import kotlin.Unit;

public class SylaNiaUtils {
    public static PermissionHelper rsLogger = new PermissionHelper("TM_RS_LOGS");
    /**
     * Builds the station's scheduled moment from the train start date and the station's day
     * number. It then returns the whole minutes between now and that moment, as
     * BranerenUtils.millisBetween measures them. Any parse failure gives -1, which callers can't
     * tell apart from a real result of -1.
     */
    public static long minutesToArrival(StationForRunningStatus stationForRunningStatus, Date trainStartDate, boolean isDeparture) {
        long minutesToArrival = -1;
        try {
            // Falls back to the other time when the preferred one is empty, so a station with only
            // one of the two times still yields a value. isDeparture flips which time is
            // preferred.
            String arrivalStr = BranerenUtils.hasValue(stationForRunningStatus.arriveTime) ? stationForRunningStatus.arriveTime : stationForRunningStatus.depart;
            if (isDeparture) {
                arrivalStr = BranerenUtils.hasValue(stationForRunningStatus.depart) ? stationForRunningStatus.depart : stationForRunningStatus.arriveTime;
            }
            Calendar date = Calendar.getInstance();
            int daysOffset = Integer.parseInt(stationForRunningStatus.dayArrive);
            date.setTime(trainStartDate);
            // Day numbers start at 1: "1" keeps the start date, and "3" moves it two days on. For
            // example, a Monday start, day 3 and time 06:15 give Wednesday 06:15. Zero or a
            // negative number leaves the date unchanged.
            if (daysOffset > 0) {
                date.add(Calendar.DATE, (daysOffset-1));
            }
            String[] arrivalStrArr = arrivalStr.split(":");
            int hours = Integer.parseInt(arrivalStrArr[0]);
            int mins = Integer.parseInt(arrivalStrArr[1]);
            date.set(Calendar.HOUR_OF_DAY, hours);
            date.set(Calendar.MINUTE, mins);
            long millis = BranerenUtils.millisBetween(Calendar.getInstance().getTime(), date.getTime());
            // Integer division truncates toward zero, so 90 seconds gives 1 and minus 90 seconds
            // gives -1.
            minutesToArrival = millis / (1000 * 60);
        } catch (Exception ex) {

        }

        return minutesToArrival;
    }

    /**
     * Haversine distance on a sphere of radius 6371 km, returned in meters. The argument order is
     * both latitudes first, then both longitudes. Example: one degree of latitude at the same
     * longitude comes out at about 111195 m.
     */
    public static double distanceMeters(double lat1, double lat2, double lon1, double lon2) {
        int R = 6371; // km
        Double dLat= Math.toRadians(lat2 - lat1);
        Double dLon= Math.toRadians(lon2 - lon1);
        Double a= Math.sin(dLat/2) * Math.sin(dLat/2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon/2) * Math.sin(dLon/2);
        Double c= 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
        Double d= R * c * 1000;// meters

        return Math.sqrt(Math.pow(d,2) + Math.pow(0,2));
    }

    public static void log(String msg) {
    }

    /**
     * False when the config is absent, lacks the key, or holds a value that JSONObject.getBoolean
     * can't convert.
     */
    public static boolean acceptCookies() {
        JSONObject remoteConfig = RemoteConfigStore.getRsRemoteConfig();
        if (remoteConfig != null && remoteConfig.has("accept_cookies")) {
            try {
                return remoteConfig.getBoolean("accept_cookies");
            } catch (Exception e) {}
        }

        return false;
    }

    /**
     * Returns the closest station within 6 km (6000 m) of currentLoc. Returns null when either
     * argument is null or no station is that close.
     */
    public static StationForRunningStatus findNearestStation(Location currentLoc, ArrayList<StationForRunningStatus> routeStations) {
        StationForRunningStatus nearestStation = null;
        if (currentLoc != null && routeStations != null) {
            // -1 means no candidate has been kept yet, so the first station inside 6 km is taken
            // whatever its distance.
            double nearestStationDis = -1;
            for (StationForRunningStatus routeStation: routeStations) {
                // Only stations with both coordinates positive are measured; any other station can
                // never be returned.
                if (routeStation.longitude > 0 && routeStation.latitude> 0) {
                    double distance = distanceMeters(currentLoc.getLatitude(), routeStation.latitude, currentLoc.getLongitude(), routeStation.longitude);
                    // Strict less-than keeps the earlier of two stations at equal distance.
                    if (distance < (6 * 1000) && (nearestStationDis < 0 || distance < nearestStationDis)) {
                        nearestStation = routeStation;
                        nearestStationDis = distance;
                    }
                }
            }
        }

        return nearestStation;
    }

    /**
     * Linear search that returns the first station whose trimmed code equals stationCode, ignoring
     * case. Returns null when either argument is null or nothing matches. The type parameter hands
     * back the caller's own subclass without a cast.
     */
    public static <T extends StationForRunningStatus> T findStationByCode(String stationCode, ArrayList<T> stationArrayList) {
        T stationForRunningStatus = null;
        if (stationArrayList != null && stationCode != null) {
            for (T stationForRS : stationArrayList) {
                if (stationForRS.stationCode.trim().toLowerCase().equalsIgnoreCase(stationCode.trim().toLowerCase())) {
                    stationForRunningStatus = stationForRS;
                    break;
                }
            }

        }

        return stationForRunningStatus;
    }

    /**
     * Empty string, not null, when the endpoint is missing or can't be read.
     */
    public static String getRsScriptEndpoint() {
        JSONObject remoteConfig = RemoteConfigStore.getRsRemoteConfig();
        if (remoteConfig != null && remoteConfig.has("rs_script_endpoint")) {
            try {
                return remoteConfig.getString("rs_script_endpoint");
            } catch (Exception e) {}
        }

        return "";
    }

    /**
     * The key the running-status remote config carries once synced, read as PnrConfig reads the
     * PNR one; empty until then.
     */
    public static String getRunningStatusApiKey() {
        JSONObject remoteConfig = RemoteConfigStore.getRsRemoteConfig();
        if (remoteConfig != null && remoteConfig.has("magicKey")) {
            try {
                return remoteConfig.getString("magicKey");
            } catch (Exception e) {}
        }

        return "";
    }

    /**
     * Same empty-string fallback as getRsScriptEndpoint.
     */
    public static String getScriptUpdatedAt() {
        JSONObject remoteConfig = RemoteConfigStore.getRsRemoteConfig();
        if (remoteConfig != null && remoteConfig.has("script_updated_at")) {
            try {
                return remoteConfig.getString("script_updated_at");
            } catch (Exception e) {}
        }

        return "";
    }

    /**
     * Falls back to the fixed relative path below when the key is absent or can't be read.
     */
    public static String getCtApi() {
        JSONObject remoteConfig = RemoteConfigStore.getRsRemoteConfig();
        if (remoteConfig != null && remoteConfig.has("get_ct_api")) {
            try {
                String str = remoteConfig.getString("get_ct_api");
                str.replaceAll("\\?tcode=", "");
                return str;
            } catch (Exception e) {}
        }

        return "/services/towers-for-train";
    }

    /**
     * Keeps "full_rake" unless the config holds a readable value for the key; a failed read also
     * leaves the default.
     */
    public static String getRsScrapingMethod() {
        JSONObject remoteConfig = RemoteConfigStore.getRsRemoteConfig();
        String str = "full_rake";
        if (remoteConfig != null && remoteConfig.has("rs_scrapping_method")) {
            try {
                if (remoteConfig.getString("rs_scrapping_method") != null) {
                    str = remoteConfig.getString("rs_scrapping_method");
                }
            } catch (Exception e) {}
        }

        return str;
    }

    /**
     * Unlike the other string getters, this returns null rather than an empty string when nothing
     * is configured, so callers must check for null.
     */
    public static String getUserAgent() {
        JSONObject remoteConfig = RemoteConfigStore.getRsRemoteConfig();
        if (remoteConfig != null && remoteConfig.has("user_agent")) {
            try {
                return remoteConfig.getString("user_agent");
            } catch (Exception e) {}
        }

        return null;
    }

    /**
     * A configured value is multiplied by 1000, so 15 in the config yields 15000. The built-in
     * 10000 is returned unscaled, both when the key is missing and when the value can't be read as
     * a long.
     */
    public static long getNtesApiTimeout() {
        JSONObject remoteConfig = RemoteConfigStore.getRsRemoteConfig();
        long time = 10000;
        if (remoteConfig != null && remoteConfig.has("ntes_api_timeout")) {
            try {
                time = remoteConfig.getLong("ntes_api_timeout");
            } catch (Exception e) {
                return time;
            }


            return time * 1000;
        }

        return time;
    }

    /**
     * Same default-then-override pattern as getRsScrapingMethod, with the built-in URL as the
     * fallback.
     */
    public static String getRsScrapingUrl() {
        JSONObject remoteConfig = RemoteConfigStore.getRsRemoteConfig();
        String str = "https://enquiry.indianrail.gov.in/mntes/";
        if (remoteConfig != null && remoteConfig.has("rs_scrapping_url")) {
            try {
                if (remoteConfig.getString("rs_scrapping_url") != null) {
                    str = remoteConfig.getString("rs_scrapping_url");
                }
            } catch (Exception e) {}
        }

        return str;
    }

    public static boolean isServerParsing() {
        JSONObject remoteConfig = RemoteConfigStore.getRsRemoteConfig();
        if (remoteConfig != null && remoteConfig.has("server_parsing")) {
            try {
                return remoteConfig.getBoolean("server_parsing");
            } catch (Exception e) {}
        }

        return false;
    }

    /**
     * Empty string for a null date. When s is true, the day-month-year text also goes through
     * BranerenUtils.stripLeadingZeros.
     */
    public static String formatDateForApi(Date date, boolean s) {
        String dateStr = "";
        if (date != null) {
            dateStr = BranerenUtils.formatDayMonthYear(date);
            if (s) {
                dateStr = BranerenUtils.stripLeadingZeros(dateStr);
            }
        }

        return dateStr;
    }

    public static Date parseDate(String str) {
        Date date = null;
        if (str != null) {
            date = BranerenUtils.parseDayMonthYearSpaced(str);
        }

        return date;
    }

    /**
     * Minutes from now until the given HH:MM on day number doo, counted from date. The result is
     * positive before that moment and negative after it. Integer.MIN_VALUE comes back when time is
     * empty or any part fails to parse. Example: date today, time "23:10" and doo "2" target 23:10
     * tomorrow.
     */
    public static long minutesUntilStationTime(Date date, String time, String doo) {
        long val_1 = Integer.MIN_VALUE;
        if (BranerenUtils.hasValue(time)) {
            try {
                int extraDays = Integer.parseInt(doo) -1;
                String[] timeArr = time.split(":");
                int hour = Integer.parseInt(timeArr[0]);
                int mins = Integer.parseInt(timeArr[1]);

                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, mins);
                if (extraDays > 0) {
                    cal.add(Calendar.DATE, extraDays);
                }

                Calendar current = Calendar.getInstance();

                // Seconds and milliseconds come from date, not from time, and the division
                // truncates toward zero.
                val_1 = (cal.getTimeInMillis() - current.getTimeInMillis()) / (1000 * 60);
            } catch (Exception ex) {
                val_1 = Integer.MIN_VALUE;
            }
        }

        return val_1;
    }

    /**
     * True only when now is strictly later than depTime on day doo of the trip that starts at
     * startDate. False for missing inputs, a time that doesn't split into exactly two parts on
     * ":", or any parse failure. Example: a start of today, doo "1" and depTime "00:00" give true
     * for the rest of the day.
     */
    public static boolean hasTimePassed(Date startDate, String doo, String depTime) {
        boolean hasTimePassed = false;
        if (startDate != null && BranerenUtils.allNotEmpty(doo, depTime)) {
            try {
                Calendar current = Calendar.getInstance();
                current.setTime(startDate);
                current.add(Calendar.DATE, Integer.parseInt(doo)-1);
                String[] timeArr = depTime.split(":");
                if (timeArr.length == 2) {
                    int hour = Integer.parseInt(timeArr[0]);
                    int mins = Integer.parseInt(timeArr[1]);
                    current.set(Calendar.HOUR_OF_DAY, hour);
                    current.set(Calendar.MINUTE, mins);

                    Calendar now = Calendar.getInstance();
                    long time_diff = now.getTimeInMillis() - current.getTimeInMillis();
                    if (time_diff > 0) {
                        hasTimePassed = true;
                    }
                }
            } catch (Exception ex) {

            }
        }

        return hasTimePassed;
    }

    public static long minutesToDeparture(StationForRunningStatus stationForRunningStatus, Date trainStartDate) {
        return minutesToArrival(stationForRunningStatus, trainStartDate, false);
    };

    /**
     * Steps back (doo - 1) days from a date at a station to reach the date the train left its
     * origin, then checks that weekday in trainRunningDays. Returns null when that weekday's
     * character isn't Y or y, or its index is past the end of the string. Example: a Friday and
     * doo "3" step back to Wednesday, index 2.
     */
    public static Date getTrainStartDate(String trainRunningDays, Date trainRouteStartDate, String doo) {
        log("getTrainStartDateFromDayArrive: " + DateTimeUtils.formatDisplayDate(trainRouteStartDate) + " , "+ doo + " , " + trainRunningDays);
        int start_day_offset = 1;
        try {
            // An unparseable doo keeps the offset at 1, which means no shift.
            start_day_offset = Integer.parseInt(doo);
        } catch (NumberFormatException ignore) {

        }

        Calendar c = Calendar.getInstance();
        c.setTime(trainRouteStartDate);
        c.add(Calendar.DATE, (start_day_offset-1) * -1);

        int day_of_week = c.get(Calendar.DAY_OF_WEEK);

        if (BranerenUtils.hasValue(trainRunningDays)) {
            //arraylist:  monday = 0 ... sunday = 6
            //date: sunday = 1 ... saturday = 7

            if (day_of_week == 1) {
                // Sunday becomes 8 so that subtracting 2 gives index 6 in the Monday-first layout;
                // Monday (2) gives index 0.
                day_of_week = 8;
            }

            if (day_of_week - 2 < trainRunningDays.length()) {
                char runs_char = trainRunningDays.charAt(day_of_week - 2);
                if (runs_char == 'Y' || runs_char == 'y') {
                    log("return : " + DateTimeUtils.formatDisplayDate(c.getTime()));
                    return c.getTime();
                } else {
                    log("return null as train doest not run on this day");
                    return null;
                }
            } else {
                log("return null as doo is out of range");
                return null;
            }
        } else {
            // An empty running-days string skips the weekday check and accepts the shifted date as
            // it is.
            log("return : " + DateTimeUtils.formatDisplayDate(c.getTime()));
            return c.getTime();
        }
    }

    /**
     * Even numbers drop to the odd number below: "4" gives "3" and "0" gives "-1". Odd numbers
     * pass through with spaces trimmed. A non-numeric string throws NumberFormatException to the
     * caller.
     */
    public static String toOddDayCount(String str) {
        int iVal = Integer.parseInt(str.trim());
        if (iVal % 2 == 0) {
            iVal = iVal - 1;
            return iVal + "";
        }

        return iVal +"";
    }

    /**
     * Guesses the train's start date without live data. It decides whether the station's scheduled
     * time belongs to today or yesterday, then passes that date and the station's dayArrive to
     * getTrainStartDate. Returns null for a null station, an unparseable time or a day the train
     * doesn't run.
     */
    public static Date calculateDefaultOfflineDate(String trainRunningDays, StationForRunningStatus stationForRunningStatus) {
        if (stationForRunningStatus == null) {
            log("return null as station is null");
            return null;
        }
        log("calculateDefaultOfflineDate");
        try {
            Calendar currentTimeCal = Calendar.getInstance();
            Calendar c=Calendar.getInstance();
            String timeStr = BranerenUtils.hasValue(stationForRunningStatus.arriveTime) ? stationForRunningStatus.arriveTime : stationForRunningStatus.depart;
            String[] relevantTimeStrArr = timeStr.split(":");
            int h = Integer.parseInt(relevantTimeStrArr[0]);
            int m = Integer.parseInt(relevantTimeStrArr[1]);
            c.set(Calendar.HOUR_OF_DAY, h);
            c.set(Calendar.MINUTE, m);

            long ms = currentTimeCal.getTime().getTime() - c.getTime().getTime();
            int minutesBeforeArrival = (int) (ms/(1000 * 60));

            // ms at or below zero means the scheduled time hasn't come yet today. Within the next
            // hour it counts as today's run: now 10:00 with a station time of 10:30 uses today.
            // Anything later counts as yesterday's run: a station time of 14:00 gives yesterday at
            // 14:00.
            if (ms <= 0) {
                if (ms >= -60 * 60 * 1000) {
                    return getTrainStartDate(trainRunningDays, currentTimeCal.getTime(), stationForRunningStatus.dayArrive);
                } else {
                    c.add(Calendar.DATE, -1);
                    long msClone = currentTimeCal.getTime().getTime() - c.getTime().getTime();
                    minutesBeforeArrival = (int) (msClone/(1000 * 60));
                    // Moving now back by the minutes since yesterday's scheduled time lands on
                    // that time, to the minute.
                    currentTimeCal.add(Calendar.MINUTE, minutesBeforeArrival * -1);
                    return getTrainStartDate(trainRunningDays, currentTimeCal.getTime(), stationForRunningStatus.dayArrive);
                }
            } else {
                // The time has already passed today. At 10:00 with a station time of 08:00,
                // stepping back 120 minutes gives today at 08:00.
                currentTimeCal.add(Calendar.MINUTE, minutesBeforeArrival * -1);
                return getTrainStartDate(trainRunningDays, currentTimeCal.getTime(), stationForRunningStatus.dayArrive);
            }
        } catch (Exception ex) {
            log("return null as exception: " + ex.getLocalizedMessage());
        }

        return null;
    }

    /**
     * PnrSaveUtils delivers the saved list to the lambda, which runs findMatchingPnr on it. The
     * lambda returns Unit.INSTANCE to satisfy the Kotlin function type.
     */
    public static void findPnrAsync(String str, Date date, ResultCallback2 resultCallback2) {
        PnrSaveUtils.INSTANCE.getAllSavedPNR(savedPNRObjs -> {
            findMatchingPnr(str, date, resultCallback2, savedPNRObjs);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Reports the first saved PNR whose train number equals queryTrainNo exactly and whose start
     * date falls on the same day as trainStartDate, then stops. With no match, or a null or empty
     * list, it reports null. Entries whose JSON is missing or throws while parsing are skipped.
     */
    public static Unit findMatchingPnr(String queryTrainNo, Date trainStartDate, ResultCallback2 resultCallback2, ArrayList all) {
        if (all != null && all.size() > 0) {
            for (SavedPNRObject cl_save_pnr_object : (ArrayList<SavedPNRObject>) all) {
                JSONObject pnr_obj_pnr_json = cl_save_pnr_object.getPnrResponse();
                if (pnr_obj_pnr_json != null) {
                    try {
                        CL_PNRDetailed recent_pnr_obj = CL_PNRDetailed.getPNRDetailedObjectFromJson(pnr_obj_pnr_json);
                        Date trainStartDate_1 = recent_pnr_obj.getTrainStartDate();
                        if (BranerenUtils.hasValue(recent_pnr_obj.pnrTrainNum) &&
                                trainStartDate_1 != null) {
                            String trainNum = recent_pnr_obj.pnrTrainNum;
                            if (queryTrainNo.equals(trainNum) && DateTimeUtils.allOnSameDay(trainStartDate, trainStartDate_1)) {
                                // The callback receives a second object parsed from the same JSON,
                                // not recent_pnr_obj itself.
                                resultCallback2.onSuccess(CL_PNRDetailed.getPNRDetailedObjectFromJson(pnr_obj_pnr_json));
                                return null;
                            }
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
        }
        resultCallback2.onSuccess(null);
        return null;
    }
}
