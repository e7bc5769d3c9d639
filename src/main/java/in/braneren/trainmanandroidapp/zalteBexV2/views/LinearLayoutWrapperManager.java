/*
 * Linear layout manager that disables predictive item animations and catches any
 * IndexOutOfBoundsException thrown during child layout, logging it instead of letting it propagate
 * out of the RecyclerView layout pass.
 */
package in.braneren.trainmanandroidapp.zalteBexV2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutWrapperManager extends LinearLayoutManager {

    public LinearLayoutWrapperManager(Context context) { super(context); }

    public LinearLayoutWrapperManager(Context context, int orientation, boolean reverseLayout) { super(context, orientation, reverseLayout); }

    public LinearLayoutWrapperManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) { super(context, attrs, defStyleAttr, defStyleRes); }

    /**
     * Returning false tells RecyclerView to skip the pre-layout pass used for predictive
     * animations.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() { return false; }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The exception is logged and not rethrown, so the pass ends quietly.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.d("TAG", "meet a IOOBE in RecyclerView");
        }
    }
}
