// Stand-in for Appnext native ads (com.appnext): loads nothing and reports that no ad is available.
package com.appnext.nativeads.designed_native_ads.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.designed_native_ads.interfaces.AppnextDesignedNativeAdViewCallbacks;

public class AppnextDesignedNativeAdView extends FrameLayout {
    public AppnextDesignedNativeAdView(Context context) {
        super(context);
    }

    public AppnextDesignedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppnextDesignedNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Every load ends in onAppnextAdsError: no ad is available. */
    public void load(String placementId, AppnextDesignedNativeAdViewCallbacks callbacks) {
        if (callbacks == null) return;
        // Always posts NO_ADS to the main thread; Appnext fetches an ad first.
        new Handler(Looper.getMainLooper()).post(() -> callbacks.onAppnextAdsError(new AppnextError(AppnextError.NO_ADS)));
    }
}
