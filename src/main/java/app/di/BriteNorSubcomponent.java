package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.more.britenor.BriteNorActivity;

import qi.qKw7xn25CG61VD12bShC;

/**
 * Without listed modules, BriteNorActivity injection draws only on bindings from the parent
 * component.
 */
@Subcomponent
public interface BriteNorSubcomponent extends qKw7xn25CG61VD12bShC<BriteNorActivity> {
  @Subcomponent.Factory
  interface BriteNorSubcomponentFactory extends qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5<BriteNorActivity> {}
}
