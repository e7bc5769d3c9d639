/*
 * Fills MelneTroNewsFragment's three bound view fields by id from a root view, failing with the
 * quoted field name when a view is missing or of the wrong type, and unbind sets those fields back
 * to null. unbind works once: a second call throws IllegalStateException because target is already
 * null.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import in.braneren.trainmanandroidapp.R;

public class MelneTroNewsFragment_ViewBinding implements Unbinder {
  public MelneTroNewsFragment target;

  public MelneTroNewsFragment_ViewBinding(MelneTroNewsFragment target, View source) {
    this.target = target;

    target.melneTroNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.melneTroNewsRecyclerView, "field 'melneTroNewsRecyclerView'", RecyclerView.class);
    target.melneTroNewsSwipeContainer = Utils.findRequiredViewAsType(source, R.id.melneTroNewsSwipeContainer, "field 'melneTroNewsSwipeContainer'", SwipeRefreshLayout.class);
    target.scrollToTopIcon = Utils.findRequiredView(source, R.id.scrollToTopIcon, "field 'scrollToTopIcon'");
  }

  @Override
  public void unbind() {
    MelneTroNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so this binding no longer keeps the fragment reachable.
    this.target = null;

    target.melneTroNewsRecyclerView = null;
    target.melneTroNewsSwipeContainer = null;
    target.scrollToTopIcon = null;
  }
}
