/*
 * Dagger factory that yields an AddAndEditTravellerRepository built around a TMTravellersInterface
 * obtained from the injected provider.
 */
package app.travellers.factory;

import in.braneren.trainmanandroidapp.api.TMTravellersInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TravellersViewModelFactory implements Factory<AddAndEditTravellerRepository> {
  public final Provider<TMTravellersInterface> provider;

  public TravellersViewModelFactory(Provider<TMTravellersInterface> provider) {
    this.provider = provider;
  }

  /**
   * Static builder that get uses; callers that already hold the interface can also call it
   * directly.
   */
  public static AddAndEditTravellerRepository createTravellersViewModel(
      TMTravellersInterface travellersInterface) {
    return new AddAndEditTravellerRepository(travellersInterface);
  }

  public static TravellersViewModelFactory create(Provider<TMTravellersInterface> provider) {
    return new TravellersViewModelFactory(provider);
  }

  @Override
  public AddAndEditTravellerRepository get() {
    // Pulls the interface from the provider and wraps it in a new repository on every call, so no
    // repository is shared between calls.
    return createTravellersViewModel(provider.get());
  }
}
