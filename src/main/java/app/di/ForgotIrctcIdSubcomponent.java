/*
 * Declares the Dagger Android injector for ForgotIrctcIdBottomSheet; with no modules listed, its
 * bindings come from the parent component.
 */
package app.di;

import dagger.Subcomponent;

import app.irctc.forgot.ForgotIrctcIdBottomSheet;

import dagger.android.AndroidInjector;

@Subcomponent
public interface ForgotIrctcIdSubcomponent extends AndroidInjector<ForgotIrctcIdBottomSheet> {
  @Subcomponent.Factory
  interface ForgotIrctcIdSubcomponentFactory extends AndroidInjector.Factory<ForgotIrctcIdBottomSheet> {}
}
