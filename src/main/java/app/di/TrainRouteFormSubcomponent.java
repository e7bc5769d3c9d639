/*
 * Injects TrainRouteFormActivity through Dagger-android; the nested Factory builds the injector
 * from the activity instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import in.braneren.trainmanandroidapp.trainRoute.TrainRouteFormActivity;

@Subcomponent
public interface TrainRouteFormSubcomponent extends AndroidInjector<TrainRouteFormActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TrainRouteFormActivity> {

    }
}
