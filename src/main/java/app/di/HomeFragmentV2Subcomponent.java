/*
 * Dagger Android injector for HomeFragmentV2, kept apart from HomeFragment's; the factory creates
 * it per fragment, using parent bindings only.
 */
package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.home.ui.HomeFragmentV2;

import dagger.android.AndroidInjector;

@Subcomponent
public interface HomeFragmentV2Subcomponent extends AndroidInjector<HomeFragmentV2> {
  @Subcomponent.Factory
  interface HomeFragmentV2SubcomponentFactory extends AndroidInjector.Factory<HomeFragmentV2> {}
}
