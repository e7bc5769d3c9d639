package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.TrainCoachCompositionFormACtivity;

import qi.qKw7xn25CG61VD12bShC;

/**
 * No modules are listed here, so TrainCoachCompositionFormACtivity is injected from parent
 * component bindings alone.
 */
@Subcomponent
public interface TrainCoachCompositionFormSubcomponent extends qKw7xn25CG61VD12bShC<TrainCoachCompositionFormACtivity> {
  @Subcomponent.Factory
  interface TrainCoachCompositionFormSubcomponentFactory extends qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5<TrainCoachCompositionFormACtivity> {}
}
