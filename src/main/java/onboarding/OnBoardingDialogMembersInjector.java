package onboarding;

import dagger.MembersInjector;

import app.onboarding.OnboardingRepository;

import qi.upSjVUx8xoBZkN32Z002;

public final class OnBoardingDialogMembersInjector implements MembersInjector<OnBoardingDialogFragment> {
    public static void injectAndroidInjector(OnBoardingDialogFragment onBoardingDialogFragment, upSjVUx8xoBZkN32Z002<Object> dispatchingAndroidInjector) {
        onBoardingDialogFragment.androidInjector = dispatchingAndroidInjector;
    }

    public static void injectOnBoardingGeneralUtils(OnBoardingDialogFragment onBoardingDialogFragment, OnboardingRepository onboardingRepository) {
        onBoardingDialogFragment.onBoardingGeneralUtils = onboardingRepository;
    }
}
