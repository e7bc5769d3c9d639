/*
 * Injects RunningStatusSearchFragment through Dagger-android; the nested Factory turns a fragment
 * instance into an AndroidInjector for that fragment.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.runningstatus.search.RunningStatusSearchFragment;

@Subcomponent
public interface RunningStatusSearchSubcomponent extends AndroidInjector<RunningStatusSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RunningStatusSearchFragment> {}
}
