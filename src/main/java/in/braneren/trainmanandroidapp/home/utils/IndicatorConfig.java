/*
 * Holds indicator settings and has no behavior of its own. Width, height and margin start at -1,
 * the reverse animator and reverse background ids start at 0, and gravity starts centered.
 */
package in.braneren.trainmanandroidapp.home.utils;

import android.view.Gravity;

import in.braneren.trainmanandroidapp.R;

public class IndicatorConfig {

    public int indicatorWidth = -1;

    public int indicatorHeight = -1;

    public int indicatorMargin = -1;

    public int animatorResId = R.animator.scale_with_alpha;

    public int animatorReverseResId = 0;

    public int backgroundResId = R.drawable.tab_selector;

    public int backgroundReverseResId = 0;

    public int orientation;
    public int gravity = Gravity.CENTER;

}
