/*
 * Sets the bottom sheet's viewModelFactory field for Dagger. injectMembers takes a value from the
 * provider on each call and passes it to the static injectViewModelFactory, which writes the
 * public field directly, so it must run before the fragment reads that field.
 */
package app.irctc.forgot;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IrctcIdFillBottomSheet_MembersInjector implements MembersInjector<IrctcIdFillBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IrctcIdFillBottomSheet_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(IrctcIdFillBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  
  public static void injectViewModelFactory(IrctcIdFillBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Overwrites any factory already set on the instance.
    instance.viewModelFactory = viewModelFactory;

  }
}
