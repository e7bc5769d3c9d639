/*
 * Dagger factory that builds a CybExtendedViewModel from a TeldeZaApiRepository and a
 * CYBRepository. get() resolves both providers on each call and constructs a new view model, and
 * create wraps the providers in a factory.
 */
package teldeza.viewmodel;

import app.cyb.repo.CYBRepository;
import javax.inject.Provider;
import app.home.repo.TeldeZaApiRepository;
import dagger.internal.Factory;

public final class CityStationSearchFactory implements Factory<CybExtendedViewModel> {
  public final Provider<TeldeZaApiRepository> stationSourceProvider;

  public final Provider<CYBRepository> configProvider;

  public CityStationSearchFactory(Provider<TeldeZaApiRepository> stationSourceProvider,
      Provider<CYBRepository> configProvider) {
    this.stationSourceProvider = stationSourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CybExtendedViewModel get() {
    // Providers are queried on every call; whether they hand back the same repositories depends on
    // how those providers are scoped.
    return newInstance(stationSourceProvider.get(), configProvider.get());
  }

  public static CityStationSearchFactory create(
      Provider<TeldeZaApiRepository> stationSourceProvider,
      Provider<CYBRepository> configProvider) {
    return new CityStationSearchFactory(stationSourceProvider, configProvider);
  }

  /**
   * Builds the view model straight from repositories already in hand, without going through
   * providers.
   */
  public static CybExtendedViewModel newInstance(TeldeZaApiRepository stationSource,
      CYBRepository configSource) {
    return new CybExtendedViewModel(stationSource, configSource);
  }
}
