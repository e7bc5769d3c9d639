/*
 * Dagger factory that builds a SelectTravellerRepository around a TMTravellersInterface obtained
 * from the injected provider.
 */
package app.travellers.factory;

import in.braneren.trainmanandroidapp.api.TMTravellersInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TravellersRepositoryFactory implements Factory<SelectTravellerRepository> {
  public final Provider<TMTravellersInterface> provider;

  public TravellersRepositoryFactory(Provider<TMTravellersInterface> provider) {
    this.provider = provider;
  }

  /**
   * Static builder that get uses; callers that already have the interface can also call it
   * directly.
   */
  public static SelectTravellerRepository createTravellersRepository(TMTravellersInterface travellersInterface) {
    return new SelectTravellerRepository(travellersInterface);
  }

  public static TravellersRepositoryFactory create(Provider<TMTravellersInterface> provider) {
    return new TravellersRepositoryFactory(provider);
  }

  @Override
  public SelectTravellerRepository get() {
    // Asks the provider and constructs a new repository on every call, so each get returns a
    // separate instance.
    return createTravellersRepository(provider.get());
  }
}
