/*
 * Dagger factory that builds a TrainBookingDetailFillFormViewModel from its repository, which it
 * resolves through an injected Provider; create wraps the provider, and get passes the resolved
 * repository to the static provideController.
 */
package app.faq.di;

import javax.inject.Provider;

import app.booking.repository.TrainBookingDetailFillFormRepository;

import dagger.internal.Factory;

public final class FaqControllerFactory implements Factory<TrainBookingDetailFillFormViewModel> {
  public final Provider<TrainBookingDetailFillFormRepository> provider;

  public FaqControllerFactory(Provider<TrainBookingDetailFillFormRepository> provider) {
    this.provider = provider;
  }

  public static TrainBookingDetailFillFormViewModel provideController(
      TrainBookingDetailFillFormRepository repository) {
    return new TrainBookingDetailFillFormViewModel(repository);
  }

  public static FaqControllerFactory create(
      Provider<TrainBookingDetailFillFormRepository> provider) {
    return new FaqControllerFactory(provider);
  }

  @Override
  public TrainBookingDetailFillFormViewModel get() {
    // The provider is asked again on every call and nothing is cached, so each get returns a new
    // view model.
    return provideController(provider.get());
  }
}
