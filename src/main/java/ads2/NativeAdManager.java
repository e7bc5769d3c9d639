/*
 * Loads one native ad per manager as soon as it is constructed and hands it to a listener, either
 * at once if loading already finished or later from the loader callbacks. A static field holds one
 * shared manager, which getInstance hands out only for the ad unit it was built with. release
 * clears that field, so the next getInstance builds a new manager and starts a new load.
 * loadState, nativeAd and listener are shared between requestAd and the loader callbacks, so a
 * listener registered during loading is told whether the load succeeded or failed.
 */
package ads2;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

public class NativeAdManager {
    public AdLoader adLoader;
    public NativeAdListener listener;
    public NativeAd nativeAd;
    public String adUnitId;
    public String tag;
    public static NativeAdManager instance = null;
    public int loadState = -1; // State: -1: not yet loaded, 0: ad being loaded, 1: ad loaded, 2: ad load failed

    public interface NativeAdListener {
        void onAdLoaded(NativeAd nativeAd);
        void onAdFailed();
    }

    public NativeAdManager(Context context, String adUnitId, String tag) {
        this.adUnitId = adUnitId;
        this.tag = tag;
        // Loading starts in the constructor, so loadState is already 0 by the time getInstance
        // returns the new instance.
        loadAd(context);
    }

    // Returns null when the shared instance was created for another ad unit
    public static NativeAdManager getInstance(Context context, String adUnitId, String tag) {
        if (instance == null) {
            // The ad unit and tag of the first caller fix the shared instance; a later call with a
            // different ad unit does not replace it.
            instance = new NativeAdManager(context, adUnitId, tag);
        }
        if (instance.matchesAdUnit(adUnitId)) {
            return instance;
        }
        return null;
    }

    /**
     * The answer depends on loadState: 1 answers at once, 0 defers by keeping the listener, and -1
     * or 2 report failure at once without starting another load.
     */
    public void requestAd(NativeAdListener listener) {
        if (loadState == 1) { // Ad already loaded
            if (nativeAd != null) {
                listener.onAdLoaded(nativeAd);
            } else {
                listener.onAdFailed();
            }
        } else if (loadState == 0) { // Ad being loaded
            // Only one pending listener is kept, so a second request during loading replaces the
            // first, and the first is never called back.
            this.listener = listener;
        } else { // Ad not yet loaded or failed to load
            listener.onAdFailed();
        }
    }

    public final void loadAd(Context context) {
        adLoader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeAdManager.this.nativeAd = nativeAd;
                        // Marking the ad loaded before notifying means a requestAd made from
                        // inside the listener answers at once instead of being stored as pending.
                        loadState = 1;
                        if (listener != null) {
                            listener.onAdLoaded(nativeAd);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void i() {
                        // Logs an event named by tag only when hasValue accepts the tag, using the
                        // application context rather than the context passed to loadAd.
                        if(BranerenUtils.hasValue(tag)){
                            BranerenUtils.logEventWithContext(tag, Braneren.getAppContext());
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        nativeAd = null;
                        // With loadState 2, every later requestAd reports failure immediately
                        // until a new manager is built.
                        loadState = 2;
                        if (listener != null) {
                            listener.onAdFailed();
                        }
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().ZDlzPmLD4e98BCm404bC())
                .ZDlzPmLD4e98BCm404bC();
        // Set before the request is sent, so a requestAd arriving before any callback stores its
        // listener instead of failing.
        loadState = 0;
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void release() {
        // Cleanup resources
        nativeAd = null;
        // Clearing the static field lets getInstance build a new manager, possibly for a different
        // ad unit.
        instance = null;
    }

    public final boolean matchesAdUnit(String adUnitId) {
        // An id that hasValue rejects never matches, so getInstance returns null for it even on
        // the call that created the instance.
        return BranerenUtils.hasValue(adUnitId) && adUnitId.equals(this.adUnitId);
    }
}
