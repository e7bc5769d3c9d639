package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp._3xRefund.SubmitRefundDetailsActivity;

import qi.qKw7xn25CG61VD12bShC;

/**
 * No modules are listed here, so SubmitRefundDetailsActivity gets only the bindings its parent
 * component exposes.
 */
@Subcomponent
public interface SubmitRefundDetailsSubcomponent extends qKw7xn25CG61VD12bShC<SubmitRefundDetailsActivity> {
  @Subcomponent.Factory
  interface SubmitRefundDetailsSubcomponentFactory extends qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5<SubmitRefundDetailsActivity> {}
}
