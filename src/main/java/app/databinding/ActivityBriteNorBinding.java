/*
 * Declares typed references for a screen with a text input, a submit button, a progress bar, three
 * tappable TextViews, a logo, and a titled RecyclerView of accounts. ActivityBriteNorBindingImpl
 * is the concrete subclass: it finds each view and passes them here. This constructor stores them
 * in final fields after ViewDataBinding is initialised. universalNewAppbarContainer is itself a
 * binding, so its refresh goes through the subclass's invalidateAll and executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityBriteNorBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView accountsList;

  @NonNull
  public final TextView accountsTitle;

  @NonNull
  public final TextView createIdLink;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recoverIdLink;

  @NonNull
  public final TextView signInLink;

  @NonNull
  public final Button submitButton;

  /**
   * This is a nested binding, not a plain view; ActivityBriteNorBindingImpl registers it as
   * contained so the parent can invalidate and rebind it.
   */
  @NonNull
  public final CardHeaderBinding universalNewAppbarContainer;

  @NonNull
  public final TextInputEditText userIdInput;


  protected ActivityBriteNorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accountsList,
      TextView accountsTitle,
      TextView createIdLink,
      ImageView logoImage,
      ProgressBar progressBar,
      TextView recoverIdLink,
      TextView signInLink,
      Button submitButton,
      CardHeaderBinding universalNewAppbarContainer,
      TextInputEditText userIdInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountsList = accountsList;
    this.accountsTitle = accountsTitle;
    this.createIdLink = createIdLink;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.recoverIdLink = recoverIdLink;
    this.signInLink = signInLink;
    this.submitButton = submitButton;
    this.universalNewAppbarContainer = universalNewAppbarContainer;
    this.userIdInput = userIdInput;
  }
}
