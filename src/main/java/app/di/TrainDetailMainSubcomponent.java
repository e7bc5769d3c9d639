package app.di;

import dagger.Subcomponent;

import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;

import qi.qKw7xn25CG61VD12bShC;

/**
 * This subcomponent declares no modules, so TrainDetailMainActivity depends solely on parent
 * component bindings.
 */
@Subcomponent
public interface TrainDetailMainSubcomponent extends qKw7xn25CG61VD12bShC<TrainDetailMainActivity> {
  @Subcomponent.Factory
  interface TrainDetailMainSubcomponentFactory extends qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5<TrainDetailMainActivity> {}
}
