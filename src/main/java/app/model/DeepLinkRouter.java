/*
 * Turns incoming deep-link URLs into Android Intents for the app's screens. resolveFromIntent
 * pulls the link out of a launching intent and passes it to buildIntentForUrl. That method sends
 * links outside the app domain to a generic ACTION_VIEW, handles the forum and blog subdomains,
 * and otherwise picks a builder by the first path segment after the domain. Most builders split
 * that domain-relative path on "/" and read index 2, such as a train number, PNR or station pair,
 * to choose between a detail screen and a plain form. Everything is static; a null result means no
 * screen opens, and a few builders also write shared flags or static fields before returning.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.support.RemoteConfigStore;
import app.support.SearchIntentKeys;
import app.support.SessionManager;
import app.support.UserDataSync;

import app.signin.ui.SignUpSignInBottomSheet;
import app.valtavio.ValtaVioKt;
import referral.ReferralLinkHandler;
import signin.ProfileUpdatePrefs;

import in.braneren.trainmanandroidapp.BookingDotComActivity;
import in.braneren.trainmanandroidapp.TrainCoachCompositionFormACtivity;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.blogs.blogDetail.BlogDetailActivity;
import in.braneren.trainmanandroidapp.blogs.blogListing.BlogListingActivity;
import in.braneren.trainmanandroidapp.ixsaTor.IxsaTorActivity;
import in.braneren.trainmanandroidapp.fareCalculator.FareCalculatorFormActivity;
import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.teldeZa.models.AppBarNavDataModel;
import in.braneren.trainmanandroidapp.teldeZa.models.AppBarNavItemModel;
import in.braneren.trainmanandroidapp.inTrainEngagement.InTrainEngagementActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.IrctcBookingPendingActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.helpAndSupport.BranerenHelpAndSupport;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;
import in.braneren.trainmanandroidapp.irctcBooking.mybookings.MyIrctcBookingsActivity;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.refer.ReferAndEarnActivity;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetails.WalletDetailsActivity;
import in.braneren.trainmanandroidapp.more.britenor.BriteNorActivity;
import in.braneren.trainmanandroidapp.zalteBexV2.ZalteBexActivity;
import in.braneren.trainmanandroidapp.seatMapFunctionality.CoachCompositionMainActivity;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;
import in.braneren.trainmanandroidapp.trainRoute.TrainRouteFormActivity;
import in.braneren.trainmanandroidapp.trainRoute.TrainSearchWithTabsActivity;
import in.braneren.trainmanandroidapp.trainRoute.TrainSeatMapAvailabilityForm;
import in.braneren.trainmanandroidapp.trainRunningStatus.RunningStatusForm;
import in.braneren.trainmanandroidapp.branerenForum.BranerenForumWebActivity;
import in.braneren.trainmanandroidapp.branerenUserLogin.signin.BranerenSigninSignupFullscreenActivity;
import in.braneren.trainmanandroidapp.branerenUserLogin.userProfile.BranerenUserProfileActivity;
import in.braneren.trainmanandroidapp.webview.InAppWebPageActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stateless holder of routing helpers; in the relative paths handed to builders, index 0 is the
 * domain, index 1 the route key and index 2 the first argument.
 */
public class DeepLinkRouter {

    /**
     * Takes the text between the first and second "=" as the booking reference, so
     * "…/retry-booking?ref=AB12" gives "AB12" and "?ref=AB12&x=1" gives "AB12&x"; a link with no
     * "=" or an empty value returns null.
     */
    public static Intent buildRetryBookingIntent(String url, Context context) {
        String refId = "";

        String[] trimmedUrls = url.split("=");
        if (trimmedUrls.length > 1) {
            refId = trimmedUrls[1];
        }

        Intent intent = null;
        if (BranerenUtils.hasValue(refId)) {
            intent = new Intent(context, IrctcBookingPendingActivityV2.class);
            intent.putExtra("INTENT_KEY_TM_BOOKING_ID", refId);
            return intent;
        }

        return intent;
    }

