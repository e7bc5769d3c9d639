/*
 * Dagger-android subcomponent for SeatAvailabilityFragment; the Factory creates the injector that
 * fills the fragment's injected members.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.booking.availability.SeatAvailabilityFragment;

@Subcomponent
public interface SeatAvailabilitySubcomponent extends AndroidInjector<SeatAvailabilityFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SeatAvailabilityFragment> {}
}
