/*
 * Dagger members injector for TrendingFragment. Each injectMembers call takes a factory from the
 * provider and writes it into the fragment's viewModelFactory field, which onCreate triggers
 * before the view model is first read.
 */
package app.bridavio;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrendingFragmentInjector implements MembersInjector<TrendingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TrendingFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(TrendingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TrendingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
