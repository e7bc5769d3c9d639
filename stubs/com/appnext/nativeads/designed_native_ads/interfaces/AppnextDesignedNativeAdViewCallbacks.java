// Stand-in for Appnext native ads (com.appnext): loads nothing and reports that no ad is available.
package com.appnext.nativeads.designed_native_ads.interfaces;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.designed_native_ads.AppnextDesignedNativeAdData;

public interface AppnextDesignedNativeAdViewCallbacks {
    void onAppnextAdsLoadedSuccessfully();

    void onAppnextAdsError(AppnextError error);

    void onAdClicked(AppnextDesignedNativeAdData data);
}
