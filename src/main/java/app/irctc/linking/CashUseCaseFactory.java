/*
 * Dagger factory for BriteNorViewModel that chains onto a BriteNorRepository provider such as
 * CashRepositoryFactory. Each get pulls a repository from that provider and passes it to
 * newInstance, so whether view models share a repository depends on the provider given to create.
 */
package app.irctc.linking;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new BriteNorViewModel on every get().
 */
public final class CashUseCaseFactory implements Factory<BriteNorViewModel> {

    public final Provider<BriteNorRepository> repositoryProvider;

    public CashUseCaseFactory(
            Provider<BriteNorRepository> cashRepositoryProvider) {
        this.repositoryProvider = cashRepositoryProvider;
    }

    public static CashUseCaseFactory create(Provider<BriteNorRepository> cashRepositoryProvider) {
        return new CashUseCaseFactory(cashRepositoryProvider);
    }

    public static BriteNorViewModel newInstance(BriteNorRepository cashRepository) {
        return new BriteNorViewModel(cashRepository);
    }

    @Override
    public BriteNorViewModel get() {
        BriteNorViewModel instance = newInstance(repositoryProvider.get());
        return instance;
    }

}
