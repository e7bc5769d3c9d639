/*
 * Dagger Android injector for SubmitRefundDetailsActivity; the nested factory builds it from the
 * activity instance, and all bindings come from the parent.
 */
package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp._3xRefund.SubmitRefundDetailsActivity;

import dagger.android.AndroidInjector;

@Subcomponent
public interface SubmitRefundDetailsSubcomponent extends AndroidInjector<SubmitRefundDetailsActivity> {
  @Subcomponent.Factory
  interface SubmitRefundDetailsSubcomponentFactory extends AndroidInjector.Factory<SubmitRefundDetailsActivity> {}
}
