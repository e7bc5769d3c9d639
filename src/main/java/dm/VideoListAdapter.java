/*
 * Shows a list of videos in a RecyclerView and turns row taps into video selections. Each row
 * holder is created with this adapter as its item-click listener. A tapped position is looked up
 * in the current items and passed to the VideoClickListener. setItems swaps in a new list and
 * redraws every row.
 */
package dm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.support.OnItemClickListener;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.YoutubeVideoListItemHolder;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideo;

import java.util.ArrayList;

public class VideoListAdapter  extends RecyclerView.Adapter<YoutubeVideoListItemHolder> implements OnItemClickListener {

    public ArrayList<YoutubeVideo> items = new ArrayList<>();
    public VideoClickListener clickListener;

    public VideoListAdapter(VideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to it appear after the
     * next notify.
     */
    public void setItems(ArrayList<YoutubeVideo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public YoutubeVideoListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.youtube_videos_list_item, parent, false);
        return new YoutubeVideoListItemHolder(view, this);
    }

    @Override
    public void onBindViewHolder(YoutubeVideoListItemHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position must index into the current items; a position from before a setItems call
        // could fall outside the new list.
        clickListener.onVideoClick(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
