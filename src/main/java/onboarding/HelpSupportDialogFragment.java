/*
 * Shows a help-and-support dialog in the onboarding flow with a call-us button. When the shared
 * onboarding view model can submit, it also shows an extra sign-in option preceded by an "or"
 * label. Dagger sets the injector and view-model factory in onAttach, and onCreateView inflates
 * the binding, clears the window background and fetches the OnBoardingViewModel from two fragment
 * levels up. onViewCreated sets the optional views' visibility and wires both buttons. Each
 * handler records an intent source on the view model before acting, and the call path closes the
 * dialog only when a context is attached.
 */
package onboarding;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.support.RemoteConfigStore;

import app.databinding.AbstractHelpSupportBinding;

import app.ui2.ExtensionsKt;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import dagger.android.HasAndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.onboarding2.OnBoardingViewModel;

public final class HelpSupportDialogFragment extends DialogFragment
        implements HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Null until onCreateView inflates it; setClickListeners and setViewsVisibility skip their
     * work while it is null.
     */
    public AbstractHelpSupportBinding binding;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Set in onCreateView; onViewCreated and both click handlers read it without a null check, so
     * they depend on onCreateView having run first.
     */
    public OnBoardingViewModel onBoardingViewModel;

    public Map<Integer, View> viewCache = new LinkedHashMap();

    public static final void onCallUsClick(HelpSupportDialogFragment this$0, View view) {
        OnBoardingViewModel viewModel = this$0.onBoardingViewModel;
        // The context is passed in a WeakReference, so the view model does not keep it reachable
        // on its own; the source is recorded before dialling starts.
        viewModel.saveIntentSource("help_support_call_us", new WeakReference<>(this$0.getContext()));
        this$0.dialSupportNumber();
    }

    /**
     * Sets the shared view model's flag for the Truecaller sign-in, which the OTP screen reacts to
     * by going back to the sign-in step, and then closes the dialog.
     */
    public static final void onTermsClick(HelpSupportDialogFragment this$0, View view) {
        OnBoardingViewModel viewModel = this$0.onBoardingViewModel;
        viewModel.saveIntentSource("help_support_tc_clicked", new WeakReference<>(this$0.getContext()));
        OnBoardingViewModel onBoardingViewModel2 = this$0.onBoardingViewModel;
        onBoardingViewModel2.getSignUpStatusFlow().tryEmit(true);
        // getDialog is read and null-checked before each of dismiss and cancel, so neither call
        // runs when the fragment has no dialog.
        Dialog dialog2 = this$0.getDialog();
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        Dialog dialog3 = this$0.getDialog();
        if (dialog3 != null) {
            dialog3.cancel();
        }
    }

    /**
     * Without an attached context nothing happens: no dial and no close. With one, the support
     * number from RemoteConfigStore is dialled and then the dialog is dismissed and cancelled.
     */
    public final void dialSupportNumber() {
        if (getContext() != null) {
            BranerenUtils.dialPhoneNumber(getContext(), RemoteConfigStore.getBookingCustomerSupport());
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                dialog2.cancel();
            }
        }
    }

    public final void setClickListeners() {
        AbstractHelpSupportBinding abstractHelpSupportBinding = this.binding;
        if (abstractHelpSupportBinding != null) {
            // The handlers are static and receive this fragment explicitly; neither button gets a
            // listener if the binding is absent.
            abstractHelpSupportBinding.oneTapTrueCallerSignIn.setOnClickListener(view -> onTermsClick(this, view));
            abstractHelpSupportBinding.callUsButton.setOnClickListener(view -> onCallUsClick(this, view));
        }
    }

    public final DispatchingAndroidInjector<Object> getAndroidInjector() {
        return this.androidInjector;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return this.viewModelFactory;
    }

    /**
     * true makes the "or" label and the extra sign-in option visible; false hides both with
     * setGone. With no binding, neither branch changes anything.
     */
    public final void setViewsVisibility(boolean visibility) {
        if (visibility) {
            AbstractHelpSupportBinding abstractHelpSupportBinding = this.binding;
            if (abstractHelpSupportBinding != null) {
                TextView textView = abstractHelpSupportBinding.helpSupportOrLabel;
                ExtensionsKt.setVisible(textView);
                ConstraintLayout constraintLayout = abstractHelpSupportBinding.oneTapTrueCallerSignIn;
                ExtensionsKt.setVisible(constraintLayout);
                return;
            }
            return;
        }
        AbstractHelpSupportBinding abstractHelpSupportBinding2 = this.binding;
        if (abstractHelpSupportBinding2 != null) {
            TextView textView2 = abstractHelpSupportBinding2.helpSupportOrLabel;
            ExtensionsKt.setGone(textView2);
            ConstraintLayout constraintLayout2 = abstractHelpSupportBinding2.oneTapTrueCallerSignIn;
            ExtensionsKt.setGone(constraintLayout2);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the view-model factory is set before
        // onCreateView needs it.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if called before the dialog is created, which happens after
        // onCreate.
        setStyle(1, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's own inflater is used instead of the argument, and the root is not
        // attached to the container.
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_on_boarding_help_support_dailog, container, false);
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            Window window = dialog != null ? dialog.getWindow() : null;
            if (window != null) {
                Dialog dialog2 = getDialog();
                if (!(dialog2 == null || (window = dialog2.getWindow()) == null)) {
                    // Color 0 has zero alpha, so the window itself draws no background behind the
                    // layout.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                Dialog dialog3 = getDialog();
                if (!(dialog3 == null || (window = dialog3.getWindow()) == null)) {
                    window.requestFeature(1);
                }
            }
        }
        // The view model is shared with the grandparent fragment.
        Fragment requireParentFragment = requireParentFragment().requireParentFragment();
        // requireParentFragment throws IllegalStateException when either level has no parent
        // fragment, so this dialog must be shown from a fragment that is itself nested in another.
        this.onBoardingViewModel = new ViewModelProvider(requireParentFragment, getViewModelFactory()).get(OnBoardingViewModel.class);
        AbstractHelpSupportBinding abstractHelpSupportBinding = this.binding;
        if (abstractHelpSupportBinding != null) {
            return abstractHelpSupportBinding.getRoot();
        }
        // Returning null means the fragment has no view, and onViewCreated is then not called.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        OnBoardingViewModel viewModel = this.onBoardingViewModel;
        // Visibility is applied from the view model's current canSubmit value before the listeners
        // are attached.
        setViewsVisibility(viewModel.getCanSubmit());
        setClickListeners();
    }

    @Override
    public dagger.android.AndroidInjector<Object> androidInjector() {
        return getAndroidInjector();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
