/*
 * Dagger Android injector for RunningStatusFragment; the factory creates one per fragment
 * instance, and only parent-component bindings are available.
 */
package app.di;

import dagger.Subcomponent;

import runningstatus.RunningStatusFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface RunningStatusSubcomponent extends AndroidInjector<RunningStatusFragment> {
  @Subcomponent.Factory
  interface RunningStatusSubcomponentFactory extends AndroidInjector.Factory<RunningStatusFragment> {}
}
