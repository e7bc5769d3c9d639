/*
 * Keeps an ImageView and a TextView from an app bar layout in final fields. A subclass sets them
 * once through the protected constructor, after ViewDataBinding has received the binding
 * component, root view and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractZalteBexAppBarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;


  protected AbstractZalteBexAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}
