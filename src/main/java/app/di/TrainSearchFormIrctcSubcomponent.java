/*
 * Injects TrainSearchFormIrctcFragment via Dagger-android; the nested Factory creates an injector
 * for the fragment instance it is given.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.ui.recent.TrainSearchFormIrctcFragment;

@Subcomponent
public interface TrainSearchFormIrctcSubcomponent extends AndroidInjector<TrainSearchFormIrctcFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrainSearchFormIrctcFragment> {}
}
