package app.di;

import dagger.Subcomponent;

import onboarding.OtpVerificationFragment;

import qi.qKw7xn25CG61VD12bShC;

/**
 * No modules are listed, so OtpVerificationFragment is injected purely from bindings in the parent
 * component.
 */
@Subcomponent
public interface OtpVerificationSubcomponent extends qKw7xn25CG61VD12bShC<OtpVerificationFragment> {
  @Subcomponent.Factory
  interface OtpVerificationSubcomponentFactory extends qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5<OtpVerificationFragment> {}
}
