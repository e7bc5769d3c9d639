/*
 * Shows one video row in a RecyclerView list. The constructor binds the four child views through
 * ButterKnife and sends row clicks to the given listener. bind fills in the thumbnail, title and
 * description, plus a view count shortened by formatViews. onClick reports the clicked adapter
 * position.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.youtube;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.support.OnItemClickListener;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideo;

public class YoutubeVideoListItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.videoListIconIV)
    public ImageView videoListIconIV;
    @BindView(R.id.videoListTitleTV)
    public TextView videoListTitleTV;
    @BindView(R.id.videoListDescriptionTV)
    public TextView videoListDescriptionTV;
    @BindView(R.id.videoListViewsTV)
    public TextView videoListViewsTV;

    public OnItemClickListener listener;

    public YoutubeVideoListItemHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this::onClick);
    }

    /**
     * Returns "" for zero or negative counts. Traced cases: 10500 gives 10 on the first division,
     * which is not above 10, so the result is "10500 views". 25000 gives "25k views". 1500000
     * gives 15 on the second division, becomes 1.5 after rounding, and gives "1.5M views". 1099999
     * gives exactly 10 there and falls back to "1099k views".
     */
    public final String formatViews(int views) {
        if (views > 0) {
            int numOfKViews = views / 1000;
            if (numOfKViews > 10) {
                int numOfLViews = views / 100000;
                if (numOfLViews > 10) {
                    // millions, rounded to one decimal place
                    double numViews = (double) Math.round((numOfLViews / 10.0) * 10d) / 10.0d;
                    return numViews + "M views";
                } else {
                    return numOfKViews + "k views";
                }
            } else {
                return views + " views";
            }
        } else return "";
    }

    public void bind(YoutubeVideo video) {
        // Setting resource 0 in the else branch matters because holders are reused. Without it, a
        // row with no thumbnails would keep the previous video's image.
        if (video.thumbnails.size() > 0) {
            ((RequestBuilder) Glide.with(Braneren.getAppContext())
                    .load(video.getThumbnailUrl())
                    .fitCenter())
                    .into(videoListIconIV);
        } else {
            videoListIconIV.setImageResource(0);
        }

        videoListTitleTV.setText(video.title);
        videoListDescriptionTV.setText(video.description);
        // A null, blank or non-numeric viewCount throws inside this block and is caught. The views
        // text is then left empty instead of the bind failing.
        try {
            int numberOfViews = Integer.parseInt(video.viewCount.trim());
            String views = formatViews(numberOfViews);
            videoListViewsTV.setText(views);
        } catch (Exception e) {
            videoListViewsTV.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being removed or the
        // adapter is updating.
        listener.onItemClick(v, getAdapterPosition());
    }
}
