package app.bridavio;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class TrendingHostInjector implements MembersInjector<TrainBridaVioFragment> {
  /**
   * Dagger member injection that stores the factory on a TrainBridaVioFragment.
   */
  public static void injectViewModelFactory(TrainBridaVioFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
