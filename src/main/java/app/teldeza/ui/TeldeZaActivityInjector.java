/*
 * Sets the viewModelFactory field of a TeldeZaMainActivityV2. injectMembers takes the factory from
 * a provider, while the static injectViewModelFactory assigns a factory the caller already has.
 */
package app.teldeza.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

public final class TeldeZaActivityInjector implements MembersInjector<TeldeZaMainActivityV2> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TeldeZaActivityInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(TeldeZaMainActivityV2 instance) {
    // The provider is queried on each injection, so an unscoped provider may hand over a new
    // factory every time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TeldeZaMainActivityV2 instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
