/*
 * Collects the app's static helpers. It builds request URLs for PNR, train, search and
 * availability services from baseUrl and from values read once from ApiConfig and
 * RemoteConfigStore. It parses and formats dates with Locale.US patterns, tests the current IST
 * time against configured windows, maps quota, class, gender and berth codes to labels, and wraps
 * Android intents, clipboard, keyboard and analytics calls. Booked PNRs, recent train searches,
 * running-status searches, the in-app notice time and a request counter all live in the private
 * preferences file com.braneren.sharedprefs, and each list is rewritten whole on every change.
 * Most parsers return null when the text doesn't match, and most formatters turn a null date into
 * the empty string.
 */
package in.braneren.trainmanandroidapp;

import androidx.browser.customtabs.CustomTabsIntent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.text.HtmlCompat;

import app.support.ApiConfig;
import app.support.UserProfilePrefs;
import app.support.DateTimeUtils;
import app.support.ToastHelper;
import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.teldeZa.models.GenericIconImageUrlDataModel;
import in.braneren.trainmanandroidapp.trainRunningStatus.CL_RunningStatusSearch;
import in.braneren.trainmanandroidapp.trainSearchFunctionality.CL_TrainSearchQuery;
import in.braneren.trainmanandroidapp.trainSearchFunctionality.trainSearchForm.CL_TrainSearchRecent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Pattern;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import fare.ApiJsonResponse;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so every field below is shared by all callers in the process. Inside
 * this class, adaptiveAdSize is the only field assigned after class load.
 */
public class BranerenUtils {

    /**
     * Stays null until applyAdaptiveBannerSize runs with the remote flag on and an Activity
     * context. After that, the first computed size is reused for every later banner, whatever the
     * screen width is by then.
     */
    public static AdSize adaptiveAdSize = null;

