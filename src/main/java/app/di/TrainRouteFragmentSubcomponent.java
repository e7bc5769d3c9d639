/*
 * Dagger-android subcomponent for TrainRouteFragment; the Factory turns a fragment instance into
 * the injector that fills its members.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.booking.availability.TrainRouteFragment;

@Subcomponent
public interface TrainRouteFragmentSubcomponent extends AndroidInjector<TrainRouteFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrainRouteFragment> {}
}
