/*
 * Shows a category's YouTube videos in a RecyclerView and reports taps to a YoutubeClickListener.
 * updateVideos swaps the list and category together and rebinds every row. Each row holder
 * receives this adapter as its OnItemClickListener, so a tap returns through onItemClick with the
 * row position, which selects the video and pairs it with the current category.
 */
package app.youtube.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.support.OnItemClickListener;

import entertainment.YoutubeClickListener;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.categoryFragment.videoCrousel.VideoCrouselItemHolder;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeCategory;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideo;

import java.util.ArrayList;

public class VideoCrouselAdapter extends RecyclerView.Adapter<VideoCrouselItemHolder> implements OnItemClickListener {

    /**
     * Starts empty, so getItemCount returns 0 before the first updateVideos call.
     */
    public ArrayList<YoutubeVideo> videos = new ArrayList<>();
    public YoutubeClickListener itemClickListener;
    public YoutubeCategory category;

    public void updateVideos(ArrayList<YoutubeVideo> videos, YoutubeCategory category) {
        // The caller's list reference is kept, so it must not be null, as getItemCount reads its
        // size.
        this.videos = videos;
        this.category = category;
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View item, int position) {
        // Taps before a listener is set are ignored; the position indexes the current list, so the
        // third row maps to videos.get(2).
        if (itemClickListener != null) {
            YoutubeVideo video = this.videos.get(position);
            itemClickListener.onVideoClicked(video, this.category);
        }
    }

    @Override
    public VideoCrouselItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new VideoCrouselItemHolder(inflater.inflate(R.layout.video_crousel_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(VideoCrouselItemHolder holder, int position) {
        holder.bind(this.videos.get(position));
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    public void setItemClickListener(YoutubeClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
