package app.di;

import dagger.Subcomponent;

import app.irctc.forgot.ForgotIrctcIdBottomSheet;

import qi.qKw7xn25CG61VD12bShC;

/**
 * No modules are listed, so ForgotIrctcIdBottomSheet injection relies only on bindings from the
 * parent component.
 */
@Subcomponent
public interface ForgotIrctcIdSubcomponent extends qKw7xn25CG61VD12bShC<ForgotIrctcIdBottomSheet> {
  @Subcomponent.Factory
  interface ForgotIrctcIdSubcomponentFactory extends qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5<ForgotIrctcIdBottomSheet> {}
}
