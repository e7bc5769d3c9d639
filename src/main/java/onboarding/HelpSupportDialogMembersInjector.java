/*
 * Fills the injected fields of a HelpSupportDialogFragment: its dispatching Android injector and
 * its view-model factory. injectMembers takes one value from each provider, injector first, and
 * hands each to a static setter that writes the public field directly. The setters can also be
 * called alone with values already at hand.
 */
package onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;

public final class HelpSupportDialogMembersInjector implements MembersInjector<HelpSupportDialogFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public HelpSupportDialogMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(HelpSupportDialogFragment instance) {
        // Each provider is queried on every call, so repeated injection may yield new instances
        // depending on how it is bound.
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectAndroidInjector(HelpSupportDialogFragment helpSupportDialogFragment, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        helpSupportDialogFragment.androidInjector = dispatchingAndroidInjector;
    }

    public static void injectViewModelFactory(HelpSupportDialogFragment helpSupportDialogFragment, ViewModelProvider.Factory viewModelFactory) {
        helpSupportDialogFragment.viewModelFactory = viewModelFactory;
    }
}
