package app.irctc.forgot;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class BottomSheetViewModelInjector implements MembersInjector<ForgotIrctcPasswordBottomSheet> {
  /**
   * Writes the factory into the sheet's field, which onViewCreated needs.
   */
  public static void injectViewModelFactory(final ForgotIrctcPasswordBottomSheet instance,
      final ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
