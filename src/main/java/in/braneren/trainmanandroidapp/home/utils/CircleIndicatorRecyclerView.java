/*
 * Keeps a row of circle indicators in step with a RecyclerView that uses a SnapHelper. The scroll
 * listener selects the indicator for whichever item the SnapHelper has snapped to. The adapter
 * observer rebuilds the indicators whenever the item count differs from the number of indicators
 * shown. Nothing in this class registers the listener or the observer, so callers attach them to
 * the RecyclerView and its adapter. recyclerView and snapHelper must be set first, because
 * getSnapPosition reads snapHelper without a null check.
 */
package in.braneren.trainmanandroidapp.home.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class CircleIndicatorRecyclerView extends BaseCircleIndicator {

    public RecyclerView recyclerView;
    public SnapHelper snapHelper;


    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The snap position is re-read on every scroll step, so the highlighted indicator
            // follows the snapped item as it changes.
            int snapPosition = getSnapPosition(recyclerView.getLayoutManager());
            // -1 means there is no layout manager or no snapped view, and in that case the current
            // selection is left alone.
            if(snapPosition == -1) return;
            selectIndicator(snapPosition);
        }
    };
    public final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            // Every range event is routed to onChanged, which only compares item counts, so the
            // range arguments themselves are ignored.
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            onChanged();
        }

        @Override
        public void onChanged() {
            super.onChanged();
            if(recyclerView == null) return;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            int newCount = adapter != null ? adapter.getItemCount() : 0;
            // The indicator views are this layout's children, so the child count is the number of
            // indicators currently drawn.
            int currentCount = getChildCount();
            // A change that keeps the count, such as an edit of item contents, needs no rebuild.
            if (newCount == currentCount)
                return;
            // A selection still inside the new range is refreshed from the snap position;
            // otherwise it is reset. For example, selected 4 with a new count of 3 becomes -1.
            if (selectedPosition < newCount) {
                selectedPosition = getSnapPosition(recyclerView.getLayoutManager());
            } else {
                selectedPosition = -1;
            }
            updateIndicators();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            onChanged();
        }
    };

    public RecyclerView.AdapterDataObserver getAdapterDataObserver() {
        return adapterDataObserver;
    }

    public CircleIndicatorRecyclerView(Context context) {
        super(context);
    }

    /**
     * Returns the adapter position of the view the SnapHelper would snap to, or -1 when the layout
     * manager is null or no view qualifies.
     */
    public int getSnapPosition(RecyclerView.LayoutManager layoutManager) {
        if(layoutManager == null) return -1;
        View snapView = snapHelper.findSnapView(layoutManager);
        if(snapView == null) return -1;
        return layoutManager.getPosition(snapView);
    }

    public final void updateIndicators() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // A missing adapter is treated as zero items, and the current snap position becomes the
        // selected indicator.
        configureIndicators(adapter == null ? 0 : adapter.getItemCount(), getSnapPosition(recyclerView.getLayoutManager()));
    }


    public CircleIndicatorRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicatorRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
