package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.home.ui.HomeFragmentV2;

import qi.qKw7xn25CG61VD12bShC;

/**
 * No modules are declared, so every dependency of HomeFragmentV2 must come from the parent
 * component.
 */
@Subcomponent
public interface HomeFragmentV2Subcomponent extends qKw7xn25CG61VD12bShC<HomeFragmentV2> {
  @Subcomponent.Factory
  interface HomeFragmentV2SubcomponentFactory extends qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5<HomeFragmentV2> {}
}
