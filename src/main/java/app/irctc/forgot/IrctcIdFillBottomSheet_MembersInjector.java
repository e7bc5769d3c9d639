package app.irctc.forgot;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Assigns the injected factory field. This must happen before onViewCreated builds the view model.
 */
public final class IrctcIdFillBottomSheet_MembersInjector implements MembersInjector<IrctcIdFillBottomSheet> {
  
  public static void injectViewModelFactory(IrctcIdFillBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;

  }
}
