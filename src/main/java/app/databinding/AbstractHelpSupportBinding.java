/*
 * Abstract data-binding class exposing a call button, a label text view and a ConstraintLayout
 * container from its layout. A subclass hands these to the protected constructor, which forwards
 * the binding component, root view and local field count to ViewDataBinding. It then stores the
 * three views in final, non-null fields for direct access.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractHelpSupportBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton callUsButton;

  @NonNull
  public final TextView helpSupportOrLabel;

  @NonNull
  public final ConstraintLayout oneTapTrueCallerSignIn;


  protected AbstractHelpSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton callUsButton,
      TextView helpSupportOrLabel,
      ConstraintLayout oneTapTrueCallerSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callUsButton = callUsButton;
    this.helpSupportOrLabel = helpSupportOrLabel;
    this.oneTapTrueCallerSignIn = oneTapTrueCallerSignIn;
  }
}
