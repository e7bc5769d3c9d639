// Stand-in for Google Mobile Ads (com.google.android.gms.ads): loads nothing and reports no fill.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** No native ad is ever served, so no instance exists. */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract String getPrice();

    public abstract Double getStarRating();

    public abstract Image getIcon();

    /** getAdvertiser(). */
    public abstract String pMdIRV1uyTNWXDM0VTdG();

    /** getHeadline(). */
    public abstract String xvepTbJpDDbNQL6JMFCE();

    /** getBody(). */
    public abstract String LEeq4qrHU5M8V3lU4Nz5();

    /** getCallToAction(). */
    public abstract String WexanDBwYVK6yMxDvq50();

    /** getIcon(). */
    public abstract Image QglxIKBL2OnJG1owdFq0();

    public abstract static class Image {
        public abstract Drawable getDrawable();

        /** getDrawable(). */
        public abstract Drawable ZDlzPmLD4e98BCm404bC();
    }

    /** Releases the ad; a stand-in ad holds nothing to release. */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
