/*
 * Collapses or expands by child visibility alone. Each state change calls applyState, which sets
 * every non-header child to VISIBLE or GONE, and then tells the listener. The state lives only in
 * the expanded field, which starts false.
 */
package in.braneren.trainmanandroidapp.wego.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A section that shows or hides its content: collapsed, its children are gone; expanded, they
 * show. A child tagged "header" (the bar that toggles the section) always shows. It starts
 * collapsed. A listener hears each change (the progress is 0 or 1: the change is
 * not animated).
 */
public class ExpandableLayout extends FrameLayout {
    public interface OnExpandListener {
        void onExpandChanged(ExpandableLayout expandableLayout, View view, boolean isExpanded);

        void onExpandProgress(ExpandableLayout expandableLayout, View view, float progress, boolean isExpanded);
    }

    private boolean expanded;
    private OnExpandListener listener;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Hides the inflated content right after inflation; children added later keep their own
        // visibility until the next state change.
        applyState();
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        // The animate argument is not read, so toggle and setExpanded switch at once.
        setExpanded(!expanded, true);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        // Setting the current state again does nothing, and the listener is not called.
        if (this.expanded == expanded) {
            return;
        }
        this.expanded = expanded;
        applyState();
        if (listener != null) {
            // The first child is passed even when it is the header; with no children, the listener
            // gets null.
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            listener.onExpandProgress(this, content, expanded ? 1f : 0f, expanded);
            listener.onExpandChanged(this, content, expanded);
        }
    }

    private void applyState() {
        for (int i = 0; i < getChildCount(); i++) {
            // Only a String tag equal to "header" is skipped; a child with a null tag counts as
            // content.
            if ("header".equals(getChildAt(i).getTag())) {
                continue;
            }
            getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        }
    }
}
