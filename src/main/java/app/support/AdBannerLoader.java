/*
 * Keeps string ad unit identifiers for the app's screens as public constants, and configures and
 * loads an Ad Manager banner into a view the caller supplies. A caller passes a context, a log
 * tag, an ad unit id (such as one of these constants, read directly or through the getters) and
 * the view. loadBannerAd starts the Mobile Ads SDK, sets the size and unit id on the view, sends a
 * request, and attaches an AdLogListener labelled with the tag. One shared INSTANCE is exposed,
 * and the class holds no mutable state.
 */
package app.support;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Holds the ad unit ids and loads Ad Manager banner ads.
 */
public final class AdBannerLoader {

    public static final String testAdUnit = "ca-app-pub-3940256099942544/2247696110";

    // Ad unit IDs
    public static final String pnrAdUnit1 = "YOUR_AD_UNIT_ID_PNR_1";
    public static final String pnrAdUnit2 = "YOUR_AD_UNIT_ID_PNR_2";
    public static final String pnrAdUnit3 = "YOUR_AD_UNIT_ID_PNR_3";

    public static final String runningStatusAdUnit1 = "YOUR_AD_UNIT_ID_RUNNING_STATUS_1";
    public static final String runningStatusAdUnit2 = "YOUR_AD_UNIT_ID_RUNNING_STATUS_2";

    public static final String fareCalculatorAdUnit1 = "YOUR_AD_UNIT_ID_FARE_CALCULATOR_1";
    public static final String fareCalculatorAdUnit2 = "YOUR_AD_UNIT_ID_FARE_CALCULATOR_2";

    public static final String quaroVexStatusAdUnit = "YOUR_AD_UNIT_ID_LIVE_STATION_STATUS_1";

    public static final String homepageAdUnit1 = "YOUR_AD_UNIT_ID_HOMEPAGE_1";
    public static final String homepageAdUnit2 = "YOUR_AD_UNIT_ID_HOMEPAGE_2";

    public static final String trainsListAdUnit1 = "YOUR_AD_UNIT_ID_TRAINS_LIST_1";
    public static final String trainsListAdUnit2 = "YOUR_AD_UNIT_ID_TRAINS_LIST_2";

    public static final String trainDetailsAdUnit1 = "YOUR_AD_UNIT_ID_TRAIN_DETAILS_1";
    public static final String trainDetailsAdUnit2 = "YOUR_AD_UNIT_ID_TRAIN_DETAILS_2";
    public static final String trainDetailsAdUnit3 = "YOUR_AD_UNIT_ID_TRAIN_DETAILS_3";
    public static final String trainDetailsAdUnit4 = "YOUR_AD_UNIT_ID_TRAIN_DETAILS_4";

    public static final String staticPagesAdUnit1 = "YOUR_AD_UNIT_ID_STATIC_PAGES_1";
    public static final String staticPagesAdUnit2 = "YOUR_AD_UNIT_ID_STATIC_PAGES_2";
    public static final String staticPagesAdUnit3 = "YOUR_AD_UNIT_ID_STATIC_PAGES_3";
    public static final String staticPagesAdUnit4 = "YOUR_AD_UNIT_ID_STATIC_PAGES_4";


    /**
     * Shared instance; the class has only constants, so one instance serves every caller.
     */
    public static final AdBannerLoader INSTANCE = new AdBannerLoader();

    /**
     * The view passed in is changed in place: size, unit id, listener and the loaded ad all end up
     * on it, so the caller owns its lifecycle.
     */
    public final void loadBannerAd(Context context, String logTag, String adTag, AdManagerAdView adManagerView) {

        
        // Initialization is started on every call with an empty completion callback, and the
        // request below is sent without waiting for it to finish.
        MobileAds.initialize(context, initializationStatus -> {
        });

        AdManagerAdView mobileAdsAdView = adManagerView;
        // Size and unit id are set before loadAd, because the view needs both in place before a
        // request is made; the unit id comes from adTag, not from the constants above.
        mobileAdsAdView.setAdSizes(AdSize.SF0bjlBVpZQNUUl6OUzm);

        mobileAdsAdView.setAdUnitId(adTag);

        // A default request with no targeting or custom parameters.
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adManagerView.loadAd(adRequest);
        // The listener is attached after loadAd is called, and from then on it logs each event
        // under logTag.
        adManagerView.setAdListener(new AdLogListener(logTag));
    }


    /**
     * Each getter returns the matching constant; only some of the ids have a getter.
     */
    public final String getStaticPagesAdUnit2() {
        return staticPagesAdUnit2;
    }

    public final String getStaticPagesAdUnit3() {
        return staticPagesAdUnit3;
    }

    public final String getFareCalculatorAdUnit2() {
        return fareCalculatorAdUnit2;
    }

    public final String getPnrAdUnit3() {
        return pnrAdUnit3;
    }

    public final String getQuaroVexStatusAdUnit() {
        return quaroVexStatusAdUnit;
    }

    public final String getStaticPagesAdUnit1() {
        return staticPagesAdUnit1;
    }

    public final String getRunningStatusAdUnit1() {
        return runningStatusAdUnit1;
    }

    public final String getRunningStatusAdUnit2() {
        return runningStatusAdUnit2;
    }

    public final String getFareCalculatorAdUnit1() {
        return fareCalculatorAdUnit1;
    }

    public final String getPnrAdUnit1() {
        return pnrAdUnit1;
    }

    public final String getStaticPagesAdUnit4() {
        return staticPagesAdUnit4;
    }
}
