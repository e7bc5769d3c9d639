/*
 * Dagger Android subcomponent whose factory builds an injector for one TrendingFragment instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.bridavio.TrendingFragment;

@Subcomponent
public interface TrendingFragmentSubcomponent extends AndroidInjector<TrendingFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrendingFragment> {}
}
