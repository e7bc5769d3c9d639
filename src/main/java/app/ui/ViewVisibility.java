/*
 * Nested helper sets a view to GONE or VISIBLE, skipping null views and changes already in effect.
 */
package app.ui;

import android.view.View;

public interface ViewVisibility {
    final class VisibilityHelper {
        public static void hideView(ViewVisibility visibility, View view) {
            // A null view is ignored, and GONE, unlike INVISIBLE, also frees the view's layout
            // space.
            boolean alreadyGone = view != null && view.getVisibility() == View.GONE;
            if (!alreadyGone && view != null) view.setVisibility(View.GONE);
        }

        public static void showView(ViewVisibility visibility, View view) {
            // setVisibility is called only on an actual change, avoiding redundant work.
            boolean alreadyVisible = view != null && view.getVisibility() == View.VISIBLE;
            if (!alreadyVisible && view != null) view.setVisibility(View.VISIBLE);
        }

    }
}
