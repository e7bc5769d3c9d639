/*
 * Dagger Android injector for IrctcBookingSummaryActivity; its factory receives the activity and
 * returns an injector, with every binding taken from the parent.
 */
package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingSummaryActivity;

import dagger.android.AndroidInjector;

@Subcomponent
public interface IrctcBookingSummarySubcomponent extends AndroidInjector<IrctcBookingSummaryActivity> {
  @Subcomponent.Factory
  interface IrctcBookingSummarySubcomponentFactory extends AndroidInjector.Factory<IrctcBookingSummaryActivity> {}
}
