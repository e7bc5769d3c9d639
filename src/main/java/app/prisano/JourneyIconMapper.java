/*
 * Picks an icon resource for a menu option tag through nested inequality checks. Tag 10 and tag 13
 * each get their own icon, and every other tag, 9 included, gets the need-help icon.
 */
package app.prisano;

import in.braneren.trainmanandroidapp.R;

/** Maps journey card menu option tags to drawable icons. */
public final class JourneyIconMapper {
    public static final int getStatusIcon(int tag) {
        if (tag != 9) {
            if (tag != 10) {
                if (tag != 13) {
                    return R.drawable.ic_need_help_jc_menu;
                }
                return R.drawable.ic_check_tkt_jc_menu;
            }
            return R.drawable.ic_cross_jc_menu_2;
        }
        return R.drawable.ic_need_help_jc_menu;
    }
}
