/*
 * Logs Ad Manager banner lifecycle events to the debug log. Each entry's tag is "Ad Request " plus
 * the tag given at construction, so several banners can be told apart. AdBannerLoader.loadBannerAd
 * attaches it, and each override writes one log line and takes no other action.
 */
package app.support;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Reusable AdListener for logging ad events
 */
public final class AdLogListener extends AdListener {
    public final String logTag;

    public AdLogListener(String logTag) {
        super();
        this.logTag = logTag;
    }

    @Override
    public void f() {
        Log.d("Ad Request " + this.logTag, "Ad Loaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // The LoadAdError is appended through its string form.
        Log.d("Ad Request " + this.logTag, "Ad failed, " + adError);
    }

    @Override
    public void eTbj4fQiOFerghCKwMTT() {
        Log.d("Ad Request " + this.logTag, "Ad Impression");
    }

    @Override
    public void Z() {
        Log.d("Ad Request " + this.logTag, "Ad clicked");
    }

    @Override
    public void i() {
        Log.d("Ad Request " + this.logTag, "Ad opened");
    }

    @Override
    public void yluVGtbtEmdg5UfKe5jx() {
        Log.d("Ad Request " + this.logTag, "Ad closed");
    }
}
