package app.di;

import dagger.Subcomponent;

import app.irctc.forgot.ForgotIrctcPasswordBottomSheet;

import qi.qKw7xn25CG61VD12bShC;

/**
 * With no modules listed, ForgotIrctcPasswordBottomSheet can be injected only from bindings in the
 * parent component.
 */
@Subcomponent
public interface ForgotIrctcPasswordSubcomponent extends qKw7xn25CG61VD12bShC<ForgotIrctcPasswordBottomSheet> {
  @Subcomponent.Factory
  interface ForgotIrctcPasswordSubcomponentFactory extends qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5<ForgotIrctcPasswordBottomSheet> {}
}
