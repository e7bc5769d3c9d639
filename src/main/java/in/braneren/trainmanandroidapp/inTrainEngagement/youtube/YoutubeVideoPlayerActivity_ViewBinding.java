/*
 * Fills and releases YoutubeVideoPlayerActivity's list, title and toolbar fields. The constructor
 * finds each one by id in source, and unbind sets them back to null.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.youtube;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;

public class YoutubeVideoPlayerActivity_ViewBinding implements Unbinder {
    public YoutubeVideoPlayerActivity target;

    /**
     * A missing id or a mismatched view type makes the lookup throw, naming the field from the
     * quoted string.
     */
    public YoutubeVideoPlayerActivity_ViewBinding(YoutubeVideoPlayerActivity target, View source) {
        this.target = target;

        target.moreVideosRecyclerView = Utils.findRequiredViewAsType(source, R.id.moreVideosRecyclerView, "field 'moreVideosRecyclerView'", RecyclerView.class);
        target.playingVideoTitle = Utils.findRequiredViewAsType(source, R.id.playingVideoTitle, "field 'playingVideoTitle'", TextView.class);
        target.toolbarYoutubeVideo = Utils.findRequiredViewAsType(source, R.id.toolbarYoutubeVideo, "field 'toolbarYoutubeVideo'", Toolbar.class);
    }

    @Override
    public void unbind() {
        YoutubeVideoPlayerActivity target = this.target;
        // target is cleared first, so a repeated unbind throws here instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moreVideosRecyclerView = null;
        target.playingVideoTitle = null;
        target.toolbarYoutubeVideo = null;
    }
}
