/*
 * Fills the two injected fields of an OnBoardingParentFragment: its dispatching Android injector
 * and its view-model factory. injectMembers takes one value from each provider, injector first,
 * and passes each to a static setter that assigns the field directly. The fields must therefore be
 * reachable from this package.
 */
package onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;


public final class AndroidInjectorAndViewModelFactoryMembersInjector implements MembersInjector<OnBoardingParentFragment> {
    private final Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public AndroidInjectorAndViewModelFactoryMembersInjector(Provider<dagger.android.DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(OnBoardingParentFragment instance) {
        // A provider is asked each time injectMembers runs, so how often a new object is made
        // depends on the provider's binding, not on this class.
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectAndroidInjector(OnBoardingParentFragment onBoardingParentFragment, dagger.android.DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        onBoardingParentFragment.androidInjector = dispatchingAndroidInjector;
    }

    public static void injectViewModelFactory(OnBoardingParentFragment onBoardingParentFragment, ViewModelProvider.Factory viewModelFactory) {
        onBoardingParentFragment.viewModelFactory = viewModelFactory;
    }
}
