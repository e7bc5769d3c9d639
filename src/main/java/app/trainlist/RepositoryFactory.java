/*
 * Builds TrainListV2Repository objects for dependency injection from an API provider and a
 * database provider.
 */
package app.trainlist;

import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.api.TrainListApiInterface;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<TrainListV2Repository> {
    public final Provider<TrainListApiInterface> apiProvider;
    public final Provider<BranerenDatabase> databaseProvider;

    public RepositoryFactory(Provider<TrainListApiInterface> provider, Provider<BranerenDatabase> provider2) {
        this.apiProvider = provider;
        this.databaseProvider = provider2;
    }

    @Override
    public TrainListV2Repository get() {
        // Asks both providers on each call and passes their values to newRepository, so every get
        // returns a new repository.
        return newRepository(this.apiProvider.get(), this.databaseProvider.get());
    }

    /**
     * Constructs the repository directly, for callers that already hold both dependencies.
     */
    public static TrainListV2Repository newRepository(TrainListApiInterface trainListApiInterface, BranerenDatabase branerenDatabase) {
        return new TrainListV2Repository(trainListApiInterface, branerenDatabase);
    }

    /**
     * Same as the constructor; keeps the providers without calling them.
     */
    public static RepositoryFactory create(Provider<TrainListApiInterface> provider, Provider<BranerenDatabase> provider2) {
        return new RepositoryFactory(provider, provider2);
    }
}
