/*
 * Abstract holder for a settings section with a title, a NestedScrollView, a SwitchButton toggle
 * and a divider. The constructor only stores the views, so reading or reacting to the switch state
 * is left to the code holding the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;

public abstract class SettingsBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchButton toggleSwitch;

  @NonNull
  public final View divider;

  public SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, NestedScrollView scrollView, SwitchButton toggleSwitch, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.toggleSwitch = toggleSwitch;
    this.divider = divider;
  }
}
