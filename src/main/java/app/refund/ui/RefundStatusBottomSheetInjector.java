package app.refund.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class RefundStatusBottomSheetInjector implements MembersInjector<RefundStatusBottomSheet> {
    /**
     * Writes the public field directly. It has to run before onCreate reads viewModelFactory
     * through getViewModelFactory().
     */
    public static void injectViewModelFactory(RefundStatusBottomSheet instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
