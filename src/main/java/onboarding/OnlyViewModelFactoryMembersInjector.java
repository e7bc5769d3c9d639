package onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Assigns only the view model factory field of OtpVerificationFragment. Nothing else is injected
 * here.
 */
public final class OnlyViewModelFactoryMembersInjector implements MembersInjector<OtpVerificationFragment> {
    public static void injectViewModelFactory(OtpVerificationFragment otpVerificationFragment, ViewModelProvider.Factory viewModelFactory) {
        otpVerificationFragment.viewModelFactory = viewModelFactory;
    }
}
