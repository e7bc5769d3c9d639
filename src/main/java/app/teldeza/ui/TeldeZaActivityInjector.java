package app.teldeza.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

public final class TeldeZaActivityInjector implements MembersInjector<TeldeZaMainActivityV2> {
  /**
   * This assigns the field directly, and the activity's viewModelFactory stays unset until it
   * runs.
   */
  public static void injectViewModelFactory(TeldeZaMainActivityV2 instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
