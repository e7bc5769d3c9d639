package in.braneren.trainmanandroidapp.home.utils;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A row of page dots, one per page, built from IndicatorConfig: the dot of the selected page is
 * in its selected state and animated in with the config's animator.
 */
public class BaseCircleIndicator extends LinearLayout {

    public final IndicatorConfig config = new IndicatorConfig();

    /**
     * The page whose dot is selected; -1 before any dot is selected.
     */
    public int selectedPosition = -1;

    public BaseCircleIndicator(Context context) {
        super(context);
        init();
    }

    public BaseCircleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseCircleIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(config.orientation == VERTICAL ? VERTICAL : HORIZONTAL);
        setGravity(config.gravity);
    }

    /**
     * Rebuilds the dots for count pages with the dot at position selected.
     */
    public void configureIndicators(int count, int position) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = config.indicatorWidth > 0 ? config.indicatorWidth : (int) (6 * density);
        int height = config.indicatorHeight > 0 ? config.indicatorHeight : size;
        int margin = config.indicatorMargin > 0 ? config.indicatorMargin : (int) (4 * density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(config.backgroundResId);
            LayoutParams params = new LayoutParams(size, height);
            params.setMargins(margin, margin, margin, margin);
            addView(dot, params);
        }
        selectedPosition = -1;
        if (position >= 0 && position < count) {
            selectIndicator(position);
        }
    }

    /**
     * Moves the selection to the dot at position; a position without a dot is ignored.
     */
    public void selectIndicator(int position) {
        if (position == selectedPosition || position < 0 || position >= getChildCount()) {
            return;
        }
        if (selectedPosition >= 0 && selectedPosition < getChildCount()) {
            View previous = getChildAt(selectedPosition);
            previous.setSelected(false);
            previous.setScaleX(1f);
            previous.setScaleY(1f);
            previous.setAlpha(0.5f);
        }
        View current = getChildAt(position);
        current.setSelected(true);
        Animator animator = AnimatorInflater.loadAnimator(getContext(), config.animatorResId);
        animator.setTarget(current);
        animator.start();
        selectedPosition = position;
    }
}
