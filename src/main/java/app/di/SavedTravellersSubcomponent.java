/*
 * Declares the Dagger Android injector for SavedTravellersActivity; with no modules listed, every
 * injected field must be satisfiable from the parent component.
 */
package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.SavedTravellersActivity;

import dagger.android.AndroidInjector;

@Subcomponent
public interface SavedTravellersSubcomponent extends AndroidInjector<SavedTravellersActivity> {
  @Subcomponent.Factory
  interface SavedTravellersSubcomponentFactory extends AndroidInjector.Factory<SavedTravellersActivity> {}
}
