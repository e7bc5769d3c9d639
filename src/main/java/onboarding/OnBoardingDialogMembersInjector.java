package onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.onboarding.OnboardingRepository;

import qi.upSjVUx8xoBZkN32Z002;

public final class OnBoardingDialogMembersInjector implements MembersInjector<OnBoardingDialogFragment> {
    private final Provider<upSjVUx8xoBZkN32Z002<Object>> androidInjectorProvider;
    private final Provider<OnboardingRepository> onboardingRepositoryProvider;

    public OnBoardingDialogMembersInjector(Provider<upSjVUx8xoBZkN32Z002<Object>> androidInjectorProvider, Provider<OnboardingRepository> onboardingRepositoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    }

    @Override
    public void injectMembers(OnBoardingDialogFragment instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectOnBoardingGeneralUtils(instance, onboardingRepositoryProvider.get());
    }

    public static void injectAndroidInjector(OnBoardingDialogFragment onBoardingDialogFragment, upSjVUx8xoBZkN32Z002<Object> dispatchingAndroidInjector) {
        onBoardingDialogFragment.androidInjector = dispatchingAndroidInjector;
    }

    public static void injectOnBoardingGeneralUtils(OnBoardingDialogFragment onBoardingDialogFragment, OnboardingRepository onboardingRepository) {
        onBoardingDialogFragment.onBoardingGeneralUtils = onboardingRepository;
    }
}
