/*
 * Exposes the views of a refund details holder (a LinearLayout container, a RecyclerView of notes
 * and two TextViews) and offers two static inflate methods. The three-argument inflate fills in
 * DataBindingUtil's default component and delegates to the four-argument one. That one has
 * ViewDataBinding.inflateInternal inflate the ta_track_show_detail_holder layout and returns the
 * binding the library creates for it, typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;

public abstract class RefundDetailsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rvContainer;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvShowDetails;


  protected RefundDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rvContainer,
      RecyclerView rvNotes,
      TextView tvNote,
      TextView tvShowDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContainer = rvContainer;
    this.rvNotes = rvNotes;
    this.tvNote = tvNote;
    this.tvShowDetails = tvShowDetails;
  }

  @NonNull
  public static RefundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Callers who pass no component get whatever DataBindingUtil.getDefaultComponent returns,
    // which may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static RefundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true and root is non-null, the inflated view
    // is added to root.
    return ViewDataBinding.<RefundDetailsBinding>inflateInternal(inflater, R.layout.ta_track_show_detail_holder, root, attachToRoot, component);
  }
}
