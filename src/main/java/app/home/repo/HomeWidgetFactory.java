/*
 * Builds TeldeZaApiRepository instances for dependency injection from two providers, one for
 * TeldeZaApiInterface and one for CYBNetworkInterface. On each get() call it asks both providers
 * for a value and passes them, in that order, to newInstance, which constructs a new repository.
 * Whether the providers hand back shared or fresh objects is up to them.
 */
package app.home.repo;

import in.braneren.trainmanandroidapp.api.TeldeZaApiInterface;
import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.networkInterface.CYBNetworkInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HomeWidgetFactory implements Factory<TeldeZaApiRepository> {
  public final Provider<TeldeZaApiInterface> teldeZaApiProvider;

  public final Provider<CYBNetworkInterface> cybNetworkProvider;

  public HomeWidgetFactory(Provider<TeldeZaApiInterface> teldeZaApiProvider,
      Provider<CYBNetworkInterface> cybNetworkProvider) {
    this.teldeZaApiProvider = teldeZaApiProvider;
    this.cybNetworkProvider = cybNetworkProvider;
  }

  public static TeldeZaApiRepository newInstance(TeldeZaApiInterface teldeZaApi,
      CYBNetworkInterface cybNetwork) {
    return new TeldeZaApiRepository(teldeZaApi, cybNetwork);
  }

  public static HomeWidgetFactory create(Provider<TeldeZaApiInterface> teldeZaApiProvider,
      Provider<CYBNetworkInterface> cybNetworkProvider) {
    return new HomeWidgetFactory(teldeZaApiProvider, cybNetworkProvider);
  }

  @Override
  public TeldeZaApiRepository get() {
    // Both providers are queried on every call, so this factory never caches a repository.
    return newInstance(teldeZaApiProvider.get(), cybNetworkProvider.get());
  }
}
