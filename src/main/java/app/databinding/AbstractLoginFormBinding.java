/*
 * Abstract data-binding class exposing the views of a form layout: email, password and phone
 * inputs, two error text views, a progress bar, a submit button and a title. A subclass hands
 * every view to the protected constructor. The constructor forwards the binding component, root
 * view and local field count to ViewDataBinding, then stores the views in final, non-null fields
 * that never change.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoginFormBinding extends ViewDataBinding {

  @NonNull
  public final TextView emailError;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextView titleText;


  protected AbstractLoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailError,
      EditText emailInput,
      TextView passwordError,
      EditText passwordInput,
      EditText phoneInput,
      ProgressBar progressBar,
      AppCompatButton submitButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailError = emailError;
    this.emailInput = emailInput;
    this.passwordError = passwordError;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }
}
