/*
 * A NestedScrollView that stops intercepting a touch gesture once its movement has been mostly
 * horizontal, so child views can take it. Movement is summed per axis from ACTION_DOWN on.
 */
package in.braneren.trainmanandroidapp.appLevelUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class VerticalScrollView extends NestedScrollView {

    public float totalDeltaX = 0;
    public float totalDeltaY = 0;
    public float lastX;
    public float lastY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDeltaX = 0;
                totalDeltaY = 0;

                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                float x = ev.getX();
                float y = ev.getY();

                // Absolute steps are summed, so back-and-forth motion still counts; for moves of
                // (5, 2) then (3, 4) the totals are 8 and 6, and the check below returns false.
                totalDeltaX += Math.abs(x - lastX);
                totalDeltaY += Math.abs(y - lastY);


                lastX = x;
                lastY = y;

                // Mostly horizontal movement: let children handle it
                if (totalDeltaX > totalDeltaY)
                    return false;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
