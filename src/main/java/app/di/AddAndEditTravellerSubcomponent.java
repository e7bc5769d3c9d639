package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.AddAndEditTravellertActivity;

import qi.qKw7xn25CG61VD12bShC;

/**
 * This subcomponent declares no modules, so AddAndEditTravellertActivity is injected from parent
 * bindings alone.
 */
@Subcomponent
public interface AddAndEditTravellerSubcomponent extends qKw7xn25CG61VD12bShC<AddAndEditTravellertActivity> {
  @Subcomponent.Factory
  interface AddAndEditTravellerSubcomponentFactory extends qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5<AddAndEditTravellertActivity> {}
}