    /**
     * Host of the app's own server. The system property "braneren.host" (for example
     * "127.0.0.1:8443") replaces the configured domain, so a run can point the app at a server of
     * its choosing.
     */
    public static String baseUrl = System.getProperty("braneren.host", ApiConfig.getDomain());
    /**
     * Built once from baseUrl at class load, like the next three URLs. Assigning baseUrl later
     * changes buildTrainUrl and buildPnrScrapeUrl, which read it on each call, but none of these
     * four finals.
     */
    public static final String predictPnrUrl = (baseUrl + "/services/predictPnr");
    public static final String trainsUrl = baseUrl + "/services/trains/";
    public static final String predictUrl = baseUrl + "/services/predict";
    public static final String trendsUrl = baseUrl + "/services/trends";
    /**
     * Computed once at class load by comparing the remote running-status source with the literal
     * text, ignoring case. A later change to that remote value is not seen here.
     */
    public static final boolean isNtesBuild = RemoteConfigStore.getRunningStatusScrapperSource().equalsIgnoreCase("NTES");
    /**
     * This and the following ApiConfig-backed fields take the getter's result at class load. Go by
     * the getter each one calls rather than by the field name, since the two don't always
     * correspond.
     */
    public static String apiHost = ApiConfig.getSubmitBookingUrl();
    public static String cdnHost = ApiConfig.getIrctcWebUrl();
    public static String RAZORPAY_KEY_ID = ApiConfig.getRazorpayKeyId();
    public static String testWebsiteUrlString = ApiConfig.getRazorpayFallbackKey();
    public static String PAYTM_CALLBACK_URL = ApiConfig.getPaytmCallbackUrl();
    public static String searchHost = ApiConfig.getPlatform();
    public static String agentCode = ApiConfig.getAgentCode();
    public static String MERCHANT_ID = ApiConfig.getApiKey();
    public static String supportHost = ApiConfig.getEnvironment();
    public static String referAndEarnImageUrl = "https://images.example/icons/Refer+and+Earn.png";
    public static String secretTokenA = "YOUR_TOKEN_A";
    public static String secretTokenB = "YOUR_TOKEN_B";
    /**
     * Needs a local part, an @, a domain with at least one dot, and a final label of 2 to 10
     * letters. The flag makes letters match in either case.
     */
    public static final Pattern emailPattern = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,10}$", Pattern.CASE_INSENSITIVE);
    /**
     * Exactly ten digits whose first digit is 6, 7, 8 or 9.
     */
    public static final Pattern phonePattern = Pattern.compile("^[6-9]{1}[0-9]{9}$");
    /**
     * Letters and spaces only. Because of the star, the empty string also matches.
     */
    public static final Pattern namePattern = Pattern.compile("^[a-zA-Z ]*$");

    /** PNR prediction URL */
    public static String buildPnrUrl(String pnrText){
        return predictPnrUrl+"?pnr="+pnrText+"&key=YOUR_API_KEY";
    }

    /** Train Name URL, used to call API */
    public static String buildTrainUrl(String trainNameText){
        // Reads baseUrl at call time. The train text is trimmed at both ends but not encoded, so a
        // space inside it stays raw in the path.
        return baseUrl+"/services/train/"+trainNameText.trim()+"?key=YOUR_API_KEY";
    }

    /** PNR status page URL, configured remotely with a fallback */
    public static void openIndianRailPnr(String pnrText){
        // Opens nothing. The status URL is built only so it can be passed to removeFromCache. An
        // empty remote value selects the built-in address, and the PNR is trimmed before being
        // appended as the pnr query parameter.
        String configuredUrl = new RemoteConfigStore().getPnrScrapperUrl();
        String url = (configuredUrl.equalsIgnoreCase("") ? "http://www.indianrail.gov.in/cgi_bin/inet_pnstat_cgi_2484.cgi" : configuredUrl) + "?pnr="+pnrText.trim();
        Braneren.getInstance().removeFromCache(url);
    }

    /** Index of the home page's entry among the e-catering URL components */
    public static final int HOME = 0;

    /**
     * Splits the remote extra-components string on ':' and appends the piece at algoFlag to the
     * base URL, so HOME (0) takes the first piece. An algoFlag past the last piece throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getIrctcEcateringFullUrl(int algoFlag) {
        return RemoteConfigStore.getECateringBaseUrl() + RemoteConfigStore.getECateringUrlExtraComponents().split(":")[algoFlag];
    }

    /** PNR Status URLs */
    public static void onPnrRefresh(String pnrText){
        openIndianRailPnr(pnrText);
        String scrapeUrl = buildPnrScrapeUrl() + "&pnr=" + pnrText.trim();
        Braneren.getInstance().removeFromCache(scrapeUrl);
        String url = "http://"+buildPnrUrl(pnrText);
        Braneren.getInstance().removeFromCache(url);

    }

    /** Trains between stations URL */
    public static String buildSearchUrl(CL_TrainSearchQuery trainSearch) {
        // Station codes are taken from the from and to texts by the query's own
        // getStationCodeFromString. The result has the shape trainsUrl +
        // FROM/TO?key=...&class=...&quota=..., with the class and quota codes appended unencoded.
        String stationFrom = trainSearch.getStationCodeFromString(trainSearch.getFromStationText());
        String stationTo = trainSearch.getStationCodeFromString(trainSearch.getToStationText());
        String finalUrl = trainsUrl + stationFrom + "/" + stationTo + "?key=YOUR_API_KEY";
        finalUrl += "&class=" + trainSearch.getClassCode();
        finalUrl += "&quota=" + trainSearch.getQuotaCode();
        return finalUrl;
    }

    public static String buildPnrScrapeUrl() {
        return "https://"+baseUrl+"/services/predictScrapedPnr?key=YOUR_API_KEY";
    }

    /** Trends URL */
    public static String buildTrainAvailabilityUrl(String
                                                           fromStnCode,
                                                   String toStnCode,
                                                   String journeyDate,
                                                   String classCode,
                                                   String quotaCode,
                                                   String trainNumber,
                                                   String cyroRen){
        // Parameters go in a fixed order: origin, dest, date, class, quota, trainNo, key, and then
        // the optional status.
        String finalUrl = trendsUrl + "?origin="+fromStnCode;
        finalUrl += "&dest=" + toStnCode;
        finalUrl += "&date=" + journeyDate;
        finalUrl += "&class=" + classCode;
        finalUrl += "&quota=" + quotaCode;
        finalUrl += "&trainNo=" + trainNumber;
        finalUrl += "&key=YOUR_API_KEY";
        if(!cyroRen.isEmpty()) {
            finalUrl += "&status="+cyroRen;
        }
        // Only spaces are encoded, as %20, and other characters go in raw. An empty cyroRen
        // leaves out the status parameter, and null throws.
        finalUrl = finalUrl.replaceAll(" ", "%20");
        return finalUrl;
    }

    /**
     * Each value is spliced in without quotes, so every String argument must already be a JSON
     * literal. Passing the text "GN" with its quotes yields "quotaCode": "GN", while a bare GN
     * yields invalid JSON. moreThanOneDay prints as true or false, and the first five fields and
     * isLogedinReq are fixed.
     */
    public static String buildPredictPayload(String quotaCode, boolean moreThanOneDay,
                                             String trainNumber, String fromStnCode,
                                             String toStnCode, String journeyDate,
                                             String classCode) {
        return "{\n" +
                "  \"paymentFlag\": \"N\",\n" +
                "  \"concessionBooking\": false,\n" +
                "  \"ftBooking\": false,\n" +
                "  \"loyaltyRedemptionBooking\": false,\n" +
                "  \"ticketType\": \"E\",\n" +
                "  \"quotaCode\": " + quotaCode + ",\n" +
                "  \"moreThanOneDay\": " + moreThanOneDay + ",\n" +
                "  \"trainNumber\": " + trainNumber + ",\n" +
                "  \"fromStnCode\": " + fromStnCode + ",\n" +
                "  \"toStnCode\": "+ toStnCode + ",\n" +
                "  \"isLogedinReq\": false,\n" +
                "  \"journeyDate\": " + journeyDate+ ",\n" +
                "  \"classCode\": " + classCode +"\n" +
                "}";
    }

    /**
     * Uses three bands. 0 to 10 inclusive is balance_red, above 10 up to 65 is prob_65, and
     * anything else, including values above 65 and negatives, is prob_greater_65. For example,
     * 10.0 is red and 10.01 takes the middle colour. A null context falls back to the app context,
     * and a null prob is red.
     */
    public static int getProbabilityColor(Context context, Double prob) {
        if(context == null || prob == null) {
            return ContextCompat.getColor(context != null ? context : Braneren.getAppContext(), R.color.balance_red);
        }

        if(prob >= 0 && prob <= 10) {
            // Red
            return ContextCompat.getColor(context, R.color.balance_red);
        } else if(prob>10 && prob <= 65) {
            return ContextCompat.getColor(context, R.color.prob_65);
        } else {
            return ContextCompat.getColor(context, R.color.prob_greater_65);
        }
    }

    /**
     * Ignores its argument and always returns the empty string.
     */
    public static <T> String emptyText(T text) {
        return "";
    }

    /**
     * Does nothing with either argument and returns at once.
     */
    public static <T> void noOpLog(String text, T object) {
        return;
    }

    /** Date and time functions */
    public static String formatTimeAmPm(Date date) {
        if(date == null) {
            return "";
        }
        // Pairs the 24-hour HH field with the AM/PM marker, so 14:05 prints as 14:05 PM and 09:30
        // as 09:30 AM.
        return new SimpleDateFormat("HH:mm a", Locale.US).format(date);
    }

    /**
     * Splits timeRange on del, which is taken as a regular expression, into start and end "HH:mm"
     * parts, then tests the current IST wall-clock time against them. Ranges that cross midnight
     * go through the branches below; the others fall to the final comparison on today's IST date.
     * Fewer than two parts, or a non-numeric field, throws.
     */
    public static boolean isCurrentTimeInRange(String timeRange, String del) {
        String delimiter = del;
        String[] times = timeRange.split(delimiter);
        String startTime = times[0];
        String endTime = times[1];
        String[] startTimeParts = startTime.split(":");
        String[] endTimeParts = endTime.split(":");

        Calendar now = DateTimeUtils.getCurrentIstCalendar();
        int currentHour = now.get(Calendar.HOUR_OF_DAY);
        int currentMinute = now.get(Calendar.MINUTE);

        int startHour = Integer.parseInt(startTimeParts[0]);
        int startMinute = Integer.parseInt(startTimeParts[1]);
        int endHour = Integer.parseInt(endTimeParts[0]);
        int endMinute = Integer.parseInt(endTimeParts[1]);

        // start and end are today's IST date with the given hour and minute and zeroed seconds.
        // The final check is therefore inclusive at the exact minute only: with end 18:00,
        // 18:00:00 is inside and 18:00:59 is outside.
        Calendar start = DateTimeUtils.getCurrentIstCalendar();
        start.set(Calendar.HOUR_OF_DAY, startHour);
        start.set(Calendar.MINUTE, startMinute);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = DateTimeUtils.getCurrentIstCalendar();
        end.set(Calendar.HOUR_OF_DAY, endHour);
        end.set(Calendar.MINUTE, endMinute);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);

        // Identical start and end, such as 10:00 to 10:00, count as always in range.
        if(startHour == endHour && startMinute == endMinute) {
            return true;
        }

        // Same hour with the end minute before the start minute, such as 10:50 to 10:10, is read
        // as wrapping round the clock. Only the current minute is compared, giving true when it is
        // at most 10 or at least 50. A same-hour range whose end minute is not earlier falls
        // through to the final comparison.
        if(startHour == endHour) {
            if(endMinute<startMinute) {
                return currentMinute<=endMinute || currentMinute>=startMinute;
            }
        } else if(startHour > endHour) {
            // Here is something like 22:00 to 02:00, we will assume next day, if it is between Start and End
            if(currentHour == startHour  && currentMinute>=startMinute) {
                return true;
            } else if(currentHour > startHour && currentHour <= 23) {
                return true;
            } else if(currentHour < endHour) {
                return true;
            } else {
                return currentHour == endHour && currentMinute < endMinute;
            }
        }

        // Reached for ordinary same-day ranges, where start and end are both on today's date and
        // now must lie between them inclusive.
        return now.getTimeInMillis() >= start.getTimeInMillis() && now.getTimeInMillis() <= end.getTimeInMillis();
    }

    /** Whether the given HH:mm time is still ahead of the current time today */
    public static boolean isTimeBeforeNow(String time) {
        // Returns true when the current IST time is at or before the given time today. The target
        // has zero seconds, so 14:30 stays true only up to 14:30:00.000 exactly. A missing colon
        // or a non-numeric part throws.
        String[] timeParts = time.split(":");
        int hour = Integer.parseInt(timeParts[0]);
        int minute = Integer.parseInt(timeParts[1]);
        Calendar target = DateTimeUtils.getCurrentIstCalendar();
        target.set(Calendar.HOUR_OF_DAY, hour);
        target.set(Calendar.MINUTE, minute);
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);
        return DateTimeUtils.getCurrentIstCalendar().getTimeInMillis() <= target.getTimeInMillis();
    }

    /**
     * Drops everything from the first '.', so fractional seconds and any zone suffix after them
     * are ignored. The rest is parsed in the device's default zone, and then 5 h 30 min are added
     * to the instant. A time of 10:00:00.000Z therefore comes back as 15:30 read in that same
     * default zone. Null or unmatched text ends in the catch and returns null.
     */
    public static Date parseUtcDateTimeIst(String utcDateTime) {
        try {
            String dateString = utcDateTime.split("\\.")[0];
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            Date parsedDateUtc = sdf.parse(dateString);

            // The GMT calendar only carries the instant, so the two add calls shift it by 19 800
            // 000 ms whatever zone the device uses.
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            cal.setTime(parsedDateUtc);
            cal.add(Calendar.HOUR_OF_DAY, 5);
            cal.add(Calendar.MINUTE, 30);

            return cal.getTime();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only ParseException is caught, so a null string throws instead of returning null. Parsing is
     * lenient by default, so overflowing fields roll over: month 13 becomes January of the
     * following year. Text after the day is ignored.
     */
    public static Date parseIsoDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            return sdf.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Every 'T' becomes a space, so both ISO-style and space-separated text match the one pattern.
     * Text after the seconds, such as a fraction or Z, is ignored, and no zone shift is applied,
     * unlike parseUtcDateTimeIst.
     */
    public static Date parseIsoDateTime(String utcDateTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date parsedDateUtc = sdf.parse(utcDateTime.replace("T", " "));
            return parsedDateUtc;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Expects a two-digit day, an English short month name, a four-digit year and a 24-hour time,
     * separated as in the pattern. Any failure, including null, returns null. It reads what
     * formatDayMonthYearTime writes.
     */
    public static Date parseDayMonYearTime(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.US);
        try {
            return sdf.parse(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The month comes first, so the first number is read as the month and the second as the day. A
     * null string throws, because only ParseException is caught.
     */
    public static Date parseSlashDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        try {
            return sdf.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Eight digits in year, month, day order, as written by formatCompactDate, so the two
     * round-trip.
     */
    public static Date parseCompactDate(String dateString){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd", Locale.US);
        try {
            return sdf.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Accepts day and month with or without zero padding, so it reads what formatDayMonthYearShort
     * writes.
     */
    public static Date parseShortDate(String dateString){
        SimpleDateFormat sdf=new SimpleDateFormat("d-M-yyyy", Locale.US);
        try {
            return sdf.parse(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This is the pattern getArrivalDate and formatDateAsDayMonth depend on. All exceptions are
     * caught, so null input gives null.
     */
    public static Date parseDayMonthYearDashed(String dateString){
        SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        try {
            return sdf.parse(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses the same pattern as parseDayMonthYearSpaced but does no hasValue check first. Empty or
     * null input still ends as null, through the catch.
     */
    public static Date parseDayMonthYearAlt(String dateString){
        SimpleDateFormat sdf=new SimpleDateFormat("dd MMM yyyy", Locale.US);
        try {
            return sdf.parse(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    public static Date parseDayMonthYearSpaced(String dateString){
        SimpleDateFormat sdf=new SimpleDateFormat("dd MMM yyyy", Locale.US);
        try {
            // hasValue turns away null, empty text and the literal text null before parsing is
            // attempted.
            if(hasValue(dateString)) {
                return sdf.parse(dateString);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static Date parseMonthDay(String dateString) {
        if(dateString == null) {
            return null;
        }
        // The pattern carries no year, so the result holds the formatter's default year rather
        // than the current one. A caller that needs a real date has to set the year on the result.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.US);
        try {
            return sdf.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Day, month and year with dashes, then the time in 24-hour form including seconds.
     */
    public static Date parseDateTime(String dateString){
        SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
        try {
            return sdf.parse(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether a "dd MMMM yyyy" date lies before the start of today */
    public static boolean isPastDate(String dateString) {
        // today is local midnight at the start of the current day, so a date equal to today is not
        // past. Text that doesn't match the full-month-name pattern returns false, meaning it is
        // treated as not past.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        Calendar selected = Calendar.getInstance();
        try {
            selected.setTime(sdf.parse(dateString));
        } catch (ParseException e) {
            return false;
        }
        return selected.before(today);
    }

    /** Whether the date lies before 127 days from now */
    public static boolean isDateWithinLimit(String dateString) {
        // Formatting the limit and parsing it back drops its milliseconds. The input goes through
        // the Date(String) constructor, which throws IllegalArgumentException for text it can't
        // read. That case, like a ParseException, returns false, and so does a date equal to the
        // limit.
        try {
            Calendar limit = Calendar.getInstance();
            limit.add(Calendar.DATE, 127);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MMM/dd HH:mm:ss", Locale.US);
            Date limitDate = sdf.parse(sdf.format(limit.getTime()));
            if (new Date(dateString).before(limitDate)) {
                return true;
            }
        } catch (ParseException | IllegalArgumentException e) {
        }
        return false;
    }

    /**
     * The checks run in this order: not past, within the 127-day limit, all five fields non-empty,
     * then different from and to stations. A null date throws inside isPastDate, and null text in
     * the other fields throws at the equals calls.
     */
    public static boolean isValidJourneyInput(String fromStation, String toStation, String date, String trainClass, String quota) {
        if (isPastDate(date)) {
            return false;
        }
        if (!isDateWithinLimit(date)) {
            return false;
        }
        if (!fromStation.equals("") && !toStation.equals("") && !date.equals("") && !trainClass.equals("") && !quota.equals("")) {
            return !fromStation.equals(toStation);
        }
        return false;
    }

    /**
     * Compares the time since the last interstitial against the remote threshold in minutes.
     * Having no stored time at all counts as due.
     */
    public static Boolean isSessionExpired() {
        Date lastSync = RemoteConfigStore.getLastInterstitialShownDate();
        if (lastSync == null) {
            return Boolean.TRUE;
        }
        // Integer division floors the gap to whole minutes, so 119 999 ms counts as 1 minute. The
        // gap is absolute, so a last-shown time in the future also counts toward being due.
        if (absoluteMillisBetween(lastSync, Calendar.getInstance().getTime()) / 60000L >= RemoteConfigStore.getIadThreshold()) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Like the other formatters below, this uses Locale.US and the device's default zone and maps
     * null to the empty string. The output is eight digits that parseCompactDate reads back.
     */
    public static String formatCompactDate(Date date) {
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
    }

    /**
     * Writes year-month-day with dashes, which parseIsoDate reads back.
     */
    public static String formatIsoDate(Date date) {
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /**
     * Puts a space between date and time, so parseIsoDateTime reads the output back.
     */
    public static String formatIsoDateTimeSeconds(Date date) {
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US).format(date);
    }

    /**
     * Writes eight digits with the day first and the year last, the reverse of formatCompactDate.
     */
    public static String formatDateCompact(Date date) {
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("ddMMyyyy", Locale.US).format(date);
    }

    /**
     * Writes a two-digit day, the short month name and a comma, then the 24-hour time, with no
     * year.
     */
    public static String formatDateTimeShort(Date date) {
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("dd MMM, HH:mm", Locale.US).format(date);
    }

    /**
     * Writes the full English month name, then the three-letter weekday in brackets, with no year.
     */
    public static String formatDayMonthWeekdayLong(Date date) {
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("dd MMMM (EE)", Locale.US).format(date);
    }

    /**
     * Uses the same pattern that parseDayMonYearTime reads.
     */
    public static String formatDayMonthYearTime(Date date) {
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.US).format(date);
    }

    /**
     * Writes the form that parseDayMonthYearDashed reads and that getArrivalDate expects for its
     * journey date.
     */
    public static String formatDayMonthYearDash(Date date){
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date);
    }

    /**
     * Neither the day nor the month is zero-padded. parseShortDate reads this form.
     */
    public static String formatDayMonthYearShort(Date date) {
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("d-M-yyyy", Locale.US).format(date);
    }

    /**
     * Gives the same output as formatDate further down.
     */
    public static String formatDayMonthYear(Date date) {
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date);
    }

    /**
     * Writes the zero-padded 24-hour hour and minute.
     */
    public static String formatTime(Date date) {
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("HH:mm", Locale.US).format(date);
    }

    /**
     * Writes the short weekday, the unpadded day and the short month.
     */
    public static String formatDayDate(Date date) {
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("EEE, d MMM", Locale.US).format(date);
    }

    /**
     * Puts the full weekday name after the comma, whereas formatDateWithWeekday uses the short
     * one.
     */
    public static String formatDayMonthWeekdayLong2(Date date) {
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("dd MMM, EEEE", Locale.US).format(date);
    }

    /**
     * Takes end minus start in milliseconds and splits it into whole hours and leftover minutes,
     * dropping seconds. 9 000 000 ms gives 2h 30m, and a 26-hour gap gives 26h 0m, not days. End
     * before start gives negative parts, such as -1h -30m for -5 400 000 ms. A null date ends in
     * the catch and yields the empty string.
     */
    public static String getDuration(Date start, Date end) {
        try {
            long diff = end.getTime() - start.getTime();
            long diffHours = diff / (60 * 60 * 1000);
            diff = diff % (60 * 60 * 1000);
            long diffMinutes = diff / (60 * 1000);
            diff = diff % (60 * 1000);
            return (diffHours + "h " + diffMinutes + "m");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Both dates are moved to local midnight before subtracting, so their clock times don't
     * matter. The sign is start minus end, so a start one calendar day after the end gives 1 and
     * the reverse gives -1.
     */
    public static long daysBetweenDates(Date startDate, Date endDate) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        long startDateTime = startCal.getTimeInMillis();
        // The same calendar is reused for the end date. Each time field is zeroed again because
        // setTime replaces all of them.
        startCal.setTime(endDate);
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        long endDateTime = startCal.getTimeInMillis();
        return (startDateTime - endDateTime) / (24 * 60 * 60 * 1000);
    }

    /**
     * Returns start minus end, so the result is positive when the start is later.
     * absoluteMillisBetween drops this sign.
     */
    public static long millisBetween(Date startDate, Date endDate) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);
        long startDateTime = startCal.getTimeInMillis();
        startCal.setTime(endDate);
        long endDateTime = startCal.getTimeInMillis();
        return (startDateTime - endDateTime);
    }

    /**
     * Gives the unsigned gap. isSessionExpired relies on this, so a stored time in the future
     * still counts toward the threshold.
     */
    public static long absoluteMillisBetween(Date startDate, Date endDate) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);
        long startDateTime = startCal.getTimeInMillis();
        startCal.setTime(endDate);
        long endDateTime = startCal.getTimeInMillis();
        return Math.abs(startDateTime - endDateTime);
    }

    /**
     * The sign is date2 minus date1, the opposite of daysBetweenDates. The gap is cut toward zero
     * in whole 24-hour blocks without aligning to midnight, so 47 hours is 1 and -47 hours is -1.
     * A null date gives 0 through the catch.
     */
    public static long daysDifferenceSafe(Date date1, Date date2) {
        long days;
        try {
            days = ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24));
        } catch (Exception e) {
            return 0;
        }
        return (int) days;
    }

    /**
     * Returns an absolute epoch time: now plus a snooze chosen from how far ahead date lies. More
     * than 3 whole days gives 6 hours, 2 or 3 days gives 2 hours, and 1 day or less, past dates
     * included, gives 10 minutes. Days are truncated, so 3.9 days counts as 3. A null date throws.
     */
    public static long computeSnoozeDelay(Date date) {
        Date currentTime = new Date();
        long diffDays = (date.getTime()-currentTime.getTime())/(1000 * 60 * 60 * 24);
        long snoozeMillis;
        if(diffDays<=3 && diffDays>1){
            snoozeMillis = 1000 * 60 * 60 * 2; // 2 hours snooze
        } else if(diffDays <= 1) {
            snoozeMillis = 1000 * 60 * 10; // 10 mins snooze
        } else {
            snoozeMillis = 1000 * 60 * 60 * 6; // 6 hours snooze
        }
        Calendar cal = Calendar.getInstance();
        // Each snooze fits in an int; the largest, 6 hours, is 21 600 000 ms.
        cal.add(Calendar.MILLISECOND, (int) snoozeMillis);
        return cal.getTime().getTime();
    }

    /**
     * True only when the first date is strictly later than the second; equal instants give false.
     * A null date throws.
     */
    public static boolean isFirstAfterSecond(Date startDate, Date endDate) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);
        long startDateTime = startCal.getTimeInMillis();
        startCal.setTime(endDate);
        long endDateTime = startCal.getTimeInMillis();
        return (startDateTime - endDateTime) >0 ;
    }

    /**
     * Within one calendar year the result is start's day-of-year minus end's, which ignores clock
     * times. Across years it hands off to daysBetweenDates, which uses the same start-minus-end
     * sign.
     */
    public static long dayDifferenceSameYear(Date startDate, Date endDate) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);
        int startDay = startCal.get(Calendar.DAY_OF_YEAR);
        int year = startCal.get(Calendar.YEAR);

        startCal.setTime(endDate);
        int endYear = startCal.get(Calendar.YEAR);
        int endDay = startCal.get(Calendar.DAY_OF_YEAR);

        if(year != endYear) {
            return daysBetweenDates(startDate, endDate);
        }
        return (startDay - endDay);
    }

    /** Turns a "dd-MM-yyyy" date into "d Mon" */
    public static String formatDateAsDayMonth(String dateString) {
        // The day has no zero padding, and the month is cut to its first three English letters.
        // Text that parseDayMonthYearDashed can't read leaves a null date, and setTime then
        // throws.
        Date date = parseDayMonthYearDashed(dateString);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_MONTH) + " " + cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US).substring(0, 3);
    }

    /**
     * The month comes before the day, and the day is zero-padded.
     */
    public static String formatMonthDay(Date date){
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("MMM dd", Locale.US).format(date);
    }

    /**
     * The day comes before the month, the reverse of formatMonthDay.
     */
    public static String formatDayMonth(Date date) {
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("dd MMM", Locale.US).format(date);
    }

    /**
     * Writes day, short month and then the short weekday after a comma.
     */
    public static String formatDateWithWeekday(Date travelDate) {
        if(travelDate == null) {
            return "";
        }
        return new SimpleDateFormat("dd MMM, EE", Locale.US).format(travelDate);
    }

    public static String formatWeekdayShort(Date date) {
        // There is no null check here, so a null date throws instead of giving the empty string.
        return new SimpleDateFormat("E", Locale.US).format(date);
    }

    /**
     * The short weekday comes first, then the day and the month.
     */
    public static String formatWeekdayDayMonthShort(Date date){
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("EE, dd MMM", Locale.US).format(date);
    }

    /**
     * Uses the same pattern as formatDayMonthYear.
     */
    public static String formatDate(Date date){
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date);
    }

    /**
     * Writes the full English weekday name only.
     */
    public static String showDay(Date date){
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("EEEE", Locale.US).format(date);
    }

    /**
     * Writes the year as two digits.
     */
    public static String formatDayMonthYearShortYear(Date date){
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("dd MMM yy", Locale.US).format(date);
    }

    /**
     * Puts the short weekday in brackets after the day and month.
     */
    public static String formatDayMonthWeekday(Date date){
        if(date == null) {
            return "";
        }
        return new SimpleDateFormat("dd MMM (EE)", Locale.US).format(date);
    }

    public static Date addDays(Date date, int days)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add rolls the month and year over, so adding 1 to the last day of a month lands
        // on the 1st of the next.
        cal.add(Calendar.DATE, days); //minus number would decrement the days
        return cal.getTime();
    }

    /**
     * Keeps the 24-hour digits and appends the marker Calendar derives for that hour. 14:05
     * becomes 14:05 PM, 09:00 becomes 09:00 AM, and 00:30 becomes 00:30 AM. Text that doesn't
     * split into a numeric hour and minute is returned unchanged, and null gives the empty string.
     */
    public static CharSequence appendAmPm(String timeString){
        if (timeString != null){
            try {
                int hour = Integer.parseInt(timeString.split(":")[0]);
                int min = Integer.parseInt(timeString.split(":")[1]);
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, min);
                int am = calendar.get(Calendar.AM_PM);
                timeString += am==0? " AM" : " PM";
            } catch (Exception e){
                return timeString;
            }
            return timeString;
        } else {
            return "";
        }
    }

    /**
     * Starts from the light-mode URL and switches to the dark one only when ThemeResolver reports
     * DARK for this context.
     */
    public static String getThemedIconUrl(GenericIconImageUrlDataModel icon, Context context) {
        String url = icon.getLightMode();

        if (ThemeResolver.Theme.DARK == ThemeResolver.INSTANCE.resolveTheme(context)) {
            url = icon.getDarkMode();
        }

        return url;
    }

    /**
     * Starts from the journey date, or from today if it doesn't parse, sets the clock to
     * arrivalTimeString, then adds durationString read as H:mm. The first argument therefore acts
     * as the start time. Example: journey day d at 22:30 with duration 26:45 adds 1 day and 2 h 45
     * min, reaching 01:15 on day d+2, which is returned as that day number and the short month
     * name.
     */
    public static String getArrivalDate(String arrivalTimeString, String journeyDateString, String durationString) {
        String arrivalHour = arrivalTimeString.split(":")[0];
        String arrivalMinute = arrivalTimeString.split(":")[1];
        String durationHours = durationString.split(":")[0];
        String durationMinutes = durationString.split(":")[1];

        Calendar arrivalCalendar = Calendar.getInstance();
        Date journeyDate = BranerenUtils.parseDayMonthYearDashed(journeyDateString);
        if(journeyDate != null) {
            arrivalCalendar.setTime(journeyDate);
        }

        arrivalCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(arrivalHour));
        arrivalCalendar.set(Calendar.MINUTE, Integer.parseInt(arrivalMinute));

        Calendar finalCalendar = Calendar.getInstance();
        finalCalendar.setTime(arrivalCalendar.getTime());
        // Whole days and the leftover hours are added separately; the total equals adding all the
        // hours at once.
        finalCalendar.add(Calendar.DATE, Integer.parseInt(durationHours)/24);
        finalCalendar.add(Calendar.HOUR_OF_DAY, Integer.parseInt(durationHours)%24);
        finalCalendar.add(Calendar.MINUTE, Integer.parseInt(durationMinutes));

        return finalCalendar.get(Calendar.DAY_OF_MONTH) + " " + finalCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US).substring(0,3);
    }

    public static String getIrctcTimeWindow() {
        // The remote value holds ranges separated by '::', each written "HH:mm-HH:mm". The first
        // range that covers the current IST time is passed to DateTimeUtils.parseTimeRange and
        // returned. Malformed entries are skipped by the empty catch, and null means no range is
        // active.
        String[] times = RemoteConfigStore.getBookingNotAllowedTime().split("::");
        for(String timeString: times) {
            try {
                if(isCurrentTimeInRange(timeString, "-")) {
                    return DateTimeUtils.parseTimeRange(timeString, "-");
                }
            } catch (Exception e) {
            }
        }
        return null;
    }
    /** Date and time functions*/

    /** String functions */
    public static boolean hasValue(String value){
        // The literal text null, in any case, counts as no value, just like null and empty. Text
        // made only of spaces still counts as a value.
        return value != null && !value.isEmpty() && !value.equalsIgnoreCase("null");
    }

    /**
     * Draws a filled circle on a 100 by 100 canvas with value centred inside it, then scales the
     * bitmap to frequency pixels square without filtering. The baseline is lowered by half of
     * ascent plus descent so the glyphs sit centred vertically. The font size is applied before
     * the scale, so the text keeps the same size relative to the circle.
     */
    public static Bitmap createCircleIconBitmap(int frequency, String value) {
        int fontSize = Braneren.getAppContext().getResources().getDimensionPixelSize(R.dimen.myFontSize);
        Bitmap bmp = Bitmap.createBitmap(100,100,Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(ContextCompat.getColor(Braneren.getAppContext(), R.color.card_view_color));
        c.drawCircle(50,50,50,p);
        Paint mTxtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTxtPaint.setColor(ContextCompat.getColor(Braneren.getAppContext(), R.color.darkest_grey));
        mTxtPaint.setTextSize(fontSize);
        mTxtPaint.setTextScaleX(1.25f);
        mTxtPaint.setTextAlign(Paint.Align.CENTER);
        mTxtPaint.setSubpixelText(true);
        mTxtPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        c.drawText(value, c.getWidth()/2, c.getHeight()/2 - (mTxtPaint.descent()+mTxtPaint.ascent())/2 , mTxtPaint);
        Bitmap ret = Bitmap.createScaledBitmap(bmp,frequency,frequency,false);
        return ret;
    }

    /**
     * Returns the text before the character that precedes the first dash, so "ABC - Somewhere"
     * gives "ABC". This expects exactly one space before the dash. No dash, a dash at index 0, or
     * null gives null.
     */
    public static String extractCodeBeforeDash(String stnWithCode) {
        if(stnWithCode != null) {
            int index = stnWithCode.indexOf('-');
            if (index >= 1) {
                return stnWithCode.substring(0, index - 1);
            }
        }
        return null;
    }

    /**
     * Expects "CODE - Name": the code ends one character before the dash and the name starts two
     * characters after it. "ABC - Somewhere" gives {"Somewhere", "ABC"}, with the name first.
     * Returns null when there is no dash at index 1 or later, or when nothing follows the dash and
     * its space.
     */
    public static String[] splitStationAndCode(String stnNameCodeText){
        if(stnNameCodeText != null) {
            int index = stnNameCodeText.indexOf('-');
            if (index >= 1 && index+2 < stnNameCodeText.length()) {
                String code = stnNameCodeText.substring(0, index - 1);
                String stnName = stnNameCodeText.substring(index + 2);
                return new String[]{stnName, code};
            }
        }
        return null;
    }

    /**
     * Returns the text before the first dash, trimmed. With no dash the whole trimmed string comes
     * back, and null throws.
     */
    public static String extractStationCode(String str) {
        return str.trim().split("-")[0].trim();
    }

    /**
     * "0042" gives "42" and "000" gives the empty string. Null, empty text and the text null come
     * back unchanged.
     */
    public static String stripLeadingZeros(String s) {
        if (!hasValue(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        int zeroCount = 0;
        for (int i = 0; i < chars.length && chars[i] == '0'; i++) {
            zeroCount++;
        }
        return zeroCount > 0 ? s.substring(zeroCount) : s;
    }

    /** Keeps only the digits and returns the last ten of them, or null if there are fewer */
    public static String extractLast10Digits(String s) {
        if (hasValue(s)) {
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                char ch = s.charAt(i);
                if (Character.isDigit(ch)) {
                    digits.append(ch);
                }
            }
            // For "00-1234567890" the digits are 001234567890, and the last ten are 1234567890.
            // Nine digits or fewer fall through to null.
            if (hasValue(digits.toString()) && digits.length() >= 10) {
                return digits.substring(digits.length() - 10);
            }
        }
        return null;
    }

    /**
     * Each character that isn't an ASCII letter or digit becomes one space, so "a-b_c" gives "a b
     * c" and accented letters are replaced too. Null throws.
     */
    public static String replaceNonAlnumWithSpace(String s) {
        return s.replaceAll("[^a-zA-Z0-9]", " ");
    }

    /**
     * "12.00" gives "12" and "12." gives "12", while "12.50" stays as it is because a non-zero
     * digit follows the point. "1.0E7" also stays unchanged, since the E counts as non-zero.
     */
    public static String stripTrailingZeroDecimal(String s) {

        if (!hasValue(s)) {
            return s;
        }
        // check if the string has a decimal place
        int decIndex = s.indexOf(".");
        if (decIndex < 0 || decIndex >= s.length()) { // it does not have a decimal place so return the original string
            return s;
        }
        // check if the chars after the decimal are only zero
        boolean nonZeroAfterDecimal = false;
        for (int i = decIndex + 1; i < s.toCharArray().length; i++) {
           if (s.toCharArray()[i] != '0' ) {
               nonZeroAfterDecimal = true;
               break;
           }
        }
        if (nonZeroAfterDecimal) {
            return s;
        }
        // only zero after the decimal place, strip them off
        return s.substring(0, decIndex);
    }


    /**
     * Adds zeros until numZeros digits follow the point, but never removes any. "12.5" with 2
     * becomes "12.50": positions 3 and 4 are checked, and only 4 lies past the end. "12.345" with
     * 2 stays as it is, and "12", having no point, is unchanged.
     */
    public static String padDecimalZeros(String s, int numZeros) {

        if (!hasValue(s)) {
            return s;
        }
        // check if the string has a decimal place
        int decIndex = s.indexOf('.');
        if (decIndex < 0 || decIndex >= s.length()) { // it does not have a decimal place so return the original string
            return s;
        }

        // append zeros until there are numZeros digits after the decimal place
        int appendChars = numZeros;
        String pad = "";
        for (int i = decIndex + 1; i <= decIndex + appendChars; i++) {
            if (i >= s.length()) {
                pad += "0";
            }
        }
        return (s + pad);
    }

    /**
     * Looks up quota codes and class codes alike, ignoring case, and returns the localized label.
     * Null and unknown codes return the code "GN" itself rather than the localized general label,
     * so the result is not always a label.
     */
    public static String quotaCodeToName(String quotaCode) {

        Context context = Braneren.getAppContext();

        if(quotaCode == null) {
            return "GN"; // Default is general
        }

        if(quotaCode.equalsIgnoreCase("GN")) {
            return context.getString(R.string.general);
        } else if(quotaCode.equalsIgnoreCase("LD")) {
            return context.getString(R.string.ladies);
        } else if(quotaCode.equalsIgnoreCase("TQ")) {
            return context.getString(R.string.torvirix);
        } else if(quotaCode.equalsIgnoreCase("PT")) {
            return context.getString(R.string.premium_torvirix);
        } else if(quotaCode.equalsIgnoreCase("DF")) {
            return context.getString(R.string.defence);
        } else if(quotaCode.equalsIgnoreCase("FT")) {
            return context.getString(R.string.foreign_tourist);
        } else if(quotaCode.equalsIgnoreCase("SS")) {
            return context.getString(R.string.lower_berth_quota);
        } else if(quotaCode.equalsIgnoreCase("YU")) {
            return context.getString(R.string.yuva);
        } else if(quotaCode.equalsIgnoreCase("DP")) {
            return context.getString(R.string.duty_pass);
        } else if(quotaCode.equalsIgnoreCase("HP")) {
            return context.getString(R.string.handicaped);
        } else if(quotaCode.equalsIgnoreCase("PH")) {
            return context.getString(R.string.parliament_house);
        } else if(quotaCode.equalsIgnoreCase("ALL")) {
            return context.getString(R.string.all_classes);
        } else if(quotaCode.equalsIgnoreCase("1A")) {
            return context.getString(R.string.first_ac);
        } else if(quotaCode.equalsIgnoreCase("2A")) {
            return context.getString(R.string.second_ac);
        } else if(quotaCode.equalsIgnoreCase("3A")) {
            return context.getString(R.string.third_ac);
        } else if(quotaCode.equalsIgnoreCase("FC")) {
            return context.getString(R.string.first_class);
        } else if(quotaCode.equalsIgnoreCase("3E")) {
            return context.getString(R.string.third_economy);
        } else if(quotaCode.equalsIgnoreCase("SL")) {
            return context.getString(R.string.sleeper);
        } else if(quotaCode.equalsIgnoreCase("CC")) {
            return context.getString(R.string.chair_car);
        } else if(quotaCode.equalsIgnoreCase("2S")) {
            return context.getString(R.string.second_seater);
        } else if(quotaCode.equalsIgnoreCase("EC")) {
            return context.getString(R.string.executive_class);
        } else if(quotaCode.equalsIgnoreCase("EA")) {
            return context.getString(R.string.executive_anubhuti);
        } else {
            return "GN"; // Default is general
        }
    }

    /**
     * Reverses quotaCodeToName for the labels listed there, matching exactly and case-sensitively
     * against the current locale's strings. Anything else maps to GN, and null throws.
     */
    public static String quotaNameToCode(String quotaName) {
        Context context = Braneren.getAppContext();

        if(quotaName.equals(context.getString(R.string.general))) {
            return "GN";
        } else if(quotaName.equals(context.getString(R.string.ladies))) {
            return "LD";
        } else if(quotaName.equals(context.getString(R.string.torvirix))) {
            return "TQ";
        } else if(quotaName.equals(context.getString(R.string.premium_torvirix))) {
            return "PT";
        } else if(quotaName.equals(context.getString(R.string.defence))) {
            return "DF";
        } else if(quotaName.equals(context.getString(R.string.foreign_tourist))) {
            return "FT";
        } else if(quotaName.equals(context.getString(R.string.lower_berth_quota))) {
            return "SS";
        } else if(quotaName.equals(context.getString(R.string.yuva))) {
            return "YU";
        } else if(quotaName.equals(context.getString(R.string.duty_pass))) {
            return "DP";
        } else if(quotaName.equals(context.getString(R.string.handicaped))) {
            return "HP";
        } else if(quotaName.equals(context.getString(R.string.parliament_house))) {
            return "PH";
        } else if(quotaName.equals(context.getString(R.string.all_classes))) {
            return "ALL";
        } else if(quotaName.equals(context.getString(R.string.first_ac))) {
            return "1A";
        } else if(quotaName.equals(context.getString(R.string.second_ac))) {
            return "2A";
        } else if(quotaName.equals(context.getString(R.string.third_ac))) {
            return "3A";
        } else if(quotaName.equals(context.getString(R.string.first_class))) {
            return "FC";
        } else if(quotaName.equals(context.getString(R.string.third_economy))) {
            return "3E";
        } else if(quotaName.equals(context.getString(R.string.sleeper))) {
            return "SL";
        } else if(quotaName.equals(context.getString(R.string.chair_car))) {
            return "CC";
        } else if(quotaName.equals(context.getString(R.string.second_seater))) {
            return "2S";
        } else if(quotaName.equals(context.getString(R.string.executive_class))) {
            return "EC";
        } else if(quotaName.equals(context.getString(R.string.executive_anubhuti))) {
            return "EA";
        } else {
            return "GN";
        }
    }

    /**
     * Indexes are zero-based, in line with Calendar.MONTH. Any out-of-range index returns January.
     */
    public static String monthNameFromIndex(int index) {
        switch (index) {
            case 0:
                return "January";
            case 1:
                return "February";
            case 2:
                return "March";
            case 3:
                return "April";
            case 4:
                return "May";
            case 5:
                return "June";
            case 6:
                return "July";
            case 7:
                return "August";
            case 8:
                return "September";
            case 9:
                return "October";
            case 10:
                return "November";
            case 11:
                return "December";
            default:
                return "January";
        }
    }

    /**
     * Matches F and T ignoring case. Null and every other value give the male label.
     */
    public static String genderLabel(String gender) {
        if(gender == null) {
            return Braneren.getAppContext().getString(R.string.male);
        } else if(gender.equalsIgnoreCase("F")) {
            return Braneren.getAppContext().getString(R.string.female);
        } else if(gender.equalsIgnoreCase("T")) {
            return Braneren.getAppContext().getString(R.string.trangender);
        } else {
            return Braneren.getAppContext().getString(R.string.male);
        }
    }

    /**
     * Returns fixed English labels rather than resources. Unknown codes are returned as given, and
     * null gives the empty string.
     */
    public static String berthCodeToLabel(String code) {
        if(code == null) {
            return "";
        } else if(code.equalsIgnoreCase("UB")) {
            return "Upper berth";
        } else if(code.equalsIgnoreCase("LB")) {
            return "Lower berth";
        } else if(code.equalsIgnoreCase("MB")) {
            return "Middle berth";
        } else if(code.equalsIgnoreCase("SU")) {
            return "Side upper berth";
        } else if(code.equalsIgnoreCase("SM")) {
            return "Side middle berth";
        } else if(code.equalsIgnoreCase("SL")) {
            return "Side lower berth";
        } else if(code.equalsIgnoreCase("NC")) {
            return "No Choice";
        } else if(code.equalsIgnoreCase("WS")) {
            return "Window side";
        } else {
            return code;
        }
    }

    /**
     * Returns eleven quota labels in picker order. getQuotaDisplayNamesWithSuffix lists the same
     * quotas in the same order, so an index picked in one array names the same quota in the other.
     */
    public static String[] getQuotaDisplayNames() {
        Context context = Braneren.getAppContext();

        String[] quotas = new String[]{
                context.getString(R.string.general),
                context.getString(R.string.torvirix),
                context.getString(R.string.ladies),
                context.getString(R.string.premium_torvirix),
                context.getString(R.string.defence),
                context.getString(R.string.foreign_tourist),
                context.getString(R.string.lower_berth_quota),
                context.getString(R.string.yuva),
                context.getString(R.string.duty_pass),
                context.getString(R.string.handicaped),
                context.getString(R.string.parliament_house)
        };

        return quotas;
    }

    /**
     * Returns eleven class labels, starting with the all-classes entry. quotaNameToCode maps each
     * of them back to its code.
     */
    public static String[] getClassDisplayNames() {
        Context context = Braneren.getAppContext();

        String[] classes = new String[]{
                context.getString(R.string.all_classes),
                context.getString(R.string.first_ac),
                context.getString(R.string.executive_class),
                context.getString(R.string.executive_anubhuti),
                context.getString(R.string.second_ac),
                context.getString(R.string.third_ac),
                context.getString(R.string.first_class),
                context.getString(R.string.third_economy),
                context.getString(R.string.sleeper),
                context.getString(R.string.chair_car),
                context.getString(R.string.second_seater)
        };

        return classes;
    }

    /**
     * Appends a space and the localized quota word to each label. quotaNameToCode does not
     * recognise these suffixed forms, so passing one to it yields GN.
     */
    public static String[] getQuotaDisplayNamesWithSuffix() {
        Context context = Braneren.getAppContext();
        String[] quotas = new String[]{
                context.getString(R.string.general) + " " + context.getString(R.string.quota),
                context.getString(R.string.torvirix) + " " + context.getString(R.string.quota),
                context.getString(R.string.ladies) + " " + context.getString(R.string.quota),
                context.getString(R.string.premium_torvirix) + " " + context.getString(R.string.quota),
                context.getString(R.string.defence) + " " + context.getString(R.string.quota),
                context.getString(R.string.foreign_tourist) + " " + context.getString(R.string.quota),
                context.getString(R.string.lower_berth_quota) + " " + context.getString(R.string.quota),
                context.getString(R.string.yuva) + " " + context.getString(R.string.quota),
                context.getString(R.string.duty_pass) + " " + context.getString(R.string.quota),
                context.getString(R.string.handicaped) + " " + context.getString(R.string.quota),
                context.getString(R.string.parliament_house) + " " + context.getString(R.string.quota)
        };

        return quotas;
    }

    /**
     * Takes the extension from the URL through MimeTypeMap and looks up its type. The result is
     * null when no type is known for the extension.
     */
    public static String getMimeTypeFromUrl(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    public static void logEvent(String name)
    {
        // Logs through the application context and with no parameters.
        Context context = Braneren.getAppContext();
        logFirebaseEvent(name, null, context);
    }

    public static void logEventWithContext(String name, Context context)
    {
        logFirebaseEvent(name, null, context);
    }

    /**
     * A non-empty paramValue is put in the bundle under the event name itself as the key. Null,
     * empty text or the text null sends the event with no parameters.
     */
    public static void logFirebaseEvent(String eventName, String paramValue, Context context) {
        // Firebase
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        if(BranerenUtils.hasValue(paramValue)) {
            Bundle bundle = new Bundle();
            bundle.putString(eventName, paramValue);
            mFirebaseAnalytics.logEvent(eventName, bundle);
        } else {
            mFirebaseAnalytics.logEvent(eventName, null);
        }
    }

    /**
     * Writing null through the editor removes the key, so loadBookedPnrs then returns an empty
     * list.
     */
    public static void clearBookedPnrs() {
        Context context = Braneren.getAppContext();
        SharedPreferences sharedPrefs = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPrefs.edit().putString("SHARED_PREFS_KEY_PNR_BOOKED_BY_USER", null).apply();
    }

    /**
     * Stores the whole list as a Gson JSON array, replacing whatever was there, and records its
     * size as the ticket count first. A null context falls back to the app context, and nothing is
     * written if that is also null. A null list throws.
     */
    public static void saveBookedPnrs(ArrayList<String> pnrList, Context context) {
        if(context == null) {
            context = Braneren.getAppContext();
        }

        if(context!=null) {
            UserProfilePrefs.setTicketCount(pnrList.size());
            SharedPreferences sharedPrefs = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
            sharedPrefs.edit().putString("SHARED_PREFS_KEY_PNR_BOOKED_BY_USER", new Gson().toJson(pnrList)).apply();
        }
    }

    /**
     * Deserialises into a raw ArrayList, so the elements are whatever Gson makes of the JSON
     * values; the string entries saveBookedPnrs writes come back as strings. A missing key gives a
     * fresh empty list.
     */
    public static ArrayList<String> loadBookedPnrs(Context context) {
        ArrayList<String> pnrList = new ArrayList<String>();
        String json = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("SHARED_PREFS_KEY_PNR_BOOKED_BY_USER", null);
        if (json == null)
            return pnrList;
        else {
            pnrList = new Gson().fromJson(json, ArrayList.class);
            return pnrList;
        }
    }

    /**
     * If no app handles the view intent, a toast is shown instead of throwing.
     */
    public static void openUrlInBrowser(Context context, String urlString){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.showToastOnClick("Sorry, no browser found on the device", null);
        }
    }

    /**
     * 3.0f gives "3" and 2.5f gives "2.5". A null Float becomes the text "null", which
     * stripTrailingZeroDecimal returns untouched.
     */
    public static String formatFloatNoTrailingZero(Float floatVal){
        String originalFloatString = String.valueOf(floatVal);
        return stripTrailingZeroDecimal(originalFloatString);
    }

    /**
     * Works the same way for Double. Large values print in scientific form, such as 1.0E7, and
     * come back unchanged.
     */
    public static String formatPrice(Double floatVal){
        String originalFloatString = String.valueOf(floatVal);
        return stripTrailingZeroDecimal(originalFloatString);
    }

    /**
     * 5.0 gives "5" and 5.25 gives "5.25". The whole-number test compares against intValue, which
     * truncates toward zero.
     */
    public static String formatDoubleTrimmed(Double date)
    {
        if (date == null) {
            return "";
        } else if (date - date.intValue() != 0) {
            return String.valueOf(date);
        } else {
            return String.valueOf(date.intValue());
        }
    }

    /**
     * Looks for the substrings jpeg, jpg or png anywhere in the URL, case-sensitively.
     * "photo.png?x=1" passes, while "PHOTO.PNG" fails. Empty text gives false, and null throws.
     */
    public static boolean isImageFile(String url) {
        if(url.isEmpty()) {
            return false;
        } else {
            boolean isValid = false;
            String[] fileTypes = new String[]{"jpeg", "jpg", "png"};
            for (String fileType : fileTypes) {
                if (url.contains(fileType)) {
                    isValid = true;
                    break;
                }
            }
            return isValid;
        }
    }

    public static void markInAppNotifSent() {
        Context context = Braneren.getAppContext();
        SharedPreferences pref = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        // Stores the current epoch milliseconds under the key that wasInAppNotifSentRecently
        // reads.
        pref.edit().putLong("TM_INAPP_NOTIF_SENT_TIME", System.currentTimeMillis()).apply();
    }

    public static boolean wasInAppNotifSentRecently() {
        Context context = Braneren.getAppContext();
        SharedPreferences pref = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        // -1 stands for never sent. 86 400 000 ms is 24 hours. A stored time in the future also
        // counts as recent, because the difference is then negative.
        long inAppNotifTimestamp = pref.getLong("TM_INAPP_NOTIF_SENT_TIME", -1l);

        if(inAppNotifTimestamp == -1l) {
            return false;
        } else {
            // within one day
            return (System.currentTimeMillis() - inAppNotifTimestamp) < 86400000L;
        }
    }

    /**
     * No arguments, or a null array, gives false. Each value must pass hasValue, so the text
     * "null" fails too.
     */
    public static boolean allNotEmpty(String...values){
        if (values == null || values.length<=0){
            return false;
        }
        for (String value : values) {
            if (!hasValue(value)){
                return false;
            }
        }
        return true;
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package can't be found, and that maps
     * to false.
     */
    public static Boolean isAppInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return Boolean.TRUE;
        } catch (PackageManager.NameNotFoundException e) {
            return Boolean.FALSE;
        }
    }

    /**
     * Trims, then requires ten characters whose first is 6 to 9 and the rest digits. Null throws.
     */
    public static boolean isValidMobileNumber(String mobileNumberStr) {
        mobileNumberStr = mobileNumberStr.trim();
        if(mobileNumberStr.length() == 10) {
                return phonePattern.matcher(mobileNumberStr).find();
        } else {
            return false;
        }
    }

    /**
     * find on the anchored pattern behaves as a full match, so surrounding text fails. Null
     * throws.
     */
    public static boolean matchesEmailPattern(String emailStr) {
        return emailPattern.matcher(emailStr).find();
    }

    /**
     * Opens the dialer with the number filled in. Without a dialer, the number is copied to the
     * clipboard and a toast explains why.
     */
    public static void dialPhoneNumber(Context context, String contactNumber) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" +contactNumber));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
           copyToClipboard("Number", contactNumber, "No dialer found on device, number copied to clipboard", context);
        }
    }

    // Makes the activity window touchable again, or blocks touches on it
    public static void setKeepScreenOn(boolean isOn, Context context) {
        // A null or non-Activity context, or an Activity without a window, is left alone. true
        // clears FLAG_NOT_TOUCHABLE and false sets it.
        if(context != null && context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            if (window != null) {
                if(isOn){
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else {
                    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        }
    }

    /**
     * With no view it uses the focused view, and with nothing focused a new detached View, whose
     * window token is null. When showing, focus is requested before SHOW_FORCED. Returns the input
     * manager's answer, or false on any exception.
     */
    public static boolean toggleSoftKeyboard(Activity activity, View view, boolean show) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (view == null) {
                view = activity.getCurrentFocus();
            }
            if (view == null) {
                view = new View(activity);
            }
            if (show) {
                view.requestFocus();
                return inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            }
            return inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            return false;
        }
    }

    /** String functions */

    /** SharedPreferences functions */

    public static void saveRecentTrainSearch(Context context, CL_TrainSearchRecent newSearch){
        // Reads, changes and writes back the whole list. An equal earlier search is removed first,
        // so it moves to the end instead of appearing twice. Once 15 are stored, the oldest at
        // index 0 is dropped, and the newest goes last, so the list runs from oldest to newest.
        // The removal comes before the cap check, so re-saving a stored search never evicts
        // another one.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);

        // Existing searches
        ArrayList<CL_TrainSearchRecent> prevSearchList = new ArrayList<>();
        prevSearchList = loadRecentTrainSearches(context);

        // Add new
        int indexOfExistingSearch = findRecentTrainSearchIndex(context, newSearch);
        if(indexOfExistingSearch!=-1){
            prevSearchList.remove(indexOfExistingSearch);
        }
        int maxNumberOfRecentTrainSelects = 15;
        if(prevSearchList.size() >= maxNumberOfRecentTrainSelects){
            prevSearchList.remove(0);
        }
        prevSearchList.add(newSearch);

        // Finally store
        String recentSearchesJsonString = recentSearchesToJson(prevSearchList).toString();
        sharedPreferences.edit().putString("in.braneren.sharedprefs.key.recenttrainsearches", recentSearchesJsonString).apply();
    }

    /**
     * A match needs equal quota, stations and class and the same train name ignoring case. The
     * date is not compared, so the same route on another day counts as the same search. Returns
     * the first match, or -1.
     */
    public static int findRecentTrainSearchIndex(Context context, CL_TrainSearchRecent toBeFound){
        ArrayList<CL_TrainSearchRecent> currentSearches;
        currentSearches = loadRecentTrainSearches(context);
        for (CL_TrainSearchRecent search :
                currentSearches) {
            if(search.getQuota().equals(toBeFound.getQuota())){
                if(search.getStationFrom().equals(toBeFound.getStationFrom()) && search.getStationTo().equals(toBeFound.getStationTo())){
                    if(search.getTrainClass().equals(toBeFound.getTrainClass()) && search.getTrainFullName().equalsIgnoreCase(toBeFound.getTrainFullName())){
                        return currentSearches.indexOf(search);
                    }
                }
            }
        }
        return -1;
    }

    /**
     * An object missing any of the five required keys throws JSONException, and the whole list
     * then comes back empty. The train name and search id are optional and default to empty and
     * null. The stored empty string means nothing has been saved.
     */
    public static ArrayList<CL_TrainSearchRecent> loadRecentTrainSearches(Context context){
        String recentSearchesJsonString = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("in.braneren.sharedprefs.key.recenttrainsearches", "");
        ArrayList<CL_TrainSearchRecent> recentSearchesList = new ArrayList<>();
        try {
            if (!recentSearchesJsonString.equals("")){
                JSONArray jsonArray = new JSONArray(recentSearchesJsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String stationToText = jsonObject.getString("in.braneren.json.key.stationto");
                    String stationFromText = jsonObject.getString("in.braneren.json.key.stationfrom");
                    String date = jsonObject.getString("in.braneren.json.key.date");
                    String trainClass = jsonObject.getString("in.braneren.json.key.class");
                    String trainQuota = jsonObject.getString("in.braneren.json.key.quota");

                    String trainFullName = "";
                    if(jsonObject.has("in.braneren.json.key.trainfullname")) {
                        trainFullName = jsonObject.getString("in.braneren.json.key.trainfullname");
                    }

                    String mongoKey = null;
                    if(jsonObject.has("in.braneren.json.key.mongokey")) {
                        mongoKey = jsonObject.getString("in.braneren.json.key.mongokey");
                    }

                    // Backward compatible
                    if(mongoKey!=null && mongoKey.isEmpty()) {
                        // Pairs with recentSearchesToJson, which writes a null id as the empty
                        // string, so a round trip restores null.
                        mongoKey = null;
                    }

                    CL_TrainSearchRecent recentSearch = new CL_TrainSearchRecent(stationFromText, stationToText, date, trainQuota, trainClass);
                    recentSearch.setTrainFullName(trainFullName);
                    recentSearch.setSearchMongoId(mongoKey);
                    recentSearchesList.add(recentSearch);
                }
            }
        } catch (JSONException e) {
            return new ArrayList<>();
        }
        return recentSearchesList;
    }

    /**
     * Removing the only entry stores the empty string, the same state clearRecentTrainSearches
     * leaves. Otherwise the remaining entries are serialised again. An out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public static void removeRecentTrainSearch(int index, Context context){
        SharedPreferences prefs = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        ArrayList<CL_TrainSearchRecent> searchList = new ArrayList<>();
        searchList = loadRecentTrainSearches(context);
        if(searchList.size()==1 && index==0){
            prefs.edit().putString("in.braneren.sharedprefs.key.recenttrainsearches", "").apply();
        } else {
            searchList.remove(index);
            String recentSearchesJsonString = recentSearchesToJson(searchList).toString();
            prefs.edit().putString("in.braneren.sharedprefs.key.recenttrainsearches", recentSearchesJsonString).apply();
        }
    }

    public static void clearRecentTrainSearches(Context context){
        SharedPreferences prefs = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        prefs.edit().putString("in.braneren.sharedprefs.key.recenttrainsearches", "").apply();
    }

    /**
     * Writes the same keys that loadRecentTrainSearches reads. A JSONException stops the loop, and
     * the entries added up to that point are returned.
     */
    public static JSONArray recentSearchesToJson(ArrayList<CL_TrainSearchRecent> searchesList){
        JSONArray jsonArray = new JSONArray();
        try{
            for (CL_TrainSearchRecent search: searchesList) {
                JSONObject object = new JSONObject();
                object.put("in.braneren.json.key.stationfrom", search.getStationFrom());
                object.put("in.braneren.json.key.stationto", search.getStationTo());
                object.put("in.braneren.json.key.date", search.getDate());
                object.put("in.braneren.json.key.class", search.getTrainClass());
                object.put("in.braneren.json.key.quota", search.getQuota());
                object.put("in.braneren.json.key.trainfullname", search.getTrainFullName());
                String mongoKey = search.getSearchMongoId();
                if(mongoKey == null) {
                    mongoKey = "";
                }
                object.put("in.braneren.json.key.mongokey", mongoKey);
                jsonArray.put(object);
            }
        } catch (JSONException e) {
        }
        return jsonArray;
    }

    /**
     * Matches on the exact train text, and the last match wins. A found entry is moved to the end.
     * Otherwise the oldest is dropped once 12 are stored and the new one is appended. The whole
     * list is then written back.
     */
    public static void addRunningStatusSearch(String searchTrainNumber, Context context){
        ArrayList<CL_RunningStatusSearch> searchList = new ArrayList<>();
        searchList = loadRunningStatusSearches(context);

        int indexOfExistingSearch = -1;
        for (CL_RunningStatusSearch search: searchList) {
            if(search.getTrainName().equals(searchTrainNumber)){
                indexOfExistingSearch = searchList.indexOf(search);
            }
        }

        if(indexOfExistingSearch!=-1){
            searchList.remove(indexOfExistingSearch);
            searchList.add(new CL_RunningStatusSearch(searchTrainNumber));
        } else {
            int maxNumberOfRecentSearches = 12;
            if(searchList.size() >= maxNumberOfRecentSearches){
                searchList.remove(0);
            }
            searchList.add(new CL_RunningStatusSearch(searchTrainNumber));
        }
        saveRunningStatusSearches(searchList, context);
    }

    /**
     * Each entry becomes an object with the single key running_status_train. If serialisation
     * fails, the empty string is stored, which loads back as an empty list.
     */
    public static void saveRunningStatusSearches(ArrayList<CL_RunningStatusSearch> searchList, Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        JSONArray jsonArray = new JSONArray();
        String recentSearchesJsonString = "";
        try{
            for (CL_RunningStatusSearch search: searchList) {
                JSONObject object = new JSONObject();
                object.put("running_status_train", search.getTrainName());
                jsonArray.put(object);
            }
            recentSearchesJsonString = jsonArray.toString();
        } catch (JSONException e) {
        }
        sharedPreferences.edit().putString("in.braneren.sharedprefs.key.runningstatus", recentSearchesJsonString).apply();
    }

    /**
     * The empty default is not valid JSON, so the first-use case lands in the catch and returns an
     * empty list. A bad entry partway through keeps the entries read before it.
     */
    public static ArrayList<CL_RunningStatusSearch> loadRunningStatusSearches(Context context){
        String recentSearchesJsonString = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("in.braneren.sharedprefs.key.runningstatus", "");
        ArrayList<CL_RunningStatusSearch> recentSearchesList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(recentSearchesJsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String trainNumber = jsonObject.getString("running_status_train");
                recentSearchesList.add(new CL_RunningStatusSearch(trainNumber));
            }
        } catch (JSONException e) {
            // Empty and no data stored
        }
        return recentSearchesList;
    }

    /** Station and Train name functions */
    public static ArrayList<String> readAllTrainsFromJSONFile(Context context){
        // Reads the list from a file in app-private storage. A missing or unreadable file gives
        // the empty string, which fails to parse, so the bundled asset backup is used. If parsing
        // fails after some names were read, the partial list is kept and the backup is skipped.
        String json = readInternalFile("allTrainsList.json", context);
        ArrayList<String> trainNamesList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                String trainName = jsonArray.getString(i);
                trainNamesList.add(trainName);
            }
        } catch (JSONException e) {
        }

        if(trainNamesList.size() == 0) {
            return loadBackupTrainNames(context);
        } else {
            return trainNamesList;
        }
    }

    public static ArrayList<String> loadStationNames(Context context){
        // Follows the same path as the train list: the private file first, then the asset backup
        // when nothing was read.
        String json = readInternalFile("allStations.json", context);
        ArrayList<String> stationNamesList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                String station = jsonArray.getString(i);
                stationNamesList.add(station);
            }
        } catch (JSONException e) {
        }

        if(stationNamesList.size() == 0) {
            return loadBackupStationNames(context);
        } else {
            return stationNamesList;
        }
    }

    /**
     * Sizes the buffer from available(), reads once and decodes as UTF-8. On any failure it
     * returns whatever names were added so far, possibly none.
     */
    public static ArrayList<String> loadBackupTrainNames(Context context) {
        ArrayList<String> trainNamesList = new ArrayList<>();
        try {
            InputStream is = context.getAssets().open("allTrainsListBackup.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();

            String json = new String(buffer, "UTF-8");
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                String trainName = jsonArray.getString(i);
                trainNamesList.add(trainName);
            }
        } catch (Exception e) {

        }
        return trainNamesList;
    }

    /**
     * Works the same way as loadBackupTrainNames, but on the stations backup asset.
     */
    public static ArrayList<String> loadBackupStationNames(Context context) {
        ArrayList<String> stationNamesList = new ArrayList<>();
        try {
            InputStream is = context.getAssets().open("allStationsBackup.json");
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();

            String json = new String(buffer, "UTF-8");
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                String station = jsonArray.getString(i);
                stationNamesList.add(station);
            }
        } catch (Exception e) {

        }
        return stationNamesList;
    }

    /** Rest functions */
    public static ApiJsonResponse bundleToJson(Bundle bundle){
        // Copies each key with getString, so any value that is not a String arrives as null. A
        // null bundle gives null.
        if(bundle != null) {
            ApiJsonResponse paramBundle = new ApiJsonResponse();
            for (String key: bundle.keySet())
            {
                paramBundle.put(key, bundle.getString(key));
            }
            return paramBundle;
        } else {
            return null;
        }
    }

    /** Converts a JSON object into a Bundle, nesting objects as bundles */
    public static Bundle jsonToBundle(JSONObject jsonObject) {
        // Dispatches on the value's simple class name. Strings, numbers and booleans keep their
        // type, nested objects become nested bundles through recursion, and any other value, such
        // as an array, is stored as the text of its class name. A JSONException stops the loop,
        // and the entries so far are returned.
        Bundle bundle = new Bundle();
        try {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.get(key);
                switch (value.getClass().getSimpleName()) {
                    case "String":
                        bundle.putString(key, (String) value);
                        break;
                    case "Integer":
                        bundle.putInt(key, (Integer) value);
                        break;
                    case "Long":
                        bundle.putLong(key, (Long) value);
                        break;
                    case "Boolean":
                        bundle.putBoolean(key, (Boolean) value);
                        break;
                    case "JSONObject":
                        bundle.putBundle(key, jsonToBundle((JSONObject) value));
                        break;
                    case "Float":
                        bundle.putFloat(key, (Float) value);
                        break;
                    case "Double":
                        bundle.putDouble(key, (Double) value);
                        break;
                    default:
                        bundle.putString(key, value.getClass().getSimpleName());
                        break;
                }
            }
        } catch (JSONException e) {
        }
        return bundle;
    }

    /**
     * Starts a new thread on every call, with no pool. A failure to start is swallowed, and
     * exceptions thrown inside the task are not caught here.
     */
    public static void runInBackground(Runnable task) {
        try {
            Thread thread = new Thread(task);
            thread.start();
        } catch (Exception e) {
        }
    }

    /**
     * new BigDecimal(double) keeps the exact binary value. 2.675, stored slightly below itself,
     * therefore rounds to 2.67 at 2 places, while 2.5 at 0 places gives 3.0.
     */
    public static double roundHalfUp(double value, int places) {
        BigDecimal bigDecimal;
        bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(places, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * Reads a file from app-private storage line by line and joins the lines without separators.
     * Any exception, including a missing file, returns the empty string. The reader decodes with
     * the platform default charset.
     */
    public static String readInternalFile(String filename, Context context){
        String json = "";
        try {

            InputStream inputStream = context.openFileInput(filename);

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(inputStreamReader);
                StringBuilder br = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    br.append(line);
                }
                inputStream.close();
                json = br.toString();
            }
        }
        catch (Exception e) {

        }
        return json;
    }

    /**
     * True only when an active network reports connected. If the lookup itself throws, the method
     * answers true.
     */
    public static boolean isNetworkConnected(Context context){
        try {
            ConnectivityManager cm  = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return (activeNetwork != null && activeNetwork.isConnected());
        } catch (Exception e){
            return true;
        }
    }

    /**
     * True for a missing code and for GN, SS, LD, HP, TQ or PT in any case. Every other code, such
     * as YU or DF, gives false.
     */
    public static boolean isSpecialQuota(String quotaCode) {
        return !hasValue(quotaCode) || quotaCode.equalsIgnoreCase("GN") || quotaCode.equalsIgnoreCase("SS") || quotaCode.equalsIgnoreCase("LD") || quotaCode.equalsIgnoreCase("HP") || quotaCode.equalsIgnoreCase("TQ") || quotaCode.equalsIgnoreCase("PT");
    }

    /**
     * The subject carries the app's version name, which is empty if the lookup fails. The body
     * starts with blank lines, then the Android release and the device model. An
     * ActivityNotFoundException is swallowed.
     */
    public static void sendFeedbackEmail(Context context, String feedbackEmailID){
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch(Exception e){}

        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/email");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackEmailID});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[QUERY] Railapp Android App v"+versionName);
            emailIntent.putExtra(Intent.EXTRA_TEXT,        "\n\n\n--------------------------------------------\nAndroid version: "+ Build.VERSION.RELEASE + "\nPhone : " +Build.MODEL + "\n--------------------------------------------\n");

            context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (ActivityNotFoundException ex) { } // No email app found
    }

    // Returns the screen width or height in pixels
    public static int getScreenDimension(AppCompatActivity context, boolean isWidth) {
        int screenHeight;
        int screenWidth ;
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the default display's metrics through the activity's window manager.
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        return (isWidth?screenWidth:screenHeight);
    }

    /**
     * Only the first entry is localized. The rest are fixed English strings, each beginning with a
     * concession code and " - ", then a description and the discount in brackets.
     */
    public static String[] getConcessionOptions(){
        Context context = Braneren.getAppContext();
        String[] concessionOptions = new String[]{
                "NONE" + " - " + context.getString(R.string.no_concession),
                "APLANM - Aplastic Anaemia Patients" + " ->  " + "[APLANM (50%)]",
                "ARJAWD - Arjuna awardee" + " -> " + "[ARJAWD (100%)]",
                "ARJCOM - Arjuna awardee companion" + " -> " + "[ARJCOM (100%)]",
                "ARTCLK - Article Clerk" + " -> " + "[ARTCLK (50%)]" ,
                "ARTISF - Artist Lower Class" + " -> " + "[ARTISF (75%)]",
                "ARTIUF - Artist Upper Class" + " -> " + "[ARTIUF (50%)]",
                "AWD50 - Award 50%" + " -> " + "[AWD50 (50%)]" ,
                "AWD75 - Award 75%" + " -> " + "[AWD75 (75%)]",
                "AWD100 - Award 100%" + " -> " + "[AWD100 (100%)]",
                "BSGUDF - Bharat Scouts/Guides" + " -> " + "[BSGUDF (50%)]" ,
                "BSDALF - Bharat Seva Dal" + " -> " + "[BSDALF (25%)]" ,
                "BLIND - Blind Concession" + " -> " + "[BLIND (75%)]",
                "BLNDRS - Blind Concession in Rajdhani/Shatabdi" + " -> " + "[BLNDRS (25)]",
                "BLESRS - Blind Free Escort" + " -> " + "[BLESRS (100)]" ,
                "CAN100 - Cancer Patient" + " -> " + "(For 3A, SL) [CAN100 (100%)]" ,
                "CANCER - Cancer Patient" + " -> " + "(For 2S, CC, FC) [CANCER (75%)]" ,
                "CNESC - Cancer Patient Escort" + "-> " + "(For 3A, SL class) [CNESC (75%)]" ,
                "CANCEU - Cancer Patient" + " -> " + "(For 1A, 2A class) [CANCEU (50%)]" ,
                "CNESCU - Cancer Patient Escort" + "-> " + "(For 1A, 2A class) [CNESCU (50%)]",
                "DOCTOR - Doctor" + " -> " + "[DOCTOR (10%)]" ,
                "DROAWD - Dronacharya awardee" + " -> " + "[DROAWD (100%)]",
                "DROCOM - Dronacharya awardee companion" + " -> " + "[DROCOM (100%)]",
                "FLMTCL - Film Technician For Lower Class" + " ->" + "[FLMTCL (75)]" ,
                "FLMTCU - Film Technician For Upper Class" + " ->" + "[FLMTCU (50)]" ,
                "PUBEXA - Public Exam(6-12yrs)" + " -> " + "[PUBEXA (50%)]" ,
                "CIRCLF - Circus Artist Lower Class" + " ->" + "[CIRCLF (75%)]",
                "CIRCUF - Circus Artist Upper Class" + " -> " + "[CIRCUF (50%)]",
                "CVINTF - Civil International" + " -> " + "[CVINTF (25%)]"  ,
                "DFDM - Deaf and Dumb" + " -> " + "[DFDM (50%)]" ,
                "DFDESC - Deaf and Dumb Escort" + " [50%]" ,
                "HNDCAP - Handicap Lower Class" + " -> " + "[HNDCAP (75%)]" ,
                "HNDESC - Handicap Escort Lower Class" + " -> " + "[HNDESC (75%)]",
                "HNDCUP - Handicap 1AC 2AC" + " -> " + "[HNDCUP (50%)]" ,
                "HNDEUP - Handicap Escort 1AC 2AC" + " -> " + "[HNDEUP (50%)]",
                "HNDCRS - Handicap in Rajdhani/Shatabdi" + " -> " + "[HNDCRS (25%)]",
                "HNDERS - Handicap Escort in Rajdhani/Shatabdi" + " -> " + "[HNDERS (25%)]",
                "HEART - Heart Patient (for 3A, SL, 2S class)" + "-> " + "[HEART (75%)]" ,
                "HRTESC - Heart Patient Escort (for 3A, SL, 2S class)" + "-> " + "[HRTESC (75%)]" ,
                "HEARTU - Heart Patient (for 1A, 2A class)" + "-> " + "[HEARTU (50%)]" ,
                "HRTESU - Heart Patient Escort (for 1A, 2A class)" + "-> " + "[HRTESU (50%)]" ,
                "HMPHL - Heamophilia Patient (for 3A, CC, SL, 2S)" + "[75%]" ,
                "HMPESC - Heamophilia Patient Escort (for 3A, CC, SL, 2S)" + "[75%]" ,
                "I1709A - IAFT 1709 Form D" + " -> " + "[I1709A (40%)]" ,
                "I1720U - IAFT 1720 Upper Class" + " -> " + "[I1720U (50%)]" ,
                "MNTERS - Mental Escort Patient in Rajdhani/Shatabdi" + " -> " + "[MNTERS (25)]" ,
                "MNTLRS - MentalPatient in Rajdhani/Shatabdi" + " -> " + "[MNTLRS (25)]",
                "WORKER - Industrial Worker" + " -> " + "[WORKER (25%)]" ,
                "KIDNEY - Kidney Patients (for 3A, SL, 2S Class)" + " -> " + "[KIDNEY (75%)]" ,
                "KIESC - Kidney Patient Escort (for 3A, SL, 2S Class)" + " -> " + "[KIESC (75%)]" ,
                "KIDNEU - Kidney Patients (for 1A, 2A Class)" + " -> " + "[KIDNEU (50%)]" ,
                "KIESCU - Kidney Patients Escort (for 1A, 2A Class)" + " -> " + "[KIESCU (50%)]" ,
                "KISANF - Kisan Concession" + " -> " + "[KISANF (25%)]" ,
                "LPROSY - Leprosy Patient" + " -> " + "[LPROSY (75%)]" ,
                "MNTLPT - Mental Patient" + " -> " + "[MNTLPT (75%)]" ,
                "NURSE - Nurse" + " -> " + "[NURSE (25%)]" ,
                "POLO - Polo Team" + " -> " + "[POLO (50%)]" ,
                "PARTLF - Proffessional Artist lower class" + " -> " + "[PARTLF (75%)]" ,
                "PARTUF - Proffessional Artist Upper class" + " -> " + "[PARTUF (50%)]",
                "PTOFOR - PTO Common Wealth Country" + " -> " + "[PTOFOR (50%)]" ,
                "PTORDR - PTO Indian Railway" + " -> " + "[PTORDR (66.6%)]" ,
                "PUBESC - Public Examination" + " -> " + "[PUBESC (50%)]" ,
                "SEARCH - Research Scholar" + " -> " + "[SEARCH (50%)]"  ,
                "RRECOM - Retired Railway Emplyoee/Widow above 70 years" + " -> " + "[RRECOM]" ,
                "SCOUT - Scout Concession" + " -> " + "[SCOUT (50%)]" ,
                "SICANM - Sickle Cell Anaemia" + " -> "+ "[SICANM (50%)]" ,
                "SPL25F - Special 25% concession" + " -> " + "[SPL25F (25%)]",
                "SPL25R - Special 25% concession (Return mandatory)" + " -> " + "[SPL25R (25%)]",
                "SRCTZN - Senior Male Citizen" + " -> " + "[SRCTZN (40%)]",
                "SRCTNW - Senior Female Citizen" + " -> " + "[SRCTNW (50%)]",
                "SCINTL - Service Civil Inter" + " -> " + "[SCINTL (25%)]" ,
                "SPORT - Sports Lower class" + " -> " + "[SPORT (75%)]" ,
                "SPORTI - Sports Inter N Level FC" + " -> " + "[SPORTI (75%)]" ,
                "SPORTN - Sports National Level FC" + " -> " + "[SPORTN (50%)]" ,
                "STJONF - ST JOHN'S Ambulance" + " -> " + "[STJONF (25%)]" ,
                "STDNT - Student Concession" + " -> " + "[STDNT (50%)]" ,
                "STDSPS - Student SC/ST" + " -> " + "[STDSPS (75%)]" ,
                "TBPAT - TB Patient" + " -> " + "[TBPAT (75%)]" ,
                "TEACHR - Teacher" + " -> " + "[TEACHR (25%)]"  ,
                "TLSMIA - Thalassemia Patient (for 3A, SL, 2S class)" + "-> " + "[TLSMIA (75%)]" ,
                "THLESC - Thalassemia Patient Escort (for 3A, SL, 2S class)"+ "-> " + "[THLESC (75%)]" ,
                "TLSMIU - Thalassemia Patient (for 1A, 2A class)" + "-> " + "[TLSMIU (50%)]" ,
                "THLESU - Thalassemia Patient Escort (for 1A, 2A class)" + "-> " + "[THLESU (50%)]" ,
                "WIDOW - War Widow" + " -> " + "[WIDOW (75%)]" ,
                "YOUTH - Youth Concession" + " -> " + "[YOUTH (25%)]",
                "YTH2SR - Unemployed Youth for Interview (2S)" + " [100%]",
                "YUVA - Yuva Concession" + " [YUVA]"
        };
        return concessionOptions;
    }

    /** Sounds functions */
    public static Uri rawResourceUri(int resourceId, Context context){
        return Uri.parse("android.resource" + File.pathSeparator + File.separator + File.separator + context.getPackageName() + "/raw/" + resourceId);
    }

    public static void openCustomTab(String url, Activity activity){
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // Launches the URL in a Custom Tab whose toolbar is a fixed dark grey.
        builder.setToolbarColor(Color.parseColor("#222222"));

        builder.build().launchUrl(activity, Uri.parse(url));
    }

    public static void shareSubjectAndText(String subject, String body, Context context){
        // Starts the chooser at once. NEW_TASK lets a non-Activity context launch it. Unlike
        // shareText, there is no check for a null context or an empty body.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    public static void shareText(String body, Context context){
        // Does nothing when the context is null or the body fails hasValue.
        if(context != null && hasValue(body)) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
            context.startActivity(Intent.createChooser(sharingIntent, "Share"));
        }
    }

    public static boolean isSdkAtLeast(int sdk_version) {
        return Build.VERSION.SDK_INT >= sdk_version;
    }

    public static void setNestedScrolling(boolean isEnabled, RecyclerView recyclerView){
        recyclerView.setNestedScrollingEnabled(isEnabled);
    }

    /**
     * The trimmed text must parse as an int and be one or two characters long. 7 and 42 pass, 123
     * fails, and -5 also passes. Null ends in the catch and gives false.
     */
    public static boolean isShortNumeric(String inputString) {
        try {
            inputString = inputString.trim();
            Integer.parseInt(inputString);
            return inputString.length()>0 && inputString.length()<3;
        } catch(Exception e) {
            // s is not numeric
            return false;
        }
    }

    /**
     * Null gives false, because Long.parseLong throws NumberFormatException for it. A leading + or
     * - is accepted.
     */
    public static boolean isLongParseable(String input) {
        try {
            Long.parseLong(input);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Needs at least one character, and every character must be an ASCII digit.
     */
    public static boolean isDigitsOnly(String input) {
        return input != null && !input.isEmpty() && input.matches("[0-9]+");
    }

    /** Returns the stored counter and stores the next one, wrapping to 0 */
    public static int nextUniqueInt() {
        Context context = Braneren.getAppContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        int requestCode = sharedPreferences.getInt("TM_UNIQUE_INT", 0);
        int nextCode = 0;
        // At Integer.MAX_VALUE the counter restarts: 0 is returned and 0 is stored, so the
        // following call returns 0 again.
        if (requestCode < Integer.MAX_VALUE) {
            nextCode = requestCode + 1;
        } else {
            requestCode = 0;
        }
        sharedPreferences.edit().putInt("TM_UNIQUE_INT", nextCode).apply();
        return requestCode;
    }

    /**
     * Builds the same intent that shareSubjectAndText sends and hands it back for the caller to
     * launch, without a chooser.
     */
    public static Intent buildShareIntent(String subject, String body, Context context) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
        return sharingIntent;
    }

    /**
     * A null context does nothing. The toast appears only when toastText passes hasValue.
     */
    public static void copyToClipboard(String label, String text, String toastText, Context context){
        if (context != null) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(label, text);
            clipboard.setPrimaryClip(clip);
            if(hasValue(toastText)) {
                ToastHelper.showToastOnClick(toastText, null);
            }
        }
    }

    /**
     * Accepts exactly ten characters that parse as a long, such as 1234567890. A leading minus
     * counts toward the length, so -123456789 passes too.
     */
    public static boolean isValidDateString(String input) {
        if (input != null && !input.isEmpty() && BranerenUtils.isLongParseable(input)) {
            return input.length() == 10;
        } else {
            return false;
        }
    }

    /**
     * A null array gives false, not an exception.
     */
    public static <T> boolean isValidArrayIndex(T[] target, int index) {
        return (target != null && index >= 0 && index < target.length);
    }

    /**
     * A null list gives false, not an exception.
     */
    public static <T> boolean isValidIndex(List<T> target, int index) {
        return (target != null && index >= 0 && index < target.size());
    }

    /**
     * Uses the app context's display metrics and truncates the result: 10 dp at density 2.75 gives
     * 27.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Braneren.getAppContext().getResources().getDisplayMetrics();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    /**
     * Truncates the same way, but takes the density from Resources.getSystem(), the system-wide
     * metrics, rather than from the app context.
     */
    public static int dpFromFloat(float dp){
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Accepts trimmed text with exactly two colon-separated parts, each one or two digits by
     * isShortNumeric. 9:05 and 10:30 pass, while 10:30:00 and :30 fail. No bounds are checked on
     * the values, so 99:99 passes.
     */
    public static boolean isValidTimeRangeText(String content) {
        if(BranerenUtils.hasValue(content)) {
            content = content.trim();
            if(content.contains(":")) {
                String[] textSplits = content.split(":");
                return textSplits.length == 2 && BranerenUtils.hasValue(textSplits[0]) && BranerenUtils.isShortNumeric(textSplits[0]) && BranerenUtils.hasValue(textSplits[1]) && BranerenUtils.isShortNumeric(textSplits[1]);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static Boolean hasUserBookedAnyTicket(Context context) {
        // True as soon as the stored booked-PNR list holds at least one entry.
        ArrayList<String> pnlList = BranerenUtils.loadBookedPnrs(context);
        if(pnlList.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The icon shows only when support is enabled in RemoteConfigStore, the remote home-page flag
     * is on, and at least one number and one mail exist. With checkTiming, Saturday and Sunday are
     * closed, and other days are open from 10:00 to 18:00 IST, both ends included by
     * isCurrentTimeInRange. The weekday is read in the device's default zone, while the hours use
     * IST.
     */
    public static boolean isCustomerCareOpen(boolean checkTiming) {

        boolean isSupportEnabled = RemoteConfigStore.isSupportEnabled() && FirebaseRemoteConfig.getInstance().getBoolean("customer_care_number_home_page");
        String[] numbers = RemoteConfigStore.getSupportNumbers();
        String[] mails = RemoteConfigStore.getSupportMails();

        boolean showIcon = false;
        if(isSupportEnabled && numbers != null && numbers.length > 0 && mails != null && mails.length > 0) {
            showIcon = true;
        }
        if(showIcon) {
            if(checkTiming) {
                // check time
                Calendar now = Calendar.getInstance();

                if (now.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || now.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                    return false;

                // The range is split on '::' because each side contains a single colon.
                String timeRange = "10:00::18:00";
                return isCurrentTimeInRange(timeRange, "::");
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public static Boolean isPnrSavedForTrain(String pnrText, Context context){
        // Compares the part of each entry before the first dash with pnrText, ignoring case.
        for (String s :
                loadBookedPnrs(context)) {
            if(s.split("-")[0].equalsIgnoreCase(pnrText)){
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Returns the part after the first dash of the first entry whose leading part matches
     * trainNumber. The result is null when nothing matches or when that part contains the text
     * null. A matching entry with no dash throws ArrayIndexOutOfBoundsException. Only the second
     * part is returned, even if more dashes follow.
     */
    public static String getBookedPnrField(String trainNumber, Context context) {
        String pnrText = null;
        for (String s : loadBookedPnrs(context)) {
            String[] pnrArray = s.split("-");
            if (pnrArray[0].equalsIgnoreCase(trainNumber)) {
                String pnrFieldText = pnrArray[1];
                if(pnrFieldText.contains("null")){
                    pnrText = null;
                } else {
                    pnrText = pnrFieldText;
                }
                break;
            }
        }
        return pnrText;
    }

    /**
     * Falls back to opaque light grey when Color.parseColor throws NumberFormatException, as it
     * does for bad hex digits after '#'.
     */
    public static int parseColorOrDefault(String color) {
        int colorVal = 0xFFCCCCCC; // Light grey
        try {
            colorVal =  Color.parseColor(color);
        } catch (NumberFormatException e) {
            // Do nothing
        }
        return colorVal;
    }

    /**
     * The colour value is not quoted, giving <font color=#FF0000>text</font>. Text and colour go
     * in without escaping.
     */
    public static String wrapFontColor(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    /**
     * Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
     */
    public static Spanned htmlToSpanned(String details) {
        return HtmlCompat.fromHtml(details, 0);
    }

    /**
     * With the remote flag on, the first call from an Activity takes the screen width in dp (1080
     * px at density 2.75 gives 392), builds an AdSize from it and caches that in adaptiveAdSize.
     * Later calls reuse the cached size even from another activity or orientation. With the flag
     * off, or with no cached size and a non-Activity context, the fixed fallback size is set.
     */
    public static void applyAdaptiveBannerSize(Context context, AdManagerAdView publisherAdView) {
        if(FirebaseRemoteConfig.getInstance().getBoolean("adaptive_banner_ad_enabled")) {
            if (adaptiveAdSize == null && context instanceof Activity) {
                Activity activity = (Activity) context;
                AdSize adSize;
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                int adWidth = (int) (widthPixels / density);

                adSize = AdSize.ZDlzPmLD4e98BCm404bC(activity, adWidth);

                adaptiveAdSize = adSize;
            }

            if (adaptiveAdSize != null) {
                publisherAdView.setAdSize(adaptiveAdSize);
            } else {
                publisherAdView.setAdSize(AdSize.SF0bjlBVpZQNUUl6OUzm);
            }
        } else {
            publisherAdView.setAdSize(AdSize.SF0bjlBVpZQNUUl6OUzm);
        }
    }

    /**
     * getString turns numbers and booleans into text and nested values into their JSON text. Null,
     * empty text or the text null gives an empty map, while malformed JSON throws.
     */
    public static HashMap<String, String> jsonStringToMap(String jsonString) throws JSONException{
        HashMap<String, String> map = new HashMap<String, String>();
        // parse json string to object
        if(hasValue(jsonString)) {
            JSONObject jObject = new JSONObject(jsonString);
            @SuppressWarnings("rawtypes")
            Iterator keys = jObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                String value = jObject.getString(key);
                map.put(key, value);
            }
        }
        return map;

    }

    /**
     * Each element must be an object with key and value fields, and a missing field throws. A
     * later duplicate key overwrites the earlier one.
     */
    public static HashMap<String, String> jsonArrayToMap(JSONArray jsonArray) throws JSONException {
        HashMap<String, String> map = new HashMap<String, String>();
        for(int i = 0; i<jsonArray.length(); i++) {
            JSONObject jObject = jsonArray.getJSONObject(i);
            String key = jObject.getString("key");
            String value = jObject.getString("value");
            map.put(key, value);
        }
        return map;
    }

    public static String mapToJsonString(HashMap<String, String> myHashMap) {
        // Builds a JSONObject straight from the map and returns its compact JSON text.
        JSONObject obj = new JSONObject(myHashMap);
        return obj.toString();
    }

    /**
     * The result lies in [min, max), so max itself is never returned: min 5 and max 8 give 5, 6 or
     * 7. A max at or below min returns min. A new Random is created on every call.
     */
    public static int randomInRange(int min, int max) {
        Random rand = new Random();
        int difference = max - min;
        if (difference <= 0) {
            return min;
        }
        int requested = min + rand.nextInt(difference);
        return requested;
    }
}
