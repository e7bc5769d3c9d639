/*
 * Keeps the app's settings in two stores and gives typed access to both. Server-sent remote config
 * is held by Braneren.appSession as Config2 key/value string pairs, and local state lives in the
 * private SharedPreferences file "com.braneren.sharedprefs". The JSON constructor and
 * applyRemoteConfig turn a server payload into a batch of Config2 pairs, with booleans and numbers
 * as text, arrays joined and nested objects as JSON text, and hand the batch to appSession in one
 * putConfigs call at the end. Getters read a key back, parse it, and fall back to a built-in
 * default when the key is unset or empty, so they work before any batch has arrived. Preference
 * helpers read and write flags, counters and Gson-serialised models directly, each edit committed
 * asynchronously with apply().
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import app.config.Config2;
import app.location.LocationStore;
import app.model.AdFlags;
import com.google.gson.Gson;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.appLevelUtils.models.WelcomeOfferDataModel;
import in.braneren.trainmanandroidapp.home.model.HomePageServiceBackendModel;
import in.braneren.trainmanandroidapp.home.model.HomepageMoreDataModel;
import in.braneren.trainmanandroidapp.home.model.Widget;
import in.braneren.trainmanandroidapp.teldeZa.models.AppBarNavDataModel;
import in.braneren.trainmanandroidapp.teldeZa.models.HomepageOfferSnippetStyle;
import in.braneren.trainmanandroidapp.teldeZa.models.OfferData;
import in.braneren.trainmanandroidapp.homePage.alerts.model.AlertRemoteConfig;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.BookingPendingStatusRemoteConfig;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestGSTInfoObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.RetryBookingBasicInfo;
import in.braneren.trainmanandroidapp.alroBex.models.City;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.zalteBex.backgroundSearch.UpdatePnrWorkerModel;
import in.braneren.trainmanandroidapp.splashScreen.models.SplashRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;
import com.google.gson.reflect.TypeToken;

/**
 * Instances carry no fields, since all state lives in appSession and the preferences file. An
 * instance is needed only for the few non-static methods, and building one with a JSONObject
 * applies that payload at once.
 */
public class RemoteConfigStore {

    /**
     * Preference-file keys that clearPreferenceKeys removes in one pass. The list comes from
     * Arrays.asList, so it is fixed-size: calling add or remove on it throws
     * UnsupportedOperationException. The names apply to the SharedPreferences file only, so values
     * that appSession keeps under similar names are left alone by that clear.
     */
    public static List<String> clearableKeys = Arrays.asList(
            "key_pnrScrapperURL",
            "key_pnrScrapperURLV2",
            "key_quaroVexScrapperURL",
            "key_runningStatusScrapperURL",
            "key_interstitialThresholdVal",
            "key_indianRailTrainsUrl",
            "key_indianRailStationsUrl",
            "key_tm_show_trends_booking",
            "key_avl_serverside_scrapping_enabled",
            "key_truecaller_login_option",
            "key_running_status_cap_interval",
            "key_rs_min_distance_check",
            "key_rs_gps_request_balanced_fraction",
            "key_rs_gps_request_type",
            "key_customer_support_number",
            "key_pnr_irctc_disable",
            "key_booking_not_allowed_time_interval",
            "key_avl_not_allowed_time_interval",
            "key_arp_not_allowed_time",
            "key_torvirix_arp_not_allowed_time_for_ac",
            "key_torvirix_arp_not_allowed_time_for_sl",
            "key_forum_fare_detail_search",
            "showing_tm_number_homepage",
            "support_numbers",
            "support_numbers",
            "can_stop_page_load_for_pnr_at_specific_resource",
            "stop_page_load_after_resource_url",
            "key_is_news_bytes_enabled",
            "key_news_bytes_source_description",
            "key_ecatering_base_url",
            "key_ecatering_url_extra_components",
            "key_train_detail_ad_flags",
            "key_ntes_app_api_base_url",
            "key_pending_state_contact_option",
            "pnr_scrapping_method_type_local",
            "enable_mntes_fallback_v2",
            "running_status_scrapper_source",
            "live_station_scrapper_source",
            "key_home_page_cross_link_app_image_url",
            "key_home_page_cross_link_app_url",
            "key_pnr_service_disable_time",
            "key_avl_via_irctc_user_day_limit",
            "key_pnr_remote_config",
            "key_avl_remote_config",
            "rs_remote_config",
            "key_forum_disabled",
            "key_booking_promo_notification_enabled",
            "key_crowd_source_interval",
            "key_crowd_source_interval_short",
            "key_tm_analytics_config",
            "key_booking_promotions",
            "play_store_review_templates",
            "single_banner_ad_id",
            "key_tmcash_disabled",
            "key_referral_disabled",
            "key_seat_avl_source",
            "key_can_show_torvirix_banner",
            "can_show_journey_card",
            "refer_earn",
            "key_can_show_why_braneren_event",
            "key_can_show_offers_event",
            "key_show_pnr_sticky_return_ticket_layout_event",
            "pnr_search_page_info",
            "need_to_block_ad_backend",
            "train_list_avl_irctc_backup_source",
            "chat_bot_enabled",
            "key_pnr_background_worker"
    );

    /**
     * Parses one server payload into Config2 pairs. Every field is optional and is added only when
     * present, except iadThreshold, which is always written. All parsing sits in one try, so a
     * field of the wrong JSON type makes a getter throw, the empty catch swallows it, and
     * putConfigs never runs. Earlier pairs from the same payload are then lost, but a GPS request
     * type already written to preferences by applyBalancedFractionConfig stays.
     */
    public RemoteConfigStore(JSONObject data) {
        // Pairs are collected first and stored together at the end, so appSession gets either the
        // whole batch or none of it.
        ArrayList<Config2> newConfigs = new ArrayList<>();
        try {
            // The has() check keeps an absent field from throwing in getString. The value is
            // stored under "pnrScrapperURL", the same key that getPnrScrapperUrl reads and
            // pushPnrScrapperUrl writes.
            String pnrScrapperUrl = data.has("pnrScraperURL") ? data.getString("pnrScraperURL") : null;
            if (pnrScrapperUrl != null) {
                newConfigs.add(createKeyValue("pnrScrapperURL", pnrScrapperUrl));
            }
            String pnrScrapperURLv2 = data.has("pnrScraperURLv2") ? data.getString("pnrScraperURLv2") : null;
            if (pnrScrapperURLv2 != null) {
                // Stored under "pnrScraperURLv2", the exact key getPnrScraperUrlV2 reads. The
                // local variable is spelled differently, but the key is not.
                newConfigs.add(createKeyValue("pnrScraperURLv2", pnrScrapperURLv2));
            }
            String quaroVexScrapperURL = data.has("quaroVexScrapperURL") ? data.getString("quaroVexScrapperURL") : null;
            if (quaroVexScrapperURL != null) {
                newConfigs.add(createKeyValue("quaroVexScrapperURL", quaroVexScrapperURL));
            }

            // Stored under the payload's own name, "liveTrainScrapperURL".
            String liveTrainScrapperURL = data.has("liveTrainScrapperURL") ? data.getString("liveTrainScrapperURL") : null;
            if (liveTrainScrapperURL != null) {
                newConfigs.add(createKeyValue("liveTrainScrapperURL", liveTrainScrapperURL));
            }

            // Always written: a missing field stores "30", so after any successful batch
            // getIadThreshold returns 30 unless the server sent another integer. For example, a
            // payload value of 45 stores "45".
            int iad_threshold = data.has("iadThreshold") ? data.getInt("iadThreshold") : 30;
            newConfigs.add(createKeyValue("iadThreshold", iad_threshold + ""));

            // Stored with the query string intact. getIndianRailTrainsUrl drops everything after
            // the first '?' only when it reads the value back.
            String indianRailTrainsUrl = data.has("indianRailTrainsUrl") ? data.getString("indianRailTrainsUrl") : null;
            if (indianRailTrainsUrl != null) {
                newConfigs.add(createKeyValue("indianRailTrainsUrl", indianRailTrainsUrl));
            }
            String indianRailStationsUrl = data.has("indianRailStationsUrl") ? data.getString("indianRailStationsUrl") : null;
            if (indianRailStationsUrl != null) {
                newConfigs.add(createKeyValue("indianRailStationsUrl", indianRailStationsUrl));
            }

            // Only a literal "true" or "false", in any letter case, is stored, and "TRUE" is
            // normalised to "true". A value such as "yes" or "1" is skipped, and any earlier value
            // stays in appSession.
            String showTrendsBookingList = data.has("showTrendsBookingList") ? data.getString("showTrendsBookingList") : null;
            if (BranerenUtils.hasValue(showTrendsBookingList)) {
                if (showTrendsBookingList.equalsIgnoreCase("true")) {
                    newConfigs.add(createKeyValue("showTrendsBookingList", String.valueOf(true)));
                } else if (showTrendsBookingList.equalsIgnoreCase("false")) {
                    newConfigs.add(createKeyValue("showTrendsBookingList", String.valueOf(false)));
                }
            }

            // Booleans are stored as the text "true" or "false" because Config2 holds strings. The
            // readers turn them back with Boolean.parseBoolean.
            if (data.has("avlApiServerScraping"))
                newConfigs.add(createKeyValue("avlApiServerScraping", data.getBoolean("avlApiServerScraping") + ""));

            if (data.has("truecallerLoginEnabled"))
                newConfigs.add(createKeyValue("truecallerLoginEnabled", data.getBoolean("truecallerLoginEnabled") + ""));

            // Kept as the raw string; getRunningStatusLocCap returns it without parsing.
            if (data.has("running_status_loc_cap"))
                newConfigs.add(createKeyValue("running_status_loc_cap", data.getString("running_status_loc_cap")));

            // getInt guarantees the stored text is an integer, which getRsMinDistanceCheck relies
            // on when it calls Integer.parseInt.
            if (data.has("rs_min_distance_check"))
                newConfigs.add(createKeyValue("rs_min_distance_check", data.getInt("rs_min_distance_check") + ""));

            // The balanced fraction is handed on rather than stored here, because
            // applyBalancedFractionConfig decides whether it changed and stores it only then.
            if (data.has("rs_gps_request_balanced_fraction")) {
                final float fraction = (float) data.getDouble("rs_gps_request_balanced_fraction");

                applyBalancedFractionConfig(fraction, newConfigs);
            }
            //customer support number
            String bookingCSnumber = data.has("bookingCustomerSupport") ? data.getString("bookingCustomerSupport") : null;
            // Stored as given; getBookingCustomerSupport falls back to a fixed number only while
            // this key is unset or empty.
            if (bookingCSnumber != null) {
                newConfigs.add(createKeyValue("bookingCustomerSupport", bookingCSnumber));
            }

            if (data.has("irctcPnrApiDisabled"))
                newConfigs.add(createKeyValue("irctcPnrApiDisabled", data.getBoolean("irctcPnrApiDisabled") + ""));

            // Every array entry is kept and joined with "::". For example,
            // ["23:30-00:20","09:00-09:10"] becomes "23:30-00:20::09:00-09:10". An empty array
            // stores an empty string, which getBookingNotAllowedTime treats as unset and replaces
            // with its default.
            JSONArray bookingNotallowedtimeInterval = data.has("bookingNotAllowedTime") ? data.getJSONArray("bookingNotAllowedTime") : null;
            if (bookingNotallowedtimeInterval != null) {
                ArrayList<String> array = new ArrayList<>();
                // getString takes each entry as text, so numeric entries are kept as their string
                // form.
                for (int i = 0; i < bookingNotallowedtimeInterval.length(); i++) {
                    array.add(bookingNotallowedtimeInterval.getString(i));
                }
                newConfigs.add(createKeyValue("bookingNotAllowedTime", TextUtils.join("::", array)));
            }


            // Uses the same "::" joining as bookingNotAllowedTime; getAvlNotAllowedTime reads it
            // back.
            JSONArray avlNotallowedtimeInterval = data.has("avlNotAllowedTime") ? data.getJSONArray("avlNotAllowedTime") : null;
            if (avlNotallowedtimeInterval != null) {

                ArrayList<String> array = new ArrayList<>();
                for (int i = 0; i < avlNotallowedtimeInterval.length(); i++) {
                    array.add(avlNotallowedtimeInterval.getString(i));
                }
                newConfigs.add(createKeyValue("avlNotAllowedTime", TextUtils.join("::", array)));
            }


            // Unlike the two arrays above, only the first entry is kept, and an empty array stores
            // nothing, so any earlier value survives.
            JSONArray arpNotallowedtimeInterval = data.has("arpNotAllowedTime") ? data.getJSONArray("arpNotAllowedTime") : null;
            if (arpNotallowedtimeInterval != null && arpNotallowedtimeInterval.length() > 0) {
                newConfigs.add(createKeyValue("arpNotAllowedTime", arpNotallowedtimeInterval.getString(0)));
            }

            // The AC and SL arrays are each optional inside the object. Each keeps only its first
            // entry, stored under "arpNotAllowedTimeAC" and "arpNotAllowedTimeSL" for the matching
            // getters.
            JSONObject torvirixArpNotallowedtimeInterval = data.has("torvirixArpNotAllowedTime") ? data.getJSONObject("torvirixArpNotAllowedTime") : null;
            if (torvirixArpNotallowedtimeInterval != null) {
                JSONArray acArr = torvirixArpNotallowedtimeInterval.has("AC") ? torvirixArpNotallowedtimeInterval.getJSONArray("AC") : null;
                JSONArray slArr = torvirixArpNotallowedtimeInterval.has("SL") ? torvirixArpNotallowedtimeInterval.getJSONArray("SL") : null;
                if (acArr != null && acArr.length() > 0) {
                    newConfigs.add(createKeyValue("arpNotAllowedTimeAC", acArr.getString(0)));
                }

                if (slArr != null && slArr.length() > 0) {
                    newConfigs.add(createKeyValue("arpNotAllowedTimeSL", slArr.getString(0)));
                }



            }

            // optJSONObject returns null both when "forum_qna" is absent and when it is not an
            // object, so neither case throws. The fare_detail array is joined with commas:
            // ["category:fare","tag:x"] becomes "category:fare,tag:x".
            JSONObject forumQnaData = data.optJSONObject("forum_qna");
            if (forumQnaData != null && forumQnaData.has("fare_detail"))
                newConfigs.add(createKeyValue("fare_detail", joinJsonArray(forumQnaData.getJSONArray("fare_detail"))));

            // The three support keys are stored flat, under their inner names, which
            // isSupportEnabled, getSupportNumbers and getSupportMails read. If the outer field is
            // not an object, getJSONObject throws and the whole batch is dropped.
            if (data.has("booking_support_flag_config")) {
                JSONObject bookingSupportflagConfigJson = data.getJSONObject("booking_support_flag_config");
                if (bookingSupportflagConfigJson.has("support_is_enabled")) {
                    newConfigs.add(createKeyValue("support_is_enabled", bookingSupportflagConfigJson.getBoolean("support_is_enabled") + ""));
                }
                if (bookingSupportflagConfigJson.has("support_numbers")) {
                    // Kept as one string; getSupportNumbers splits it on commas when it is read.
                    newConfigs.add(createKeyValue("support_numbers", bookingSupportflagConfigJson.getString("support_numbers")));
                }
                if (bookingSupportflagConfigJson.has("support_mails")) {
                    newConfigs.add(createKeyValue("support_mails", bookingSupportflagConfigJson.getString("support_mails")));
                }
            }

            // Stored as "true" or "false" for isStopPageLoadForPnr, which returns false unless the
            // text is "true".
            if (data.has("can_stop_page_load_for_pnr_at_specific_resource")) {
                newConfigs.add(createKeyValue("can_stop_page_load_for_pnr_at_specific_resource", data.getBoolean("can_stop_page_load_for_pnr_at_specific_resource") + ""));
            }

            if (data.has("stop_page_load_after_resource_url")) {
                newConfigs.add(createKeyValue("stop_page_load_after_resource_url", data.getString("stop_page_load_after_resource_url")));
            }
            if (data.has("is_news_bytes_enabled")) {
                newConfigs.add(createKeyValue("is_news_bytes_enabled", data.getBoolean("is_news_bytes_enabled") + ""));
            }
            if (data.has("news_source_description")) {
                // Appending "" makes no change to a string value; the text is stored as sent.
                newConfigs.add(createKeyValue("news_source_description", data.getString("news_source_description") + ""));
            }

            // Stored as sent, with no check that it ends in a slash; getECateringBaseUrl returns
            // it unchanged.
            if (data.has("e_catering_base_url")) {
                newConfigs.add(createKeyValue("e_catering_base_url", data.getString("e_catering_base_url")));
            }
            if (data.has("e_catering_url_extra_components")) {
                newConfigs.add(createKeyValue("e_catering_url_extra_components", data.getString("e_catering_url_extra_components")));
            }
            // The nested object is stored as its JSON text, so getTrainDetailAdFlagsForBooking can
            // turn it into AdFlags with Gson.
            if (data.has("train_detail_ad_flags_for_booking_flow")) {
                newConfigs.add(createKeyValue("train_detail_ad_flags_for_booking_flow", data.getJSONObject("train_detail_ad_flags_for_booking_flow").toString()));
            }
            // Stored as sent; getNtesAppApiBaseUrl uses its fixed constant only while this key is
            // unset.
            if (data.has("ntes_app_api_base_url")) {
                newConfigs.add(createKeyValue("ntes_app_api_base_url", data.getString("ntes_app_api_base_url")));
            }
            if (data.has("pending_state_contact_option")) {
                newConfigs.add(createKeyValue("pending_state_contact_option", data.getString("pending_state_contact_option")));
            }
            // Reached only if every step above succeeded; the whole batch is handed over in one
            // call.
            Braneren.appSession.putConfigs(newConfigs);
        } catch (Exception e) {

        }
    }

