/*
 * Holds a refresh ImageView, a generic View and three TextViews for a chart status layout. A
 * subclass supplies the views it has found to the protected constructor. The constructor
 * initialises ViewDataBinding and stores the views in final fields that never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChartInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivRefresh;

  /**
   * This is typed as a plain View, so callers that need a specific layout type must cast it.
   */
  @NonNull
  public final View trainNoteLayout;

  @NonNull
  public final TextView chartSubtitleText;

  @NonNull
  public final TextView chartStatusText;

  @NonNull
  public final TextView lastCheckedText;


  protected ChartInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRefresh,
      View trainNoteLayout,
      TextView chartSubtitleText,
      TextView chartStatusText,
      TextView lastCheckedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefresh = ivRefresh;
    this.trainNoteLayout = trainNoteLayout;
    this.chartSubtitleText = chartSubtitleText;
    this.chartStatusText = chartStatusText;
    this.lastCheckedText = lastCheckedText;
  }
}
