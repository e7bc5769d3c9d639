/*
 * Abstract holder for a card header's arrow image, title text and enclosing ConstraintLayout. A
 * subclass finds the three views and passes them in, and the constructor only stores them and
 * forwards the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout containerLayout;

  public CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, TextView titleText, ConstraintLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
  }
}
