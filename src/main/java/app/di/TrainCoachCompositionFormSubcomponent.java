/*
 * Dagger Android injector for TrainCoachCompositionFormACtivity; its factory builds one per
 * activity, with bindings from the parent component only.
 */
package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.TrainCoachCompositionFormACtivity;

import dagger.android.AndroidInjector;

@Subcomponent
public interface TrainCoachCompositionFormSubcomponent extends AndroidInjector<TrainCoachCompositionFormACtivity> {
  @Subcomponent.Factory
  interface TrainCoachCompositionFormSubcomponentFactory extends AndroidInjector.Factory<TrainCoachCompositionFormACtivity> {}
}
