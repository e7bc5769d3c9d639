package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.more.britenor.BriteNorActivity;

import dagger.android.AndroidInjector;

/**
 * Without listed modules, BriteNorActivity injection draws only on bindings from the parent
 * component.
 */
@Subcomponent
public interface BriteNorSubcomponent extends AndroidInjector<BriteNorActivity> {
  @Subcomponent.Factory
  interface BriteNorSubcomponentFactory extends AndroidInjector.Factory<BriteNorActivity> {}
}
