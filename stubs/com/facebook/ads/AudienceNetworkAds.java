// Stand-in for Facebook Audience Network ads (com.facebook.ads): loads nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * Initializes nothing, unlike the SDK.
     */
    public static void initialize(Context context) {
    }
}
