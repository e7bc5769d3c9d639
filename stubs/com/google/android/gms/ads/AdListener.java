// Stand-in for Google Mobile Ads (com.google.android.gms.ads): loads nothing and reports no fill.
package com.google.android.gms.ads;

/** Callbacks of a banner or native load; the stand-in only ever calls onAdFailedToLoad. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** onAdLoaded(). */
    public void f() {
    }

    /** onAdOpened(). */
    public void i() {
    }

    /** onAdClicked(). */
    public void Z() {
    }

    /** onAdImpression(). */
    public void eTbj4fQiOFerghCKwMTT() {
    }

    /** onAdClosed(). */
    public void yluVGtbtEmdg5UfKe5jx() {
    }
}
