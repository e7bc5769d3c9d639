/*
 * Declares how Dagger Android injects HowItWorksReferAndEarn: the factory takes the instance and
 * returns an injector whose bindings all come from the parent component.
 */
package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.howItWorksReferAndEarn.HowItWorksReferAndEarn;

import dagger.android.AndroidInjector;

@Subcomponent
public interface HowItWorksReferAndEarnSubcomponent extends AndroidInjector<HowItWorksReferAndEarn> {
  @Subcomponent.Factory
  interface HowItWorksReferAndEarnSubcomponentFactory extends AndroidInjector.Factory<HowItWorksReferAndEarn> {}
}
