/*
 * Drives a screen where the user types one-time codes sent to an account's email and mobile
 * number, using a view model shared with the parent fragment. onViewCreated runs a fixed sequence:
 * restoreVerificationState reads the bundle into the view model's flags and picks which channels
 * still need a code. bindIrctcId either requests codes for that state or loads hints, and then
 * sections are hidden, listeners attached and LiveData observers registered. From then on,
 * observers react to the view model: hints show the "sent to" text and start countdowns, timer
 * strings update or re-enable the resend links, and the two resend-enabled flags, which act here
 * as per-channel verified flags, lock each section and reveal Proceed once both are TRUE. Clicks
 * call sendOtp or verifyOtp with "E" or "M", or post to submitEnabled and otpSendFailed.
 */
package app.irctc;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.booking6.TimeCountdown;

public final class VerifyChangedIrctcIdFragment extends Fragment {

	/**
	 * Static holder whose newInstance builds the fragment and hands it its bundle.
	 */
	public static final Companion Companion = new Companion();
	public static final int OTP_LENGTH = 8;
	public final String blankState;  // Both phone and email still need verification
	/**
	 * Bundle stored by setBundleArgs, separate from Fragment's own arguments; a fragment rebuilt
	 * by the framework through the no-argument constructor has it null, so onViewCreated then
	 * skips bindIrctcId and restoreVerificationState relies only on the view model's current
	 * flags.
	 */
	public Bundle arguments;

	/**
	 * UnVerified IRCTC Id could have 1 of following values:
	 * - "B" : B- BOTH
	 * - "M" : M- MOBILE
	 * - "E" : E-Email
	 */
	public String verificationState;
	/**
	 * Resolved on the first getViewModel call; requireParentFragment needs the fragment attached
	 * under a parent, so this must not be read earlier, for example from the constructor.
	 */
	public final Lazy<IrctcAccountViewModel> viewModel;
	/**
	 * State codes compared with getOtpError values and stored in verificationState; mobileState
	 * means only the phone still needs a code, emailState only the email.
	 */
	public final String mobileState;
	public final String emailState;
	/**
	 * Built in createOtpTextWatcher and shared by both OTP fields, so an edit in either field
	 * recomputes the whole verify-button state.
	 */
	public TextWatcher otpTextWatcher;

	/**
	 * Per-instance cache of looked-up views keyed by resource id, filled by _$_findCachedViewById.
	 */
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	public VerifyChangedIrctcIdFragment() {
		this.blankState = "B";
		this.mobileState = "M";
		this.emailState = "E";
		// Starts as "B", so when no argument flags apply, both channels are assumed to need a
		// code.
		this.verificationState = blankState;
		// The view model is shared with the parent fragment
		this.viewModel = LazyKt.lazy(new Function0<IrctcAccountViewModel>() {
			@Override
			public final IrctcAccountViewModel invoke() {
				// Scoped to the parent fragment, so flags, hints and timers set there are seen
				// here and outlive this fragment.
				Fragment fragment = VerifyChangedIrctcIdFragment.this.requireParentFragment();
				return new ViewModelProvider(fragment).get(IrctcAccountViewModel.class);
			}
		});
	}

	// Clears the OTP input of the channel whose OTP was reset, or of both
	public static final void onVerificationStateChanged(VerifyChangedIrctcIdFragment fragment, String it) {
		// Example: an otpError value "E" clears only the email field and re-enables its resend
		// link; "B", null or any other value clears both fields.
		if (Intrinsics.areEqual(it, fragment.emailState)) {
			fragment.resetEmailTimer();
		} else if (Intrinsics.areEqual(it, fragment.mobileState)) {
			fragment.resetPhoneTimer();
		} else {
			fragment.resetEmailTimer();
			fragment.resetPhoneTimer();
		}
	}

