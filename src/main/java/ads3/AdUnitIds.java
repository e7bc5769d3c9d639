/*
 * Holds four public, non-final static ad unit identifier strings for banner, interstitial,
 * rewarded and native ads, each returned by a matching static getter; since any code can reassign
 * a field, its getter returns the latest assigned value.
 */
package ads3;

public class AdUnitIds {

    public static String bannerAdUnitId = "ca-app-pub-0000000000000000/0000000001";
    public static String interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000002";
    public static String rewardedAdUnitId = "ca-app-pub-0000000000000000/0000000003";
    public static String nativeAdUnitId = "ca-app-pub-0000000000000000/0000000004";

    public static String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }

    public static String getRewardedAdUnitId() {
        return rewardedAdUnitId;
    }

    public static String getNativeAdUnitId() {
        return nativeAdUnitId;
    }

    public static String getBannerAdUnitId() {
        return bannerAdUnitId;
    }
}
