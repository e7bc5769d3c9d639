/*
 * Exposes the views of a track status row (a divider View, a status ImageView and a title
 * TextView) and provides two static inflate methods. The short inflate supplies DataBindingUtil's
 * default component and forwards to the long one. That one asks ViewDataBinding.inflateInternal to
 * inflate the ta_track_title_holder layout and returns the binding the library makes for it, typed
 * as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public abstract class TaCompTrackStatusBase extends ViewDataBinding {

  @NonNull
  public final View divider19;

  @NonNull
  public final ImageView taCompTrackStatusIcon;

  @NonNull
  public final TextView taCompTrackTitle;


  /**
   * Subclasses pass the three views found in the layout; the fields are final and set only here.
   */
  protected TaCompTrackStatusBase(Object _bindingComponent, View _root, int _localFieldCount,
      View divider19,
      ImageView taCompTrackStatusIcon,
      TextView taCompTrackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider19 = divider19;
    this.taCompTrackStatusIcon = taCompTrackStatusIcon;
    this.taCompTrackTitle = taCompTrackTitle;
  }

  @NonNull
  public static TaCompTrackStatusBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null default component is allowed, since the long overload takes a nullable component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static TaCompTrackStatusBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaCompTrackStatusBase>inflateInternal(inflater, R.layout.ta_track_title_holder, root, attachToRoot, component);
  }
}
