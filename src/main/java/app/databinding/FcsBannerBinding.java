/*
 * Base binding type exposing the single fcsImage view; concrete bindings such as
 * LayoutFcsDordaTixInfoBannerBinding pass that view in through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FcsBannerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView fcsImage;


  protected FcsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fcsImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcsImage = fcsImage;
  }
}
