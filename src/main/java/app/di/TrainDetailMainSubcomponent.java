/*
 * Declares the Dagger Android injector for TrainDetailMainActivity; no modules are listed, so each
 * injected member resolves from the parent component.
 */
package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;

import dagger.android.AndroidInjector;

@Subcomponent
public interface TrainDetailMainSubcomponent extends AndroidInjector<TrainDetailMainActivity> {
  @Subcomponent.Factory
  interface TrainDetailMainSubcomponentFactory extends AndroidInjector.Factory<TrainDetailMainActivity> {}
}
