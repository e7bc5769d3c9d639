/*
 * Holds final references to a results section: root, header and content layouts, an icon, a
 * RecyclerView for items, a divider, and title and subtitle text. A subclass passes the views in
 * constructor order. The base stores each view once and hands the binding component, root and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ResultsBaseBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView iconImage;

  public final RelativeLayout headerLayout;

  public final LinearLayout contentLayout;

  public final RecyclerView itemsRecyclerView;

  public final View dividerView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * The two TextViews come last with the same type, so swapping them in a subclass call would
   * compile and quietly store title and subtitle under each other's names.
   */
  public ResultsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconImage, RelativeLayout headerLayout,
      LinearLayout contentLayout, RecyclerView itemsRecyclerView, View dividerView,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.itemsRecyclerView = itemsRecyclerView;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
