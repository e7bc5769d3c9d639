/*
 * Lets Dagger Android inject ForgotIrctcPasswordBottomSheet: the factory makes an injector per
 * sheet instance, drawing only on parent-component bindings.
 */
package app.di;

import dagger.Subcomponent;

import app.irctc.forgot.ForgotIrctcPasswordBottomSheet;

import dagger.android.AndroidInjector;

@Subcomponent
public interface ForgotIrctcPasswordSubcomponent extends AndroidInjector<ForgotIrctcPasswordBottomSheet> {
  @Subcomponent.Factory
  interface ForgotIrctcPasswordSubcomponentFactory extends AndroidInjector.Factory<ForgotIrctcPasswordBottomSheet> {}
}
