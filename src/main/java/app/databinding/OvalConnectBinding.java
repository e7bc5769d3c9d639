/*
 * Abstract holder for a small layout with a divider, an icon and a message text. It also has
 * static factories that inflate R.layout.ta_oval_connect and return its binding.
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

public abstract class OvalConnectBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  public OvalConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView iconImage, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @NonNull
  public static OvalConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OvalConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root. The data binding
    // mapper registered for that layout id picks the concrete class.
    return ViewDataBinding.<OvalConnectBinding>inflateInternal(inflater, R.layout.ta_oval_connect, root, attachToRoot, component);
  }
}
