/*
 * Stores remote feature and ad switches as booleans in one private shared-preferences file,
 * reached through the context from getAppContext(). The JSON constructor is the entry point for a
 * server payload: for each known key that is present, it calls the matching setter. The getters
 * read some of those keys back and return true when a key has never been written. Each setter and
 * getter opens the preferences file itself, so the class has no fields and instances carry no
 * state; static and instance setters differ only in how they are called.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

import in.braneren.trainmanandroidapp.Braneren;

import org.json.JSONObject;

/**
 * Remote feature and ad flags, persisted in the shared preferences.
 */
public class RemoteFlags {

    /**
     * Creates an instance without reading or writing any stored flag.
     */
    public RemoteFlags() {
    }

    /**
     * Returns false on every call and reads nothing from the preferences.
     */
    public Boolean getDefaultFlag() {
        return false;
    }

    /**
     * Writes with apply(), as every setter here does, which updates the in-memory preferences at
     * once and saves to disk in the background. Passing a null Boolean throws NullPointerException
     * when it is unboxed for putBoolean.
     */
    public static void setCydeTiaEnabled(Boolean cydeTiaEnabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_cydetia_enabled", cydeTiaEnabled).apply();
    }


    /**
     * Reads the key written by setPnrDetailEnabled. It returns true until that setter has stored a
     * value, so this flag counts as on by default.
     */
    public static Boolean getPnrDetailEnabled() {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("key_ads_pnrDetailEnabled", true);
    }

    /**
     * Pairs with setFullScreenAdsToHomepage on key_ads_fullScreenAds_tohomepage and likewise
     * returns true when the key is absent.
     */
    public static Boolean getFullScreenAdsToHomepage() {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("key_ads_fullScreenAds_tohomepage", true);
    }

    /**
     * Pairs with setPnrDetailIndianRailEnabled and returns true when the key is absent.
     */
    public static Boolean getPnrDetailIndianRailEnabled() {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("key_ads_pnrDetailIndianRailEnabled", true);
    }

