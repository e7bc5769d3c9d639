/*
 * Abstract binding holding ten view references for a layout whose input is an OtpEditTextV2, along
 * with text views, a progress bar and a submit button, all set once by a subclass through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import in.braneren.trainmanandroidapp.onboarding.OtpEditTextV2;

public abstract class OtpVerifyBinding extends ViewDataBinding {
	public OtpVerifyBinding(final Object bindingComponent, final View root, final int localFieldCount,
			final TextView titleText, final TextView subtitleText, final TextView messageText,
			final TextView timerText, final OtpEditTextV2 otpInput, final TextView resendText,
			final ProgressBar progressBar, final TextView helperText, final TextView errorText,
			final AppCompatButton submitButton) {
		super(bindingComponent,root,localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.messageText = messageText;
		this.timerText = timerText;
		// otpInput and, below, errorText are stored under field names unlike their parameters:
		// errorText ends up in timerMinutesTextView, so callers reach that view under the field
		// name.
		this.otpVerificationEditText = otpInput;
		this.resendText = resendText;
		this.progressBar = progressBar;
		this.helperText = helperText;
		this.timerMinutesTextView = errorText;
		this.submitButton = submitButton;
	}

	public final TextView titleText;

	public final TextView subtitleText;

	public final TextView messageText;

	public final TextView timerText;

	public final OtpEditTextV2 otpVerificationEditText;

	public final TextView resendText;

	public final ProgressBar progressBar;

	public final TextView helperText;

	public final TextView timerMinutesTextView;

	public final AppCompatButton submitButton;
}
