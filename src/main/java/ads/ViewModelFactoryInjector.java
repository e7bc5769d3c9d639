package ads;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewModelFactoryInjector implements MembersInjector<StationSelectFragment> {
  private final Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider;

  public ViewModelFactoryInjector(Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(StationSelectFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Sets the fragment's viewModelFactory field directly. This must run before the fragment reads
   * that field.
   */
  public static void injectViewModelFactory(StationSelectFragment instance,
      m0_2.qKw7xn25CG61VD12bShC viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
