/*
 * Declares the typed view fields for departed_trains_label_layout: an arrow ImageView, a
 * RelativeLayout and a text label, which a concrete binding fills through the protected
 * constructor. The static inflate overloads form a chain. The three-argument one supplies the
 * default DataBindingComponent. The four-argument one hands the layout id to inflateInternal,
 * which builds whichever binding is registered for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public abstract class DepartedTrainsBase extends ViewDataBinding {

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView departedTrainsText;


  protected DepartedTrainsBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImageView,
      RelativeLayout rootLayout,
      TextView departedTrainsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.rootLayout = rootLayout;
    this.departedTrainsText = departedTrainsText;
  }

  @NonNull
  public static DepartedTrainsBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, which stays null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static DepartedTrainsBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to DepartedTrainsBase, so the binding registered for this layout id must
    // be a subclass of it.
    return ViewDataBinding.<DepartedTrainsBase>inflateInternal(inflater, R.layout.departed_trains_label_layout, root, attachToRoot, component);
  }
}