	/**
	 * Runs on every email emission and restarts the email timer each time.
	 * Resend stays visible but disabled until the countdown ends.
	 */
	public static final void showEmailOtpSent(VerifyChangedIrctcIdFragment fragment, String email) {
		((TextView) fragment._$_findCachedViewById(R.id.tv_verification_for_email)).setText(
				Html.fromHtml(Braneren.getAppContext().getString(R.string.please_enter_the_OTP_sent_to) + " <b>" + email + "</b>")
		);
		((TextView) fragment._$_findCachedViewById(R.id.tv_timer_email)).setVisibility(View.VISIBLE);
		((TextView) fragment._$_findCachedViewById(R.id.tv_resend_email_otp_timer)).setVisibility(View.INVISIBLE);
		((TextView) fragment._$_findCachedViewById(R.id.tv_resend_email_otp)).setVisibility(View.VISIBLE);
		((TextView) fragment._$_findCachedViewById(R.id.tv_resend_email_otp)).setEnabled(false);
		// Called on every emission, including the current value delivered when observeViewModel
		// subscribes, so a hint set earlier by loadAccountArguments also starts the countdown.
		fragment.getViewModel().startEmailTimer();
	}

	/**
	 * Phone counterpart of showEmailOtpSent, filling the phone views and starting the phone timer.
	 */
	public static final void showPhoneOtpSent(VerifyChangedIrctcIdFragment fragment, String phone) {
		((TextView) fragment._$_findCachedViewById(R.id.tv_verification_for_phone)).setText(
				Html.fromHtml(Braneren.getAppContext().getString(R.string.please_enter_the_OTP_sent_to) + " <b>" + phone + "</b>")
		);
		((TextView) fragment._$_findCachedViewById(R.id.tv_timer_phone)).setVisibility(View.VISIBLE);
		((TextView) fragment._$_findCachedViewById(R.id.tv_resend_phone_otp_timer)).setVisibility(View.INVISIBLE);
		((TextView) fragment._$_findCachedViewById(R.id.tv_resend_phone_otp)).setVisibility(View.VISIBLE);
		((TextView) fragment._$_findCachedViewById(R.id.tv_resend_phone_otp)).setEnabled(false);
		fragment.getViewModel().startPhoneTimer();
	}

