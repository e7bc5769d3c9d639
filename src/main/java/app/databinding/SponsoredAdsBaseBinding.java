/*
 * Holds a heading TextView and the valtaVioRecyclerView list for a sponsored section. Both are
 * assigned once in the constructor, after the binding component, root and local field count go to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SponsoredAdsBaseBinding extends ViewDataBinding {
  public final TextView bannerAdHeading;

  public final RecyclerView valtaVioRecyclerView;

  public SponsoredAdsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerAdHeading, RecyclerView valtaVioRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdHeading = bannerAdHeading;
    this.valtaVioRecyclerView = valtaVioRecyclerView;
  }
}
