/*
 * Holds final references to a promo card's root layout, close button, star icon and three text
 * views. Subclasses supply the views in constructor order. Each view is stored once, and the base
 * ViewDataBinding receives the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PromoCardBaseBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView closeButton;

  public final ImageView starIcon;

  public final TextView extraText;

  public final TextView subtitle;

  public final TextView title;

  public PromoCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView closeButton, ImageView starIcon, TextView extraText,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.starIcon = starIcon;
    this.extraText = extraText;
    this.subtitle = subtitle;
    this.title = title;
  }
}
