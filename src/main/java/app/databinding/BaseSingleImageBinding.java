/*
 * Holds a single ImageView reference. A subclass sets it once through the protected constructor,
 * after ViewDataBinding has received the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSingleImageBinding extends ViewDataBinding {

  @NonNull
  public final ImageView adImageView;


  protected BaseSingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImageView = adImageView;
  }
}
