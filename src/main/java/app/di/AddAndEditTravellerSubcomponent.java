/*
 * Declares a Dagger Android injector for AddAndEditTravellertActivity; the nested factory builds
 * one per activity instance, and the parent component supplies every binding.
 */
package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.AddAndEditTravellertActivity;

import dagger.android.AndroidInjector;

@Subcomponent
public interface AddAndEditTravellerSubcomponent extends AndroidInjector<AddAndEditTravellertActivity> {
  @Subcomponent.Factory
  interface AddAndEditTravellerSubcomponentFactory extends AndroidInjector.Factory<AddAndEditTravellertActivity> {}
}
