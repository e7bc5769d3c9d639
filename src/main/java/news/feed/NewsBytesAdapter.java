/*
 * Keeps a list of news items and a loading flag, and derives the item count and view types from
 * them: positions below items.size() are news cards, and the single position at items.size() is
 * the progress row. Both setters post their change to the RecyclerView's queue. The card holder
 * reports taps back through the CardActionListener methods, which check the position and then
 * forward to the NewsItemListener.
 */
package news.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.melnetro.CardActionListener;
import app.news.callbacks.NewsItemListener;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.listing.NewsByteNewsItemHolder;
import in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.models.MelneTroNews;

import java.util.ArrayList;

/**
 * The in-train news list: one card per news item and, while more news is loading, a progress row
 * at the end. Card taps open the item, the share button shares the card, and the source button
 * opens the news source's site.
 */
public final class NewsBytesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CardActionListener {

    private static final int TYPE_NEWS = 0;
    private static final int TYPE_LOADING = 1;

    public final NewsItemListener listener;

    public ArrayList<MelneTroNews> items = new ArrayList<>();

    public boolean loading;

    public NewsBytesAdapter(NewsItemListener listener) {
        this.listener = listener;
    }

    /**
     * Posted to the list, so the data never changes while the RecyclerView is laying out or
     * scrolling. A null list empties the adapter.
     */
    public void setNewsItems(ArrayList<MelneTroNews> list, RecyclerView recyclerView) {
        recyclerView.post(() -> {
            items = list != null ? list : new ArrayList<>();
            notifyDataSetChanged();
        });
    }

    /**
     * Shows or removes the progress row after the last card, posted like setNewsItems.
     */
    public void setLoadingAsync(boolean loading, RecyclerView recyclerView) {
        recyclerView.post(() -> {
            // A repeated call with the same flag returns early, so no insert or remove is
            // announced for a row that is already there or already gone.
            if (this.loading == loading) {
                return;
            }
            this.loading = loading;
            if (loading) {
                // The progress row sits at items.size(): with 5 items it is inserted at position 5
                // and the count becomes 6.
                notifyItemInserted(items.size());
            } else {
                // loading is already false here, so the count has already dropped by one when the
                // removal at items.size() is announced.
                notifyItemRemoved(items.size());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the item count counts as the progress row, and getItemCount
        // allows only one such position.
        return position < items.size() ? TYPE_NEWS : TYPE_LOADING;
    }

    @Override
    public int getItemCount() {
        return items.size() + (loading ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_NEWS) {
            return new NewsByteNewsItemHolder(inflater.inflate(R.layout.news_byte_news_item, parent, false), this);
        }
        // The progress row binds no data, so an empty anonymous ViewHolder is enough.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.news_byte_loading_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The progress holder is skipped because it shows nothing from the list.
        if (holder instanceof NewsByteNewsItemHolder) {
            ((NewsByteNewsItemHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position can be -1 or stale after a data change; such taps are dropped.
        if (listener != null && position >= 0 && position < items.size()) {
            listener.onNewsClick(items.get(position));
        }
    }

    @Override
    public void onItemAction(int position, View sender) {
        if (listener != null && position >= 0 && position < items.size()) {
            listener.onNewsMenuClick(items.get(position), sender);
        }
    }

    @Override
    public void onRetry() {
        if (listener != null) {
            listener.openMelneTroWebsite();
        }
    }
}
