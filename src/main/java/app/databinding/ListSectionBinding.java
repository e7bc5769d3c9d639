/*
 * Abstract holder for a list section: a FrameLayout container, an expand icon, a heading and a
 * RecyclerView, all passed in by a subclass and stored in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView expandView;

  @NonNull
  public final TextView valtaVioHeading;

  @NonNull
  public final RecyclerView valtaVioRecyclerView;

  /**
   * The constructor only stores the views. It sets no adapter or layout manager on
   * valtaVioRecyclerView, so whoever holds the binding must.
   */
  public ListSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, ImageView expandView, TextView valtaVioHeading,
      RecyclerView valtaVioRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.expandView = expandView;
    this.valtaVioHeading = valtaVioHeading;
    this.valtaVioRecyclerView = valtaVioRecyclerView;
  }
}
