/*
 * Abstract binding holding sixteen view references for a form layout: eight text views, a button,
 * a plain view, a container, an edit text, two checkboxes, a progress bar and an image. A subclass
 * passes them all once through the constructor. Several parameters are stored under field names
 * that differ from the parameter name, so code elsewhere must use the field names.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding extends ViewDataBinding {
	public LoginFormBinding(final Object bindingComponent, final View root, final int localFieldCount,
			final TextView titleText, final AppCompatButton submitButton, final TextView subtitleText,
			final View divider, final ConstraintLayout rootLayout, final AppCompatEditText inputField,
			final TextView inputLabel, final CheckBox rememberCheck, final TextView hintText,
			final TextView errorText, final ProgressBar progressBar, final TextView forgotText,
			final ImageView logoImage, final TextView signupText, final CheckBox termsCheck,
			final TextView footerText) {
		super(bindingComponent,root,localFieldCount);
		this.titleText = titleText;
		this.submitButton = submitButton;
		this.subtitleText = subtitleText;
		this.divider = divider;
		// From here the ConstraintLayout and edit text passed as rootLayout and inputField are
		// reachable only under the field names on the left.
		this.oneTapTrueCallerSignIn = rootLayout;
		this.phoneNumberEditText = inputField;
		this.inputLabel = inputLabel;
		this.rememberCheck = rememberCheck;
		// hintText is likewise stored under a different field name, as is signupText further down,
		// so the field, not the parameter, names each view for callers.
		this.privacyPolicyTncErrorText = hintText;
		this.errorText = errorText;
		this.progressBar = progressBar;
		this.forgotText = forgotText;
		this.logoImage = logoImage;
		this.truecallerOrLabel = signupText;
		this.termsCheck = termsCheck;
		this.footerText = footerText;
	}

	public final TextView titleText;

	public final AppCompatButton submitButton;

	public final TextView subtitleText;

	public final View divider;

	public final ConstraintLayout oneTapTrueCallerSignIn;

	public final AppCompatEditText phoneNumberEditText;

	public final TextView inputLabel;

	public final CheckBox rememberCheck;

	public final TextView privacyPolicyTncErrorText;

	public final TextView errorText;

	public final ProgressBar progressBar;

	public final TextView forgotText;

	public final ImageView logoImage;

	public final TextView truecallerOrLabel;

	public final CheckBox termsCheck;

	public final TextView footerText;
}
