/*
 * Sets the view-model factory on an OtpVerificationFragment: injectMembers takes one value from
 * the provider, and a static setter writes it into the fragment's field. The setter can also be
 * called directly with a factory already at hand.
 */
package onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlyViewModelFactoryMembersInjector implements MembersInjector<OtpVerificationFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public OnlyViewModelFactoryMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(OtpVerificationFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(OtpVerificationFragment otpVerificationFragment, ViewModelProvider.Factory viewModelFactory) {
        otpVerificationFragment.viewModelFactory = viewModelFactory;
    }
}
