/*
 * Member-injection subcomponent for TrainPnrDetailActivityV2; the nested Factory produces an
 * AndroidInjector for each activity instance it is given.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;

@Subcomponent
public interface TrainPnrDetailSubcomponent extends AndroidInjector<TrainPnrDetailActivityV2> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TrainPnrDetailActivityV2> {

    }
}
