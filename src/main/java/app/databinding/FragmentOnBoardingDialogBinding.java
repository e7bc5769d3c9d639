/*
 * Holds the typed views of an onboarding dialog layout: an action button, a cancel text, the root
 * ConstraintLayout, an image and a title. They are assigned once in the protected constructor,
 * which a concrete binding calls with views it has already located. The class defines no inflate
 * helpers and no variables, so instances come only from that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOnBoardingDialogBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;


  protected FragmentOnBoardingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton,
      TextView cancelButton,
      ConstraintLayout rootLayout,
      ImageView imageView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
  }
}
