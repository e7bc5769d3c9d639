/*
 * Shows an OTP verification form with a mobile code field and an email code field, each with its
 * own resend link, plus a verify button. onViewCreated gives the fragment's OtpViewModel the
 * activity-scoped IrctcSignupViewModel, then setupViews sets the header, registers the LiveData
 * observers and attaches the click listeners. Clicks forward the entered text, or a channel code
 * from OtpChannel, to the view model. While a request runs, its loading flag shows a spinner and
 * disables every input. The verified flag is passed on to the host activity, which must implement
 * VerificationCallback2, or onAttach throws.
 */
package app.verification;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.rengwuxian.materialedittext.MaterialEditText;

import kotlin.jvm.internal.Intrinsics;

import in.IrctcSignupViewModel;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CytaVikFragment extends Fragment {
    public static final Factory Companion = new Factory();
    public static final int otpLength = 8;
    /**
     * Assigned in onAttach from the host context, so it is set before any observer can fire.
     */
    public VerificationCallback2 listener;
    /**
     * Maps view ids to views already found in the current view hierarchy; see
     * _$_findCachedViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * The view model is created on the first getViewModel call and scoped to this fragment, so it
     * outlives view recreation.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(() -> new ViewModelProvider(this).get(OtpViewModel.class));

    public interface VerificationCallback2 {
        void onVerified();
    }

    public static final class Factory {
        public Factory() {
        }

        public final CytaVikFragment newInstance() {
            return new CytaVikFragment();
        }
    }

    public static final void onVerifyClick(CytaVikFragment cytaVikFragment, View view) {
        // Reads the mobile field first, then the email field. String.valueOf turns a null text
        // into the string "null" rather than throwing.
        cytaVikFragment.getViewModel().verifyOtp(String.valueOf(((MaterialEditText) cytaVikFragment._$_findCachedViewById(R.id.cytaVikFormOTPMobile)).getText()), String.valueOf(((MaterialEditText) cytaVikFragment._$_findCachedViewById(R.id.cytaVikFormOTPEmail)).getText()));
    }

    public static final void onMobileResendClick(CytaVikFragment cytaVikFragment, View view) {
        // Only the channel code differs between the two resend handlers; OtpChannel supplies "M"
        // here and "E" for email.
        cytaVikFragment.getViewModel().sendOtp(OtpChannel.getMobileCode());
    }

    public static final void onEmailResendClick(CytaVikFragment cytaVikFragment, View view) {
        cytaVikFragment.getViewModel().sendOtp(OtpChannel.getEmailCode());
    }

    // Looks a view up once and caches it by id.
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            // Before the view is created, or after it is destroyed, this returns null and caches
            // nothing, so a later call tries the lookup again.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            // An id missing from the layout is not cached, and the caller's cast and method call
            // then fail on null.
            if (view == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final OtpViewModel getViewModel() {
        return (OtpViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_acc_verification, viewGroup, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // A new view hierarchy was just inflated, so cached views from an earlier one must not be
        // returned.
        this.viewCache.clear();
        OtpViewModel viewModel = getViewModel();
        FragmentActivity activity = getActivity();
        // Throws if the fragment has no activity at this point.
        Intrinsics.checkNotNull(activity);
        // Scoping this to the activity returns the same signup view model instance that other
        // users of that activity get.
        viewModel.setSignupData(new ViewModelProvider(activity).get(IrctcSignupViewModel.class));
        // Must follow the cache reset, because every step in setupViews looks up views by id.
        setupViews();
    }

    public final void setupViews() {
        // Observers are registered before the verify listener, but the order among these four
        // calls does not change their effect.
        setHeader();
        observeMobileState();
        observeEmailState();
        observeResendState();
        ((Button) _$_findCachedViewById(R.id.cytaVikFormOTPVerifyBtn)).setOnClickListener(view -> onVerifyClick(this, view));
    }

    public final void setHeader() {
        ((TextView) _$_findCachedViewById(R.id.cytaVikFormHeader)).setText(Html.fromHtml(getViewModel().getVerifyPrompt()));
    }

    public final void setLoaderVisible(boolean z) {
        BranerenMaterialLoader branerenMaterialLoader = (BranerenMaterialLoader) _$_findCachedViewById(R.id.cytaVikFormLoader);
        // 8 is View.GONE and 0 is View.VISIBLE, so passing true shows the loader.
        int i = 8;
        if (z) {
            i = 0;
        }
        branerenMaterialLoader.setVisibility(i);
    }

    /**
     * All five controls are switched together, so any loading phase locks the whole form.
     */
    public final void setInputsEnabled(boolean z) {
        ((MaterialEditText) _$_findCachedViewById(R.id.cytaVikFormOTPMobile)).setEnabled(z);
        ((TextView) _$_findCachedViewById(R.id.cytaVikFormOTPMobileResend)).setEnabled(z);
        ((MaterialEditText) _$_findCachedViewById(R.id.cytaVikFormOTPEmail)).setEnabled(z);
        ((TextView) _$_findCachedViewById(R.id.cytaVikFormOTPEmailResend)).setEnabled(z);
        ((Button) _$_findCachedViewById(R.id.cytaVikFormOTPVerifyBtn)).setEnabled(z);
    }

    public final void observeMobileState() {
        // These observers receive updates only while this fragment's view is at least started.
        getViewModel().getMobileField().getErrorMessage().observe(getViewLifecycleOwner(), str -> showMobileError(this, str));
        // Only a true valid state clears the error; false leaves the last message in place.
        getViewModel().getMobileField().getValidState().observe(getViewLifecycleOwner(), bool -> clearMobileError(this, bool));
        ((TextView) _$_findCachedViewById(R.id.cytaVikFormOTPMobileResend)).setOnClickListener(view -> onMobileResendClick(this, view));
    }

    public static final void showMobileError(CytaVikFragment cytaVikFragment, String str) {
        ((MaterialEditText) cytaVikFragment._$_findCachedViewById(R.id.cytaVikFormOTPMobile)).setErrorColor(cytaVikFragment.getResources().getColor(R.color.soothing_red));
        ((MaterialEditText) cytaVikFragment._$_findCachedViewById(R.id.cytaVikFormOTPMobile)).setError(str);
    }

    public static final void clearMobileError(CytaVikFragment cytaVikFragment, Boolean bool) {
        if (bool.booleanValue()) {
            ((MaterialEditText) cytaVikFragment._$_findCachedViewById(R.id.cytaVikFormOTPMobile)).setError((CharSequence) null);
        }
    }

    public final void observeEmailState() {
        getViewModel().getEmailField().getErrorMessage().observe(getViewLifecycleOwner(), str -> showEmailError(this, str));
        getViewModel().getEmailField().getValidState().observe(getViewLifecycleOwner(), bool -> clearEmailError(this, bool));
        ((TextView) _$_findCachedViewById(R.id.cytaVikFormOTPEmailResend)).setOnClickListener(view -> onEmailResendClick(this, view));
    }

    public static final void showEmailError(CytaVikFragment cytaVikFragment, String str) {
        ((MaterialEditText) cytaVikFragment._$_findCachedViewById(R.id.cytaVikFormOTPEmail)).setErrorColor(cytaVikFragment.getResources().getColor(R.color.soothing_red));
        ((MaterialEditText) cytaVikFragment._$_findCachedViewById(R.id.cytaVikFormOTPEmail)).setError(str);
    }

    public static final void clearEmailError(CytaVikFragment cytaVikFragment, Boolean bool) {
        if (bool.booleanValue()) {
            ((MaterialEditText) cytaVikFragment._$_findCachedViewById(R.id.cytaVikFormOTPEmail)).setError((CharSequence) null);
        }
    }

    public final void observeResendState() {
        // Each flag drives its own spinner, and all of them toggle the same inputs.
        getViewModel().getMobileOtpState().observe(getViewLifecycleOwner(), bool -> onMobileResendLoading(this, bool));
        getViewModel().getEmailOtpState().observe(getViewLifecycleOwner(), bool -> onEmailResendLoading(this, bool));
        getViewModel().getVerifyLoading().observe(getViewLifecycleOwner(), bool -> onVerifyLoading(this, bool));
        getViewModel().getOtpVerified().observe(getViewLifecycleOwner(), bool -> onOtpVerified(this, bool));
    }

    public static final void onMobileResendLoading(CytaVikFragment cytaVikFragment, Boolean bool) {
        ((ProgressBar) cytaVikFragment._$_findCachedViewById(R.id.cytaVikFormOTPMobileResendLoader)).setVisibility(bool.booleanValue() ? 0 : 8);
        cytaVikFragment.setInputsEnabled(!bool.booleanValue());
    }

    public static final void onEmailResendLoading(CytaVikFragment cytaVikFragment, Boolean bool) {
        ((ProgressBar) cytaVikFragment._$_findCachedViewById(R.id.cytaVikFormOTPEmailResendLoader)).setVisibility(bool.booleanValue() ? 0 : 8);
        cytaVikFragment.setInputsEnabled(!bool.booleanValue());
    }

    public static final void onVerifyLoading(CytaVikFragment cytaVikFragment, Boolean bool) {
        // Uses the form-level loader rather than a per-field spinner.
        cytaVikFragment.setLoaderVisible(bool.booleanValue());
        cytaVikFragment.setInputsEnabled(!bool.booleanValue());
    }

    public static final void onOtpVerified(CytaVikFragment cytaVikFragment, Boolean bool) {
        // The emitted value is not checked, so any update to the verified flag notifies the host,
        // provided a listener was set.
        VerificationCallback2 verificationCallback2 = cytaVikFragment.listener;
        if (verificationCallback2 != null) {
            verificationCallback2.onVerified();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement VerificationCallback2; any other host fails fast with
        // IllegalStateException when the fragment attaches.
        if (context instanceof VerificationCallback2) {
            this.listener = (VerificationCallback2) context;
            return;
        }
        throw new IllegalStateException("callback should not be null");
    }
}