    /**
     * Static setters such as this one can be called without an instance; the constructor calls
     * them alongside the instance setters.
     */
    public static void setRunningStatusOffline(Boolean runningStatusOffline) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_running_status_offline", runningStatusOffline).apply();
    }

    /**
     * Receives the result of the string comparison on runningStatus made in the constructor, not a
     * raw boolean from the payload.
     */
    public static void setRunningStatusOldEnabled(Boolean old) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_running_status_old_enabled", old).apply();
    }

    public static void setTravelKhanaFeature(Boolean enabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_travel_khana_feature", enabled).apply();
    }

    /**
     * Reads the key written by setNativeAdsBlogs and returns true when it is absent.
     */
    public static Boolean getNativeAdsBlogs() {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("key_ads_nativeAdsBlogs", true);
    }

    public static void setInmobiFullPageAds(Boolean enabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_InmobiFullPage", enabled).apply();
    }


    /**
     * Reads key_ads_routeScreenEnabled, which setRouteScreenEnabled writes, and returns true if it
     * was never set.
     */
    public static Boolean getRouteScreenEnabled() {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("key_ads_routeScreenEnabled", true);
    }

    public void setNativeAdsFbListing(Boolean enabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_nativeAdsFbListing", enabled).apply();
    }

    /**
     * Stores the fullScreenAd value under key_ads_fullScreenAds, a separate key from the homepage
     * and app-exit variants, so each of the three can be switched on its own.
     */
    public void setFullScreenAds(Boolean enabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_fullScreenAds", enabled).apply();
    }

    public void setNativeAdsBlogs(Boolean enabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_nativeAdsBlogs", enabled).apply();
    }

    public void setNativeAdsGoogleListing(Boolean enabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_nativeAdsGoogleListing", enabled).apply();
    }

    public void setOlaIntegration(Boolean enabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_olaIntegrationFeature", enabled).apply();
    }


    public void setCoachPositionScreenEnabled(Boolean coachPositionScreenEnabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_coachpositionScreenEnabled", coachPositionScreenEnabled).apply();
    }

    /**
     * Writes the key that getPnrDetailEnabled reads, so a stored false overrides that getter's
     * default of true.
     */
    public void setPnrDetailEnabled(Boolean pnrDetailEnabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_pnrDetailEnabled", pnrDetailEnabled).apply();
    }

    public void setNativeAdsTrainListing(Boolean nativeAdsTrainListingEnabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_nativeAdsTrainListing", nativeAdsTrainListingEnabled).apply();
    }

    public void setPnrDetailIndianRailEnabled(Boolean pnrDetailIndianRailEnabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_pnrDetailIndianRailEnabled", pnrDetailIndianRailEnabled).apply();
    }

    public void setZalteBexEnabled(Boolean zalteBexEnabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_zalteBexEnabled", zalteBexEnabled).apply();
    }

    public void setRouteScreenEnabled(Boolean routeScreenEnabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        // Writes the same key that getRouteScreenEnabled reads.
        sharedPreferences.edit().putBoolean("key_ads_routeScreenEnabled", routeScreenEnabled).apply();
    }

    public void setRunningStatusScreenEnabled(Boolean runningStatusScreenEnabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_runningstatusScreenEnabled", runningStatusScreenEnabled).apply();
    }

    public void setStaticPagesEnabled(Boolean staticPagesEnabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_staticPagesEnabled", staticPagesEnabled).apply();
    }

    public void setFullScreenAdsToHomepage(Boolean fullScreenAdsToHomepage) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_fullScreenAds_tohomepage", fullScreenAdsToHomepage).apply();
    }


    /**
     * Receives the payload's trainDelay value unchanged: true from the server is stored as true
     * under key_trainDelayFeatureDisabled.
     */
    public void setTrainDelayFeatureDisabled(Boolean trainDelayFeatureDisabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_trainDelayFeatureDisabled", trainDelayFeatureDisabled).apply();
    }

    public void setFullScreenAdsAppExit(Boolean fullScreenAdsAppExit) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_fullScreenAds_appexit", fullScreenAdsAppExit).apply();
    }

    public void setTrainListEnabled(Boolean trainListEnabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_trainListEnabled", trainListEnabled).apply();
    }

    public void setClearTripIntegrationEnabled(Boolean clearTripIntegrationEnabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_clearTripIntegrationEnabled", clearTripIntegrationEnabled).apply();
    }

    public void setTrainSearchEnabled(Boolean trainSearchEnabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_trainSearchEnabled", trainSearchEnabled).apply();
    }

    /**
     * The stored key spells trainnamenum, matching the payload field trainnamenumSearch rather
     * than the word order in the method name.
     */
    public void setTrainNumNameSearchEnabled(Boolean trainNumNameSearchEnabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_trainnamenumSearchEnabled", trainNumNameSearchEnabled).apply();
    }

    public void setLiveStatusScreenEnabled(Boolean liveStatusScreenEnabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_livestatusScreenEnabled", liveStatusScreenEnabled).apply();
    }

    public void setJugnooIntegration(Boolean enabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_jugnooIntegrationFeature", enabled).apply();
    }

    /**
     * Fed from homePage, the first switch read from the ads object.
     */
    public void setHomePageEnabled(Boolean homePageEnabled) {
        SharedPreferences sharedPreferences = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("key_ads_homePageEnabled", homePageEnabled).apply();
    }

    /**
     * Applies a server payload: top-level feature keys first, then the switches in the nested ads
     * object. Keys missing from the payload keep their stored values, so a payload only needs to
     * carry the flags it changes. All writes happen inside one try, so the first exception stops
     * every later key while earlier writes stay saved.
     */
    public RemoteFlags(JSONObject json) {
        try {
            // has() guards each read, so an absent key is skipped. getBoolean accepts a JSON
            // boolean, or the string "true" or "false" in any case, and throws JSONException for
            // anything else, such as 1 or "yes". A null json throws here, is caught, and nothing
            // is stored.
            if (json.has("trainDelay")) {
                setTrainDelayFeatureDisabled(json.getBoolean("trainDelay"));
            }
            if (json.has("clearTripIntegration")) {
                setClearTripIntegrationEnabled(json.getBoolean("clearTripIntegration"));
            }

            if (json.has("jugnooIntegration")) {
                setJugnooIntegration(json.getBoolean("jugnooIntegration"));
            }
            if (json.has("olaIntegration")) {
                setOlaIntegration(json.getBoolean("olaIntegration"));
            }

            if (json.has("offlineMode")) {
                setRunningStatusOffline(json.getBoolean("offlineMode"));
            }

            // Stores true only when the value equals mntes ignoring case. For example, "MNTES"
            // stores true, while any other string stores false.
            if (json.has("runningStatus")) {
                setRunningStatusOldEnabled(json.getString("runningStatus").equalsIgnoreCase("mntes"));
            }

            if (json.has("tkApiActive")) {
                setTravelKhanaFeature(json.getBoolean("tkApiActive"));
            }

            if (json.has("gozoActive")) {
                setCydeTiaEnabled(json.getBoolean("gozoActive"));
            }

            // Each switch read from this object goes to a key that begins with key_ads_, while the
            // top-level fields above use keys without that prefix. getJSONObject throws if ads is
            // not an object, which skips every ads switch through the catch.
            if (json.has("ads")) {
                JSONObject jsonx = json.getJSONObject("ads");

                // Worked example: with ads = {"homePage": false, "zalteBex": "yes", "pnrDetail":
                // true}, homePage stores false, then "yes" throws at zalteBex. As a result,
                // pnrDetail and every later switch keep their previous values.
                if (jsonx.has("homePage")) {
                    setHomePageEnabled(jsonx.getBoolean("homePage"));
                }
                if (jsonx.has("zalteBex")) {
                    setZalteBexEnabled(jsonx.getBoolean("zalteBex"));
                }
                if (jsonx.has("pnrDetail")) {
                    setPnrDetailEnabled(jsonx.getBoolean("pnrDetail"));
                }
                if (jsonx.has("pnrDetailIndianRail")) {
                    setPnrDetailIndianRailEnabled(jsonx.getBoolean("pnrDetailIndianRail"));
                }
                if (jsonx.has("trainSearch")) {
                    setTrainSearchEnabled(jsonx.getBoolean("trainSearch"));
                }

                if (jsonx.has("trainList")) {
                    setTrainListEnabled(jsonx.getBoolean("trainList"));
                }
                if (jsonx.has("routeScreen")) {
                    setRouteScreenEnabled(jsonx.getBoolean("routeScreen"));
                }
                // The payload key here is lower-case runningstatus, distinct from the top-level
                // runningStatus string handled above.
                if (jsonx.has("runningstatus")) {
                    setRunningStatusScreenEnabled(jsonx.getBoolean("runningstatus"));
                }

                if (jsonx.has("trainnamenumSearch")) {
                    setTrainNumNameSearchEnabled(jsonx.getBoolean("trainnamenumSearch"));
                }
                if (jsonx.has("livestatusScreen")) {
                    setLiveStatusScreenEnabled(jsonx.getBoolean("livestatusScreen"));
                }
                if (jsonx.has("staticPages")) {
                    setStaticPagesEnabled(jsonx.getBoolean("staticPages"));
                }
                if (jsonx.has("coachpositionScreen")) {
                    setCoachPositionScreenEnabled(jsonx.getBoolean("coachpositionScreen"));
                }
                if (jsonx.has("fullScreenAd")) {
                    setFullScreenAds(jsonx.getBoolean("fullScreenAd"));
                }
                // Feeds the key read back by getFullScreenAdsToHomepage.
                if (jsonx.has("interstitialToHomepage")) {
                    setFullScreenAdsToHomepage(jsonx.getBoolean("interstitialToHomepage"));
                }
                if (jsonx.has("interstitialOnExit")) {
                    setFullScreenAdsAppExit(jsonx.getBoolean("interstitialOnExit"));
                }
                if (jsonx.has("nativeAdsTrainListing")) {
                    setNativeAdsTrainListing(jsonx.getBoolean("nativeAdsTrainListing"));
                }
                // The payload says nativeAdsBlog, in the singular, while the stored key is
                // key_ads_nativeAdsBlogs, which getNativeAdsBlogs reads.
                if (jsonx.has("nativeAdsBlog")) {
                    setNativeAdsBlogs(jsonx.getBoolean("nativeAdsBlog"));
                }
                if (jsonx.has("nativeGoogleListingAds")) {
                    setNativeAdsGoogleListing(jsonx.getBoolean("nativeGoogleListingAds"));
                }
                if (jsonx.has("nativeFacebookListingAds")) {
                    setNativeAdsFbListing(jsonx.getBoolean("nativeFacebookListingAds"));
                }
                if (jsonx.has("interstitialInmobi")) {
                    setInmobiFullPageAds(jsonx.getBoolean("interstitialInmobi"));
                }
            }
        } catch (Exception e) {
        }
    }

}
