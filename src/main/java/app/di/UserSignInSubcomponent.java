/*
 * Dagger Android injector for UserSignInFragment; its factory creates one per fragment, relying
 * solely on parent-component bindings.
 */
package app.di;

import dagger.Subcomponent;

import onboarding.UserSignInFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface UserSignInSubcomponent extends AndroidInjector<UserSignInFragment> {
  @Subcomponent.Factory
  interface UserSignInSubcomponentFactory extends AndroidInjector.Factory<UserSignInFragment> {}
}