    /**
     * Leaves all stores untouched. Use it to reach instance methods such as getPnrScrapperUrl
     * without applying a payload.
     */
    public RemoteConfigStore() {
    }

    // Picks the GPS request type at random, weighted by the configured fraction, when the fraction changed
    public static void applyBalancedFractionConfig(float fraction, ArrayList<Config2> newConfigs) {
        // The last stored fraction, or -1 when none is stored. A first fraction therefore always
        // differs and triggers a draw.
        float fraction2 = getRsGpsRequestBalancedFraction();

        // An unchanged fraction keeps the earlier draw, so the request type does not flip on every
        // payload that repeats the same value.
        if (fraction2 != fraction) {

            Random random = new Random();
            // nextFloat is uniform in [0, 1), so type 0 is chosen with probability equal to the
            // fraction. With 0.25, a draw of 0.1 gives 0 and a draw of 0.6 gives 1. A fraction of
            // 0 gives type 0 only on an exact 0.0 draw, and a fraction of 1 or more always gives
            // 0.
            if (random.nextFloat() > fraction) {
                // Written straight to preferences, outside the batch, so it stays even if the
                // caller's batch is later dropped. getRsGpsRequestTypeRaw reads this value.
                setRsGpsRequestType(1);
                // The same choice is also recorded in the batch, under the key
                // "setKey_rs_gps_request_type".
                newConfigs.add(createKeyValue("setKey_rs_gps_request_type", String.valueOf(1)));

            } else {

                setRsGpsRequestType(0);
                newConfigs.add(createKeyValue("setKey_rs_gps_request_type", String.valueOf(0)));
            }
            // Stored last, so the next payload with the same fraction is recognised as unchanged
            // and skips the draw.
            newConfigs.add(createKeyValue("rs_gps_request_balanced_fraction", String.valueOf(fraction)));
        }
    }

    /**
     * String.valueOf on a null Boolean stores "null", which isFcsOpted reads as false.
     */
    public void pushFcsOpted(Boolean isFcsOpted) {
        Braneren.appSession.putConfig(createKeyValue("key_fcs_opted", String.valueOf(isFcsOpted)));
    }

    /**
     * Overwrites whatever the constructor stored under the same key, "pnrScrapperURL".
     */
    public void pushPnrScrapperUrl(String url) {
        Braneren.appSession.putConfig(createKeyValue("pnrScrapperURL", url));
    }

