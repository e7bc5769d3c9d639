/*
 * Wires the carousel tile holder's image and title fields to views in the item layout and nulls
 * them on unbind; a second unbind throws because the target is already cleared.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.youtube.categoryFragment.videoCrousel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;

public class VideoCrouselItemHolder_ViewBinding implements Unbinder {

  public VideoCrouselItemHolder target;

  public VideoCrouselItemHolder_ViewBinding(VideoCrouselItemHolder target, View source) {
    this.target = target;

    // Both views are required, so any layout given to the holder must contain both ids with these
    // types or binding throws.
    target.videoListIconIV = Utils.findRequiredViewAsType(source, R.id.videoListIconIV, "field 'videoListIconIV'", ImageView.class);
    target.videoListTitleTV = Utils.findRequiredViewAsType(source, R.id.videoListTitleTV, "field 'videoListTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoCrouselItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoListIconIV = null;
    target.videoListTitleTV = null;
  }
}
