/*
 * Dagger members injector that fills the activity's viewModelFactory field. injectMembers draws a
 * fresh value from the provider on each call. The static method lets callers assign a factory they
 * already hold without going through the provider.
 */
package zaltebex.inject;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.zalteBexV2.ZalteBexActivity;

import javax.inject.Provider;

public final class ZalteBexActivityInjector implements MembersInjector<ZalteBexActivity> {

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ZalteBexActivityInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ZalteBexActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ZalteBexActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
