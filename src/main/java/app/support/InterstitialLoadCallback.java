/*
 * Load callback for the static path: a successful load becomes InterstitialAdManager.cachedAd for
 * Companion.showAd, while a failure leaves the cache unchanged so the next Companion.loadAd
 * retries.
 */
package app.support;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(InterstitialAd p0) {
        super.onAdLoaded(p0);
        InterstitialAdManager.Companion.setCachedAd(p0);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        super.onAdFailedToLoad(p0);
    }
}
