package app.di;

import dagger.Subcomponent;

import app.irctc.forgot.IrctcIdFillBottomSheet;

import qi.qKw7xn25CG61VD12bShC;

/**
 * No modules are listed, so IrctcIdFillBottomSheet depends entirely on parent component bindings.
 */
@Subcomponent
public interface IrctcIdFillSubcomponent extends qKw7xn25CG61VD12bShC<IrctcIdFillBottomSheet> {
  @Subcomponent.Factory
  interface IrctcIdFillSubcomponentFactory extends qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5<IrctcIdFillBottomSheet> {}
}
