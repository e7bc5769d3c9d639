/*
 * Dagger factory that builds a TrainBookingDetailFillFormRepository from an API interface and a
 * database, each taken from its Provider. create only stores the providers and resolves nothing.
 * Each call to get pulls a value from each provider and passes both to newInstance, so every get
 * constructs a new repository.
 */
package app.booking.repository;

import in.braneren.trainmanandroidapp.api.TMBookingFillFormInterface;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BookingFormDepsFactory implements Factory<TrainBookingDetailFillFormRepository> {
  public final Provider<TMBookingFillFormInterface> apiProvider;

  public final Provider<BranerenDatabase> databaseProvider;

  public BookingFormDepsFactory(Provider<TMBookingFillFormInterface> apiProvider,
      Provider<BranerenDatabase> databaseProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
  }

  public static BookingFormDepsFactory create(Provider<TMBookingFillFormInterface> apiProvider,
      Provider<BranerenDatabase> databaseProvider) {
    return new BookingFormDepsFactory(apiProvider, databaseProvider);
  }

  public static TrainBookingDetailFillFormRepository newInstance(TMBookingFillFormInterface api,
      BranerenDatabase database) {
    return new TrainBookingDetailFillFormRepository(api, database);
  }

  @Override
  public TrainBookingDetailFillFormRepository get() {
    return newInstance(apiProvider.get(), databaseProvider.get());
  }
}
