/*
 * Injects a view-model factory into a ForgotIrctcPasswordBottomSheet for Dagger. injectMembers
 * asks the provider for a factory on each call and passes it to the static injectViewModelFactory,
 * which writes it into the sheet's public viewModelFactory field.
 */
package app.irctc.forgot;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetViewModelInjector implements MembersInjector<ForgotIrctcPasswordBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BottomSheetViewModelInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ForgotIrctcPasswordBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The factory is assigned without a null check, so a null from the caller leaves the field null
   * and getViewModelFactory$app_release throws later.
   */
  public static void injectViewModelFactory(final ForgotIrctcPasswordBottomSheet instance,
      final ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
