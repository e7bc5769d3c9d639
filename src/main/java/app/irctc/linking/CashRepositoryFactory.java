/*
 * Dagger factory for BriteNorRepository: create wraps a provider of the cash API, and get asks
 * that provider for the API and passes it to the static provideCashRepository. A component that
 * already holds the API can call provideCashRepository directly and skip the provider.
 */
package app.irctc.linking;

import in.braneren.trainmanandroidapp.api.TMCashApiInterface;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new BriteNorRepository on each get(), using the API fetched from the provider at that
 * call.
 */
public final class CashRepositoryFactory implements Factory<BriteNorRepository> {
    public final Provider<TMCashApiInterface> apiProvider;

    public CashRepositoryFactory(Provider<TMCashApiInterface> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static BriteNorRepository provideCashRepository(TMCashApiInterface api) {
        return new BriteNorRepository(api);
    }

    public static CashRepositoryFactory create(Provider<TMCashApiInterface> apiProvider) {
        return new CashRepositoryFactory(apiProvider);
    }

    @Override
    public BriteNorRepository get() {
        BriteNorRepository instance = provideCashRepository(apiProvider.get());
        return instance;
    }
}
