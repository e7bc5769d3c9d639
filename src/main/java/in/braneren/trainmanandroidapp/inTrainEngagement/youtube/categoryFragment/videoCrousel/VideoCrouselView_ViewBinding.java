package in.braneren.trainmanandroidapp.inTrainEngagement.youtube.categoryFragment.videoCrousel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import h5.upSjVUx8xoBZkN32Z002;

import in.braneren.trainmanandroidapp.R;

/**
 * Fills the carousel's title, list and "show more" fields from the inflated layout by id.
 */
public class VideoCrouselView_ViewBinding implements Unbinder {

  public VideoCrouselView target;

  public VideoCrouselView_ViewBinding(VideoCrouselView target, View source) {
    this.target = target;

    target.videoCrouselTitleView = upSjVUx8xoBZkN32Z002.LEeq4qrHU5M8V3lU4Nz5(source, R.id.videoCrouselTitleView, "field 'videoCrouselTitleView'", TextView.class);
    target.videoCrouselRecyclerView = upSjVUx8xoBZkN32Z002.LEeq4qrHU5M8V3lU4Nz5(source, R.id.videoCrouselRecyclerView, "field 'videoCrouselRecyclerView'", RecyclerView.class);
    target.videoCrouselShowMore = upSjVUx8xoBZkN32Z002.LEeq4qrHU5M8V3lU4Nz5(source, R.id.videoCrouselShowMore, "field 'videoCrouselShowMore'", TextView.class);
  }

  /**
   * Nulling target first makes a repeated unbind throw IllegalStateException. Afterwards, the
   * view's bound fields are null.
   */
  @Override
  public void unbind() {
    VideoCrouselView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoCrouselTitleView = null;
    target.videoCrouselRecyclerView = null;
    target.videoCrouselShowMore = null;
  }
}
