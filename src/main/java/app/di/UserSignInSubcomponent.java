package app.di;

import dagger.Subcomponent;

import onboarding.UserSignInFragment;

import qi.qKw7xn25CG61VD12bShC;

/**
 * No modules are declared, so UserSignInFragment relies only on the parent component's bindings.
 */
@Subcomponent
public interface UserSignInSubcomponent extends qKw7xn25CG61VD12bShC<UserSignInFragment> {
  @Subcomponent.Factory
  interface UserSignInSubcomponentFactory extends qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5<UserSignInFragment> {}
}
