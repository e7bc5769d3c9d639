package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.howItWorksReferAndEarn.HowItWorksReferAndEarn;

import qi.qKw7xn25CG61VD12bShC;

/**
 * This subcomponent lists no modules, so HowItWorksReferAndEarn receives only what the parent
 * component binds.
 */
@Subcomponent
public interface HowItWorksReferAndEarnSubcomponent extends qKw7xn25CG61VD12bShC<HowItWorksReferAndEarn> {
  @Subcomponent.Factory
  interface HowItWorksReferAndEarnSubcomponentFactory extends qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5<HowItWorksReferAndEarn> {}
}
