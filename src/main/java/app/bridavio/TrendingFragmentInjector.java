package app.bridavio;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class TrendingFragmentInjector implements MembersInjector<TrendingFragment> {
  /**
   * Dagger member injection that stores the factory used by TrendingFragment's lazy view model.
   */
  public static void injectViewModelFactory(TrendingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
