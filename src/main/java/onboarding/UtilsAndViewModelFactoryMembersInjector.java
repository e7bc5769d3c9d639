package onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import app.onboarding.OnboardingRepository;

/**
 * Fills the repository and factory fields of UserSignInFragment. The repository goes into the
 * field named onBoardingGeneralUtils.
 */
public final class UtilsAndViewModelFactoryMembersInjector implements MembersInjector<UserSignInFragment> {
    public static void injectOnBoardingGeneralUtils(UserSignInFragment userSignInFragment, OnboardingRepository onboardingRepository) {
        userSignInFragment.onBoardingGeneralUtils = onboardingRepository;
    }

    public static void injectViewModelFactory(UserSignInFragment userSignInFragment, ViewModelProvider.Factory viewModelFactory) {
        userSignInFragment.viewModelFactory = viewModelFactory;
    }
}
