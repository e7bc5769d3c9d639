/*
 * Touch listener that calls onDrawableClick when a press lands on the right-hand compound drawable
 * of the TextView passed to the constructor. The drawable is captured once at construction, and
 * onTouch tests only ACTION_DOWN events against a widened hit box at the view's right edge.
 */
package app.booking6;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DrawableClickListener implements android.view.View.OnTouchListener {

    @org.jetbrains.annotations.Nullable()
    public android.graphics.drawable.Drawable drawable;

    /**
     * Slop in pixels. For example, with a view width of 400 and a drawable 48 wide, x is accepted
     * from 400 - 48 - 50 = 302 up to 400 - paddingRight + 50.
     */
    public final int touchSlop = 50;

    @java.lang.Override()
    public boolean onTouch(@org.jetbrains.annotations.NotNull()
    android.view.View v, @org.jetbrains.annotations.NotNull()
    android.view.MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && drawable != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Rect bounds = drawable.getBounds();
            // touch on the right drawable, widened by touchSlop on every side
            if (x >= v.getWidth() - bounds.width() - touchSlop && x <= v.getWidth() - v.getPaddingRight() + touchSlop
                    && y >= v.getPaddingTop() - touchSlop && y <= v.getHeight() - v.getPaddingBottom() + touchSlop) {
                return onDrawableClick(event);
            }
        }
        // Returning false leaves the event unconsumed, so the TextView still handles ordinary
        // touches.
        return false;
    }

    public abstract boolean onDrawableClick(@org.jetbrains.annotations.NotNull()
    android.view.MotionEvent event);

    public DrawableClickListener(@org.jetbrains.annotations.NotNull()
    android.widget.TextView view) {
        super();
        Drawable[] compoundDrawables = view.getCompoundDrawables();
        // compound drawables come as left, top, right, bottom
        if (compoundDrawables.length == 4) {
            // This can be null when there is no right drawable, and then onTouch never fires.
            drawable = compoundDrawables[2];
        }
    }
}
