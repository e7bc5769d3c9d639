/*
 * Member-injection subcomponent for TrainSeatMapAvailabilityForm; the nested Factory creates the
 * AndroidInjector for the instance passed to create.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import in.braneren.trainmanandroidapp.trainRoute.TrainSeatMapAvailabilityForm;

@Subcomponent
public interface TrainSeatMapAvailabilityFormSubcomponent extends AndroidInjector<TrainSeatMapAvailabilityForm> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TrainSeatMapAvailabilityForm> {

    }
}
