/*
 * Injects a view-model factory into a ForgotIrctcIdBottomSheet for Dagger. injectMembers asks the
 * provider for a factory on each call and passes it to the static injectViewModelFactory, which
 * assigns it to the sheet's viewModelFactory field.
 */
package app.irctc.forgot;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewModelFactoryInjector implements MembersInjector<ForgotIrctcIdBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ViewModelFactoryInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ForgotIrctcIdBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(final ForgotIrctcIdBottomSheet instance,
      final ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
