/*
 * Dagger factory that builds a ContinueBookingViewModel from a TeldeZaApiRepository and a
 * CYBRepository. create wraps the two providers in a factory, and each get() call resolves both of
 * them and passes the results to newInstance.
 */
package teldeza.viewmodel;

import app.cyb.repo.CYBRepository;
import javax.inject.Provider;
import app.home.repo.TeldeZaApiRepository;
import dagger.internal.Factory;

public final class PopularSearchFactory implements Factory<ContinueBookingViewModel> {
  public final Provider<TeldeZaApiRepository> stationSourceProvider;

  public final Provider<CYBRepository> configProvider;

  public PopularSearchFactory(Provider<TeldeZaApiRepository> stationSourceProvider,
      Provider<CYBRepository> configProvider) {
    this.stationSourceProvider = stationSourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ContinueBookingViewModel get() {
    // A new view model is built on every call; this factory holds only the providers, never a view
    // model.
    return newInstance(stationSourceProvider.get(), configProvider.get());
  }

  public static PopularSearchFactory create(
      Provider<TeldeZaApiRepository> stationSourceProvider,
      Provider<CYBRepository> configProvider) {
    return new PopularSearchFactory(stationSourceProvider, configProvider);
  }

  /**
   * Constructs directly from resolved repositories, so it can be used without providers.
   */
  public static ContinueBookingViewModel newInstance(TeldeZaApiRepository stationSource,
      CYBRepository configSource) {
    return new ContinueBookingViewModel(stationSource, configSource);
  }
}
