/*
 * Dagger factory that builds a TaNetworkRepository. get pulls a TaApiInterface from the injected
 * provider and hands it to newInstance, which calls the repository constructor. create only wraps
 * a provider in a new factory.
 */
package app.journey.factory;

import in.braneren.trainmanandroidapp.trip_assurance.interfaces.TaApiInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Despite its name, this produces a TaNetworkRepository from the injected api provider.
 */
public final class JourneyLogFactory implements Factory<TaNetworkRepository> {
    public final Provider<TaApiInterface> apiProvider;

    public JourneyLogFactory(final Provider<TaApiInterface> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public TaNetworkRepository get() {
        // The provider is queried on every call, and each call returns a newly constructed
        // repository.
        return newInstance(apiProvider.get());
    }

    public static JourneyLogFactory create(final Provider<TaApiInterface> apiProvider) {
        return new JourneyLogFactory(apiProvider);
    }

    public static TaNetworkRepository newInstance(final TaApiInterface api) {
        return new TaNetworkRepository(api);
    }
}
