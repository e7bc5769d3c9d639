/*
 * Builds BookingDetailFormRepository instances for Dagger from a provider of BookingApiInterface.
 * get() takes an API object from the stored provider and hands it to newInstance, which constructs
 * the repository. Nothing is cached here, so each get() call yields a new repository.
 */
package app.booking.di;

import dagger.internal.Factory;

import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.api.BookingApiInterface;

import javax.inject.Provider;

public final class BookingApiRepositoryFactory implements Factory<BookingDetailFormRepository> {
    public final Provider<BookingApiInterface> bookingApiProvider;

    public BookingApiRepositoryFactory(Provider<BookingApiInterface> bookingApiProvider) {
        this.bookingApiProvider = bookingApiProvider;
    }

    public static BookingApiRepositoryFactory create(Provider<BookingApiInterface> bookingApiProvider) {
        return new BookingApiRepositoryFactory(bookingApiProvider);
    }

    public static BookingDetailFormRepository newInstance(BookingApiInterface bookingApiInterface) {
        return new BookingDetailFormRepository(bookingApiInterface);
    }

    @Override
    public BookingDetailFormRepository get() {
        return newInstance(this.bookingApiProvider.get());
    }
}
