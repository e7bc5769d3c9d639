/*
 * Makes a CoordinatorLayout child act as a sheet hanging from the top that the user can push up
 * out of view. The behaviour keeps one state and the sheet view. onLayoutChild places the sheet
 * from that state, the two touch methods turn an upward drag into a translation and then settle it
 * shown or hidden, and setState moves it from code. Every change goes through dispatchState and
 * dispatchSlide, so a registered callback sees DRAGGING or SETTLING before the final state. The
 * sheet moves by translationY, not by layout, so it keeps its laid-out size throughout.
 */
package in.braneren.trainmanandroidapp.topSheet;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behaviour of a sheet that hangs from the top of a CoordinatorLayout: it is shown expanded, the
 * user can drag it up, and a drag past half its height hides it. States follow the bottom sheet's
 * numbering.
 */
public class TopSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    /**
     * Told of every state change and of each move while the sheet is dragged.
     */
    public abstract static class TopSheetCallback {
        public abstract void onStateChanged(@NonNull View topSheet, int newState);

        /**
         * slideOffset is 0 when fully shown and -1 when fully hidden.
         */
        public abstract void onSlide(@NonNull View topSheet, float slideOffset);
    }

    /**
     * Starts expanded. A setState call before the first layout only records the state, and
     * onLayoutChild applies it.
     */
    private int state = STATE_EXPANDED;
    private TopSheetCallback callback;
    private V sheet;
    /**
     * Y of the last ACTION_DOWN in the parent's coordinates; drag distances are measured from it.
     */
    private float downY;
    private boolean dragging;

    /**
     * Keeps the view as well as returning the behaviour, so setState and the callbacks work before
     * the first layout pass. Throws if the view's layout params carry no TopSheetBehavior.
     */
    public static <V extends View> TopSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof TopSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with TopSheetBehavior");
        }
        @SuppressWarnings("unchecked")
        TopSheetBehavior<V> topSheetBehavior = (TopSheetBehavior<V>) behavior;
        topSheetBehavior.sheet = view;
        return topSheetBehavior;
    }

    public void setTopSheetCallback(TopSheetCallback callback) {
        this.callback = callback;
    }

    public int getState() {
        return state;
    }

    /**
     * Moves the sheet to STATE_EXPANDED (shown), or STATE_COLLAPSED / STATE_HIDDEN (above the top
     * edge), passing through STATE_SETTLING.
     */
    public void setState(int newState) {
        // Asking for the current state does nothing, and no callback fires.
        if (newState == state) {
            return;
        }
        if (sheet == null) {
            state = newState;
            return;
        }
        dispatchState(STATE_SETTLING);
        // Collapsed and hidden both place the sheet its full height above the top edge; there is
        // no part-shown position. The move is immediate, so SETTLING is reported and replaced
        // straight away.
        float target = newState == STATE_EXPANDED ? 0f : -sheet.getHeight();
        sheet.setTranslationY(target);
        dispatchSlide(target);
        dispatchState(newState);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        sheet = child;
        // Re-applies the state on every layout, so a height change keeps a hidden sheet fully out
        // of view: with height 300 and state HIDDEN, the translation is -300.
        child.setTranslationY(state == STATE_EXPANDED ? 0f : -child.getHeight());
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // Each gesture starts undragged, and returning false lets the sheet's content receive the
        // down event.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
            return false;
        }
        // The bounds check uses the current x with the starting y. Once this returns true, the
        // rest of the gesture goes to onTouchEvent.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && parent.isPointInChildBounds(child, (int) event.getX(), (int) downY)) {
            // Only an upward drag that starts on the sheet moves it.
            return downY - event.getY() > 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    dragging = true;
                    dispatchState(STATE_DRAGGING);
                }
                // Clamped at 0 so the sheet never moves below its shown place: a finger moving
                // from y 500 to 420 gives -80, while one moving down to 560 gives 0.
                float offset = Math.min(0f, event.getY() - downY);
                child.setTranslationY(offset);
                dispatchSlide(offset);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!dragging) {
                    // A gesture that never moved is not consumed, so a plain tap stays with
                    // whatever handles it.
                    return false;
                }
                dragging = false;
                // Hides once more than half is out of view. With height 400 and translation -250,
                // 250 > 200, so the sheet goes to -400 and HIDDEN; at -150 it returns to 0 and
                // EXPANDED.
                boolean hide = -child.getTranslationY() > child.getHeight() / 2f;
                dispatchState(STATE_SETTLING);
                float target = hide ? -child.getHeight() : 0f;
                child.setTranslationY(target);
                dispatchSlide(target);
                dispatchState(hide ? STATE_HIDDEN : STATE_EXPANDED);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * The state is stored even when no callback or sheet is set.
     */
    private void dispatchState(int newState) {
        state = newState;
        if (callback != null && sheet != null) {
            callback.onStateChanged(sheet, newState);
        }
    }

    private void dispatchSlide(float translation) {
        // Skipped while the height is 0, which avoids dividing by zero before layout; otherwise
        // the offset is translation over height, so -400/400 gives -1.
        if (callback != null && sheet != null && sheet.getHeight() > 0) {
            callback.onSlide(sheet, translation / sheet.getHeight());
        }
    }
}
