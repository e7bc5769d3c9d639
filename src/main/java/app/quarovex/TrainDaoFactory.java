/*
 * Supplies QuaroVexStatusViewModel instances to Dagger. create wraps a database provider, and
 * newInstance builds the view model straight from a database the caller already has.
 */
package app.quarovex;

import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() pulls the database from the provider and builds a new QuaroVexStatusViewModel.
 * Nothing is cached.
 */
public final class TrainDaoFactory implements Factory<QuaroVexStatusViewModel> {
    public final Provider<BranerenDatabase> databaseProvider;

    public TrainDaoFactory(Provider<BranerenDatabase> database) {
        this.databaseProvider = database;
    }

    @Override
    public QuaroVexStatusViewModel get() {
        // Whether successive view models share one database depends on the scoping of
        // databaseProvider.
        return newInstance(databaseProvider.get());
    }

    public static TrainDaoFactory create(Provider<BranerenDatabase> database) {
        return new TrainDaoFactory(database);
    }

    public static QuaroVexStatusViewModel newInstance(BranerenDatabase database) {
        return new QuaroVexStatusViewModel(database);
    }
}
