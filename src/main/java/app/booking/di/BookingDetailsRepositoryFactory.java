/*
 * Supplies BookingDetailsRepository objects to Dagger from an API interface and the
 * BranerenDatabase. Both dependencies are held as providers and only resolved inside get(), which
 * passes them in that order to newInstance. newInstance can also be called directly when both
 * objects are already at hand.
 */
package app.booking.di;

import dagger.internal.Factory;

import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailsApiInterface;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;

import javax.inject.Provider;

public final class BookingDetailsRepositoryFactory implements Factory<BookingDetailsRepository> {
    public final Provider<BookingDetailsApiInterface> bookingDetailsApiProvider;
    public final Provider<BranerenDatabase> databaseProvider;

    public BookingDetailsRepositoryFactory(Provider<BookingDetailsApiInterface> bookingDetailsApiProvider, Provider<BranerenDatabase> databaseProvider) {
        this.bookingDetailsApiProvider = bookingDetailsApiProvider;
        this.databaseProvider = databaseProvider;
    }

    public static BookingDetailsRepositoryFactory create(Provider<BookingDetailsApiInterface> bookingDetailsApiProvider, Provider<BranerenDatabase> databaseProvider) {
        return new BookingDetailsRepositoryFactory(bookingDetailsApiProvider, databaseProvider);
    }

    public static BookingDetailsRepository newInstance(BookingDetailsApiInterface bookingDetailsApiInterface, BranerenDatabase branerenDatabase) {
        return new BookingDetailsRepository(bookingDetailsApiInterface, branerenDatabase);
    }

    @Override
    public BookingDetailsRepository get() {
        // Each call resolves both providers again and constructs a separate repository; this
        // factory keeps no instance of its own.
        return newInstance(this.bookingDetailsApiProvider.get(), this.databaseProvider.get());
    }
}
