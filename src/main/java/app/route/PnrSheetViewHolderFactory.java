/*
 * Dagger factory that builds a TrainDetailAdUseCase from a TrainDetailAdRepository supplied by a
 * Provider. Each call to get asks the provider for a repository and passes it to newInstance, so
 * every call returns a new use case. Callers that already have a repository can call newInstance
 * directly and skip the provider.
 */
package app.route;

import javax.inject.Provider;

import app.trainDetail.ads.TrainDetailAdRepository;

import dagger.internal.Factory;

public final class PnrSheetViewHolderFactory implements Factory<TrainDetailAdUseCase> {
    public final Provider<TrainDetailAdRepository> viewProvider;

    public PnrSheetViewHolderFactory(Provider<TrainDetailAdRepository> provider) {
        this.viewProvider = provider;
    }

    public static PnrSheetViewHolderFactory create(Provider<TrainDetailAdRepository> provider) {
        return new PnrSheetViewHolderFactory(provider);
    }

    public static TrainDetailAdUseCase newInstance(TrainDetailAdRepository trainDetailAdRepository) {
        return new TrainDetailAdUseCase(trainDetailAdRepository);
    }

    @Override
    public TrainDetailAdUseCase get() {
        return newInstance(this.viewProvider.get());
    }
}
