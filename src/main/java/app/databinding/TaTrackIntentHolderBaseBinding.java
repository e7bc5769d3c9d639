/*
 * Holds the icon and text views of a tracking intent holder and provides static inflate helpers.
 * The three-argument inflate uses the default binding component and delegates to the four-argument
 * form. That form inflates ta_track_intent_holder through ViewDataBinding.inflateInternal and
 * casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public abstract class TaTrackIntentHolderBaseBinding extends ViewDataBinding {
  public final AppCompatImageView iconImageView;

  public final TextView taTrackDeepLinkText;

  public TaTrackIntentHolderBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconImageView, TextView taTrackDeepLinkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
    this.taTrackDeepLinkText = taTrackDeepLinkText;
  }

  public static TaTrackIntentHolderBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaTrackIntentHolderBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding created for this layout is not a subtype
    // of this class.
    return (TaTrackIntentHolderBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ta_track_intent_holder, root, attachToRoot, component);
  }
}
