// Stand-in for Google Mobile Ads (com.google.android.gms.ads): loads nothing and reports no fill.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }

        /** build(). */
        public NativeAdOptions ZDlzPmLD4e98BCm404bC() {
            return build();
        }
    }
}
