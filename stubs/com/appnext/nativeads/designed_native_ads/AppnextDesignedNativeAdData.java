// Stand-in for Appnext native ads (com.appnext): loads nothing and reports that no ad is available.
package com.appnext.nativeads.designed_native_ads;

public class AppnextDesignedNativeAdData {
    private AppnextDesignedNativeAdData() {
    }
}
