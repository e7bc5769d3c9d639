/*
 * Draws one titled, horizontally scrolling row of videos for a category, plus a show-more link.
 * The constructor inflates the row layout into this view; setData then installs a fresh layout
 * manager and adapter, filling the adapter with the videos and the current click listener.
 * setListener can come before or after setData, since it stores the listener and also pushes it to
 * any existing adapter. Show-more reports the stored category back to the listener.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.youtube.categoryFragment.videoCrousel;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import entertainment.YoutubeClickListener;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeCategory;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideo;

import app.youtube.adapter.VideoCrouselAdapter;

import java.util.ArrayList;

// view for showing crousel
public class VideoCrouselView extends LinearLayout {


    @BindView(R.id.videoCrouselTitleView)
    public TextView videoCrouselTitleView;

    @BindView(R.id.videoCrouselRecyclerView)
    public RecyclerView videoCrouselRecyclerView;

    @BindView(R.id.videoCrouselShowMore)
    public TextView videoCrouselShowMore;

    /**
     * Kept from the constructor for building the layout manager in setData.
     */
    public Context context;
    public View rootView;
    /**
     * Replaced on every setData call, so each call discards the previous adapter and its videos.
     */
    public VideoCrouselAdapter adapter;
    /**
     * Set by setData; show-more does nothing while it is null.
     */
    public YoutubeCategory category;

    public YoutubeClickListener listener;

    public VideoCrouselView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view returns this view itself, so rootView is the carousel and the
        // bound fields are its children.
        rootView = inflater.inflate(R.layout.video_crousel_view, this, true);
        ButterKnife.bind(this, rootView);

    }

    public void setData(YoutubeCategory category, ArrayList<YoutubeVideo> videos) {

        setData(category, videos, false);
    }

    // set the data to the crousel recycler view based on the category and also the flag passed to render big or small thumbnails
    public void setData(YoutubeCategory category, ArrayList<YoutubeVideo> videos, Boolean flag) {
        this.category = category;
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // A new non-reversed horizontal layout manager is set on each call.
        videoCrouselRecyclerView.setLayoutManager(horizontalLayoutManager);
        videoCrouselRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The flag must not be null because it is unboxed here.
        if (flag) {
            // Big tiles come from this subclass, which inflates the big item layout and passes the
            // adapter itself as the tile's click listener; otherwise the adapter's default is
            // used.
            adapter = new VideoCrouselAdapter() {
                @NonNull
                @Override
                public VideoCrouselItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_crousel_big_item, parent, false);
                    return new VideoCrouselItemHolder(view, this);
                }
            };
        } else {
            adapter = new VideoCrouselAdapter();
        }

        videoCrouselRecyclerView.setAdapter(adapter);
        // Videos go in after the adapter is attached; the listener passed next may still be null
        // if setListener has not run, in which case setListener supplies it later.
        adapter.updateVideos(videos, category);
        adapter.setItemClickListener(listener);
        // The category name also serves as the row title.
        videoCrouselTitleView.setText(category.category_name);
    }

    public void setListener(YoutubeClickListener listener) {
        this.listener = listener;
        if (adapter != null) {
            adapter.setItemClickListener(listener);
        }
        // Show-more is wired here rather than in the constructor, so it stays inert until a
        // listener has been given.
        videoCrouselShowMore.setOnClickListener(v -> onShowMoreClick(v));
    }


    // showing more videos for the crousel of the particular category
    private void onShowMoreClick(View v) {
        // Both listener and category must be set, meaning setListener and setData have each run,
        // before a tap does anything.
        if (listener != null) {
            if (category != null)
                listener.onCategoryClicked(category);
        }
    }
}
