/*
 * Fills the two injected fields of a UserSignInFragment: the OnboardingRepository kept as
 * onBoardingGeneralUtils and the view-model factory. injectMembers takes one value from each
 * provider, repository first, and passes each to a static setter that writes the field directly.
 */
package onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.onboarding.OnboardingRepository;

public final class UtilsAndViewModelFactoryMembersInjector implements MembersInjector<UserSignInFragment> {
    private final Provider<OnboardingRepository> onboardingRepositoryProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public UtilsAndViewModelFactoryMembersInjector(Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(UserSignInFragment instance) {
        // Each provider is queried on every call, so whether the fragment gets a new or shared
        // instance depends on its binding.
        injectOnBoardingGeneralUtils(instance, onboardingRepositoryProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectOnBoardingGeneralUtils(UserSignInFragment userSignInFragment, OnboardingRepository onboardingRepository) {
        userSignInFragment.onBoardingGeneralUtils = onboardingRepository;
    }

    public static void injectViewModelFactory(UserSignInFragment userSignInFragment, ViewModelProvider.Factory viewModelFactory) {
        userSignInFragment.viewModelFactory = viewModelFactory;
    }
}
