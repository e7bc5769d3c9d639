/*
 * Adapter for the horizontal news card list: it holds a list of MelneTroNews, inflates one item
 * layout per card and binds each card by position. Clicks come back from NewsViewHolder through
 * the CardActionListener methods, are range-checked against the current list and are forwarded to
 * the NewsItemListener given at construction.
 */
package news.widget;

import app.news.callbacks.NewsItemListener;
import app.melnetro.CardActionListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.models.MelneTroNews;

import java.util.ArrayList;

public final class NewsAdapter extends RecyclerView.Adapter<NewsViewHolder> implements CardActionListener {


    public NewsItemListener listener;

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called; setItems replaces this
     * reference rather than copying the list.
     */
    public ArrayList<MelneTroNews> items = new ArrayList();

    public NewsAdapter(NewsItemListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void setItems(ArrayList<MelneTroNews> newsArr) {
        Intrinsics.checkNotNullParameter(newsArr, "newsArr");
        this.items = newsArr;
        // The whole list reference changes, so a full refresh is signalled and no per-item diff is
        // computed.
        this.notifyDataSetChanged();
    }


    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_page_news_byte_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026byte_item, parent, false)");
        // The adapter passes itself as the card's CardActionListener, which is how item taps reach
        // onItemClick below.
        return new NewsViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {

        Object item = this.items.get(position);
        holder.bind((MelneTroNews) item);
    }

    @Override
    public int getItemCount() {

        return this.items.size();
    }

    @Override
    public void onItemAction(int position, View view) {
        if (this.listener != null && position >= 0 && this.items.size() > position) {

            listener.onNewsClick(this.items.get(position));
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // getAdapterPosition can report -1 while a change is pending, and a stale position can
        // exceed a list that was just replaced, so both bounds are checked before indexing.
        if (this.listener != null && position >= 0 && this.items.size() > position) {
            listener.onNewsClick(this.items.get(position));
        }
    }

    @Override
    public void onRetry() {
        // A retry (the card's source button) is forwarded to the listener as opening the source site.
        if (this.listener != null) {
            this.listener.openMelneTroWebsite();
        }

    }
}
