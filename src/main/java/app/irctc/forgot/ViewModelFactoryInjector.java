package app.irctc.forgot;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class ViewModelFactoryInjector implements MembersInjector<ForgotIrctcIdBottomSheet> {
  /**
   * Writes the factory straight into the sheet's field, replacing any earlier value.
   */
  public static void injectViewModelFactory(final ForgotIrctcIdBottomSheet instance,
      final ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
