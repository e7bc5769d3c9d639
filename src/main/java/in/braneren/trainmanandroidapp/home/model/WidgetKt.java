/*
 * Maps each home-screen widget to a RecyclerView view-type number, using paired string keys and
 * int constants. Widgets whose type is not "ad" are matched on that type string, and unknown types
 * get DUMMY_LAYOUT. Ad widgets are matched on their config's ad subtype instead, and NATIVE_TYPE
 * is the fallback there.
 */
package in.braneren.trainmanandroidapp.home.model;

public final class WidgetKt {
    public static final String AD = "ad";
    public static final String ALERT = "alert";
    public static final int APP_NEXT_TYPE = 19;
    public static final String BANNER = "banner";
    public static final int BANNER_TYPE = 10;
    public static final String BLOG = "blog";
    public static final int BLOG_TYPE = 3;
    public static final String CONTINUE_YOUR_BOOKING = "continue_your_booking";
    public static final int CONTINUE_YOUR_BOOKING_TYPE = 15;
    public static final int DUMMY_LAYOUT = 14;
    public static final String EXCLUSIVE_PARTNERS = "exclusive_partners";
    public static final int EXCLUSIVE_PARTNER_TYPE = 17;
    public static final String HOME_TM_CASH = "tmcash";
    public static final String KEY_APP_NEXT = "app_next";
    public static final String MORE_SERVICES = "more_services";
    public static final int MORE_SERVICES_TYPE = 5;
    public static final String NATIVE = "native";
    public static final int NATIVE_TYPE = 9;
    public static final String NEWS = "news";
    public static final int NEWS_TYPE = 4;
    public static final String OFFERS = "offers";
    public static final int OFFERS_TYPE = 13;
    public static final String PRIMARY_OPTIONS = "primary_options";
    public static final int PRIMARY_OPTIONS_TYPE = 6;
    public static final String RECENT_SEARCHES = "recent_searches";
    public static final int RECENT_SEARCHES_TYPE = 2;
    public static final String SEARCH = "search";
    public static final int SEARCH_TYPE = 0;
    public static final String SMALL_NATIVE = "small_native";
    public static final int SMALL_NATIVE_TYPE = 11;
    public static final String SPONSORED_ADS = "sponsored_ads";
    public static final int SPONSORED_ADS_TYPE = 16;
    public static final String TRAIN_INFORMATION_SERVICES = "train_information_services";
    public static final int TRAIN_INFORMATION_SERVICES_TYPE = 1;
    public static final String TRY_THESE_APPS = "try_these_apps";
    public static final int TRY_THESE_APPS_TYPE = 18;
    public static final String WHY_BRANEREN = "why_braneren";
    public static final int WHY_BRANEREN_TYPE = 12;

    /**
     * The branches return number literals equal to the _TYPE constants, so changing a constant
     * does not change what this returns. Examples: type "blog" gives 3, type "weather" gives 14,
     * and type "ad" with subtype "small_native" gives 11.
     */
    public static final int getItemViewTypeOnBasisOfWidget(Widget widget) {
        // A null widget type goes to the else branch of this test, and switching on a null String
        // then throws NullPointerException.
        if (!"ad".equals(widget.getWidget_type().getType())) {
            switch (widget.getWidget_type().getType()) {
                case PRIMARY_OPTIONS:
                    return 6;
                case BANNER:
                    return 10;
                case NATIVE:
                    return 9;
                case OFFERS:
                    return 13;
                case SEARCH:
                    return 0;
                case TRY_THESE_APPS:
                    return 18;
                case WHY_BRANEREN:
                    return 12;
                case CONTINUE_YOUR_BOOKING:
                    return 15;
                case MORE_SERVICES:
                    return 5;
                case SPONSORED_ADS:
                    return 16;
                case BLOG:
                    return 3;
                case NEWS:
                    return 4;
                case TRAIN_INFORMATION_SERVICES:
                    return 1;
                case SMALL_NATIVE:
                    return 11;
                case KEY_APP_NEXT:
                    return 19;
                case RECENT_SEARCHES:
                    // Recent searches use the same view type as continue-your-booking.
                    return 15;
                case EXCLUSIVE_PARTNERS:
                    return 17;
                // Any unrecognised type, including "alert" and "tmcash", falls back to
                // DUMMY_LAYOUT.
                default:
                    return 14;
            }
        } else {
            // For ad widgets getConfig() must return a non-null config, or this call throws.
            String ad_subtype = widget.getConfig().getAd_subtype();
            if (ad_subtype != null) {
                // The hash only narrows the choice. Each hash match is confirmed with equals
                // before a type is returned, so a hash collision with another subtype still ends
                // at 9.
                int hashCode = ad_subtype.hashCode();
                if (hashCode != -1396342996) {
                    if (hashCode != -1052618729) {
                        if (hashCode == 747721295 && ad_subtype.equals(SMALL_NATIVE)) {
                            return 11;
                        }
                    } else {
                        ad_subtype.equals("native");
                    }
                } else if (ad_subtype.equals("banner")) {
                    return 10;
                }
            }
            // A null subtype, "native" and any unmatched subtype all reach here and get
            // NATIVE_TYPE.
            return 9;
        }
    }
}
