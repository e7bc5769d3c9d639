/*
 * Holds one carousel tile showing a video's thumbnail and title, and reports taps on the whole
 * tile to a click listener as the tile's adapter position.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.youtube.categoryFragment.videoCrousel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import app.support.OnItemClickListener;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideo;

public class VideoCrouselItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.videoListIconIV)
    public ImageView videoListIconIV;
    @BindView(R.id.videoListTitleTV)
    public TextView videoListTitleTV;

    public OnItemClickListener listener;



    public VideoCrouselItemHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        // The click handler set next reads the listener only when a tap happens, so storing it
        // before binding is enough.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(view -> this.onClick(view));
    }

    public void bind(YoutubeVideo video) {
        // Recycled holders keep their last image, so the empty-thumbnail branch clears it with
        // resource id 0 instead of leaving another video's picture.
        if (video.thumbnails.size() > 0) {
            // Glide is given the application context rather than the view's, so the request
            // follows the app's lifetime.
            Glide.with(Braneren.getAppContext()).load(video.getThumbnailUrl()).into(videoListIconIV);
        } else {
            videoListIconIV.setImageResource(0);
        }

        videoListTitleTV.setText(video.title);

    }

    @Override
    public void onClick(View view) {
        // The position can be RecyclerView.NO_POSITION (-1) if the tile is tapped while its item
        // is being removed.
        listener.onItemClick(view, getAdapterPosition());
    }

}
