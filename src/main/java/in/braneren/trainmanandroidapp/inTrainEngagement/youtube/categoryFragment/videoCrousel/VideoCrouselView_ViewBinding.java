/*
 * Wires the carousel view's title, recycler and show-more fields to the views inflated into it,
 * and nulls them on unbind.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.youtube.categoryFragment.videoCrousel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;

public class VideoCrouselView_ViewBinding implements Unbinder {

  public VideoCrouselView target;

  public VideoCrouselView_ViewBinding(VideoCrouselView target, View source) {
    this.target = target;

    // All three are required, so the row layout must hold each id with the matching type or
    // binding throws, naming the field.
    target.videoCrouselTitleView = Utils.findRequiredViewAsType(source, R.id.videoCrouselTitleView, "field 'videoCrouselTitleView'", TextView.class);
    target.videoCrouselRecyclerView = Utils.findRequiredViewAsType(source, R.id.videoCrouselRecyclerView, "field 'videoCrouselRecyclerView'", RecyclerView.class);
    target.videoCrouselShowMore = Utils.findRequiredViewAsType(source, R.id.videoCrouselShowMore, "field 'videoCrouselShowMore'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoCrouselView target = this.target;
    // A second unbind throws because the first already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoCrouselTitleView = null;
    target.videoCrouselRecyclerView = null;
    target.videoCrouselShowMore = null;
  }
}
