/*
 * Builds a StationsRepository from a BranerenDatabase and a SelectStationApiInterface, each taken
 * from its own Provider when get() runs. create wraps the two providers, get pulls one value from
 * each, and newInstance does the construction, so a caller that already holds both instances can
 * skip the providers.
 */
package ads;

import in.braneren.trainmanandroidapp.api.SelectStationApiInterface;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SelectStationRepositoryFactory implements Factory<StationsRepository> {
  public final Provider<BranerenDatabase> databaseProvider;

  public final Provider<SelectStationApiInterface> apiProvider;

  public SelectStationRepositoryFactory(Provider<BranerenDatabase> databaseProvider,
      Provider<SelectStationApiInterface> apiProvider) {
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public StationsRepository get() {
    return newInstance(databaseProvider.get(), apiProvider.get());
  }

  public static SelectStationRepositoryFactory create(
      Provider<BranerenDatabase> databaseProvider, Provider<SelectStationApiInterface> apiProvider) {
    return new SelectStationRepositoryFactory(databaseProvider, apiProvider);
  }

  public static StationsRepository newInstance(BranerenDatabase database,
      SelectStationApiInterface api) {
    // Argument order follows the StationsRepository constructor: database first, then api.
    return new StationsRepository(database, api);
  }
}
