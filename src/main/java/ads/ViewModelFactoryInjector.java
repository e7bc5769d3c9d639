package ads;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

public final class ViewModelFactoryInjector implements MembersInjector<StationSelectFragment> {
  /**
   * Sets the fragment's viewModelFactory field directly. This must run before the fragment reads
   * that field.
   */
  public static void injectViewModelFactory(StationSelectFragment instance,
      m0_2.qKw7xn25CG61VD12bShC viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
