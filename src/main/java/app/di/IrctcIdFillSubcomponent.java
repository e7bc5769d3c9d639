/*
 * Injector declaration letting Dagger Android fill IrctcIdFillBottomSheet's injected members from
 * parent-component bindings, one injector per sheet instance.
 */
package app.di;

import dagger.Subcomponent;

import app.irctc.forgot.IrctcIdFillBottomSheet;

import dagger.android.AndroidInjector;

@Subcomponent
public interface IrctcIdFillSubcomponent extends AndroidInjector<IrctcIdFillBottomSheet> {
  @Subcomponent.Factory
  interface IrctcIdFillSubcomponentFactory extends AndroidInjector.Factory<IrctcIdFillBottomSheet> {}
}
