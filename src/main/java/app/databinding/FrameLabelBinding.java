/*
 * Holds final references to a frame layout and a text label from one layout, each set once by a
 * subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLabelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView label;

  public FrameLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.label = label;
  }
}
