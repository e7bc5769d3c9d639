/*
 * Dagger-android subcomponent that injects TrainListIrctcActivityV2; its Factory creates an
 * injector bound to the activity instance passed in.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;

@Subcomponent
public interface TrainListIrctcSubcomponent extends AndroidInjector<TrainListIrctcActivityV2> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TrainListIrctcActivityV2> {

    }
}