    /**
     * Brings an existing main screen to the front rather than stacking a new one, and passes the
     * rate_us flag for it to act on.
     */
    public static Intent buildRateUsIntent(Context context) {
        Intent intent;
        intent = new Intent(context, TeldeZaMainActivityV2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("rate_us", true);
        return intent;
    }

    /**
     * Wraps only URLs whose host is the app domain or one of its subdomains in the in-app web
     * page; empty URLs and any other host give null, so unknown route keys on a foreign host open
     * nothing.
     */
    public static Intent buildWebUrlIntent(Context context, String url) {
        Intent intent = null;
        if (BranerenUtils.hasValue(url)) {
            Uri uri = Uri.parse(url);
            if (isAppHost(uri.getHost())) {
                intent = InAppWebPageActivity.Companion.createIntent(url, context, false, null);
                return intent;
            }
        }

        return intent;
    }

    /**
     * Lower-casing with Locale.ROOT keeps the comparison independent of the device language; the
     * leading dot in the suffix test requires a real subdomain boundary, and a null host (for
     * example from a relative or opaque URI) is rejected.
     */
    private static boolean isAppHost(String host) {
        if (host == null) {
            return false;
        }
        String lowerHost = host.toLowerCase(Locale.ROOT);
        return lowerHost.equals("railapp.example") || lowerHost.endsWith(".railapp.example");
    }

    public static Intent buildChatBotIntent(Context context) {
        Intent intent;
        intent = new Intent(context, TeldeZaMainActivityV2.class);
        intent.putExtra("INTENT_KEY_PAGE_TYPE_FLAG", 1786);
        return intent;
    }

    /**
     * For "…/pnr/1234567890" the split gives [domain, "pnr", "1234567890"], so index 2 is the PNR
     * candidate. It goes through PnrParser.extractPnr, and only a non-empty result opens the PNR
     * detail screen. A missing segment or an empty result falls back to the entry screen, tagged
     * with a SOURCE extra.
     */
    public static Intent buildPnrIntent(String url, Context context) {
        String pnr = null;
        String[] trimmedUrls = url.split("/");
        if (trimmedUrls.length > 2) {
            pnr = trimmedUrls[2];
        }
        if (pnr != null) {
            pnr = PnrParser.extractPnr(pnr);
            if (!pnr.isEmpty()) {
                Intent intent = new Intent(context, TrainPnrDetailActivityV2.class);
                intent.putExtra("in.braneren.key.pnrnum", pnr);
                return intent;
            }
        }

        Intent intent = new Intent(context, ZalteBexActivity.class);
        intent.putExtra("SOURCE", "DEEP_LINK_TO_PNR");
        return intent;
    }

    /**
     * Link sources are tried in order: the FB_DYNAMIC_LINK string extra, then a "deeplink" string
     * in the extras bundle, then the intent's data URI; the first one with a value wins. Any
     * exception during lookup or routing yields null.
     */
    public static Intent resolveFromIntent(Intent intent, Context context) {
        try {
            String tmUrl = null;
            tmUrl = intent.getStringExtra("FB_DYNAMIC_LINK");

            if (!BranerenUtils.hasValue(tmUrl)) {
                //Get from bundle.
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // The inner catch keeps a failing bundle read from skipping the data-URI
                    // fallback below.
                    try {
                        tmUrl = bundle.getString("deeplink");
                    } catch (Exception e) {
                    }
                }

                if (!BranerenUtils.hasValue(tmUrl)) {
                    tmUrl = intent.getDataString();
                }
            }

            Intent intentForUrl = buildIntentForUrl(tmUrl, context);
            return intentForUrl;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Opens the tabbed search screen on tab index 1.
     */
    public static Intent buildSearchTabIntent(Context context) {
        Intent intent = new Intent(context, TrainSearchWithTabsActivity.class);
        intent.putExtra("INTENT_KEY_OPENING_TAB", 1);
        return intent;
    }

    /**
     * An already logged-in user gets null, so the link does nothing; otherwise it opens the main
     * screen in login state 101 with the link's referral_code query value, which is null when the
     * link has none.
     */
    public static Intent buildLoginIntent(Context context, String url) {
        if (SessionManager.isLoggedIn()) {
            return null;
        }

        // Referral saving is best-effort; a failure here must not stop the login screen from
        // opening.
        try {
            ReferralLinkHandler.instance.saveReferralFromLink(url);
        } catch (Exception e) {

        }

        RemoteConfigStore.setIntroScreenNotShown(false);

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(context, TeldeZaMainActivityV2.class);
        intent.putExtra(BranerenSigninSignupFullscreenActivity.userLoginStateKey, 101);
        intent.putExtra(BranerenSigninSignupFullscreenActivity.referralCodeIntentKey, uri.getQueryParameter("referral_code"));
        return intent;
    }

    /**
     * Reads index 2 with any query string removed, so "…/train/12951?tab=x" gives "12951". Exactly
     * five characters opens train detail on tab 0, with the search text "12951 - Train"; any other
     * length opens the route form.
     */
    public static Intent buildTrainIntent(String url, Context context) {
        Intent intent = null;
        String[] trimmedUrls = url.split("/");

        String trainNo = null;
        if (trimmedUrls.length > 2) {
            trainNo = trimmedUrls[2].split("\\?")[0];
        }
        if (trainNo != null && trainNo.length() == 5) {
            intent = new Intent(context, TrainDetailMainActivity.class);
            intent.putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 0);
            String searchField = trainNo + " - Train";
            intent.putExtra("in.braneren.intent.key.routescreen.train", searchField);
        } else {
            intent = new Intent(context, TrainRouteFormActivity.class);
        }
        return intent;
    }

    /**
     * Unlike the train and running-status builders, index 2 keeps any "?…" suffix, so "12951?x=1"
     * is not five characters long and opens the coach composition form instead of the coach
     * screen.
     */
    public static Intent buildCoachPositionIntent(String url, Context context) {
        Intent intent = null;
        String[] trimmedUrls = url.split("/");

        String trainNo = null;
        if (trimmedUrls.length > 2) {
            trainNo = trimmedUrls[2];
        }
        if (trainNo != null && trainNo.length() == 5) {
            intent = new Intent(context, CoachCompositionMainActivity.class);
            intent.putExtra("SOURCE", "DEEP_LINK_TO_COACH");
            intent.putExtra("in.braneren.intent.key.seatmapscreen.trainnumber", trainNo);
        } else {
            intent = new Intent(context, TrainCoachCompositionFormACtivity.class);
        }
        return intent;
    }

    /**
     * Same parsing as buildTrainIntent, but the detail screen opens on tab 1. Both branches carry
     * SOURCE "DEEP_LINK_TO_RS", so the receiving screen sees the link origin either way.
     */
    public static Intent buildRunningStatusIntent(String url, Context context) {

        Intent intent = null;

        String[] trimmedUrls = url.split("/");

        String trainNo = null;
        if (trimmedUrls.length > 2) {
            trainNo = trimmedUrls[2].split("\\?")[0];
        }

        if (trainNo != null && trainNo.length() == 5) {
            intent = new Intent(context, TrainDetailMainActivity.class);
            intent.putExtra("SOURCE", "DEEP_LINK_TO_RS");
            intent.putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 1);
            String searchField = trainNo + " - Train";
            intent.putExtra("in.braneren.intent.key.routescreen.train", searchField);
        } else {
            intent = new Intent(context, RunningStatusForm.class);
            intent.putExtra("SOURCE", "DEEP_LINK_TO_RS");
        }

        return intent;
    }

