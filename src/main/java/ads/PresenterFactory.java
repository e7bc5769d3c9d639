/*
 * Dagger factory for StationsViewModel: each get pulls a fresh StationsRepository from the
 * provider and passes it to newInstance, so every call builds a new view model.
 */
package ads;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<StationsViewModel> {
  public final Provider<StationsRepository> provider;

  public PresenterFactory(Provider<StationsRepository> provider) {
    this.provider = provider;
  }

  public static StationsViewModel newInstance(StationsRepository repository) {
    return new StationsViewModel(repository);
  }

  public static PresenterFactory create(Provider<StationsRepository> provider) {
    return new PresenterFactory(provider);
  }

  @Override
  public StationsViewModel get() {
    return newInstance(provider.get());
  }
}