	/**
	 * Runs for every value of the email flag; only TRUE changes anything, and FALSE or null leaves
	 * the dimmed, disabled state of an earlier TRUE in place.
	 */
	public static final void onEmailVerifiedChanged(VerifyChangedIrctcIdFragment fragment, Boolean isVerified) {
		if (Intrinsics.areEqual(isVerified, Boolean.TRUE)) {
			((LinearLayout) fragment._$_findCachedViewById(R.id.layout_resend_email_otp)).setVisibility(View.GONE);
			((ImageView) fragment._$_findCachedViewById(R.id.ic_verified_email)).setVisibility(View.VISIBLE);
			((LinearLayout) fragment._$_findCachedViewById(R.id.layout_verification_mail)).setAlpha(0.5F);
			((EditText) fragment._$_findCachedViewById(R.id.etIrctcrmailotp)).setEnabled(false);
			// Once both channels are verified, offer the proceed button
			if (Intrinsics.areEqual(fragment.getViewModel().getPhoneResendEnabled().getValue(), Boolean.TRUE)) {
				// Whichever of the two flag observers sees the second TRUE performs this swap;
				// both observers also fire on subscription, so flags already TRUE from the
				// arguments lead straight to Proceed.
				fragment.getViewModel().getAllVerified().setValue(Boolean.TRUE);
				((Button) fragment._$_findCachedViewById(R.id.buttonVerifyOtp)).setVisibility(View.GONE);
				((Button) fragment._$_findCachedViewById(R.id.buttonProceedOtp)).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Phone counterpart of onEmailVerifiedChanged, checking the email flag for the both-verified
	 * case.
	 */
	public static final void onPhoneVerifiedChanged(VerifyChangedIrctcIdFragment fragment, Boolean isVerified) {
		if (Intrinsics.areEqual(isVerified, Boolean.TRUE)) {
			((LinearLayout) fragment._$_findCachedViewById(R.id.layout_resend_phone_otp)).setVisibility(View.GONE);
			((LinearLayout) fragment._$_findCachedViewById(R.id.layout_verification_phone)).setAlpha(0.5F);
			((ImageView) fragment._$_findCachedViewById(R.id.ic_verified_phone)).setVisibility(View.VISIBLE);
			((EditText) fragment._$_findCachedViewById(R.id.etIrctcrphoneotp)).setEnabled(false);
			// Once both channels are verified, offer the proceed button
			if (Intrinsics.areEqual(fragment.getViewModel().getEmailResendEnabled().getValue(), Boolean.TRUE)) {
				fragment.getViewModel().getAllVerified().setValue(Boolean.TRUE);
				((Button) fragment._$_findCachedViewById(R.id.buttonVerifyOtp)).setVisibility(View.GONE);
				((Button) fragment._$_findCachedViewById(R.id.buttonProceedOtp)).setVisibility(View.VISIBLE);
			}
		}
	}

	public static final void onEmailOtpFocusChanged(VerifyChangedIrctcIdFragment fragment, View v, boolean hasFocus) {
		if (hasFocus) {
			((LinearLayout) fragment._$_findCachedViewById(R.id.email_otp_underline)).setBackground(fragment.getResources().getDrawable(R.color.orange_color_app));
		} else {
			((LinearLayout) fragment._$_findCachedViewById(R.id.email_otp_underline)).setBackground(fragment.getResources().getDrawable(R.color.ola_light_text_color));
		}
	}

	public static final void onPhoneOtpFocusChanged(VerifyChangedIrctcIdFragment fragment, View v, boolean hasFocus) {
		if (hasFocus) {
			((LinearLayout) fragment._$_findCachedViewById(R.id.mobile_otp_underline)).setBackground(fragment.getResources().getDrawable(R.color.orange_color_app));
		} else {
			((LinearLayout) fragment._$_findCachedViewById(R.id.mobile_otp_underline)).setBackground(fragment.getResources().getDrawable(R.color.ola_light_text_color));
		}
	}

	/**
	 * Posts rather than sets, so both values reach observers later on the main thread;
	 * otpSendFailed TRUE is also what the close button posts.
	 */
	public static final void onProceedClicked(VerifyChangedIrctcIdFragment fragment, View it) {
		fragment.getViewModel().getSubmitEnabled().postValue(Boolean.TRUE);
		fragment.getViewModel().getOtpSendFailed().postValue(Boolean.TRUE);
	}

	/**
	 * Requests a new email code and restarts its countdown; the link is re-enabled by the email
	 * timer observer once it receives an empty string.
	 */
	public static final void onResendEmailClicked(VerifyChangedIrctcIdFragment fragment, View it) {
		fragment.getViewModel().sendOtp("E");
		fragment.getViewModel().startEmailTimer();
	}

	/**
	 * Requests a new phone code and restarts the phone countdown, mirroring the email resend.
	 */
	public static final void onResendPhoneClicked(VerifyChangedIrctcIdFragment fragment, View it) {
		fragment.getViewModel().sendOtp("M");
		fragment.getViewModel().startPhoneTimer();
	}

	/**
	 * Both trimmed inputs go to every verifyOtp call and the flags pick the channels. Example:
	 * email flag TRUE and phone flag FALSE fails the first two tests and passes the third, so only
	 * "M" is verified. If neither flag is FALSE, for instance both TRUE or both null, the final
	 * branch verifies both.
	 */
	public static final void onVerifyOtpClicked(VerifyChangedIrctcIdFragment fragment, View it) {
		String phone = ((EditText) fragment._$_findCachedViewById(R.id.etIrctcrphoneotp)).getText().toString().trim();
		String email = ((EditText) fragment._$_findCachedViewById(R.id.etIrctcrmailotp)).getText().toString().trim();

		if (Intrinsics.areEqual(fragment.getViewModel().getEmailResendEnabled().getValue(), Boolean.FALSE)
				&& Intrinsics.areEqual(fragment.getViewModel().getPhoneResendEnabled().getValue(), Boolean.FALSE)) {
			fragment.getViewModel().verifyOtp("E", phone, email);
			fragment.getViewModel().verifyOtp("M", phone, email);
		} else if (Intrinsics.areEqual(fragment.getViewModel().getEmailResendEnabled().getValue(), Boolean.FALSE)) {
			fragment.getViewModel().verifyOtp("E", phone, email);
		} else if (Intrinsics.areEqual(fragment.getViewModel().getPhoneResendEnabled().getValue(), Boolean.FALSE)) {
			fragment.getViewModel().verifyOtp("M", phone, email);
		} else {
			fragment.getViewModel().verifyOtp("E", phone, email);
			fragment.getViewModel().verifyOtp("M", phone, email);
		}
	}

	/**
	 * Does not remove the fragment itself; it only posts otpSendFailed TRUE.
	 */
	public static final void onCloseClicked(VerifyChangedIrctcIdFragment fragment, View it) {
		fragment.getViewModel().getOtpSendFailed().postValue(Boolean.TRUE);
	}

	/**
	 * Loads the verified flags from the bundle into the view model and sets verificationState,
	 * which bindIrctcId passes to sendOtp, so this must run before bindIrctcId.
	 */
	public final void restoreVerificationState() {
		Bundle bundle = this.arguments;
		if (bundle != null && bundle.containsKey("unVerifiedAccount") && bundle.containsKey("UserIrctcId")) {
			// Both flags are cleared first, so a bundle with only the account keys means neither
			// channel is verified; the per-channel keys override them only when both are present.
			this.getViewModel().getPhoneResendEnabled().setValue(Boolean.FALSE);
			this.getViewModel().getEmailResendEnabled().setValue(Boolean.FALSE);
			this.getViewModel().getUserId().setValue(bundle.getString("UserIrctcId"));
			if (bundle.containsKey("phoneVerified") && bundle.containsKey("emailVerified")) {
				this.getViewModel().getPhoneResendEnabled().setValue(bundle.getBoolean("phoneVerified"));
				this.getViewModel().getEmailResendEnabled().setValue(bundle.getBoolean("emailVerified"));
			}
		}

		// Email verified leaves only mobile, and vice versa; if both are TRUE the email test wins
		// and the state becomes "M". Example: phoneVerified true and emailVerified false gives
		// "E".
		if (Intrinsics.areEqual(this.getViewModel().getEmailResendEnabled().getValue(), Boolean.TRUE)) {
			this.verificationState = this.mobileState;
		} else if (Intrinsics.areEqual(this.getViewModel().getPhoneResendEnabled().getValue(), Boolean.TRUE)) {
			this.verificationState = this.emailState;
		}

		// Explicit false for both keys forces "B" again, even when the shared view model held TRUE
		// flags that the block above did not overwrite.
		Bundle bundle2 = this.arguments;
		if (bundle2 != null && bundle2.containsKey("phoneVerified") && bundle2.containsKey("emailVerified")
				&& !bundle2.getBoolean("phoneVerified") && !bundle2.getBoolean("emailVerified")) {
			this.verificationState = this.blankState;
		}
	}

	/**
	 * Clears the email input, shows the resend label and enabled link, and hides the countdown;
	 * the cleared text also fires the OTP watcher, which recomputes the verify button.
	 */
	public final void resetEmailTimer() {
		((EditText) this._$_findCachedViewById(R.id.etIrctcrmailotp))
				.setText(Editable.Factory.getInstance().newEditable(""));
		((TextView) this._$_findCachedViewById(R.id.tv_resend_email_otp_timer)).setVisibility(View.VISIBLE);
		((TextView) this._$_findCachedViewById(R.id.tv_timer_email)).setVisibility(View.GONE);
		((TextView) this._$_findCachedViewById(R.id.tv_resend_email_otp)).setVisibility(View.VISIBLE);
		((TextView) this._$_findCachedViewById(R.id.tv_resend_email_otp)).setEnabled(true);
	}

	public final void resetPhoneTimer() {
		((EditText) this._$_findCachedViewById(R.id.etIrctcrphoneotp))
				.setText(Editable.Factory.getInstance().newEditable(""));
		((TextView) this._$_findCachedViewById(R.id.tv_resend_phone_otp_timer)).setVisibility(View.VISIBLE);
		((TextView) this._$_findCachedViewById(R.id.tv_timer_phone)).setVisibility(View.GONE);
		((TextView) this._$_findCachedViewById(R.id.tv_resend_phone_otp)).setVisibility(View.VISIBLE);
		((TextView) this._$_findCachedViewById(R.id.tv_resend_phone_otp)).setEnabled(true);
	}

	/**
	 * Unverified-account bundles and empty bundles request codes for verificationState; any other
	 * bundle goes to loadAccountArguments, which requests no code. Either way the id view then
	 * shows the current userId value, which may be null.
	 */
	public final void bindIrctcId(Bundle bundle) {
		if (bundle.containsKey("unVerifiedAccount")) {
			this.getViewModel().sendOtp(this.verificationState);
		} else if (bundle.isEmpty()) {
			this.getViewModel().sendOtp(this.verificationState);
		} else {
			this.loadAccountArguments();
		}
		((TextView) this._$_findCachedViewById(R.id.tv_irctcId))
				.setText((CharSequence) this.getViewModel().getUserId().getValue());
	}

	/**
	 * Resets both flags and allVerified to FALSE, so the verified observers change nothing and
	 * Verify needs both codes; hints and id are set only when all three keys exist.
	 */
	public final void loadAccountArguments() {
		Bundle bundle = this.arguments;
		if (bundle == null) return;

		this.getViewModel().getPhoneResendEnabled().setValue(Boolean.FALSE);
		this.getViewModel().getEmailResendEnabled().setValue(Boolean.FALSE);
		this.getViewModel().getAllVerified().setValue(Boolean.FALSE);

		if (bundle.containsKey("UserEmail") && bundle.containsKey("UserMobile") && bundle.containsKey("UserIrctcId")) {
			// Setting the hints is what shows the "sent to" text and starts each countdown, once
			// observeViewModel subscribes.
			this.getViewModel().getEmailHint().setValue(bundle.getString("UserEmail"));
			this.getViewModel().getPhoneHint().setValue(bundle.getString("UserMobile"));
			this.getViewModel().getUserId().setValue(bundle.getString("UserIrctcId"));
		}
	}

	/**
	 * Hides the whole email block because that channel needs no code; it relies on the flags
	 * restored earlier in onViewCreated.
	 */
	public final void hideEmailSectionIfVerified() {
		if (Intrinsics.areEqual(this.getViewModel().getEmailResendEnabled().getValue(), Boolean.TRUE)) {
			((LinearLayout) this._$_findCachedViewById(R.id.layout_verification_mail)).setVisibility(View.GONE);
		}
	}

	public final void hidePhoneSectionIfVerified() {
		if (Intrinsics.areEqual(this.getViewModel().getPhoneResendEnabled().getValue(), Boolean.TRUE)) {
			((LinearLayout) this._$_findCachedViewById(R.id.layout_verification_phone)).setVisibility(View.GONE);
		}
	}

	/**
	 * Registers every observer against the view lifecycle, so they are removed when the view is
	 * destroyed; it runs last so views and listeners are ready when current values are replayed.
	 */
	public final void observeViewModel() {
		VerifyChangedIrctcIdFragment fragment = this;
		this.getViewModel().getOtpError().observe(this.getViewLifecycleOwner(), it -> onVerificationStateChanged(fragment, it));
		this.getViewModel().getEmailHint().observe(this.getViewLifecycleOwner(), it -> showEmailOtpSent(fragment, it));
		this.getViewModel().getPhoneHint().observe(this.getViewLifecycleOwner(), it -> showPhoneOtpSent(fragment, it));

		// Shows the remaining time, or re-enables resending once the countdown is over
		Function1<String, Unit> emailTimerObserver = new Function1<String, Unit>() {
			public final void onTimerTick(String timerValue) {
				// A non-empty string is the remaining time; an empty string ends the countdown and
				// re-enables resending.
				if (timerValue.length() > 0) {
					((TextView) VerifyChangedIrctcIdFragment.this._$_findCachedViewById(R.id.tv_timer_email)).setText(timerValue);
				} else {
					((TextView) VerifyChangedIrctcIdFragment.this._$_findCachedViewById(R.id.tv_resend_email_otp)).setVisibility(View.VISIBLE);
					((TextView) VerifyChangedIrctcIdFragment.this._$_findCachedViewById(R.id.tv_resend_email_otp)).setEnabled(true);
					((TextView) VerifyChangedIrctcIdFragment.this._$_findCachedViewById(R.id.tv_timer_email)).setText("");
					((TextView) VerifyChangedIrctcIdFragment.this._$_findCachedViewById(R.id.tv_timer_email)).setVisibility(View.GONE);
				}
			}

			@Override
			public Unit invoke(String timerValue) {
				onTimerTick(timerValue);
				return Unit.INSTANCE;
			}
		};
		// The email countdown views follow getPhoneInput emissions.
		this.getViewModel().getPhoneInput().observe(this.getViewLifecycleOwner(), o -> emailTimerObserver.invoke(o));

		Function1<String, Unit> phoneTimerObserver = new Function1<String, Unit>() {
			public final void onTimerTick(String timerValue) {
				if (timerValue.length() > 0) {
					((TextView) VerifyChangedIrctcIdFragment.this._$_findCachedViewById(R.id.tv_timer_phone)).setText(timerValue);
				} else {
					((TextView) VerifyChangedIrctcIdFragment.this._$_findCachedViewById(R.id.tv_resend_phone_otp)).setVisibility(View.VISIBLE);
					((TextView) VerifyChangedIrctcIdFragment.this._$_findCachedViewById(R.id.tv_resend_phone_otp)).setEnabled(true);
					((TextView) VerifyChangedIrctcIdFragment.this._$_findCachedViewById(R.id.tv_timer_phone)).setText("");
					((TextView) VerifyChangedIrctcIdFragment.this._$_findCachedViewById(R.id.tv_timer_phone)).setVisibility(View.GONE);
				}
			}

			@Override
			public Unit invoke(String timerValue) {
				onTimerTick(timerValue);
				return Unit.INSTANCE;
			}
		};
		// The phone countdown views follow getEmailInput emissions.
		this.getViewModel().getEmailInput().observe(this.getViewLifecycleOwner(), o -> phoneTimerObserver.invoke(o));

		// Both flags replay their current values on subscription, which locks already-verified
		// sections at once.
		this.getViewModel().getEmailResendEnabled().observe(this.getViewLifecycleOwner(), it -> onEmailVerifiedChanged(fragment, it));
		this.getViewModel().getPhoneResendEnabled().observe(this.getViewLifecycleOwner(), it -> onPhoneVerifiedChanged(fragment, it));
	}

	/**
	 * Must run after createOtpTextWatcher, since it reads the otpTextWatcher field.
	 */
	public final void attachOtpWatchers() {
		((EditText) this._$_findCachedViewById(R.id.etIrctcrphoneotp)).addTextChangedListener(this.otpTextWatcher);
		((EditText) this._$_findCachedViewById(R.id.etIrctcrmailotp)).addTextChangedListener(this.otpTextWatcher);

		VerifyChangedIrctcIdFragment fragment = this;
		((EditText) this._$_findCachedViewById(R.id.etIrctcrmailotp))
				.setOnFocusChangeListener((v, hasFocus) -> onEmailOtpFocusChanged(fragment, v, hasFocus));
		((EditText) this._$_findCachedViewById(R.id.etIrctcrphoneotp))
				.setOnFocusChangeListener((v, hasFocus) -> onPhoneOtpFocusChanged(fragment, v, hasFocus));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timers live in the parent-scoped view model, so they are stopped here when this
		// fragment is destroyed; either may be null.
		TimeCountdown phoneTimer = this.getViewModel().getPhoneTimer();
		if (phoneTimer != null) phoneTimer.stop();
		TimeCountdown emailTimer = this.getViewModel().getEmailTimer();
		if (emailTimer != null) emailTimer.stop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Order matters: flags and state first, then the bundle-driven code request, then hiding
		// sections, then listeners and finally observers.
		this.restoreVerificationState();
		if (this.arguments != null) {
			this.bindIrctcId(this.arguments);
		}

		this.hidePhoneSectionIfVerified();
		this.hideEmailSectionIfVerified();
		this.createOtpTextWatcher();
		this.attachOtpWatchers();
		this.setClickListeners();
		this.observeViewModel();
	}

	public final void setClickListeners() {
		VerifyChangedIrctcIdFragment fragment = this;
		((TextView) this._$_findCachedViewById(R.id.tv_resend_email_otp))
				.setOnClickListener(v -> onResendEmailClicked(fragment, v));
		((TextView) this._$_findCachedViewById(R.id.tv_resend_phone_otp))
				.setOnClickListener(v -> onResendPhoneClicked(fragment, v));
		((ImageView) this._$_findCachedViewById(R.id.closeButtonIrctcVerificationpupButton))
				.setOnClickListener(v -> onCloseClicked(fragment, v));
		((Button) this._$_findCachedViewById(R.id.buttonVerifyOtp))
				.setOnClickListener(v -> onVerifyOtpClicked(fragment, v));
		((Button) this._$_findCachedViewById(R.id.buttonProceedOtp))
				.setOnClickListener(v -> onProceedClicked(fragment, v));
	}

	public final IrctcAccountViewModel getViewModel() {
		return this.viewModel.getValue();
	}

	public final void setBundleArgs(Bundle bundle) {
		this.arguments = bundle;
	}

	public final void createOtpTextWatcher() {
		this.otpTextWatcher = (TextWatcher) (new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				VerifyChangedIrctcIdFragment fragment = VerifyChangedIrctcIdFragment.this;
				int lengthMail = ((EditText) fragment._$_findCachedViewById(R.id.etIrctcrmailotp)).getText().toString().length();
				// Typing into a field hides its resend-timer label; deleting back to empty does
				// not show it again.
				if (lengthMail != 0) {
					((TextView) fragment._$_findCachedViewById(R.id.tv_resend_email_otp_timer)).setVisibility(View.GONE);
				}
				int lengthPhone = ((EditText) fragment._$_findCachedViewById(R.id.etIrctcrphoneotp)).getText().toString().length();
				if (lengthPhone != 0) {
					((TextView) fragment._$_findCachedViewById(R.id.tv_resend_phone_otp_timer)).setVisibility(View.GONE);
				}
				// Verify is enabled once every OTP that still needs verifying has been entered
				if (
						Intrinsics.areEqual(fragment.getViewModel().getEmailResendEnabled().getValue(), Boolean.FALSE)
						&& Intrinsics.areEqual(fragment.getViewModel().getPhoneResendEnabled().getValue(), Boolean.FALSE)
				) {
					Button verifyButton = (Button) fragment._$_findCachedViewById(R.id.buttonVerifyOtp);
					verifyButton.setEnabled(((EditText) fragment._$_findCachedViewById(R.id.etIrctcrphoneotp)).getText().length() > 0
							&& ((EditText) fragment._$_findCachedViewById(R.id.etIrctcrmailotp)).getText().length() > 0);
				} else if (Intrinsics.areEqual(fragment.getViewModel().getEmailResendEnabled().getValue(), Boolean.TRUE)) {
					// Example: email flag TRUE with phone flag FALSE reaches here, so only the
					// phone field must be non-empty; with both flags TRUE this branch also wins.
					Button verifyButton = (Button) fragment._$_findCachedViewById(R.id.buttonVerifyOtp);
					verifyButton.setEnabled(((EditText) fragment._$_findCachedViewById(R.id.etIrctcrphoneotp)).getText().length() > 0);
				} else if (Intrinsics.areEqual(fragment.getViewModel().getPhoneResendEnabled().getValue(), Boolean.TRUE)) {
					Button verifyButton = (Button) fragment._$_findCachedViewById(R.id.buttonVerifyOtp);
					verifyButton.setEnabled(((EditText) fragment._$_findCachedViewById(R.id.etIrctcrmailotp)).getText().length() > 0);
				} else {
					// Reached when neither flag is TRUE and they are not both FALSE, such as null
					// values, and then both fields must be non-empty.
					Button verifyButton = (Button) fragment._$_findCachedViewById(R.id.buttonVerifyOtp);
					verifyButton.setEnabled(((EditText) fragment._$_findCachedViewById(R.id.etIrctcrphoneotp)).getText().length() > 0
							&& ((EditText) fragment._$_findCachedViewById(R.id.etIrctcrmailotp)).getText().length() > 0);
				}
			}
		});
	}

	/**
	 * Looks a view up once in the fragment's root view and keeps it; returns null before
	 * onCreateView has produced a view, and null results are not cached, so later calls retry.
	 */
	public View _$_findCachedViewById(int id) {
		View view = viewCache.get(id);
		if (view == null) {
			View rootView = getView();
			if (rootView == null) return null;
			view = rootView.findViewById(id);
			if (view != null) {
				viewCache.put(id, view);
				return view;
			}
		}
		return view;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container.
		View view = inflater.inflate(R.layout.fragment_verify_changed_irctc_id, container, false);
		return view;
	}

	public static final class Companion {
		public Companion() {
		}

		/**
		 * Stores the bundle through setBundleArgs; bun may be null, in which case onViewCreated
		 * skips bindIrctcId.
		 */
		public final VerifyChangedIrctcIdFragment newInstance(Bundle bun) {
			VerifyChangedIrctcIdFragment f = new VerifyChangedIrctcIdFragment();
			f.setBundleArgs(bun);
			return f;
		}
	}
}
