package onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import qi.upSjVUx8xoBZkN32Z002;

public final class AndroidInjectorAndViewModelFactoryMembersInjector implements MembersInjector<OnBoardingParentFragment> {
    public static void injectAndroidInjector(OnBoardingParentFragment onBoardingParentFragment, upSjVUx8xoBZkN32Z002<Object> dispatchingAndroidInjector) {
        onBoardingParentFragment.androidInjector = dispatchingAndroidInjector;
    }

    public static void injectViewModelFactory(OnBoardingParentFragment onBoardingParentFragment, ViewModelProvider.Factory viewModelFactory) {
        onBoardingParentFragment.viewModelFactory = viewModelFactory;
    }
}
