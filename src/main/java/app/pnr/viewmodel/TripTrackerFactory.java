package app.pnr.viewmodel;

import javax.inject.Provider;

import app.pnr.di.TrainBridaVioRepository;

import dagger.internal.Factory;

/**
 * Dagger factory for BridaVioViewModel. Each get() pulls a repository from the provider and
 * builds a new view model.
 */
public final class TripTrackerFactory implements Factory<BridaVioViewModel> {
    public final Provider<TrainBridaVioRepository> delegateProvider;

    public TripTrackerFactory(Provider<TrainBridaVioRepository> provider) {
        this.delegateProvider = provider;
    }

    @Override
    public BridaVioViewModel get() {
        return newInstance(this.delegateProvider.get());
    }

    public static TripTrackerFactory create(Provider<TrainBridaVioRepository> provider) {
        return new TripTrackerFactory(provider);
    }

    /**
     * Builds the view model directly, without going through the provider.
     */
    public static BridaVioViewModel newInstance(TrainBridaVioRepository trainBridaVioRepository) {
        return new BridaVioViewModel(trainBridaVioRepository);
    }
}
