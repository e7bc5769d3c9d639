/*
 * Dagger-android subcomponent that injects TrainSearchWithTabsActivity; its Factory builds an
 * injector from each activity instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import in.braneren.trainmanandroidapp.trainRoute.TrainSearchWithTabsActivity;

@Subcomponent
public interface TrainSearchWithTabsSubcomponent extends AndroidInjector<TrainSearchWithTabsActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TrainSearchWithTabsActivity> {

    }
}
