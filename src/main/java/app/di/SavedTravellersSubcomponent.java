package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.SavedTravellersActivity;

import qi.qKw7xn25CG61VD12bShC;

/**
 * Lists no modules, so SavedTravellersActivity gets every dependency from bindings in the parent
 * component.
 */
@Subcomponent
public interface SavedTravellersSubcomponent extends qKw7xn25CG61VD12bShC<SavedTravellersActivity> {
  @Subcomponent.Factory
  interface SavedTravellersSubcomponentFactory extends qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5<SavedTravellersActivity> {}
}
