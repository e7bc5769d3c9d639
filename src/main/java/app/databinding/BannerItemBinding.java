/*
 * Holds final references to the seven views of a banner item layout (three images, three texts and
 * a constraint container) and creates the binding by inflating that layout. Callers normally use
 * the three-argument inflate, which supplies the default binding component and hands off to the
 * four-argument form. That form asks the data binding library to inflate the layout and return the
 * binding for it, whose concrete subclass finds the views and passes them to this constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.R;

public abstract class BannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Each view arrives already located; the constructor only stores them once the base class has
   * recorded the root and the observable field count.
   */
  public BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView middleImage, ImageView rightImage,
      ConstraintLayout container, TextView actionText, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.middleImage = middleImage;
    this.rightImage = rightImage;
    this.container = container;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, and
    // it is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root the inflated view gets no parent layout parameters and attachToRoot has no
    // effect. With a root and attachToRoot true, the view is added to root.
    return ViewDataBinding.<BannerItemBinding>inflateInternal(inflater, R.layout.ta_listing_banner_item, root, attachToRoot, component);
  }
}
