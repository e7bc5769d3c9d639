/*
 * Base binding for the ta_track_sub_head_item layout, holding two dividers, an icon, a title and a
 * subtitle. Its inflate methods return whichever concrete binding the data binding mapper links to
 * that layout. TaTrackSubHeadItemBinding is one subclass; it fills these fields from views found
 * by id.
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

public abstract class TripTrackBinding extends ViewDataBinding {

  @NonNull
  public final View divider21;

  @NonNull
  public final View divider26;

  /**
   * TaTrackSubHeadItemBinding fills this field from the view with id taTrackSubHeadIcon, so the
   * field name differs from the layout id.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView taTrackSubHeadSubTitleTV;

  @NonNull
  public final TextView taTrackSubHeadTitle;


  protected TripTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider21,
      View divider26,
      ImageView iconImage,
      TextView taTrackSubHeadSubTitleTV,
      TextView taTrackSubHeadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider21 = divider21;
    this.divider26 = divider26;
    this.iconImage = iconImage;
    this.taTrackSubHeadSubTitleTV = taTrackSubHeadSubTitleTV;
    this.taTrackSubHeadTitle = taTrackSubHeadTitle;
  }

  /**
   * Uses the app-wide default binding component, which stays null unless it has been set through
   * DataBindingUtil.
   */
  @NonNull
  public static TripTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static TripTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TripTrackBinding>inflateInternal(inflater, R.layout.ta_track_sub_head_item, root, attachToRoot, component);
  }
}
