/*
 * Keeps five view references for a bottom sheet layout: a View, two TextViews, an ImageView and a
 * ProgressBar. The protected constructor initialises ViewDataBinding with the component, root and
 * local field count. It then stores each view as given in a final field that never changes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BasePnrQueryBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final View bulletPoint;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final ImageView imageTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ProgressBar progressBar;


  protected BasePnrQueryBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bulletPoint,
      TextView headerTv,
      ImageView imageTv,
      TextView titleTv,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletPoint = bulletPoint;
    this.headerTv = headerTv;
    this.imageTv = imageTv;
    this.titleTv = titleTv;
    this.progressBar = progressBar;
  }
}
