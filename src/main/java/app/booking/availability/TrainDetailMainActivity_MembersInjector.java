/*
 * Dagger members injector that copies a fragment DispatchingAndroidInjector and a
 * ViewModelProvider.Factory into the matching fields of a TrainDetailMainActivity. injectMembers
 * writes the fragment injector first and then the factory, taking both from this object's own
 * fields. The static helpers let callers supply each value directly.
 */
package app.booking.availability;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;

import dagger.android.DispatchingAndroidInjector;

public final class TrainDetailMainActivity_MembersInjector
    implements MembersInjector<in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity> {

  
  public static void injectFragmentInjector (in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
     instance.fragmentInjector = fragmentInjector;
  }
  
  public static void injectViewModelFactory (in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity instance, ViewModelProvider.Factory viewModelFactory) {
     instance.viewModelFactory = viewModelFactory;
  }

  
  @Override
  public void injectMembers (in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity instance) {
    injectFragmentInjector(instance, fragmentInjector);
    injectViewModelFactory(instance, viewModelFactory);
    
  }

  /**
   * Values held here are what injectMembers writes into every activity it receives.
   */
  DispatchingAndroidInjector<Fragment> fragmentInjector;

  ViewModelProvider.Factory viewModelFactory;
}
