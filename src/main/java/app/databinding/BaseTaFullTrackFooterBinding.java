/*
 * Declares references for a footer layout (a divider, a ConstraintLayout and three text views) and
 * offers static inflate helpers that create the binding from ta_track_bottom_footer_item. Callers
 * normally use the three-argument inflate, which fetches the default component from
 * DataBindingUtil and delegates to the four-argument form. That form calls
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding typed as this
 * class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public abstract class BaseTaFullTrackFooterBinding extends ViewDataBinding {

  @NonNull
  public final View divider23;

  @NonNull
  public final ConstraintLayout taFullTrackFooterLayout;

  @NonNull
  public final TextView taFullTrackFooterActionBtn;

  @NonNull
  public final TextView taFullTrackFooterSubTitle;

  @NonNull
  public final AppCompatTextView taFullTrackFooterTitle;


  /**
   * Views are stored exactly as passed; the concrete binding built during inflation is what
   * supplies them.
   */
  protected BaseTaFullTrackFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider23,
      ConstraintLayout taFullTrackFooterLayout,
      TextView taFullTrackFooterActionBtn,
      TextView taFullTrackFooterSubTitle,
      AppCompatTextView taFullTrackFooterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider23 = divider23;
    this.taFullTrackFooterLayout = taFullTrackFooterLayout;
    this.taFullTrackFooterActionBtn = taFullTrackFooterActionBtn;
    this.taFullTrackFooterSubTitle = taFullTrackFooterSubTitle;
    this.taFullTrackFooterTitle = taFullTrackFooterTitle;
  }

  @NonNull
  public static BaseTaFullTrackFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so whatever component is set there applies
    // to every footer inflated through this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static BaseTaFullTrackFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root; in every
    // case the binding for the new view is returned.
    return ViewDataBinding.<BaseTaFullTrackFooterBinding>inflateInternal(inflater, R.layout.ta_track_bottom_footer_item, root, attachToRoot, component);
  }
}
