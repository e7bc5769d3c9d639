/*
 * Loads and shows full-screen interstitial ads along two paths that sit behind the same gates. The
 * instance path loads into ad through loadAd and shows it once through showIfReady. The static
 * path is entered by preloadAd and showAd: it loads through Companion.loadAd into the shared
 * cachedAd, which InterstitialLoadCallback fills and Companion.showAd empties. Each load and show
 * returns early on a null context or when RemoteConfigStore.isNeedToBlockAd() is true, and loads
 * run only while BranerenUtils.isSessionExpired() is true.
 */
package app.support;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import in.braneren.trainmanandroidapp.BranerenUtils;

public final class InterstitialAdManager {

    /**
     * Set by loadAd's callback once a load succeeds and cleared by showIfReady after showing; it
     * is independent of the static cachedAd.
     */
    public InterstitialAd ad;
    /**
     * Null unless the constructor got a non-null id, in which case loadAd uses
     * Companion.getFallbackAdUnitId() instead.
     */
    public String customAdUnitId;

    public static final int maxAttempts = 8;

    // Global interstitial ad cache
    public static InterstitialAd cachedAd;

    public static final String testAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static final String adUnitId = "ca-app-pub-0000000000000000/0000000000";

    public static final int adCooldownMs = 975385;

    public static void preloadAd(Context context) {
        Companion.preloadAd(context);
    }

    public static void showAd(Activity context) {
        Companion.showAd(context);
    }

    public InterstitialAdManager() {
    }

    public InterstitialAdManager(String adUnitId) {
        if (adUnitId != null) {
            customAdUnitId = adUnitId;
        }
    }

    public InterstitialAd getAd() {
        return ad;
    }

    public void loadAd(Context context) {
        if (context == null || RemoteConfigStore.isNeedToBlockAd())
            return;

        if (!BranerenUtils.isSessionExpired())
            return;

        // InterstitialAd.load returns at once and the callback stores the result later, so ad
        // stays null until then. A request is made only while no ad is held.
        if (ad == null) {
            if (customAdUnitId != null) {
                InterstitialAd.load(context, customAdUnitId,
                    Companion.buildAdRequest(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd p0) {
                            super.onAdLoaded(p0);
                            ad = p0;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError p0) {
                            super.onAdFailedToLoad(p0);
                        }
                    });
            } else {
                InterstitialAd.load(context, Companion.getFallbackAdUnitId(),
                    Companion.buildAdRequest(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd p0) {
                            super.onAdLoaded(p0);
                            ad = p0;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError p0) {
                            super.onAdFailedToLoad(p0);
                        }
                    });
            }
        }
    }

    /**
     * Returns true only if an ad was shown. It returns false for a null activity, blocked ads, a
     * false session check or no loaded ad.
     */
    public boolean showIfReady(Activity context) {
        boolean result = false;
        if (context == null || RemoteConfigStore.isNeedToBlockAd())
            return result;

        boolean canShowAd = BranerenUtils.isSessionExpired();
        if (canShowAd) {
            if (ad != null) {
                // Clearing ad right after show means each loaded ad is shown once, and loadAd must
                // run again to get another.
                RemoteConfigStore.saveInterstitialShownDate();
                ad.show(context);
                ad = null;
                result = true;
            }
        }
        return result;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void showAd(Activity context) {
            if (RemoteConfigStore.isNeedToBlockAd() || context == null)
                return;

            InterstitialAd ad = getCachedAd();
            if (ad != null) {
                // Only this path attaches InterstitialDismissCallback, and it skips the session
                // check that the load side already applied.
                ad.setFullScreenContentCallback(new InterstitialDismissCallback());
                RemoteConfigStore.saveInterstitialShownDate();
                ad.show(context);
                setCachedAd(null);
            }
        }

        public void setCachedAd(InterstitialAd ad) {
            cachedAd = ad;
        }

        public InterstitialAd getCachedAd() {
            return cachedAd;
        }

        public String getAdUnitId() {
            return InterstitialAdManager.adUnitId;
        }

        public String getFallbackAdUnitId() {
            return "ca-app-pub-0000000000000000/1111111111";
        }

        public AdRequest buildAdRequest() {
            AdRequest.Builder builder = new AdRequest.Builder();
            return builder.build();
        }

        public void loadAd(Context context) {
            if (context == null || RemoteConfigStore.isNeedToBlockAd())
                return;

            if (!BranerenUtils.isSessionExpired())
                return;

            // Requests only while the cache is empty, using the fallback unit id;
            // InterstitialLoadCallback stores the result when it arrives.
            if (getCachedAd() == null) {
                InterstitialAd.load(context, getFallbackAdUnitId(),
                    buildAdRequest(), new InterstitialLoadCallback());
            }
        }

        public void preloadAd(Context context) {
            try {
                // Also skips when RemoteFlags.getFullScreenAdsToHomepage() is false, and swallows
                // exceptions from these checks or from loadAd.
                if (context == null || RemoteConfigStore.isNeedToBlockAd() || !RemoteFlags.getFullScreenAdsToHomepage()) {
                    return;
                }
                loadAd(context);
            } catch (Exception ex) {
            }
        }
    }
}
