// Stand-in for Facebook Audience Network ads (com.facebook.ads): no interstitial is ever served.
package com.facebook.ads;

public final class InterstitialAd {
    private InterstitialAd() {
    }
}
