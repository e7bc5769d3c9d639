/*
 * Dagger Android injector for OtpVerificationFragment; its factory yields one per fragment, with
 * bindings drawn only from the parent component.
 */
package app.di;

import dagger.Subcomponent;

import onboarding.OtpVerificationFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface OtpVerificationSubcomponent extends AndroidInjector<OtpVerificationFragment> {
  @Subcomponent.Factory
  interface OtpVerificationSubcomponentFactory extends AndroidInjector.Factory<OtpVerificationFragment> {}
}
