/*
 * Holds at most one AdView. Each load destroys the previous banner, builds a new one and attaches
 * it before requesting an ad.
 */
package app.support;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Loads one banner into a container and keeps its view, so the host can set a listener on it and
 * destroy it when the screen goes away.
 */
public class BannerAdHolder {

    public AdView adView;

    public void loadAd(Activity activity, ViewGroup container, String adUnitId) {
        // -1 selects the standard banner size.
        loadAd(activity, container, adUnitId, -1);
    }

    /**
     * adSize picks the size as TMBannerAdView does: 0 and 1 are the two large sizes, any other
     * value the standard banner. Nothing loads while ads are blocked.
     */
    public void loadAd(Activity activity, ViewGroup container, String adUnitId, int adSize) {
        // On this early return the current banner, if any, stays as it was.
        if (activity == null || container == null || RemoteConfigStore.isNeedToBlockAd()) {
            return;
        }
        // Drops the old banner before making the new one.
        destroy();
        adView = new AdView(activity);
        if (adSize == 0) {
            adView.setAdSize(AdSize.GJX8bf3bPROxde7wxeVF);
        } else if (adSize == 1) {
            adView.setAdSize(AdSize.y8gHik9grzakt3PHzDLq);
        } else {
            adView.setAdSize(AdSize.SF0bjlBVpZQNUUl6OUzm);
        }
        adView.setAdUnitId(adUnitId);
        // Clears every child of the container, not only an earlier banner.
        container.removeAllViews();
        container.addView(adView);
        // The request is made only after the view is in the container.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public AdView getAdView() {
        return adView;
    }

    // Takes the banner out of its container and drops it.
    public void destroy() {
        // A second call finds adView null and does nothing.
        if (adView != null) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adView.destroy();
            adView = null;
        }
    }
}
