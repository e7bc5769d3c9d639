package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.bridavio.TrainBridaVioFragment;

/**
 * Injects TrainBridaVioFragment; declares no modules, only the injector factory.
 */
@Subcomponent
public interface TrainBridaVioFragmentSubcomponent extends AndroidInjector<TrainBridaVioFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrainBridaVioFragment> {}
}
