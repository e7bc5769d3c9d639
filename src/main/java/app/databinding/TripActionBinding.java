/*
 * Exposes the single actionButton view of the ta_track_main_title_holder layout and inflates that
 * layout through the data binding library, so callers get typed access to the view without a
 * lookup by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public abstract class TripActionBinding extends ViewDataBinding {

  @NonNull
  public final TextView actionButton;


  protected TripActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  /**
   * Parent and attachToRoot behave as in LayoutInflater.inflate. With attachToRoot true, the new
   * root is added to root at once. With false, root only supplies layout params, and the caller
   * adds the view later.
   */
  @NonNull
  public static TripActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static TripActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripActionBinding>inflateInternal(inflater, R.layout.ta_track_main_title_holder, root, attachToRoot, component);
  }
}
