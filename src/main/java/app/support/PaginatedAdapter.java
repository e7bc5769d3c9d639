/*
 * Pages a list into a RecyclerView. The constructor shows the first page, and loadMore appends
 * further pages from allItems into loadedItems. Once the threshold or the end of the local list is
 * reached, loadMore asks the listener for more. While allLoaded is false, one extra trailing row
 * is counted.
 */
package app.support;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.ArrayList;

public abstract class PaginatedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int pageSize = 10;
    public int loadThreshold = 50;
    public boolean allLoaded = false;
    /**
     * Total data to be shown
     */
    public ArrayList<T> allItems = new ArrayList<>();
    /**
     * to maintain temporary list of items
     */
    public ArrayList<T> loadedItems = new ArrayList<>();
    public OnLoadMoreListener listener;

    public PaginatedAdapter(ArrayList<T> items) {
        // Keeps the caller's own list rather than a copy, so later changes to it are seen by
        // loadMore.
        allItems = items;

        if (allItems.size() > pageSize) {
            loadedItems.addAll(allItems.subList(0, pageSize));
        } else {
            loadedItems.addAll(allItems);
        }

    }

    public void loadMore() {
        final int loadedCount = loadedItems.size();

        // The listener is called without a null check, so setListener must run first.
        if (loadedCount >= loadThreshold || loadedCount == allItems.size()) {
            if (!allLoaded) listener.onLoadMore();
            return;
        }
        int endSize;
        // Clamps the page to the list end: with 23 items and 20 loaded, endSize is 23 and 3 rows
        // are inserted at position 20.
        if (loadedCount + pageSize > allItems.size()) {
            endSize = allItems.size();
        } else {
            endSize = loadedCount + pageSize;
        }

        if (loadedCount < endSize) {
            loadedItems.addAll(allItems.subList(loadedCount, endSize));
            notifyItemRangeInserted(loadedCount, endSize-loadedCount);
        }else if (!allLoaded) listener.onLoadMore();
    }

    @Override
    public int getItemCount() {
        return loadedItems.size() + (allLoaded ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return BranerenUtils.isValidIndex(loadedItems, position) ? 1 : 2;
    }

    public void setListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
