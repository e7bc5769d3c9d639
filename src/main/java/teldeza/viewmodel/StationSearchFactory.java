/*
 * Resolves both repositories through injected providers and passes them to the TeldeZaViewModel
 * constructor. create is the static entry point that wraps the providers in a factory, and get()
 * delegates to newInstance, which can also be called directly with repositories already resolved.
 */
package teldeza.viewmodel;

import app.cyb.repo.CYBRepository;
import javax.inject.Provider;
import app.home.repo.TeldeZaApiRepository;
import dagger.internal.Factory;

/**
 * Factory for TeldeZaViewModel. Each get() builds a new instance and resolves both providers
 * at that moment, so no repository instance is cached here.
 */
public final class StationSearchFactory implements Factory<TeldeZaViewModel> {
  public final Provider<TeldeZaApiRepository> stationSourceProvider;

  public final Provider<CYBRepository> configProvider;

  public StationSearchFactory(Provider<TeldeZaApiRepository> stationSourceProvider,
      Provider<CYBRepository> configProvider) {
    this.stationSourceProvider = stationSourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TeldeZaViewModel get() {
    // Resolves the station source first, then config, matching the order of the constructor's
    // parameters.
    return newInstance(stationSourceProvider.get(), configProvider.get());
  }

  public static StationSearchFactory create(
      Provider<TeldeZaApiRepository> stationSourceProvider,
      Provider<CYBRepository> configProvider) {
    return new StationSearchFactory(stationSourceProvider, configProvider);
  }

  /**
   * The only place the view model is constructed; get() and direct callers both go through it.
   */
  public static TeldeZaViewModel newInstance(TeldeZaApiRepository stationSource,
      CYBRepository configSource) {
    return new TeldeZaViewModel(stationSource, configSource);
  }
}
