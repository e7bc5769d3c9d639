/*
 * Dagger members injector that fills the viewModelFactory field of IrctcBookingPendingActivityV2.
 * injectMembers takes a factory from the provider and hands it to the static helper, which assigns
 * the field directly. Callers that already hold a factory can use the helper alone.
 */
package app.booking.pending;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.IrctcBookingPendingActivityV2;

import javax.inject.Provider;

public final class BookingPendingInjector implements MembersInjector<IrctcBookingPendingActivityV2> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public BookingPendingInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(IrctcBookingPendingActivityV2 instance) {
        // The provider is queried on every injection, so whether activities share one factory
        // depends on how the provider is bound.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(IrctcBookingPendingActivityV2 instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
