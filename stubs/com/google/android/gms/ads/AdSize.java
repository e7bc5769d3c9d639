// Stand-in for Google Mobile Ads (com.google.android.gms.ads): loads nothing and reports no fill.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** The standard banner, 320x50. */
    public static final AdSize SF0bjlBVpZQNUUl6OUzm = new AdSize(320, 50);
    /** The large banner, 320x100. */
    public static final AdSize GJX8bf3bPROxde7wxeVF = new AdSize(320, 100);
    /** The medium rectangle, 300x250. */
    public static final AdSize y8gHik9grzakt3PHzDLq = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width): a banner as wide as asked. */
    public static AdSize ZDlzPmLD4e98BCm404bC(Context context, int width) {
        // The height is fixed at 50, while the SDK picks it from the device and width.
        return new AdSize(width, 50);
    }
}
