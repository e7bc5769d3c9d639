// Stand-in for Google Mobile Ads (com.google.android.gms.ads): loads nothing and reports no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner slot that stays empty: every load is answered with no fill through the AdListener. */
public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        // Can be set again here, while the SDK throws once an ad unit ID is set.
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Read when the answer arrives, so a listener set just after the call still hears it. */
    public void loadAd(AdRequest request) {
        // Requests no ad and only posts no fill to the main thread.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(NoFill.error());
        });
    }

    /** loadAd(request). */
    public void pMdIRV1uyTNWXDM0VTdG(AdRequest request) {
        loadAd(request);
    }

    /** Holds nothing to release here. */
    public void destroy() {
    }
}
