/*
 * Dagger members injector that writes a ViewModelProvider.Factory into
 * RefundStatusBottomSheet.viewModelFactory. injectMembers asks the provider for a factory on each
 * call and delegates the field write to the static injectViewModelFactory, which generated
 * components may also call directly.
 */
package app.refund.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundStatusBottomSheetInjector implements MembersInjector<RefundStatusBottomSheet> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public RefundStatusBottomSheetInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(RefundStatusBottomSheet instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(RefundStatusBottomSheet instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
