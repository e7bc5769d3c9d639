/*
 * String keys name how a link is opened: in-app deep link, custom or external Chrome tab, or
 * variants of an in-app web activity. The int constants number item kinds, from 0 to 3.
 */
package in.braneren.trainmanandroidapp.home.valtavio.model;

public final class ValtaVioModelKt {
    public static final String CUSTOM_CHROME_TAB = "custom_chrome_tab";
    public static final String EXTERNAL_CHROME_TAB = "external_chrome_tab";
    public static final String IN_APP_DEEPLINK = "in_app_deeplink";
    public static final String IN_APP_SINGLE_PAGE_WEB_ACTIVITY_WITH_APPBAR = "in_app_single_page_web_activity_with_appbar";
    public static final String IN_APP_WEB_ACTIVITY = "in_app_web_activity";
    public static final String IN_APP_WEB_ACTIVITY_WITH_APPBAR = "in_app_web_activity_with_appbar";
    public static final String IN_APP_WEB_ACTIVITY_WITH_HEADER = "in_app_web_activity_with_header";
    /**
     * These four numbers are distinct, but they are not declared in numeric order.
     */
    public static final int ValtaVio = 0;
    public static final int SponsoredApp = 2;
    public static final int BannerAd = 1;
    public static final int BannerAdGeneric = 3;
}
