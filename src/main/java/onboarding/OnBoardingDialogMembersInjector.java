/*
 * Fills the two injected fields of an OnBoardingDialogFragment: its dispatching Android injector
 * and the OnboardingRepository it stores as onBoardingGeneralUtils. injectMembers takes one value
 * from each provider, injector first, and passes each to a static setter that writes the field
 * directly. The setters can also be called alone.
 */
package onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.onboarding.OnboardingRepository;

import dagger.android.DispatchingAndroidInjector;

public final class OnBoardingDialogMembersInjector implements MembersInjector<OnBoardingDialogFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<OnboardingRepository> onboardingRepositoryProvider;

    public OnBoardingDialogMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<OnboardingRepository> onboardingRepositoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    }

    @Override
    public void injectMembers(OnBoardingDialogFragment instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
        // The repository lands in the field named onBoardingGeneralUtils, which the fragment's
        // onCreateView uses to fetch its content.
        injectOnBoardingGeneralUtils(instance, onboardingRepositoryProvider.get());
    }

    public static void injectAndroidInjector(OnBoardingDialogFragment onBoardingDialogFragment, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        onBoardingDialogFragment.androidInjector = dispatchingAndroidInjector;
    }

    public static void injectOnBoardingGeneralUtils(OnBoardingDialogFragment onBoardingDialogFragment, OnboardingRepository onboardingRepository) {
        onBoardingDialogFragment.onBoardingGeneralUtils = onboardingRepository;
    }
}
