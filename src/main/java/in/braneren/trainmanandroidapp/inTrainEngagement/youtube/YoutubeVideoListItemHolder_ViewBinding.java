/*
 * Fills and releases YoutubeVideoListItemHolder's four view fields. The constructor looks each one
 * up by id in the row view, and unbind sets them back to null.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.youtube;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;

public class YoutubeVideoListItemHolder_ViewBinding implements Unbinder {
    public YoutubeVideoListItemHolder target;

    /**
     * Each lookup throws if the id is not in source or the view is not the requested type. The
     * quoted field name is used in that error message.
     */
    public YoutubeVideoListItemHolder_ViewBinding(YoutubeVideoListItemHolder target, View source) {
        this.target = target;

        target.videoListIconIV = Utils.findRequiredViewAsType(source, R.id.videoListIconIV, "field 'videoListIconIV'", ImageView.class);
        target.videoListTitleTV = Utils.findRequiredViewAsType(source, R.id.videoListTitleTV, "field 'videoListTitleTV'", TextView.class);
        target.videoListDescriptionTV = Utils.findRequiredViewAsType(source, R.id.videoListDescriptionTV, "field 'videoListDescriptionTV'", TextView.class);
        target.videoListViewsTV = Utils.findRequiredViewAsType(source, R.id.videoListViewsTV, "field 'videoListViewsTV'", TextView.class);
    }

    @Override
    public void unbind() {
        YoutubeVideoListItemHolder target = this.target;
        // target is cleared before the fields are nulled, so a second unbind call fails with this
        // exception instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoListIconIV = null;
        target.videoListTitleTV = null;
        target.videoListDescriptionTV = null;
        target.videoListViewsTV = null;
    }
}