    /**
     * Written to the preferences file, not appSession. getApiCachingVersion reads it back, with ""
     * as its default.
     */
    public void saveApiCachingVersion(String version) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString("key_ApiCachingVersion", version).apply();
    }


    /**
     * A null or empty name is ignored. The flag set here is what getBooleanFlag reads, so
     * markPrefTrue("x") makes getBooleanFlag("x") return true.
     */
    public static void markPrefTrue(String pref){
        if (BranerenUtils.hasValue(pref)) {
            Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putBoolean(pref,true).apply();
        }
    }


    /**
     * An unset or empty value falls back to a fixed enquiry URL, so callers always get a non-empty
     * string.
     */
    public String getQuaroVexScrapperUrl() {
        String urlValue = Braneren.appSession.getConfigValue("quaroVexScrapperURL");

        if (!BranerenUtils.hasValue(urlValue)) {
            urlValue = "https://enquiry.indianrail.gov.in/mntes/MntesServlet?action=QuaroVex&subAction=show";
        }

        return urlValue;
    }

    /**
     * Returns 0, not the constructor's default of 30, when no batch has stored the key or the
     * stored text is not an integer. Parse errors are swallowed.
     */
    public static int getIadThreshold() {
        String intervalTimeString = Braneren.appSession.getConfigValue("iadThreshold");

        int intervalTime = 0;
        if (intervalTimeString != null) {
            try {
                intervalTime = Integer.parseInt(intervalTimeString);
            } catch (Exception e) {
            }
        }
        return intervalTime;
    }

    /**
     * False when the value is unset, empty or "null". True only for text that Boolean.parseBoolean
     * accepts, which is "true" in any letter case.
     */
    public Boolean isFcsOpted() {
        String isFcsOptedString = Braneren.appSession.getConfigValue("key_fcs_opted");
        return BranerenUtils.hasValue(isFcsOptedString) && Boolean.parseBoolean(isFcsOptedString);
    }

    /**
     * Unlike the other URL getters, the fallback here is an empty string, so callers must check
     * for "" before using the result.
     */
    public String getPnrScrapperUrl() {
        String urlValue = Braneren.appSession.getConfigValue("pnrScrapperURL");
        if (!BranerenUtils.hasValue(urlValue)) {
            urlValue = "";
        }

        return urlValue;
    }

    /**
     * Falls back to a fixed enquiry page when no batch has sent pnrScraperURLv2.
     */
    public static String getPnrScraperUrlV2() {
        String urlValue = Braneren.appSession.getConfigValue("pnrScraperURLv2");
        if (!BranerenUtils.hasValue(urlValue)) {
            urlValue = "http://www.indianrail.gov.in/enquiry/PNR/PnrEnquiry.html";
        }

        return urlValue;
    }

    /**
     * A stored value is cut at its first '?': "a/FetchTrainData?x=1&y=2" becomes
     * "a/FetchTrainData", so callers add their own parameters. The fallback has no query string to
     * strip.
     */
    public static String getIndianRailTrainsUrl() {
        String urlValue = Braneren.appSession.getConfigValue("indianRailTrainsUrl");
        if (!BranerenUtils.hasValue(urlValue)) {
            urlValue = "https://www.indianrail.gov.in/enquiry/FetchTrainData";
        } else {
            // split with the escaped "\\?" treats '?' as a literal character. Element 0 is the
            // part before it, or the whole string when there is no '?'.
            urlValue = urlValue.split("\\?")[0];
        }

        return urlValue;
    }

    /**
     * Same rule as getIndianRailTrainsUrl, applied to the stations value.
     */
    public static String getIndianRailStationsUrl() {
        String urlValue = Braneren.appSession.getConfigValue("indianRailStationsUrl");
        if (!BranerenUtils.hasValue(urlValue)) {
            urlValue = "https://www.indianrail.gov.in/enquiry/FetchAutoComplete";
        } else {
            // Only the part before the first '?' is returned; a value that starts with '?' becomes
            // "".
            urlValue = urlValue.split("\\?")[0];
        }

        return urlValue;
    }

    /**
     * Stored as epoch milliseconds so getLastReviewShownDate can rebuild the Date without parsing
     * text.
     */
    public static void saveLastReviewShownTime() {
        Calendar calendar = Calendar.getInstance();
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putLong("LAST_REVIEW_SHOWN", calendar.getTime().getTime()).apply();
    }

    public static Date getLastReviewShownDate() {
        long dateMillis = Braneren.getAppContext()
                .getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
                .getLong("LAST_REVIEW_SHOWN", 0);
        // 0 is the getLong default, so it means the time was never saved and maps to null.
        if (dateMillis == 0) {
            return null;
        } else {
            return new Date(dateMillis);
        }
    }

    public static void setShowReview(Boolean show) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putBoolean("SHOW_REVIEW", show).apply();
    }

    /**
     * Defaults to false until setShowReview has been called.
     */
    public static Boolean getShowReview() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getBoolean("SHOW_REVIEW", false);
    }

    /**
     * Reads the count and writes it back plus one as two separate steps on the same preferences
     * file. A first call stores 1.
     */
    public static void incrementZalteBexCounter() {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        int searchCounter = sharedPref.getInt("key_pnr_search_counter", 0);
        // Pre-increment makes the stored value the old count plus one; a stored 4 becomes 5.
        sharedPref.edit().putInt("key_pnr_search_counter", ++searchCounter).apply();
    }

    /**
     * Same read-then-add-one pattern. resetAdState removes this counter again.
     */
    public static void incrementFullPageAdCount() {
        int count = getFullPageAdCount();
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putInt("key_FullPageAdFromInMobiCount", ++count).apply();
    }

    /**
     * 0 when never incremented, or after resetAdState.
     */
    public static int getFullPageAdCount() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getInt("key_FullPageAdFromInMobiCount", 0);
    }

    /**
     * Joins the array's entries as strings, separated by commas: ["a","b"] gives "a,b" and an
     * empty array gives "". If reading an entry fails, the catch keeps the entries read so far.
     */
    public final String joinJsonArray(JSONArray array) {
        List<String> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception ex) {

        }
        return TextUtils.join(",", list);
    }

    /**
     * Both listing offers default to "" until saveListingStrikeThroughOffers has run.
     */
    public static String getListingStrikeThroughAfterLoginOffer() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("listing_strike_through_after_log_in_offer", "");
    }


    public static String getListingStrikeThroughBeforeLoginOffer() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("listing_strike_through_before_log_in_offer", "");
    }

    /**
     * The two values are written with two separate edits and applies, not in one edit.
     */
    public static void saveListingStrikeThroughOffers(String afterLoginOffer, String beforeLoginOffer) {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPref.edit().putString("listing_strike_through_after_log_in_offer", afterLoginOffer).apply();
        sharedPref.edit().putString("listing_strike_through_before_log_in_offer", beforeLoginOffer).apply();
    }

    /**
     * The image URL that applyRemoteConfig writes from offer_on_booking_complete; "" until then.
     */
    public static String getOfferOnBookingComplete() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("offer_on_booking_complete", "");
    }

    public static void setOfferOnBookingComplete(String offerUrl) {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPref.edit().putString("offer_on_booking_complete", offerUrl).apply();
    }

    /**
     * The deep link from the same offer object, written alongside the image URL.
     */
    public static String getOfferOnBookingCompleteDeeplink() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("offer_on_booking_complete_deeplink", "");
    }

    public static void setOfferOnBookingCompleteDeeplink(String offerUrl) {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPref.edit().putString("offer_on_booking_complete_deeplink", offerUrl).apply();
    }

    /**
     * Only ever set to true; no method in this class clears it.
     */
    public static void markRatingButtonClicked() {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPref.edit().putBoolean("key_has_clicked_rating_button", true).apply();
    }


    /**
     * A one-shot read: the stored JSON text is blanked before it is parsed, so a second call
     * returns null.
     */
    public static JSONObject popPnrConfirmRaterPopupFlag() {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        String jsonString = sharedPref.getString("key_PNRConfirmRaterPopupFlag", "");
        // An empty string is the cleared or never-set state and is skipped without touching
        // preferences.
        if (!jsonString.equalsIgnoreCase("")) {
            try {
                // The clear runs before parsing, so text that is not valid JSON is still removed
                // and the method returns null.
                sharedPref.edit().putString("key_PNRConfirmRaterPopupFlag", "").apply();
                return new JSONObject(jsonString);
            } catch (Exception e) {

            }
        }

        return null;
    }

    /**
     * Stores the position as "latitude||longitude", so 28.61 and 77.21 give "28.61||77.21". It
     * then passes the same Location on to LocationStore.recordLocation.
     */
    public static void saveLastKnownLocation(Location location) {

        String key = "key_lastKnownLocation";
        // Double concatenation uses Java's default double text, so the values keep their full
        // precision in the stored string.
        String value = location.getLatitude() + "||" + location.getLongitude();

        Calendar calendar = Calendar.getInstance();

        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString(key, value).apply();

        LocationStore.recordLocation(location);
    }

    /**
     * The referral code from a dynamic link; "" when none has been saved.
     */
    public static String getDynamicsLinkReferralCode() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("dynamics_link_referral_code", "");
    }

    public static void setDynamicsLinkReferralCode(String referralCode) {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPref.edit().putString("dynamics_link_referral_code", referralCode).apply();
    }

    /**
     * Read-only in this class; defaults to false.
     */
    public static boolean isPaypalWebviewFlowEnabled() {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("key_enable_paypal_webview_flow", false);
    }

    /**
     * "eng" is the default language code until saveNewsReadPrefLang stores another.
     */
    public static String getNewsReadPrefLang() {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        return sharedPref.getString("key_news_read_pref_lang", "eng");
    }

    public static void saveNewsReadPrefLang(String lang) {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPref.edit().putString("key_news_read_pref_lang", lang).apply();
    }

    /**
     * Returns null, not "", when no token has been saved; saveNotificationToken writes it.
     */
    public static String getSavedNotificationToken() {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        return sharedPref.getString("key_SavedNotificationToken", null);
    }

    public static void saveNotificationToken(String token) {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPref.edit().putString("key_SavedNotificationToken", token).apply();
    }

    /**
     * Returns "" when no version has been saved by saveAppVersion.
     */
    public static String getSavedAppVersion() {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        return sharedPref.getString("key_savedAppVersion", "");
    }

    public static void saveAppVersion(String version) {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPref.edit().putString("key_savedAppVersion", version).apply();
    }

    /**
     * Returned as text, with default "1440", because the constructor stores the server value
     * unparsed.
     */
    public static String getRunningStatusLocCap() {
        String locationCapAsString = Braneren.appSession.getConfigValue("running_status_loc_cap");
        if (!BranerenUtils.hasValue(locationCapAsString)) {
            locationCapAsString = "1440";
        }
        return locationCapAsString;
    }

    /**
     * Default 100. Text written by the constructor comes from getInt and always parses; text from
     * any other writer that is not an integer makes Integer.parseInt throw NumberFormatException
     * to the caller.
     */
    public static int getRsMinDistanceCheck() {
        String locationCapAsString = Braneren.appSession.getConfigValue("rs_min_distance_check");
        if (!BranerenUtils.hasValue(locationCapAsString)) {
            locationCapAsString = "100";
        }
        return Integer.parseInt(locationCapAsString);
    }

    /**
     * -1 marks "never stored". applyBalancedFractionConfig compares against it, so any real
     * fraction counts as a change the first time it is received.
     */
    public static float getRsGpsRequestBalancedFraction() {
        String fractionValue = Braneren.appSession.getConfigValue("rs_gps_request_balanced_fraction");
        if (!BranerenUtils.hasValue(fractionValue)) {
            return -1.0F;
        }
        return Float.parseFloat(fractionValue);
    }

    /**
     * Stored in preferences, not appSession, so it persists independently of appSession's batches.
     */
    public static void setRsGpsRequestType(int requestType) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putInt("key_rs_gps_request_type", requestType).apply();
    }

    /**
     * Defaults to 1, the same type the draw picks when nextFloat exceeds the fraction.
     */
    public static int getRsGpsRequestTypeRaw() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getInt("key_rs_gps_request_type", 1);
    }

    /**
     * 0 when unset. applyRemoteConfig stores this key through getInt, so the text parses.
     */
    public static int getAvlViaIrctcUserDayLimit() {
        String locationCapAsString = Braneren.appSession.getConfigValue("avl_via_irctc_user_day_limit");
        if (BranerenUtils.hasValue(locationCapAsString)) {
            return Integer.parseInt(locationCapAsString);
        } else {
            return 0;
        }
    }

    /**
     * Uses the fixed fallback "23:50::00:15", returned as text for callers to parse.
     */
    public static String getPnrServiceDisableTime() {
        String config = Braneren.appSession.getConfigValue("pnr_service_disable_time");
        if (!BranerenUtils.hasValue(config)) {
            config = "23:50::00:15";
        }

        return config;
    }

    /**
     * Either the server list joined with "::" or the single default window "23:30-00:20".
     */
    public static String getBookingNotAllowedTime() {
        String config = Braneren.appSession.getConfigValue("bookingNotAllowedTime");
        if (!BranerenUtils.hasValue(config)) {
            config = "23:30-00:20";
        }

        return config;
    }

    /**
     * Same format as getBookingNotAllowedTime, with default "09:50-11:01".
     */
    public static String getAvlNotAllowedTime() {
        String config = Braneren.appSession.getConfigValue("avlNotAllowedTime");
        if (!BranerenUtils.hasValue(config)) {
            config = "09:50-11:01";
        }

        return config;
    }

    /**
     * Holds a single window, the first entry of the server's arpNotAllowedTime array, with default
     * "08:00-08:10".
     */
    public static String getArpNotAllowedTime() {
        String config = Braneren.appSession.getConfigValue("arpNotAllowedTime");
        if (!BranerenUtils.hasValue(config)) {
            config = "08:00-08:10";
        }

        return config;
    }

    /**
     * The AC window taken from torvirixArpNotAllowedTime, with default "10:00-10:10".
     */
    public static String getArpNotAllowedTimeAC() {
        String config = Braneren.appSession.getConfigValue("arpNotAllowedTimeAC");
        if (!BranerenUtils.hasValue(config)) {
            config = "10:00-10:10";
        }

        return config;
    }

    /**
     * The SL window, with default "11:00-11:10".
     */
    public static String getArpNotAllowedTimeSL() {
        String config = Braneren.appSession.getConfigValue("arpNotAllowedTimeSL");
        if (!BranerenUtils.hasValue(config)) {
            config = "11:00-11:10";
        }

        return config;
    }

    /**
     * Default 60. applyRemoteConfig stores this key through getInt, so the text is numeric.
     */
    public static int getCrowdSourceInterval() {
        String crowdSourceInterval = Braneren.appSession.getConfigValue("crowd_source_interval");
        if (BranerenUtils.hasValue(crowdSourceInterval)) {
            return Integer.parseInt(crowdSourceInterval);
        } else {
            return 60;
        }
    }

    /**
     * A fixed ad unit ID is returned when no single_banner_ad_id has been sent.
     */
    public static String getSingleBannerAdId() {
        String singleBannerAdId = Braneren.appSession.getConfigValue("single_banner_ad_id");
        if (!BranerenUtils.hasValue(singleBannerAdId)) {
            singleBannerAdId = "ca-app-pub-0000000000000000/0000000000";
        }

        return singleBannerAdId;
    }

    /**
     * A missing value means disabled: true is returned until the server sends tmcash_disabled.
     */
    public static boolean isTmCashDisabled() {
        String isTmCashDisabled = Braneren.appSession.getConfigValue("tmcash_disabled");
        if (!BranerenUtils.hasValue(isTmCashDisabled)) {
            return true;
        }
        return Boolean.parseBoolean(isTmCashDisabled);
    }

    /**
     * Same rule: a missing value means disabled.
     */
    public static boolean isReferralDisabled() {
        String isReferralDisabled = Braneren.appSession.getConfigValue("referral_disabled");
        if (!BranerenUtils.hasValue(isReferralDisabled)) {
            return true;
        }
        return Boolean.parseBoolean(isReferralDisabled);
    }

    /**
     * An empty or null key returns true without reading preferences. Otherwise a key that was
     * never set returns false.
     */
    public static boolean getBooleanFlag(String key) {
        if (BranerenUtils.hasValue(key)) {
            return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getBoolean(key, false);
        } else {
            return true;
        }
    }

    /**
     * Default 10, the short counterpart of getCrowdSourceInterval.
     */
    public static int getCrowdSourceIntervalShort() {
        String crowdSourceInterval = Braneren.appSession.getConfigValue("crowd_source_interval_short");
        if (BranerenUtils.hasValue(crowdSourceInterval)) {
            return Integer.parseInt(crowdSourceInterval);
        } else {
            return 10;
        }
    }

    /**
     * The fallback base URL applies while the constructor has not stored e_catering_base_url.
     */
    public static String getECateringBaseUrl() {
        String config = Braneren.appSession.getConfigValue("e_catering_base_url");
        if (!BranerenUtils.hasValue(config)) {
            config = "https://www.ecatering.irctc.co.in/";
        }

        return config;
    }

    /**
     * The fallback packs four query strings, separated by ':', into one value; splitting it is
     * left to callers.
     */
    public static String getECateringUrlExtraComponents() {
        String config = Braneren.appSession.getConfigValue("e_catering_url_extra_components");
        if (!BranerenUtils.hasValue(config)) {
            config = "?utm_source=APP_AFFILIATE&utm_medium=android_app&utm_campaign=android_home:?utm_source=APP_AFFILIATE&utm_medium=android_app&utm_campaign=android_journey_card:?utm_source=APP_AFFILIATE&utm_medium=android_app&utm_campaign=android_pnr_status:?utm_source=APP_AFFILIATE&utm_medium=android_app&utm_campaign=android_booking_detail";
        }

        return config;
    }

    /**
     * Parses the JSON text that applyRemoteConfig stored from rs_remote_config. Both an unset key
     * and unparseable text yield null, so callers must check.
     */
    public static JSONObject getRsRemoteConfig() {
        String config = Braneren.appSession.getConfigValue("rs_remote_config");
        if (BranerenUtils.hasValue(config)) {
            try {
                return new JSONObject(config);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Same as getRsRemoteConfig, for pnr_remote_config.
     */
    public static JSONObject getPnrRemoteConfig() {
        String config = Braneren.appSession.getConfigValue("pnr_remote_config");
        if (BranerenUtils.hasValue(config)) {
            try {
                return new JSONObject(config);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Same pattern, for avl_remote_config. The scraper getters at the end of the class read their
     * values from this object.
     */
    public static JSONObject getAvlRemoteConfig() {
        String config = Braneren.appSession.getConfigValue("avl_remote_config");
        if (BranerenUtils.hasValue(config)) {
            try {
                return new JSONObject(config);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * "IRCTC_API" when the server has sent no seat_avl_source.
     */
    public static String getIxlaBexSource() {
        String source = Braneren.appSession.getConfigValue("seat_avl_source");
        if (!BranerenUtils.hasValue(source)) {
            source = "IRCTC_API";
        }
        return source;
    }

    /**
     * Fixed fallback URL, used until applyRemoteConfig stores signin_privacy_policy.
     */
    public static String getSigninPrivacyPolicyUrl() {
        String url = Braneren.appSession.getConfigValue("signin_privacy_policy");
        if (!BranerenUtils.hasValue(url)) {
            url = "https://www.app.example/privacy-policy";
        }

        return url;
    }


    /**
     * Fixed fallback URL, used until applyRemoteConfig stores signin_term_condition.
     */
    public static String getSigninTermCondition() {
        String url = Braneren.appSession.getConfigValue("signin_term_condition");
        if (!BranerenUtils.hasValue(url)) {
            url = "https://www.app.example/terms-and-conditions";
        }

        return url;
    }


    /**
     * A missing value means disabled, as with the other *_disabled flags.
     */
    public static boolean isForumDisabled() {
        String isForumDisabled = Braneren.appSession.getConfigValue("forum_disabled");
        if (!BranerenUtils.hasValue(isForumDisabled)) {
            return true;
        }
        return Boolean.parseBoolean(isForumDisabled);
    }

    /**
     * The opposite default to isForumDisabled: false unless the server sent true.
     */
    public static boolean isAvlScrappingShiftToIndianRail() {
        String isEnabled = Braneren.appSession.getConfigValue("avl_scrapping_shift_to_indianrail");
        return BranerenUtils.hasValue(isEnabled) && Boolean.parseBoolean(isEnabled);
    }

    public static boolean isMntesFallbackEnabled() {
        String isEnabled = Braneren.appSession.getConfigValue("enable_mntes_fallback_v2");
        return BranerenUtils.hasValue(isEnabled) && Boolean.parseBoolean(isEnabled);
    }

    /**
     * Read from the preferences file, not appSession, with a fixed enquiry page as the default.
     * getFallbackScrapeSource falls back to this value.
     */
    public static String getAvailabilityScrapperUrl() {
        String url = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("key_availabilityScrapperURLV2", "https://www.indianrail.gov.in/enquiry/SEAT/SeatAvailability.html");
        return url;
    }

    public static boolean isTrainListAvlIrctcBackupSource() {
        String isEnabled = Braneren.appSession.getConfigValue("train_list_avl_irctc_backup_source");
        return BranerenUtils.hasValue(isEnabled) && Boolean.parseBoolean(isEnabled);
    }

    /**
     * Default 1 when unset. applyRemoteConfig stores only the integer "value" of
     * pnrScrappingMethodType, so the text parses.
     */
    public static int getPnrScrappingMethodType() {
        String pnrMethod = Braneren.appSession.getConfigValue("pnrScrappingMethodType");
        return BranerenUtils.hasValue(pnrMethod) ? Integer.parseInt(pnrMethod) : 1;
    }

    /**
     * The catch covers a failure inside appSession as well as the empty case, so callers always
     * get a source name, "MNTES" by default.
     */
    public static String getRunningStatusScrapperSource() {
        try {

            String source = Braneren.appSession.getConfigValue("running_status_scrapper_source");
            if (!BranerenUtils.hasValue(source)) {
                source = "MNTES";
            }
            return source;
        } catch (Exception ex) {
            return "MNTES";
        }
    }

    /**
     * "APP" when live_station_scrapper_source is unset.
     */
    public static String getQuaroVexScrapperSource() {
        String source = Braneren.appSession.getConfigValue("live_station_scrapper_source");
        if (!BranerenUtils.hasValue(source)) {
            source = "APP";
        }

        return source;
    }

    /**
     * Reads the key that the constructor fills from the payload field of the same name. Enabled by
     * default while it is missing.
     */
    public static Boolean isMelneTroEnabled() {

        String isMelneTroEnabledValue = Braneren.appSession.getConfigValue("is_news_bytes_enabled");
        if (!BranerenUtils.hasValue(isMelneTroEnabledValue)) {
            return true;
        }
        return Boolean.parseBoolean(isMelneTroEnabledValue);
    }

    /**
     * The fallback is a fixed HTML fragment, returned for callers to render.
     */
    public static String getNewsSourceDescription() {
        String createHtmlString = Braneren.appSession.getConfigValue("news_source_description");
        if (!BranerenUtils.hasValue(createHtmlString)) {
            createHtmlString = "<b>Official Website</b><br> <a href=\"https://www.newsbytesapp.com/\"><u>https://www.newsbytesapp.com</u></a><br><br><b>Head Office</b><br>Third Floor, Time Square Building, Sushant Lok Phase I, Sector 43, Gurugram, Haryana 122009<br><br><b>Contact Number</b><br>+91 124 4816141<br><br><b>Email</b><br>contact@newsbytesapp.com<br><br><b>Link to contact page</b><br><a href=\"https://www.newsbytesapp.com/contact\"><u>https://www.newsbytesapp.com/contact</u></a>";
        }

        return createHtmlString;
    }

    /**
     * Enabled by default; read-only in this class.
     */
    public static boolean areBookShortcutsEnabled() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getBoolean("book_shortcuts_enabled", true);
    }


    /**
     * Falls back to a fixed constant string, returned exactly as stored; any processing is left to
     * callers.
     */
    public static String getNtesAppApiBaseUrl() {
        String ntesApiBaseUrl = Braneren.appSession.getConfigValue("ntes_app_api_base_url");
        if (!BranerenUtils.hasValue(ntesApiBaseUrl)) {
            ntesApiBaseUrl = "aHR0cHM6Ly9lbnF1aXJ5LmluZGlhbnJhaWwuZ292LmluL2NyaXNucy9BcHBTZXJ2QW5k";
        }

        return ntesApiBaseUrl;
    }

    /**
     * Holds the comma-joined fare_detail list that the constructor built from forum_qna, or
     * "category:fare" when that is unset.
     */
    public static String getFareDetail() {
        String fareDetailSearch = Braneren.appSession.getConfigValue("fare_detail");
        if (!BranerenUtils.hasValue(fareDetailSearch)) {
            fareDetailSearch = "category:fare";
        }

        return fareDetailSearch;
    }

    /**
     * "help_support" when the constructor has not stored pending_state_contact_option.
     */
    public static String getPendingStateContactOption() {
        String pendingStateContactOption = Braneren.appSession.getConfigValue("pending_state_contact_option");
        if (!BranerenUtils.hasValue(pendingStateContactOption)) {
            pendingStateContactOption = "help_support";
        }
        return pendingStateContactOption;

    }

    /**
     * Read from preferences. The default keeps the literal "{train_code}" token, which this method
     * does not fill in.
     */
    public static String getForumTrainDetailSearch() {

        String trainDetailSearch = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("key_forum_train_detail_search", "tag:{train_code},category:train");
        return trainDetailSearch;
    }

    /**
     * The stored text is split on commas without trimming: "111,222" gives ["111","222"], while
     * "111, 222" keeps the leading space in " 222". An unset value gives the single default entry.
     */
    public static String[] getSupportNumbers() {
        String[] supportNumbers = {"9000000000"}; // default number
        String supportNumbersString = Braneren.appSession.getConfigValue("support_numbers");
        if (BranerenUtils.hasValue(supportNumbersString)) {
            supportNumbers = supportNumbersString.split(",");
        }
        return supportNumbers;
    }

    /**
     * Same comma split for support_mails, with one default address.
     */
    public static String[] getSupportMails() {
        String[] supportNumbers = {"booking@mail.example"}; // default mail

        String supportMailsString = Braneren.appSession.getConfigValue("support_mails");
        if (BranerenUtils.hasValue(supportMailsString)) {
            supportNumbers = supportMailsString.split(",");
        }
        return supportNumbers;
    }

    /**
     * False unless the stored text is "true".
     */
    public static Boolean isIrctcPnrApiDisabled() {
        String isIrctcPnrApiDisabled = Braneren.appSession.getConfigValue("irctcPnrApiDisabled");
        return BranerenUtils.hasValue(isIrctcPnrApiDisabled) && Boolean.parseBoolean(isIrctcPnrApiDisabled);
    }

    /**
     * Enabled when unset; only stored text other than "true" disables it.
     */
    public static Boolean isTruecallerLoginEnabled() {
        String isTruecallerLoginEnabled = Braneren.appSession.getConfigValue("truecallerLoginEnabled");
        if (!BranerenUtils.hasValue(isTruecallerLoginEnabled)) {
            return true;
        }
        return Boolean.parseBoolean(isTruecallerLoginEnabled);
    }

    /**
     * The catch returns false if appSession throws, so callers always get a value.
     */
    public static Boolean isIgnoreChoiceIfWl() {
        try {

            String isIgnoreChoiceValue = Braneren.appSession.getConfigValue("ignore_choice_if_wl");
            if (!BranerenUtils.hasValue(isIgnoreChoiceValue)) {
                return false;
            }

            return Boolean.parseBoolean(isIgnoreChoiceValue);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The text form of isIgnoreChoiceIfWl, always "true" or "false".
     */
    public static String getIgnoreChoiceIfWlString() {
        if (isIgnoreChoiceIfWl()) {
            return "true";
        } else {
            return "false";
        }
    }

    /**
     * "{}" when nothing has been submitted, so callers can parse the result as an empty JSON
     * object.
     */
    public static String getFeedbackSubmitted() {
        String feedback = Braneren.appSession.getConfigValue("feedback_submitted");
        if (!BranerenUtils.hasValue(feedback)) {
            feedback = "{}";
        }
        return feedback;
    }

    /**
     * Stored in appSession as given, replacing any earlier value.
     */
    public static void sendFeedbackSubmitted(String feedback) {
        Braneren.appSession.putConfig(createKeyValue("feedback_submitted", feedback));
    }

    /**
     * An unset key becomes "", which JSONObject rejects, so unset and malformed text both return
     * null; a stored object is returned parsed.
     */
    public static JSONObject getPromotions() {
        String data = Braneren.appSession.getConfigValue("promotions");
        if (!BranerenUtils.hasValue(data)) {
            data = "";
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            return jsonObject;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Returns "" when the mode is unset.
     */
    public static String getIrctcAccCreationMode() {
        String mode = Braneren.appSession.getConfigValue("irctc_acc_creation_mode");
        if (BranerenUtils.hasValue(mode)) {
            return mode;
        }
        return "";
    }

    /**
     * Only null selects the registration link; a stored empty string is returned as it is.
     */
    public static String getIrctcAccCreationLink() {
        String link = Braneren.appSession.getConfigValue("irctc_acc_creation_link");
        if (link == null) {
            link = "https://www.irctc.co.in/nget/profile/user-registration";
        }
        return link;
    }

    /**
     * Returned as stored, which may be null.
     */
    public static String getZalteBexPageInfo() {
        return Braneren.appSession.getConfigValue("pnr_search_page_info");
    }

    /**
     * null becomes ""; a stored empty string passes through unchanged.
     */
    public static String getTaTnc() {
        String tac = Braneren.appSession.getConfigValue("ta_tnc");
        if (tac == null) {
            tac = "";
        }
        return tac;
    }

    /**
     * Same rule: null becomes "".
     */
    public static String getTaBannerBackgroundUrl() {
        String url = Braneren.appSession.getConfigValue("ta_banner_background_url");
        if (url == null) {
            url = "";
        }
        return url;
    }

    /**
     * Gson turns the stored JSON into the GST info object. A null or "" value returns null, which
     * also covers the "" written by clearSavedGstDetail.
     */
    public static IrctcBookingRequestGSTInfoObject getSavedGstDetail() {
        String json = Braneren.appSession.getConfigValue("user_saved_gst_detail");
        if (json != null && !json.isEmpty()) {
            return new Gson().fromJson(json, IrctcBookingRequestGSTInfoObject.class);
        }
        return null;
    }

    /**
     * Filled by the constructor from booking_support_flag_config; false when unset.
     */
    public static boolean isSupportEnabled() {
        String isSupportEnb = Braneren.appSession.getConfigValue("support_is_enabled");
        return BranerenUtils.hasValue(isSupportEnb) && Boolean.parseBoolean(isSupportEnb);
    }

    /**
     * Serialised with Gson into appSession, the same store that getSavedGstDetail reads.
     */
    public static void saveGstDetail(IrctcBookingRequestGSTInfoObject info) {
        Braneren.appSession.putConfig(createKeyValue("user_saved_gst_detail", new Gson().toJson(info)));
    }

    /**
     * Stores "" rather than removing the key; getSavedGstDetail treats that as no detail.
     */
    public static void clearSavedGstDetail() {
        Braneren.appSession.putConfig(createKeyValue("user_saved_gst_detail", ""));
    }

    /**
     * Written to appSession under the same key name that getLocalCachedIrctcPasswords uses in the
     * preferences file. The two stores are separate and are not synchronised here.
     */
    public static void pushCachedIrctcPasswords(String pwd) {
        Braneren.appSession.putConfig(new Config2("key_cached_irctc_passwords", pwd));
    }

    public static String fetchCachedIrctcPasswords() {
        return Braneren.appSession.getConfigValue("key_cached_irctc_passwords");
    }

    /**
     * The default flags (false, false, true, true) are returned when the key is unset or Gson
     * throws. Otherwise the server object is used as parsed.
     */
    public static AdFlags getTrainDetailAdFlagsForBooking() {
        AdFlags flags = new AdFlags(false, false, true, true);
        String string = Braneren.appSession.getConfigValue("train_detail_ad_flags_for_booking_flow");
        if (BranerenUtils.hasValue(string)) {
            try {
                Gson converter = new Gson();
                return converter.fromJson(string, AdFlags.class);
            } catch (Exception ex) {
                return flags;
            }
        }
        return flags;
    }

    /**
     * The whole list is serialised to one JSON string, which getHomePageWidgets reads back.
     */
    public static void saveHomePageWidgets(ArrayList<Widget> widgetArrayList) {
        Gson converter = new Gson();
        String json = converter.toJson(widgetArrayList);
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString("key_home_page_widgets", json).apply();
    }

    /**
     * Serialised with Gson into preferences; getRetryBookingBasicInfo reverses it.
     */
    public static void saveRetryBookingOption(RetryBookingBasicInfo retryBookingBasicInfo) {
        Gson converter = new Gson();
        String json = converter.toJson(retryBookingBasicInfo);
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString("key_retry_booking_option", json).apply();
    }

    /**
     * Returns null when nothing is saved or the stored JSON fails to parse.
     */
    public static RetryBookingBasicInfo getRetryBookingBasicInfo() {
        String res = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("key_retry_booking_option", null);
        if (res == null) return null;
        else {
            try {
                Gson converter = new Gson();
                RetryBookingBasicInfo retryBookingBasicInfo = converter.fromJson(res, RetryBookingBasicInfo.class);
                return retryBookingBasicInfo;
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Passing null to putString acts as remove on an Android preferences editor, so
     * getRetryBookingBasicInfo then returns null.
     */
    public static void clearRetryBookingOption() {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString("key_retry_booking_option", null).apply();
    }

    /**
     * Returns the saved widget list, or a built-in list of eleven widgets, from journey card and
     * search through to news, when none is saved. The list keeps array order and is not sorted by
     * seq_no here.
     */
    public static ArrayList<Widget> getHomePageWidgets() {
        String defaultValue = "[\n" +
                "  {\n" +
                "        \"id\": 17,\n" +
                "        \"widget_type\": {\n" +
                "            \"id\": 18,\n" +
                "            \"type\": \"journey_card\"\n" +
                "        },\n" +
                "        \"config\": {\n" +
                "            \"image_url\": \"\",\n" +
                "            \"deep_link\": \"\",\n" +
                "            \"ad_subtype\": \"native\",\n" +
                "            \"banner_ad_id\": \"\",\n" +
                "            \"native_ad_id\": \"\"\n" +
                "        },\n" +
                "        \"name\": \"Add 1\",\n" +
                "        \"seq_no\": 2,\n" +
                "        \"visible\": true,\n" +
                "        \"min_version_supported\": \"1.11\"\n" +
                "    },\n" +
                "  {\n" +
                "        \"id\": 1,\n" +
                "        \"widget_type\": {\n" +
                "            \"id\": 2,\n" +
                "            \"type\": \"search\"\n" +
                "        },\n" +
                "        \"config\": {\n" +
                "            \"image_url\": \"\",\n" +
                "            \"deep_link\": \"\",\n" +
                "            \"banner_ad_id\": \"\",\n" +
                "            \"native_ad_id\": \"\"\n" +
                "        },\n" +
                "        \"name\": \"Search\",\n" +
                "        \"seq_no\": 1,\n" +
                "        \"visible\": true,\n" +
                "        \"min_version_supported\": \"1.11\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"id\": 3,\n" +
                "        \"widget_type\": {\n" +
                "            \"id\": 4,\n" +
                "            \"type\": \"primary_options\"\n" +
                "        },\n" +
                "        \"config\": {\n" +
                "            \"image_url\": \"\",\n" +
                "            \"deep_link\": \"\",\n" +
                "            \"ad_subtype\": \"native\",\n" +
                "            \"banner_ad_id\": \"\",\n" +
                "            \"native_ad_id\": \"\"\n" +
                "        },\n" +
                "        \"name\": \"Add 1\",\n" +
                "        \"seq_no\": 2,\n" +
                "        \"visible\": true,\n" +
                "        \"min_version_supported\": \"1.11\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"id\": 7,\n" +
                "        \"widget_type\": {\n" +
                "            \"id\": 8,\n" +
                "            \"type\": \"recent_searches\"\n" +
                "        },\n" +
                "        \"config\": {\n" +
                "            \"image_url\": \"\",\n" +
                "            \"deep_link\": \"\",\n" +
                "            \"ad_subtype\": \"native\",\n" +
                "            \"banner_ad_id\": \"\",\n" +
                "            \"native_ad_id\": \"\"\n" +
                "        },\n" +
                "        \"name\": \"Add 1\",\n" +
                "        \"seq_no\": 4,\n" +
                "        \"visible\": true,\n" +
                "        \"min_version_supported\": \"1.11\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"id\": 75,\n" +
                "        \"widget_type\": {\n" +
                "            \"id\": 8,\n" +
                "            \"type\": \"why_braneren\"\n" +
                "        },\n" +
                "        \"config\": {\n" +
                "            \"image_url\": \"\",\n" +
                "            \"deep_link\": \"\",\n" +
                "            \"ad_subtype\": \"native\",\n" +
                "            \"banner_ad_id\": \"\",\n" +
                "            \"native_ad_id\": \"\"\n" +
                "        },\n" +
                "        \"name\": \"Add 1\",\n" +
                "        \"seq_no\": 4,\n" +
                "        \"visible\": true,\n" +
                "        \"min_version_supported\": \"1.11\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"id\": 85,\n" +
                "        \"widget_type\": {\n" +
                "            \"id\": 8,\n" +
                "            \"type\": \"train_information_services\"\n" +
                "        },\n" +
                "        \"config\": {\n" +
                "            \"image_url\": \"\",\n" +
                "            \"deep_link\": \"\",\n" +
                "            \"ad_subtype\": \"native\",\n" +
                "            \"banner_ad_id\": \"\",\n" +
                "            \"native_ad_id\": \"\"\n" +
                "        },\n" +
                "        \"name\": \"Add 1\",\n" +
                "        \"seq_no\": 4,\n" +
                "        \"visible\": true,\n" +
                "        \"min_version_supported\": \"1.11\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"id\": 95,\n" +
                "        \"widget_type\": {\n" +
                "            \"id\": 8,\n" +
                "            \"type\": \"more_services\"\n" +
                "        },\n" +
                "        \"config\": {\n" +
                "            \"image_url\": \"\",\n" +
                "            \"deep_link\": \"\",\n" +
                "            \"ad_subtype\": \"native\",\n" +
                "            \"banner_ad_id\": \"\",\n" +
                "            \"native_ad_id\": \"\"\n" +
                "        },\n" +
                "        \"name\": \"Add 1\",\n" +
                "        \"seq_no\": 4,\n" +
                "        \"visible\": true,\n" +
                "        \"min_version_supported\": \"1.11\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"id\": 675,\n" +
                "        \"widget_type\": {\n" +
                "            \"id\": 8,\n" +
                "            \"type\": \"offers\"\n" +
                "        },\n" +
                "        \"config\": {\n" +
                "            \"image_url\": \"\",\n" +
                "            \"deep_link\": \"\",\n" +
                "            \"ad_subtype\": \"native\",\n" +
                "            \"banner_ad_id\": \"\",\n" +
                "            \"native_ad_id\": \"\"\n" +
                "        },\n" +
                "        \"name\": \"Add 1\",\n" +
                "        \"seq_no\": 4,\n" +
                "        \"visible\": true,\n" +
                "        \"min_version_supported\": \"1.11\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"id\": 13,\n" +
                "        \"widget_type\": {\n" +
                "            \"id\": 14,\n" +
                "            \"type\": \"blog\"\n" +
                "        },\n" +
                "        \"config\": {\n" +
                "            \"image_url\": \"\",\n" +
                "            \"deep_link\": \"\",\n" +
                "            \"ad_subtype\": \"native\",\n" +
                "            \"banner_ad_id\": \"\",\n" +
                "            \"native_ad_id\": \"\"\n" +
                "        },\n" +
                "        \"name\": \"Add 1\",\n" +
                "        \"seq_no\": 4,\n" +
                "        \"visible\": true,\n" +
                "        \"min_version_supported\": \"1.11\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"id\": 7,\n" +
                "        \"widget_type\": {\n" +
                "            \"id\": 8,\n" +
                "            \"type\": \"ad\"\n" +
                "        },\n" +
                "        \"config\": {\n" +
                "            \"image_url\": \"\",\n" +
                "            \"deep_link\": \"\",\n" +
                "            \"ad_subtype\": \"native\",\n" +
                "            \"banner_ad_id\": \"\",\n" +
                "            \"native_ad_id\": \"ca-app-pub-0000000000000000/1111111111\"\n" +
                "        },\n" +
                "        \"name\": \"Add 1\",\n" +
                "        \"seq_no\": 4,\n" +
                "        \"visible\": true,\n" +
                "        \"min_version_supported\": \"1.11\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"id\": 15,\n" +
                "        \"widget_type\": {\n" +
                "            \"id\": 16,\n" +
                "            \"type\": \"news\"\n" +
                "        },\n" +
                "        \"config\": {\n" +
                "            \"image_url\": \"\",\n" +
                "            \"deep_link\": \"\",\n" +
                "            \"ad_subtype\": \"native\",\n" +
                "            \"banner_ad_id\": \"\",\n" +
                "            \"native_ad_id\": \"\"\n" +
                "        },\n" +
                "        \"name\": \"Add 1\",\n" +
                "        \"seq_no\": 4,\n" +
                "        \"visible\": true,\n" +
                "        \"min_version_supported\": \"1.11\"\n" +
                "    }\n" +
                "]";
        // The default applies only when the key is missing altogether.
        String json = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("key_home_page_widgets", defaultValue);
        // A stored empty string also falls back to the default, since Gson returns null for empty
        // input.
        if (json.isEmpty())
            json = defaultValue;
        ArrayList<Widget> widgetsList;
        Gson converter = new Gson();
        // TypeToken carries the generic element type, so Gson builds Widget objects rather than
        // maps.
        widgetsList = (ArrayList<Widget>) converter.fromJson(json, new TypeToken<ArrayList<Widget>>() {
        }.getType());

        return widgetsList;
    }

    /**
     * Fixed fallback number, used while bookingCustomerSupport is unset.
     */
    public static String getBookingCustomerSupport() {
        String bookingCustomerSupport = Braneren.appSession.getConfigValue("bookingCustomerSupport");
        if (!BranerenUtils.hasValue(bookingCustomerSupport)) {
            bookingCustomerSupport = "+919000000000";
        }
        return bookingCustomerSupport;
    }

    /**
     * Read-only in this class; default false.
     */
    public static Boolean isIrctcBookingDisabled() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getBoolean("key_disable_irctc_booking", false);
    }

    /**
     * Returns -1 when no theme has been saved.
     */
    public static int getAppTheme() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getInt("key_App_theme", -1);
    }

    public static void setAppTheme(int theme) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putInt("key_App_theme", theme).apply();
    }

    /**
     * Stored as ISO date-time text with seconds, through BranerenUtils.formatIsoDateTimeSeconds.
     */
    public static void saveInterstitialShownDate() {
        Calendar calendar = Calendar.getInstance();
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString("key_dateWhenLastInterstitialWasShownKey", BranerenUtils.formatIsoDateTimeSeconds(calendar.getTime())).apply();
    }

    /**
     * null when never saved. Otherwise the text is parsed back with
     * BranerenUtils.parseIsoDateTime, the counterpart of the formatter above.
     */
    public static Date getLastInterstitialShownDate() {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        if (sharedPref.getString("key_dateWhenLastInterstitialWasShownKey", null) == null) {
            return null;
        } else {
            return BranerenUtils.parseIsoDateTime(sharedPref.getString("key_dateWhenLastInterstitialWasShownKey", null));
        }
    }

    /**
     * The single place where Config2 pairs are built; every batch entry passes through it.
     */
    public static Config2 createKeyValue(String key, String value) {
        return new Config2(key, value);
    }

    /**
     * Adds the method type to the batch as text, so 2 becomes "2" under pnrScrappingMethodType.
     */
    public static void addPnrScrappingMethodType(int pnrScrappingMethodType, float ratio, ArrayList<Config2> newConfigs) {
        newConfigs.add(createKeyValue("pnrScrappingMethodType", String.valueOf(pnrScrappingMethodType)));
    }

    /**
     * Defaults to false until setNotificationTokenSentToServer stores true.
     */
    public static Boolean isNotificationTokenSentToServer() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getBoolean("key_NotificationTokenSentToServerFlag", false);

    }

    public static void setNotificationTokenSentToServer(Boolean tokenSentToServerFlag) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putBoolean("key_NotificationTokenSentToServerFlag", tokenSentToServerFlag).apply();
    }

    /**
     * Defaults to false until setSubscribedToFcmTopic stores true.
     */
    public static boolean isSubscribedToFcmTopic() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getBoolean("key_has_subscribed_to_fcm_topic", false);
    }

    public static void setSubscribedToFcmTopic(boolean isSubscribedToFcmTopic) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putBoolean("key_has_subscribed_to_fcm_topic", isSubscribedToFcmTopic).apply();
    }

    /**
     * Syncing of recent searches is on by default.
     */
    public static boolean isSyncRecentZalteBex() {

        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getBoolean("key_syncrecntpnrsearch", true);
    }

    public static void setSyncRecentZalteBex(boolean syncRecentZalteBex) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putBoolean("key_syncrecntpnrsearch", syncRecentZalteBex).apply();
    }

    public static void saveLastStationSearchedLive(String station) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString("key_SavedLastStationSearchedLive", station).apply();
    }

    /**
     * Returns "" when no station has been saved.
     */
    public static String getLastStationSearchedLive() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("key_SavedLastStationSearchedLive", "");
    }

    public static void setToggleStatus(Boolean isChecked) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putBoolean("key_ToggleStatus", isChecked).apply();
    }

    /**
     * Defaults to false.
     */
    public static Boolean getToggleStatus() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getBoolean("key_ToggleStatus", false);
    }

    public static Boolean isSmsPermissionDeniedOnce() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getBoolean("key_smsPermissionDeniedOnce", false);

    }

    /**
     * Only ever set to true here.
     */
    public static void markLauncherLangPickerShown() {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putBoolean("key_launcher_lang_picker_shown", true).apply();
    }

    /**
     * False unless the constructor stored "true".
     */
    public static Boolean isStopPageLoadForPnr() {
        String config = Braneren.appSession.getConfigValue("can_stop_page_load_for_pnr_at_specific_resource");
        return BranerenUtils.hasValue(config) && Boolean.parseBoolean(config);
    }

    /**
     * A fixed fallback resource URL applies when none is configured.
     */
    public static String getStopPageLoadResourceUrl() {
        String url = Braneren.appSession.getConfigValue("stop_page_load_after_resource_url");
        if (!BranerenUtils.hasValue(url)) {
            //fallback url for criteo
            url = "https://static.criteo.net/images/pixel.gif";
        }
        return url;
    }

    /**
     * The key is in upper case, matching the payload field that applyRemoteConfig reads; false
     * unless "true".
     */
    public static boolean isScrapAndSaveIrctcCachedAvailability() {
        String config = Braneren.appSession.getConfigValue("SCRAP_AND_SAVE_IRCTC_CACHED_AVAILABILITY");
        return BranerenUtils.hasValue(config) && Boolean.parseBoolean(config);
    }

    /**
     * Defaults to true, meaning the intro has not been shown, until setIntroScreenNotShown(false)
     * is called.
     */
    public static Boolean getIntroScreenNotShown() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getBoolean("key_intro_screen_not_shown", true);
    }

    public static void setIntroScreenNotShown(Boolean introScreenNotShown) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putBoolean("key_intro_screen_not_shown", introScreenNotShown).apply();
    }

    /**
     * False unless avlApiServerScraping was stored as "true".
     */
    public static Boolean isAvlApiServerScraping() {
        String isServerSideScraping = Braneren.appSession.getConfigValue("avlApiServerScraping");
        return BranerenUtils.hasValue(isServerSideScraping) && Boolean.parseBoolean(isServerSideScraping);
    }

    /**
     * One flag per feature key, formed by plain concatenation: "home" checks
     * "key_can_show_highlighthome". Each flag is true until it is set otherwise.
     */
    public static boolean canShowHighlight(String key) {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("key_can_show_highlight" + key, true);
    }

    /**
     * Writes the same concatenated key that canShowHighlight reads.
     */
    public static void setCanShowHighlight(String key, boolean canShow) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putBoolean("key_can_show_highlight" + key, canShow).apply();
    }

    /**
     * Defaults to false; read-only in this class.
     */
    public static Boolean isAppOpenAdsEnabled() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getBoolean("key_is_app_open_ads_enabled", false);
    }

    /**
     * Gson returns null for an unset (null) value instead of throwing. The empty
     * AppBarNavDataModel(null) is therefore returned only when parsing throws.
     */
    public static AppBarNavDataModel getAppBarNavData() {
        String config = Braneren.appSession.getConfigValue("home_app_bar_nav_data");
        AppBarNavDataModel backendData = null;
        try {
            Gson converter = new Gson();
            backendData = converter.fromJson(config, AppBarNavDataModel.class);
            return backendData;
        } catch (Exception e) {
            return new AppBarNavDataModel(null);
        }
    }

    public static boolean isAppNextEnabled() {
        String config = Braneren.appSession.getConfigValue("app_next_enabled");
        return BranerenUtils.hasValue(config) && Boolean.parseBoolean(config);
    }

    /**
     * An unset key and any Throwable both yield a fresh default WelcomeOfferDataModel.
     */
    public static WelcomeOfferDataModel getWelcomeOfferConfig() {
        WelcomeOfferDataModel welcomeOfferDataModel = null;
        try {

            String config = Braneren.appSession.getConfigValue("welcome_offer_popup_config");
            if (BranerenUtils.hasValue(config)) {
                Gson converter = new Gson();
                welcomeOfferDataModel = converter.fromJson(config, WelcomeOfferDataModel.class);
                return welcomeOfferDataModel;
            } else {
                return new WelcomeOfferDataModel();
            }
        } catch (Throwable e) {
            return new WelcomeOfferDataModel();
        }
    }

    /**
     * Ad-free is on when the key is unset or "true". This value gates isNeedToBlockAd.
     */
    public static boolean isAdFreeExperience() {
        String config = Braneren.appSession.getConfigValue("ad_free_experience");
        return !BranerenUtils.hasValue(config) || Boolean.parseBoolean(config);
    }

    /**
     * Read-only in this class; default false.
     */
    public static boolean hasAtLeastOneBooking() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getBoolean("key_has_atleast_one_booking", false);
    }

    /**
     * False unless the stored text is "true".
     */
    public static boolean isAutoFetchingTorvirixForVisibleTrains() {
        String config = Braneren.appSession.getConfigValue("auto_fetching_torvirix_for_visible_trains");
        return BranerenUtils.hasValue(config) && Boolean.parseBoolean(config);
    }

    /**
     * Converts the server value from minutes to milliseconds: "45" gives 45 × 60 × 1000 =
     * 2,700,000. An unset value gives 30 minutes, 1,800,000, and unparseable text gives the same
     * through the catch.
     */
    public static Long getPnrDataRetentionTime() {
        try {
            String config = Braneren.appSession.getConfigValue("pnr_data_retention_time_for_post_booking");
            // Long.parseLong makes the multiplication long arithmetic, so large minute counts do
            // not overflow int.
            return BranerenUtils.hasValue(config) ? Long.parseLong(config) * 60 * 1000 : 30 * 60 * 1000;
        } catch (Exception e) {
            return (long) 30 * 60 * 1000;
        }
    }

    /**
     * Unlike the retention time, the server value is used directly as milliseconds. The default
     * and the parse-failure value are both 60,000.
     */
    public static Long getNbpCaptureBookingDuration() {
        try {
            String config = Braneren.appSession.getConfigValue("nbp_capture_booking_duration");
            return BranerenUtils.hasValue(config) ? Long.parseLong(config) : 60 * 1000;
        } catch (Exception e) {
            return (long) 60 * 1000;
        }
    }

    /**
     * False unless the stored text is "true".
     */
    public static boolean canShowWhyBranerenEvent() {
        String config = Braneren.appSession.getConfigValue("can_show_why_braneren_event");
        return BranerenUtils.hasValue(config) && Boolean.parseBoolean(config);
    }

    /**
     * True when the value is unset, empty or "true". applyRemoteConfig stores raw text, so "yes"
     * or "0" gives false.
     */
    public static boolean canEnableContinueYourBooking() {
        String config = Braneren.appSession.getConfigValue("can_enable_continue_your_booking");
        if (config == null) return true;
        return !BranerenUtils.hasValue(config) || Boolean.parseBoolean(config);
    }

    /**
     * Splits on '/', so a single template cannot contain '/'. The fallback yields two templates.
     */
    public static String[] getPlayStoreReviewTemplates() {
        String templates = Braneren.appSession.getConfigValue("play_store_review_templates");
        if (!BranerenUtils.hasValue(templates)) {
            templates = "Very good app for pnr status and ticket booking. Quick, simple. A must download/Very good app for ticket booking and running status. Quick, simple. A must download";
        }

        return templates.split("/");
    }

    /**
     * True when unset; otherwise the stored boolean text is parsed.
     */
    public static boolean canShowPrisaNo() {
        String config = Braneren.appSession.getConfigValue("can_show_journey_card");
        if (BranerenUtils.hasValue(config)) {
            return Boolean.parseBoolean(config);
        }
        return true;
    }

    /**
     * Reads the saved card list from preferences. The default "" makes Gson return null, so
     * callers get null, not an empty list, when nothing is saved.
     */
    public static ArrayList<CL_PNRDetailed> getJourneyCards() {
        String cards = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("key_pnr_remove_journey_card", "");
        Gson converter = new Gson();
        ArrayList<CL_PNRDetailed> data = (ArrayList<CL_PNRDetailed>) converter.fromJson(cards, new TypeToken<ArrayList<CL_PNRDetailed>>() {
        }.getType());

        return data;
    }

    /**
     * Appends a card unless one with the same pnrNumber is already saved. A null or empty saved
     * list is replaced by a new list holding just this card.
     */
    public static void addPrisaNo(CL_PNRDetailed data) {
        Gson converter = new Gson();
        ArrayList<CL_PNRDetailed> savedCards = getJourneyCards();
        if (savedCards == null || savedCards.size() == 0) {
            savedCards = new ArrayList<>();
            savedCards.add(data);
        } else {
            // containsPrisaNo re-reads the list from preferences. It is reached only when the list
            // is non-empty, so its loop always has a list to walk.
            if (!containsPrisaNo(data)) {
                savedCards.add(data);
            }
        }
        // The whole list is rewritten, so the stored JSON always reflects the latest add.
        String json = converter.toJson(savedCards);
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString("key_pnr_remove_journey_card", json).apply();
    }

    /**
     * Removes the first saved card whose pnrNumber equals the given one and rewrites the list. Any
     * exception, such as a card with a null pnrNumber, is logged and leaves the stored list
     * unchanged.
     */
    public static void removePrisaNo(CL_PNRDetailed data) {
        try {
            Gson converter = new Gson();
            ArrayList<CL_PNRDetailed> savedCards = getJourneyCards();
            if (savedCards != null && savedCards.size() != 0) {
                for (CL_PNRDetailed card : savedCards) {
                    if (card.pnrNumber.equals(data.pnrNumber)) {
                        // The break right after remove matters: continuing the for-each after a
                        // structural change would make the iterator throw
                        // ConcurrentModificationException.
                        savedCards.remove(card);
                        break;
                    }
                }
            }
            String json = converter.toJson(savedCards);
            Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString("key_pnr_remove_journey_card", json).apply();
        } catch (Exception e) {
            Log.i("fafafaf", "deleteRemovePrisaNo: ");
        }
    }

    /**
     * Matches on pnrNumber only; other fields of the card are not compared.
     */
    public static boolean containsPrisaNo(CL_PNRDetailed detailed) {
        ArrayList<CL_PNRDetailed> cards = getJourneyCards();
        for (CL_PNRDetailed temp : cards) {
            if (temp.pnrNumber.equals(detailed.pnrNumber)) {
                return true;
            }
        }
        return false;
    }


    /**
     * False unless the stored text is "true".
     */
    public static boolean canShowOffersEvent() {
        String config = Braneren.appSession.getConfigValue("can_show_offers_event");
        return BranerenUtils.hasValue(config) && Boolean.parseBoolean(config);
    }

    /**
     * False when the key is unset.
     */
    public static boolean isShowPnrStickyReturnTicketLayout() {
        String config = Braneren.appSession.getConfigValue("key_show_pnr_sticky_return_ticket_layout");
        if (BranerenUtils.hasValue(config)) {
            return Boolean.parseBoolean(config);
        }
        return false;
    }

    /**
     * "" when unset; otherwise the JSON text of the pnr_search_page object.
     */
    public static String getZalteBexPage() {
        String page = Braneren.appSession.getConfigValue("pnr_search_page");
        if (!BranerenUtils.hasValue(page)) {
            page = "";
        }
        return page;
    }

    /**
     * Gathers every removal in one editor and commits them with a single apply, so all listed keys
     * go in one write. Removing a key that is not present has no effect.
     */
    public static void clearPreferenceKeys() {
        SharedPreferences.Editor editor = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit();
        for (String key : clearableKeys) {
            try {
                editor.remove(key);
            } catch (Exception e) {
            }
        }
        try {
            editor.apply();
        } catch (Exception e) {
        }
    }

    /**
     * Returns "" when no deep link is stored.
     */
    public static String getSingularDeeplink() {
        String deeplink = Braneren.appSession.getConfigValue("singular_deeplink");
        if (BranerenUtils.hasValue(deeplink)) {
            return deeplink;
        } else {
            return "";
        }
    }

    /**
     * Clearing first means a null link leaves no stale value, while a non-null link replaces the
     * old one.
     */
    public static void handleSingularDeeplink(String link) {
        clearSingularDeeplink();
        if (link != null)
            Braneren.appSession.putConfig(new Config2("singular_deeplink", link));
    }

    /**
     * Removes the key through appSession's editor. A ConcurrentModificationException is printed
     * and otherwise ignored.
     */
    public static void clearSingularDeeplink() {
        try {
            Braneren.appSession.getConfigEditor().remove("singular_deeplink");
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from a disabled model with an empty list, which is returned when the key is unset or
     * Gson throws. Otherwise the parsed model replaces it.
     */
    public static UpdatePnrWorkerModel getPnrBackgroundWorkerModel() {
        UpdatePnrWorkerModel model = new UpdatePnrWorkerModel(false, Collections.emptyList());
        String raw = Braneren.appSession.getConfigValue("pnr_background_worker");
        if (BranerenUtils.hasValue(raw)) {
            try {
                Gson converter = new Gson();
                model = converter.fromJson(raw, UpdatePnrWorkerModel.class);
            } catch (Exception e) {
                return model;
            }
        }

        return model;
    }

    /**
     * True when the value is unset, empty or "true".
     */
    public static boolean canExecuteInAppUpdate() {
        String flag = Braneren.appSession.getConfigValue("can_execute_in_app_update");
        if (flag == null) return true;
        return !BranerenUtils.hasValue(flag) || Boolean.parseBoolean(flag);
    }


    /**
     * Parses the stored ta_text with Gson. An unset value makes isEmpty throw, and the catch turns
     * that, like any parse failure, into null.
     */
    public JSONObject getTaText() {
        try {
            String data = Braneren.appSession.getConfigValue("ta_text");
            if (!data.isEmpty()) {
                Gson converter = new Gson();
                JSONObject json = converter.fromJson(data, JSONObject.class);
                return json;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Counterpart of saveApiCachingVersion; "" when nothing has been saved.
     */
    public String getApiCachingVersion() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("key_ApiCachingVersion", "");
    }

    // Offer for logged-out users, first-time bookers or returning users
    public static OfferData getHomepageOffer() {
        // With no style config, no offer is shown at all.
        HomepageOfferSnippetStyle style = getHomepageOfferSnippetStyle();
        if (style == null) {
            return null;
        }
        // Logged-out users get the non-logged-in offer before any ticket check runs.
        if (!SessionManager.isLoggedIn()) {
            return style.getNonLoggedInUserOffer();
        }
        // A user counts as new only when the profile ticket count is 0 or below and BranerenUtils
        // also finds no booked ticket; either signal alone makes them an old user.
        if (UserProfilePrefs.getTicketCount().intValue() <= 0
                && !BranerenUtils.hasUserBookedAnyTicket(Braneren.getAppContext())) {
            return style.getNewUserOffer();
        }
        return style.getOldUserOffer();
    }

    /**
     * null when unset. Only ConcurrentModificationException is caught, so a parse failure from
     * Gson reaches the caller.
     */
    public static HomepageOfferSnippetStyle getHomepageOfferSnippetStyle() {
        try {
            String config = Braneren.appSession.getConfigValue("homepage_offer_snippet_style");
            if (!BranerenUtils.hasValue(config)) {
                return null;
            }
            return new Gson().fromJson(config, HomepageOfferSnippetStyle.class);
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the data list from the stored HomepageMoreDataModel, or null when unset.
     */
    public static ArrayList<HomePageServiceBackendModel> getHomepageMoreServices() {
        try {
            String config = Braneren.appSession.getConfigValue("homepage_more_services_data");
            if (!BranerenUtils.hasValue(config)) {
                return null;
            }
            return new Gson().fromJson(config, HomepageMoreDataModel.class).getData();
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Serialised to preferences with Gson; getBookingPendingStatusConfig reads it back.
     */
    public static void saveBookingPendingStatusConfig(BookingPendingStatusRemoteConfig config) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString("booking_pending_status", new Gson().toJson(config)).apply();
    }

    /**
     * When nothing is saved, a built-in JSON with timer, timeout and cancelled sections is used.
     * Its cancelled description keeps the REFUND_AMOUNT and ARN_NUMBER tokens unfilled.
     */
    public static BookingPendingStatusRemoteConfig getBookingPendingStatusConfig() {
        String json = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("booking_pending_status",
                "{\n  \"booking_pending_timer\":{\n    \"titles\":[\n    \"Your Payment is successful and safe with us\",\n   \"Complete your booking within\"\n  ],\n  \"description\":\"Complete booking by entering IRCTC Password on next page at no additional cost or opt for full refund\",\n  \"button\":\"Complete Booking @ Rs.0\"\n  },\n  \"booking_pending_timeout\":{\n    \"titles\":[\n    \"Your Payment is successful and safe with us\",\n   \"Session Timeout\"\n  ],\n  \"description\":\"You can retry and complete your booking at no extra cost or get a full refund\",\n  \"button\":\"Retry Booking @ Rs.0\"\n  },\n  \"booking_cancelled\":{\n    \"titles\":[\n    \"Your Payment is successful and safe with us\",\n   \"Booking Cancelled\",\n   \"Refund Initiated:\",\n   \"Refund Processed in Account\"\n  ],\n  \"description\":\"\u2022 We have refunded the amount of \u20b9REFUND_AMOUNT with ARN number ARN_NUMBER to your account.\\n\u2022 It will take up to 3-7 buisness days for the refunds to reflect in your account.\\n \u2022For further enquiry please contact us at\",\n  \"button\":\"Book Ticket Again\"\n  }\n \n}");
        return new Gson().fromJson(json, BookingPendingStatusRemoteConfig.class);
    }

    /**
     * Serialised with Gson; getAlroBexLastCity reads it back.
     */
    public static void saveAlroBexLastCity(City city) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString("key_local_trains_last_saved_city", new Gson().toJson(city)).apply();
    }

    /**
     * Returns null when the key is absent or holds "".
     */
    public static City getAlroBexLastCity() {
        SharedPreferences sharedPref = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        if (sharedPref.contains("key_local_trains_last_saved_city")) {
            String json = sharedPref.getString("key_local_trains_last_saved_city", "");
            if (json != null && !json.equals("")) {
                return new Gson().fromJson(json, City.class);
            }
        }
        return null;
    }

    /**
     * Cleared only by a call passing false.
     */
    public static void setLangChangedCurrentSession(boolean changed) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putBoolean("key_has_lang_changed_current_session", changed).apply();
    }

    public static boolean hasLangChangedCurrentSession() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getBoolean("key_has_lang_changed_current_session", false);
    }

    /**
     * synchronized on the class, so this writer and isNeedToBlockAd never run at the same time.
     */
    public static synchronized void setNeedToBlockAd(boolean needToBlock) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putBoolean("need_to_block_ad", needToBlock).apply();
    }

    /**
     * The stored flag counts only while isAdFreeExperience is true; otherwise ads are never
     * blocked, whatever the flag says.
     */
    public static synchronized boolean isNeedToBlockAd() {
        if (isAdFreeExperience()) {
            return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getBoolean("need_to_block_ad", false);
        }
        return false;
    }

    // Clears the interstitial count and last-shown time kept for the signed-in user
    public static void resetAdState() {
        // Uses the same keys as incrementFullPageAdCount and saveInterstitialShownDate, so
        // afterwards getFullPageAdCount returns 0 and getLastInterstitialShownDate returns null.
        // Both removals go in one apply.
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().remove("key_FullPageAdFromInMobiCount").remove("key_dateWhenLastInterstitialWasShownKey").apply();
    }

    /**
     * Stored as given; read by code that uses the same key.
     */
    public static void setPrisaNoHidden(boolean hidden) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putBoolean("key_journey_card_hidden", hidden).apply();
    }

    /**
     * False unless the stored text is "true".
     */
    public static boolean isRecentTrainSyncEnabled() {
        String config = Braneren.appSession.getConfigValue("recent_train_sync_enabled");
        return BranerenUtils.hasValue(config) && Boolean.parseBoolean(config);
    }

    // The scraper settings below live in the avl remote config, next to the ones ScraperConfig reads
    public static boolean isScrapeTrackingEnabled() {
        // A missing or unparseable avl config disables tracking.
        JSONObject config = getAvlRemoteConfig();
        return config != null && config.optBoolean("scrape_tracking_enabled", false);
    }

    /**
     * Same rule: no config means disabled.
     */
    public static boolean isTrainStatusFetchEnabled() {
        JSONObject config = getAvlRemoteConfig();
        return config != null && config.optBoolean("train_status_fetch_enabled", false);
    }

    /**
     * "" when the config or the field is missing; the value is returned without splitting.
     */
    public static String getScrapeBlockList() {
        JSONObject config = getAvlRemoteConfig();
        return config != null ? config.optString("avl_scrapping_block_list", "") : "";
    }

    /**
     * Uses the config's fallback source when it is non-empty, and otherwise the availability
     * scraper URL from preferences, so the result is never empty.
     */
    public static String getFallbackScrapeSource() {
        JSONObject config = getAvlRemoteConfig();
        String source = config != null ? config.optString("avl_scrapping_fallback_src", "") : "";
        return BranerenUtils.hasValue(source) ? source : getAvailabilityScrapperUrl();
    }

    /**
     * Returned as stored; the seven-character default is fixed.
     */
    public static String getQuizNotificationDays() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("key_quiz_notification_days", "0101011");
    }

    public static void saveCachedPincode(String pincode) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString("key_cached_pincode", pincode).apply();
    }

    /**
     * Returns null when nothing has been saved, or after clearCachedPincode.
     */
    public static String getCachedPincode() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("key_cached_pincode", null);
    }

    /**
     * putString with null acts as remove, so getCachedPincode then returns null.
     */
    public static void clearCachedPincode() {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString("key_cached_pincode", null).apply();
    }

    /**
     * Returns "" when unset.
     */
    public static String getReferEarnConfig() {
        String config = Braneren.appSession.getConfigValue("refer_earn");
        if (!BranerenUtils.hasValue(config)) {
            config = "";
        }
        return config;
    }

    public static void saveSplashConfig(SplashRemoteConfig config) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString("splash_model", new Gson().toJson(config)).apply();
    }

    /**
     * The "{}" default gives a SplashRemoteConfig with Gson's field defaults.
     */
    public static SplashRemoteConfig getSplashConfig() {
        String json = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("splash_model", "{}");
        return new Gson().fromJson(json, SplashRemoteConfig.class);
    }

    /**
     * Returns null when the value is unset or unparseable.
     */
    public static AlertRemoteConfig getAlertRemoteConfig() {
        String json = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("alert_remote_config", "");
        if (BranerenUtils.hasValue(json)) {
            try {
                return new Gson().fromJson(json, AlertRemoteConfig.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Kept in preferences as well as in the appSession batch built by applyRemoteConfig;
     * getRunningStatusScrapperSource reads the appSession copy.
     */
    public static void saveRunningStatusScrapperSource(String source) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString("running_status_scrapper_source", source).apply();
    }

    public static void setRefreshPrisaNo(boolean refresh) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putBoolean("key_refresh_journey_card", refresh).apply();
    }

    /**
     * After this, getHomePageWidgets returns its built-in list.
     */
    public static void clearHomePageWidgets() {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().remove("key_home_page_widgets").apply();
    }

    /**
     * The preferences copy, separate from the appSession value stored under the same key name.
     */
    public static String getLocalCachedIrctcPasswords() {
        return Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).getString("key_cached_irctc_passwords", "");
    }

    public static void saveLocalCachedIrctcPasswords(String passwords) {
        Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE).edit().putString("key_cached_irctc_passwords", passwords).apply();
    }

    /**
     * The fallback is a fixed JSON text with review options and per-star subtitles.
     */
    public static String getUserReviewConfig() {
        String config = Braneren.appSession.getConfigValue("user_review");
        if (BranerenUtils.hasValue(config)) {
            return config;
        }
        return "{\"options\":[\"App performance\",\"Payment & Bhavishay\",\"Offers\",\"Customer service\",\"Design\"],\"one_star_subtitle\":\"We regret the issues you faced.\",\"two_star_subtitle\":\"Tell us about the services to improve\",\"three_star_subtitle\":\"Please let us know how to serve you bette\",\"four_star_subtitle\":\"You've made our day! Let's spread the \\n love & help others discover us.\",\"five_star_subtitle\":\"You've made our day! Let's spread the \\n love & help others discover us.\",\"playstore_enable_star_count\":3}";
    }

    /**
     * A second payload parser with the same all-or-nothing rule as the constructor: one try, one
     * putConfigs at the end, and any type mismatch drops the whole batch. Some fields are also
     * written straight to preferences as they are read, namely running_status_scrapper_source and
     * offer_on_booking_complete. Those writes stay even if a later field aborts the batch.
     */
    public static void applyRemoteConfig(JSONObject data) {
        ArrayList<Config2> newConfigs = new ArrayList<>();
        try {
            // Both "value" and "ratio" must be present and valid. A missing or non-numeric ratio
            // throws and aborts the batch.
            if (data.has("pnrScrappingMethodType")) {
                JSONObject methodTypeJson = data.getJSONObject("pnrScrappingMethodType");
                addPnrScrappingMethodType(methodTypeJson.getInt("value"), Float.parseFloat(methodTypeJson.getString("ratio")), newConfigs);
            }
            if (data.has("enable_mntes_fallback_v2")) {
                newConfigs.add(createKeyValue("enable_mntes_fallback_v2", data.getBoolean("enable_mntes_fallback_v2") + ""));
            }
            if (data.has("running_status_scrapper_source")) {
                // Stored in the batch and also in preferences right away.
                String source = data.getString("running_status_scrapper_source");
                newConfigs.add(createKeyValue("running_status_scrapper_source", source));
                saveRunningStatusScrapperSource(source);
            }
            if (data.has("live_station_scrapper_source")) {
                newConfigs.add(createKeyValue("live_station_scrapper_source", data.getString("live_station_scrapper_source")));
            }
            // Both image_url and app_link are required. They are stored under those generic names,
            // without a prefix.
            if (data.has("cross_link_app_sharing_data")) {
                JSONObject crossLinkJson = data.getJSONObject("cross_link_app_sharing_data");
                String imageUrl = crossLinkJson.getString("image_url");
                String appLink = crossLinkJson.getString("app_link");
                newConfigs.add(createKeyValue("image_url", imageUrl));
                newConfigs.add(createKeyValue("app_link", appLink));
            }
            if (data.has("pnr_service_disable_time")) {
                newConfigs.add(createKeyValue("pnr_service_disable_time", data.getString("pnr_service_disable_time")));
            }
            // getInt ensures that getAvlViaIrctcUserDayLimit can parse the stored text.
            if (data.has("avl_via_irctc_user_day_limit")) {
                newConfigs.add(createKeyValue("avl_via_irctc_user_day_limit", data.getInt("avl_via_irctc_user_day_limit") + ""));
            }
            // Nested objects are stored as their JSON text, which getPnrRemoteConfig,
            // getAvlRemoteConfig and getRsRemoteConfig parse back.
            if (data.has("pnr_remote_config")) {
                newConfigs.add(createKeyValue("pnr_remote_config", data.getJSONObject("pnr_remote_config").toString()));
            }
            if (data.has("avl_remote_config")) {
                newConfigs.add(createKeyValue("avl_remote_config", data.getJSONObject("avl_remote_config").toString()));
            }
            if (data.has("rs_remote_config")) {
                newConfigs.add(createKeyValue("rs_remote_config", data.getJSONObject("rs_remote_config").toString()));
            }
            if (data.has("forum_disabled")) {
                newConfigs.add(createKeyValue("forum_disabled", data.getBoolean("forum_disabled") + ""));
            }
            if (data.has("booking_promo_notification_enabled")) {
                newConfigs.add(createKeyValue("booking_promo_notification_enabled", data.getBoolean("booking_promo_notification_enabled") + ""));
            }
            // getInt ensures that the crowd source getters can parse the stored text.
            if (data.has("crowd_source_interval")) {
                newConfigs.add(createKeyValue("crowd_source_interval", data.getInt("crowd_source_interval") + ""));
            }
            if (data.has("crowd_source_interval_short")) {
                newConfigs.add(createKeyValue("crowd_source_interval_short", data.getInt("crowd_source_interval_short") + ""));
            }
            if (data.has("tm_analytics_config")) {
                newConfigs.add(createKeyValue("tm_analytics_config", data.getJSONObject("tm_analytics_config").toString()));
            }
            // Stored as JSON text, which getPromotions parses back.
            if (data.has("promotions")) {
                newConfigs.add(createKeyValue("promotions", data.getJSONObject("promotions").toString()));
            }
            if (data.has("play_store_review_templates")) {
                newConfigs.add(createKeyValue("play_store_review_templates", data.getString("play_store_review_templates")));
            }
            if (data.has("single_banner_ad_id")) {
                newConfigs.add(createKeyValue("single_banner_ad_id", data.getString("single_banner_ad_id")));
            }
            if (data.has("tmcash_disabled")) {
                newConfigs.add(createKeyValue("tmcash_disabled", data.getBoolean("tmcash_disabled") + ""));
            }
            if (data.has("referral_disabled")) {
                newConfigs.add(createKeyValue("referral_disabled", data.getBoolean("referral_disabled") + ""));
            }
            if (data.has("seat_avl_source")) {
                newConfigs.add(createKeyValue("seat_avl_source", data.getString("seat_avl_source")));
            }
            if (data.has("can_show_torvirix_banner")) {
                newConfigs.add(createKeyValue("can_show_torvirix_banner", data.getBoolean("can_show_torvirix_banner") + ""));
            }
            // Wrapped in its own try, so a non-boolean can_show_journey_card is skipped without
            // losing the rest of the batch.
            if (data.has("can_show_journey_card")) {
                try {
                    newConfigs.add(createKeyValue("can_show_journey_card", data.getBoolean("can_show_journey_card") + ""));
                } catch (Exception e) {
                }
            }
            if (data.has("refer_earn")) {
                newConfigs.add(createKeyValue("refer_earn", data.getString("refer_earn")));
            }
            if (data.has("can_show_why_braneren_event")) {
                newConfigs.add(createKeyValue("can_show_why_braneren_event", data.getBoolean("can_show_why_braneren_event") + ""));
            }
            if (data.has("can_show_offers_event")) {
                newConfigs.add(createKeyValue("can_show_offers_event", data.getBoolean("can_show_offers_event") + ""));
            }
            if (data.has("key_show_pnr_sticky_return_ticket_layout")) {
                newConfigs.add(createKeyValue("key_show_pnr_sticky_return_ticket_layout", data.getBoolean("key_show_pnr_sticky_return_ticket_layout") + ""));
            }
            // String.valueOf on the object gives its JSON text, which getZalteBexPage reads back.
            if (data.has("pnr_search_page")) {
                newConfigs.add(createKeyValue("pnr_search_page", String.valueOf(data.getJSONObject("pnr_search_page"))));
            }
            if (data.has("ad_free_experience")) {
                newConfigs.add(createKeyValue("ad_free_experience", data.getBoolean("ad_free_experience") + ""));
            }
            if (data.has("train_list_avl_irctc_backup_source")) {
                newConfigs.add(createKeyValue("train_list_avl_irctc_backup_source", data.getBoolean("train_list_avl_irctc_backup_source") + ""));
            }
            // Several fields from here on are read with getString, which on Android's org.json
            // also turns a JSON boolean into its text. The readers apply Boolean.parseBoolean to
            // that text.
            if (data.has("chat_bot_enabled")) {
                newConfigs.add(createKeyValue("chat_bot_enabled", data.getString("chat_bot_enabled")));
            }
            if (data.has("pnr_background_worker")) {
                newConfigs.add(createKeyValue("pnr_background_worker", data.getString("pnr_background_worker")));
            }
            // Stored as raw text. canEnableContinueYourBooking treats anything other than unset,
            // empty or "true" as false.
            if (data.has("can_enable_continue_your_booking")) {
                newConfigs.add(createKeyValue("can_enable_continue_your_booking", data.getString("can_enable_continue_your_booking")));
            }
            if (data.has("can_execute_in_app_update")) {
                newConfigs.add(createKeyValue("can_execute_in_app_update", data.getString("can_execute_in_app_update")));
            }
            if (data.has("ta_tnc")) {
                newConfigs.add(createKeyValue("ta_tnc", data.getString("ta_tnc")));
            }
            if (data.has("ta_banner_background_url")) {
                newConfigs.add(createKeyValue("ta_banner_background_url", data.getString("ta_banner_background_url")));
            }
            if (data.has("irctc_acc_creation_mode")) {
                newConfigs.add(createKeyValue("irctc_acc_creation_mode", data.getString("irctc_acc_creation_mode")));
            }
            if (data.has("irctc_acc_creation_link")) {
                newConfigs.add(createKeyValue("irctc_acc_creation_link", data.getString("irctc_acc_creation_link")));
            }
            // Written straight to preferences rather than to the batch. image_url is read first
            // and then deep_link, so if either is missing getString throws before either value is
            // saved.
            if (data.has("offer_on_booking_complete")) {
                JSONObject offerJson = data.getJSONObject("offer_on_booking_complete");
                String imageUrl = offerJson.getString("image_url");
                setOfferOnBookingCompleteDeeplink(offerJson.getString("deep_link"));
                setOfferOnBookingComplete(imageUrl);
            }
            if (data.has("alternate-routes-configuration")) {
                newConfigs.add(createKeyValue("alternate-routes-configuration", data.getString("alternate-routes-configuration")));
            }
            // Has its own try, so a non-object ta_text is skipped. The stored text is the Gson
            // serialisation of the org.json object, which getTaText parses back with Gson.
            if (data.has("ta_text")) {
                try {
                    JSONObject taTextJson = data.getJSONObject("ta_text");
                    newConfigs.add(createKeyValue("ta_text", new Gson().toJson(taTextJson)));
                } catch (Exception e) {
                }
            }
            if (data.has("app_next_enabled")) {
                newConfigs.add(createKeyValue("app_next_enabled", data.getString("app_next_enabled")));
            }
            if (data.has("pnr_search_page_info")) {
                newConfigs.add(createKeyValue("pnr_search_page_info", data.getString("pnr_search_page_info")));
            }
            if (data.has("signin_term_condition")) {
                newConfigs.add(createKeyValue("signin_term_condition", data.getString("signin_term_condition")));
            }
            if (data.has("signin_privacy_policy")) {
                newConfigs.add(createKeyValue("signin_privacy_policy", data.getString("signin_privacy_policy")));
            }
            if (data.has("welcome_offer_popup_config")) {
                newConfigs.add(createKeyValue("welcome_offer_popup_config", data.getString("welcome_offer_popup_config")));
            }
            if (data.has("avl_scrapping_shift_to_indianrail")) {
                newConfigs.add(createKeyValue("avl_scrapping_shift_to_indianrail", data.getBoolean("avl_scrapping_shift_to_indianrail") + ""));
            }
            if (data.has("SCRAP_AND_SAVE_IRCTC_CACHED_AVAILABILITY")) {
                newConfigs.add(createKeyValue("SCRAP_AND_SAVE_IRCTC_CACHED_AVAILABILITY", data.getBoolean("SCRAP_AND_SAVE_IRCTC_CACHED_AVAILABILITY") + ""));
            }
            if (data.has("auto_fetching_torvirix_for_visible_trains")) {
                newConfigs.add(createKeyValue("auto_fetching_torvirix_for_visible_trains", data.getBoolean("auto_fetching_torvirix_for_visible_trains") + ""));
            }
            // Stored in minutes; getPnrDataRetentionTime converts it to milliseconds.
            if (data.has("pnr_data_retention_time_for_post_booking")) {
                newConfigs.add(createKeyValue("pnr_data_retention_time_for_post_booking", data.getInt("pnr_data_retention_time_for_post_booking") + ""));
            }
            // Stored in milliseconds and used as is by getNbpCaptureBookingDuration.
            if (data.has("nbp_capture_booking_duration")) {
                newConfigs.add(createKeyValue("nbp_capture_booking_duration", data.getLong("nbp_capture_booking_duration") + ""));
            }
            if (data.has("home_app_bar_nav_data")) {
                newConfigs.add(createKeyValue("home_app_bar_nav_data", data.getString("home_app_bar_nav_data")));
            }
            // Stored as "true" or "false" for isIgnoreChoiceIfWl.
            if (data.has("ignore_choice_if_wl")) {
                newConfigs.add(createKeyValue("ignore_choice_if_wl", data.getBoolean("ignore_choice_if_wl") + ""));
            }
            if (data.has("homepage_more_services_data")) {
                newConfigs.add(createKeyValue("homepage_more_services_data", data.getString("homepage_more_services_data")));
            }
            // Stored as text for getHomepageOfferSnippetStyle to parse with Gson.
            if (data.has("homepage_offer_snippet_style")) {
                newConfigs.add(createKeyValue("homepage_offer_snippet_style", data.getString("homepage_offer_snippet_style")));
            }
            // Runs only if no step above threw.
            Braneren.appSession.putConfigs(newConfigs);
        } catch (Exception e) {

        }
    }
}
