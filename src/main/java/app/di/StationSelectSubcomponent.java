/*
 * Injects StationSelectFragment via Dagger-android; the nested Factory builds an injector for each
 * fragment instance it receives.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ads.StationSelectFragment;

@Subcomponent
public interface StationSelectSubcomponent extends AndroidInjector<StationSelectFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StationSelectFragment> {}
}
