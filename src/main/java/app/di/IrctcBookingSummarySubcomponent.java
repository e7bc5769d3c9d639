package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingSummaryActivity;

import qi.qKw7xn25CG61VD12bShC;

/**
 * This subcomponent has no modules, so IrctcBookingSummaryActivity sees only the bindings its
 * parent component provides.
 */
@Subcomponent
public interface IrctcBookingSummarySubcomponent extends qKw7xn25CG61VD12bShC<IrctcBookingSummaryActivity> {
  @Subcomponent.Factory
  interface IrctcBookingSummarySubcomponentFactory extends qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5<IrctcBookingSummaryActivity> {}
}