    /**
     * A five-character index 2 opens train detail on tab 3; a query suffix is not stripped, so
     * "12951?x" falls back to the seat availability form.
     */
    public static Intent buildSeatAvailabilityIntent(String url, Context context) {
        Intent intent = null;
        String[] trimmedUrls = url.split("/");

        String trainNo = null;
        if (trimmedUrls.length > 2) {
            trainNo = trimmedUrls[2];
        }
        if (trainNo != null && trainNo.length() == 5) {

            intent = new Intent(context, TrainDetailMainActivity.class);
            // Add Tab key.
            intent.putExtra("SOURCE", "DEEP_LINK_TO_AVL");
            intent.putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 3);
            String searchField = trainNo + " - Train";
            intent.putExtra("in.braneren.intent.key.routescreen.train", searchField);
        } else {
            intent = new Intent(context, TrainSeatMapAvailabilityForm.class);
        }
        return intent;
    }

    /**
     * Both branches open the fare calculator; only a five-character train number is passed on to
     * prefill it.
     */
    public static Intent buildFareIntent(String url, Context context) {
        Intent intent = null;
        String trainNo = null;
        String[] trimmedUrls = url.split("/");
        if (trimmedUrls.length > 2) {
            trainNo = trimmedUrls[2];
        }

        if (trainNo != null && trainNo.length() == 5) {
            intent = new Intent(context, FareCalculatorFormActivity.class);
            intent.putExtra("TRAIN_NUM_KEY_FARE_CALCULATOR", trainNo);
        } else {
            intent = new Intent(context, FareCalculatorFormActivity.class);
        }

        return intent;
    }

    /**
     * If the intro-not-shown flag is set, it is cleared and login state L is added. A pending
     * profile update then writes login state T under the same extra key, so T replaces L when both
     * apply.
     */
    public static Intent buildHomeIntent(Context context) {
        Intent intent;
        intent = new Intent(context, TeldeZaMainActivityV2.class);
        intent.putExtra("INTENT_KEY_PAGE_FIRST_LAUNCH", true);
        if(RemoteConfigStore.getIntroScreenNotShown()){
            RemoteConfigStore.setIntroScreenNotShown(false);
            intent.putExtra(SignUpSignInBottomSheet.Companion.getArgUserLoginState(),SignUpSignInBottomSheet.Companion.getCodeL());
        }
        if(ProfileUpdatePrefs.isProfileUpdatePending()){
            intent.putExtra(SignUpSignInBottomSheet.Companion.getArgUserLoginState(),SignUpSignInBottomSheet.Companion.getCodeT());
        }else{
            intent.putExtra("INTENT_KEY_PAGE_FIRST_LAUNCH", true);
        }
        intent.putExtra("INTENT_KEY_FOCUS_WHICH_WIDGET", "SEARCH_BY_STATION");
        return intent;
    }

    /**
     * Expects "domain/trains/<from>/<to>?query". Each station segment is written as dash-separated
     * name words followed by a code, for example "New-Delhi-NDLS". A path without both station
     * segments throws, and buildIntentForUrl turns that into null.
     */
    public static Intent buildTrainListIntent(String url, Context context) {
        Intent intent = null;
        Intent intentTrainListing = null;
        String[] urlsSplitObj = url.split("\\?");
        String urlBeforeQs = urlsSplitObj[0];
        String queryParams = "";
        if (urlsSplitObj.length > 1) {
            queryParams = urlsSplitObj[1];
        }

        String[] trimmedUrls = urlBeforeQs.split("/");
        String from_to;
        String fromEnc = "", from = "";
        String toEnc = "", to = "";

        // Decoding from Url.
        from_to = trimmedUrls[2];
        // All dash parts except the last become the space-joined station name, and the last part
        // is the code: "New-Delhi-NDLS" becomes "New Delhi-NDLS". A bare "NDLS" has no name parts,
        // so the code is reused as the name, giving "NDLS-NDLS".
        String[] from_to_split = from_to.split("-");
        if (from_to_split.length > 0) {
            String val = "";
            int i = 0;
            for (i = 0; i < from_to_split.length - 1; i++) {
                val = val + from_to_split[i] + " ";
            }
            if (!BranerenUtils.hasValue(val = val.trim())) {
                val = from_to_split[from_to_split.length - 1];
            }

            fromEnc = val + "-" + from_to_split[from_to_split.length - 1];
        }

        // Decoding to Url.
        String val = "";
        from_to = trimmedUrls[3];
        from_to_split = from_to.split("-");
        if (from_to_split.length > 0) {
            int i = 0;
            for (i = 0; i < from_to_split.length - 1; i++) {
                val = val + from_to_split[i] + " ";
            }
            if (!BranerenUtils.hasValue(val = val.trim())) {
                val = from_to_split[from_to_split.length - 1];
            }
            toEnc = val + "-" + from_to_split[from_to_split.length - 1];
        }

        if (BranerenUtils.hasValue(fromEnc) && BranerenUtils.hasValue(toEnc)) {

            // We'll check for query params as well if exists.
            String journeyClass = "";
            Date journeyDate = null;
            String quota = "";
            String defaultMenu = "";

            // Keys are matched with contains, not equality, and each match takes the text after
            // the first "=". A matching parameter without "=" throws, and the whole link then
            // resolves to null.
            if (BranerenUtils.hasValue(queryParams)) {
                String[] queryParamsSplit = queryParams.split("&");
                for (String param : queryParamsSplit) {
                    if (param.contains("date")) {
                        String dateStr = param.split("=")[1];
                        journeyDate = BranerenUtils.parseDayMonthYearDashed(dateStr);
                    }
                    if (param.contains("class")) {
                        journeyClass = param.split("=")[1];
                    }
                    if (param.contains("quota")) {
                        quota = param.split("=")[1];
                    }
                    if (param.contains("defaultOpenMenu")) {
                        defaultMenu = param.split("=")[1];
                    }
                }
            }

            // A missing date, or one that is not after the current moment, is replaced by now, so
            // the listing never opens for a past day.
            Date now = Calendar.getInstance().getTime();
            if (journeyDate == null || !journeyDate.after(now)) {
                journeyDate = now;
            }

            // Put spaces around the dash between station name and code.
            String fromName = fromEnc.replace("-", " - ");
            String toName = toEnc.split("\\?")[0].replace("-", " - ");

            // A date may also follow the from segment.
            String[] from_to_params_list = trimmedUrls[2].split("\\?");
            if (trimmedUrls[2].contains("\\?")) {
                String[] params_split = from_to_params_list[1].split("&");
                for (String f : params_split) {
                    String key = f.split("\\=")[0];
                    String val1 = f.split("\\=")[1];

                    if (key.equalsIgnoreCase("date")) {
                        journeyDate = new Date(val1.trim());
                    } else if (key.equalsIgnoreCase("quota")) {
                        // TODO set quota.
                    }
                }
            }

            // Creating search query.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(journeyDate);

            TrainRecentSearchIrctcQuery searchQuery = new TrainRecentSearchIrctcQuery();
            searchQuery.fromCode = fromName.split("-")[1].trim();
            searchQuery.fromStation = fromName.split("-")[0].trim();
            searchQuery.toCode = toName.split("-")[1].trim();
            searchQuery.toStation = toName.split("-")[0].trim();
            searchQuery.journeyDate  = BranerenUtils.formatDayMonthYearDash(calendar.getTime());


            // Quota defaults to "GN" when the link gives none.
            if (BranerenUtils.hasValue(quota)) {
                searchQuery.quotaCode = quota;
            } else {
                searchQuery.quotaCode = "GN";
            }

            // Class defaults to "All" when the link gives none.
            if(BranerenUtils.hasValue(journeyClass)){
                searchQuery.classCode = journeyClass;
            }else {
                searchQuery.classCode = "All";
            }

            // The default menu extra is always present; it is an empty string when the link has no
            // defaultOpenMenu parameter.
            intentTrainListing = new Intent(context, TrainListIrctcActivityV2.class);
            intentTrainListing.putExtra("SOURCE", "DEEP_LINK_TO_LISTING");
            intentTrainListing.putExtra(SearchIntentKeys.intentTrainlistIrctcSearchQueryKey, searchQuery);
            intentTrainListing.putExtra("DEFAULT_OPEN_MENU", defaultMenu);

            intent = intentTrainListing;

        }
        return intent;

    }

    /**
     * Opens the profile screen with request_login set, for the userprofile route key.
     */
    public static Intent buildUserProfileIntent(Context context) {
        Intent intent = new Intent(context, BranerenUserProfileActivity.class);
        intent.putExtra("request_login", true);
        return intent;
    }

    /**
     * A non-empty promo_code query value is stored in the static Braneren.prisaNoKey before the
     * wallet screen opens; parse errors are ignored and the wallet screen opens regardless.
     */
    public static Intent buildWalletIntent(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            String promoCode = uri.getQueryParameter("promo_code");
            if(promoCode!=null && !promoCode.isEmpty()){
                Braneren.prisaNoKey = promoCode;
            }
        } catch (Exception e) {

        }
        Intent intent = new Intent(context, WalletDetailsActivity.class);
        return intent;
    }

    /**
     * Returns null when there is no query string or no "payload" parameter. Parameters without "="
     * are skipped, and the key match ignores case. The value is taken raw, with no URL decoding,
     * and stops at the next "=", so "payload=ab=cd" gives "ab". A match opens the sign-in screen
     * in state 104.
     */
    public static Intent buildSetPasswordIntent(String url, Context context) {

        if (!url.contains("?")) {
            return null;
        }
        String[] queryParams = url.split("\\?");
        String queryParamString = queryParams[1];
        String[] paramList = queryParamString.split("&");

        for (String aParam : paramList) {
            String[] keyVal = aParam.split("=");
            if (keyVal.length < 2) {
                continue;
            }
            if (keyVal[0].equalsIgnoreCase("payload")) {
                String payload = keyVal[1];
                Intent intent = new Intent(context, BranerenSigninSignupFullscreenActivity.class);
                intent.putExtra(BranerenSigninSignupFullscreenActivity.userLoginStateKey, 104);
                intent.putExtra(BranerenSigninSignupFullscreenActivity.emailVerifyPayloadKey, payload);
                return intent;
            }
        }
        return null;
    }

    /**
     * Link data is sent to UserDataSync before the null check, so a null URL is reported too. A
     * URL that does not contain the domain text anywhere goes to the system as a trimmed
     * ACTION_VIEW.
     */
    public static Intent buildIntentForUrl(String url, Context context) {
        try {
            UserDataSync.sendUserData(url);

            Intent intent = null;
            if (url == null) {
                return null;
            }

            if (!url.contains("railapp.example")) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
                return intent;
            }

            // Forum url
            if (url.trim().indexOf("https://forum.railapp.example") == 0) {
                try {
                    String[] forum = url.split("forum.railapp.example/");
                    String forumpath = forum[1];
                    intent = new Intent(context, BranerenForumWebActivity.class);
                    intent.putExtra("KEY_INTENT_LANDING_URL", forumpath);
                } catch (Exception e) {
                    intent = new Intent(context, BranerenForumWebActivity.class);
                }
                return intent;
            }

            if (url.trim().indexOf("https://blog.railapp.example") == 0) {
                // categoryName is part of url.
                try {
                    // Any URL containing "category", or exactly the blog root with or without its
                    // trailing slash, goes to the listing; everything else is treated as a post. A
                    // failure while building the detail intent also falls back to the listing.
                    if (url.trim().toLowerCase().contains("category")
                            || url.trim().toLowerCase().equalsIgnoreCase("https://blog.railapp.example/blog/")
                            || url.trim().toLowerCase().equalsIgnoreCase("https://blog.railapp.example/blog")) {
                        intent = buildBlogListingIntent(url, context);
                    } else {
                        intent = buildBlogDetailIntent(url, context);
                    }
                } catch (Exception e) {
                    intent = buildBlogListingIntent(url, context);
                }


                return intent;
            }


            String relUrl = url.substring(url.indexOf("railapp.example"));
            String[] trimmedUrls = relUrl.split("/");

            String urlKey = trimmedUrls[1].split("\\?")[0];

            if (urlKey.equalsIgnoreCase("home")) {
                intent = buildHomeIntent(context);
                return intent;
            }

            if (urlKey.equalsIgnoreCase("trains")) {
                return buildTrainListIntent(relUrl, context);
            }

            if (urlKey.equalsIgnoreCase("pnr")) {
                return buildPnrIntent(relUrl, context);
            }

            if (urlKey.equalsIgnoreCase("train")) {
                return buildTrainIntent(relUrl, context);
            }

            // "…/blogs/<slug>" has exactly three segments and opens that post; a bare "…/blogs" or
            // any deeper path opens the listing. Both builders receive the full URL, not relUrl.
            if (urlKey.equalsIgnoreCase("blogs") && trimmedUrls.length == 3) {
                return buildBlogDetailIntent(url, context);
            }
            if (urlKey.equalsIgnoreCase("blogs")) {
                return buildBlogListingIntent(url, context);
            }

            if (urlKey.equalsIgnoreCase("running-status")) {
                return buildRunningStatusIntent(relUrl, context);
            }

            if (urlKey.equalsIgnoreCase("seat-availability")) {
                return buildSeatAvailabilityIntent(relUrl, context);
            }

            if (urlKey.equalsIgnoreCase("coach-position")) {
                return buildCoachPositionIntent(relUrl, context);
            }

            if (urlKey.equalsIgnoreCase("set-password")) {
                return buildSetPasswordIntent(relUrl, context);
            }

            if (urlKey.equalsIgnoreCase("fare")) {
                return buildFareIntent(relUrl, context);
            }

            if (urlKey.equalsIgnoreCase("retry-booking")) {
                return buildRetryBookingIntent(relUrl, context);
            }
            if (urlKey.equalsIgnoreCase("mybookings")) {
                return buildMyBookingsIntent(context);
            }

            if (urlKey.equalsIgnoreCase("userprofile")) {
                return buildUserProfileIntent(context);
            }

            if (urlKey.equalsIgnoreCase("hotel-search")) {
                return buildHotelSearchIntent(context);
            }

            if (urlKey.equalsIgnoreCase("entertainment")) {
                return buildEntertainmentIntent(context);
            }

            // The train-search-form and train-between-stations keys both open the home screen,
            // which focuses the station search widget.
            if(urlKey.equalsIgnoreCase((("train-search-form")))) {
                return buildHomeIntent(context);
            }

            if(urlKey.equalsIgnoreCase((("train-between-stations")))) {
                return buildHomeIntent(context);
            }

            if (urlKey.equalsIgnoreCase("order-food")) {
                return buildOrderFoodIntent(context);
            }

            if (urlKey.equalsIgnoreCase("help-support")) {
               return buildHelpSupportIntent(context);
            }
            if(urlKey.equalsIgnoreCase("rate-us")) {
                return buildRateUsIntent(context);
            }

            // Wallet and login receive the full URL, so their builders read query parameters from
            // the original link.
            if(urlKey.equalsIgnoreCase("wallet")) {
                return buildWalletIntent(context, url);
            }
            if(urlKey.equalsIgnoreCase("referral")) {
                return buildReferralIntent(context);
            }
            if(urlKey.equalsIgnoreCase("login")) {
                return buildLoginIntent(context, url);
            }
            if(urlKey.equalsIgnoreCase("covid-special-trains")) {
                return buildIxsaTorIntent(context);
            }
            if(urlKey.equalsIgnoreCase("briteNor")) {
                return buildBriteNorIntent(context);
            }
            if(urlKey.equalsIgnoreCase("search-tab")) {
                return buildSearchTabIntent(context);
            }
            if(urlKey.equalsIgnoreCase("homepage-tabs")) {
                // The route key is matched before this call, so trimmedUrls[2], if present, names
                // the tab to open.
                return DeepLinkRouter.handleHomepageTabs(context, trimmedUrls);
            }
            if(urlKey.equalsIgnoreCase("chatBot")) {
                return buildChatBotIntent(context);
            }
            // Unmatched route keys fall through to the in-app web page, which applies its own host
            // check.
            return buildWebUrlIntent(context, url);
        } catch (Exception e) {
            // Malformed links resolve to no intent.
        }

        return null;
    }

    /**
     * The slug is the last path segment without its query string. If that segment is only a query,
     * as in "…/my-post/?src=x", it is empty, and the previous segment "my-post" is used instead.
     */
    public static Intent buildBlogDetailIntent(String url, Context context) {
        Intent intent = new Intent(context, BlogDetailActivity.class);
        String[] trimm = url.split("/");
        String blogUrl = trimm[ trimm.length - 1];
        String blogSlug = blogUrl.split("\\?")[0];
        if (blogSlug.isEmpty()) {
            blogSlug = trimm[trimm.length - 2].split("\\?")[0];
        }
        intent.putExtra("slugBlogDetail", blogSlug);
        return intent;
    }

    // Opens every enabled tab that matches the path directly; no intent is returned.
    public static Intent handleHomepageTabs(Context context, String[] trimmedUrls) {
        // A link needs a segment after the route key, for example "…/homepage-tabs/offers" gives
        // "offers", compared case-insensitively with each tab's native redirection.
        if (trimmedUrls.length>2) {
            String webPagePath = trimmedUrls[2];
            AppBarNavDataModel appbarData = RemoteConfigStore.getAppBarNavData();
            // Each matching tab's redirection URL, opening mode, title and sponsor icon are copied
            // into a model and handed to ValtaVioKt.handleAdClick with the given context.
            if (appbarData.getTabBarsList().size() > 0) {
                for (AppBarNavItemModel bar : appbarData.getTabBarsList()) {
                    if(bar.isEnable() && bar.getNativeRedirection().equalsIgnoreCase(webPagePath)) {
                        ValtaVioModel valtaVioModel = new ValtaVioModel();
                        valtaVioModel.setOpenIn(bar.getRedirectionUrl().getOpeningMode());
                        valtaVioModel.setDeeplink(bar.getRedirectionUrl().getUrl());
                        valtaVioModel.setAppBarTitle(bar.getWebviewTitle());
                        valtaVioModel.setSponsorAppIcon(bar.getSponsorAppIcon());
                        ValtaVioKt.handleAdClick(valtaVioModel,context);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Opens the help and support screen for the help-support route key.
     */
    public static Intent buildHelpSupportIntent(Context context) {
        Intent intent = new Intent(context, BranerenHelpAndSupport.class);
        return intent;
    }

    public static Intent buildBlogListingIntent(String url, Context context) {
        Intent intent = new Intent(context, BlogListingActivity.class);
        return intent;
    }

    public static Intent buildOrderFoodIntent(Context context) {
        return null;
    }

    /**
     * Opens refer-and-earn for the referral route key; no link data is passed on.
     */
    public static Intent buildReferralIntent(Context context) {
        Intent intent = new Intent(context, ReferAndEarnActivity.class);
        return intent;
    }

    /**
     * Opens this screen for the covid-special-trains route key, without link arguments.
     */
    public static Intent buildIxsaTorIntent(Context context) {
        Intent intent = new Intent(context, IxsaTorActivity.class);
        return intent;
    }

    /**
     * Reached from the briteNor route key; no link data is passed on.
     */
    public static Intent buildBriteNorIntent(Context context) {
        Intent intent = new Intent(context, BriteNorActivity.class);
        return intent;
    }

    /**
     * Opened for the entertainment route key.
     */
    public static Intent buildEntertainmentIntent(Context context) {
        Intent intent = new Intent(context, InTrainEngagementActivity.class);
        return intent;
    }

    /**
     * Opened for the mybookings route key; the booking list needs no arguments from the link.
     */
    public static Intent buildMyBookingsIntent(Context context) {
        Intent intent = new Intent(context, MyIrctcBookingsActivity.class);
        return intent;
    }

    /**
     * Opened for the hotel-search route key, with no link parameters.
     */
    public static Intent buildHotelSearchIntent(Context context) {
        Intent intent = new Intent(context, BookingDotComActivity.class);
        return intent;
    }
}
