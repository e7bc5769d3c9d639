/*
 * Dagger members injector for TrainBridaVioFragment. Each injectMembers call takes one factory
 * from the provider and stores it through the static helper.
 */
package app.bridavio;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendingHostInjector implements MembersInjector<TrainBridaVioFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TrendingHostInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(TrainBridaVioFragment instance) {
    // The provider is queried on every call, so whether fragments share one factory depends on how
    // that binding is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Dagger member injection that stores the factory on a TrainBridaVioFragment.
   */
  public static void injectViewModelFactory(TrainBridaVioFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
