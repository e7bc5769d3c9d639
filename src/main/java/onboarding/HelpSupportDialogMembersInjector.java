package onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import qi.upSjVUx8xoBZkN32Z002;

public final class HelpSupportDialogMembersInjector implements MembersInjector<HelpSupportDialogFragment> {
    public static void injectAndroidInjector(HelpSupportDialogFragment helpSupportDialogFragment, upSjVUx8xoBZkN32Z002<Object> dispatchingAndroidInjector) {
        helpSupportDialogFragment.androidInjector = dispatchingAndroidInjector;
    }

    public static void injectViewModelFactory(HelpSupportDialogFragment helpSupportDialogFragment, ViewModelProvider.Factory viewModelFactory) {
        helpSupportDialogFragment.viewModelFactory = viewModelFactory;
    }
}
