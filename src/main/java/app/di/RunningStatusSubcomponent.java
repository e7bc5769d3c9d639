package app.di;

import dagger.Subcomponent;

import runningstatus.RunningStatusFragment;

import qi.qKw7xn25CG61VD12bShC;

/**
 * No modules are listed, so RunningStatusFragment is injected only from parent component bindings.
 */
@Subcomponent
public interface RunningStatusSubcomponent extends qKw7xn25CG61VD12bShC<RunningStatusFragment> {
  @Subcomponent.Factory
  interface RunningStatusSubcomponentFactory extends qKw7xn25CG61VD12bShC.VxRXsyOxXfCDNa9IUTN5<RunningStatusFragment> {}
}
