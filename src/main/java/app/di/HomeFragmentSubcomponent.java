package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.home.ui.HomeFragment;

import qi.qKw7xn25CG61VD12bShC;

/**
 * With no modules declared, HomeFragment can only receive bindings that the parent component
 * exposes.
 */
@Subcomponent
public interface HomeFragmentSubcomponent extends qKw7xn25CG61VD12bShC<HomeFragment> {
  @Subcomponent.Factory
  interface HomeFragmentSubcomponentFactory extends qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5<HomeFragment> {}
}
