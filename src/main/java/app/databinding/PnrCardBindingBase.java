/*
 * Stores three PNR card views in final fields exactly as a subclass passes them. The two TextView
 * parameters share a type, so a subclass that swaps prisaNoText and pnrNoText still compiles but
 * puts each view in the other field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder of the three PNR card views. Subclasses pass them as prisaNoText, menuIcon,
 * pnrNoText.
 */
public abstract class PnrCardBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView prisaNoText;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView pnrNoText;

  public PnrCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView prisaNoText, ImageView menuIcon, TextView pnrNoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prisaNoText = prisaNoText;
    this.menuIcon = menuIcon;
    this.pnrNoText = pnrNoText;
  }
}
