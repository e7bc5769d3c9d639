/*
 * Dagger Android injector for HomeFragment; it lists no modules, so injected fields resolve from
 * the parent component.
 */
package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.home.ui.HomeFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
  @Subcomponent.Factory
  interface HomeFragmentSubcomponentFactory extends AndroidInjector.Factory<HomeFragment> {}
}
