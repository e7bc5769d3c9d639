/*
 * Builds Repository objects for Dagger from three providers: a station-selection API, a PNR-search
 * API and a preferences holder. The static create method wraps the providers in a factory. Each
 * get call pulls a value from every provider and passes the three to newInstance, which calls the
 * Repository constructor. How often a new Repository is made depends on how the graph scopes this
 * factory, not on this class.
 */
package injection;

import in.braneren.trainmanandroidapp.api.SelectStationApiInterface;
import in.braneren.trainmanandroidapp.zalteBexV2.SearchPnrApiInterface;

import javax.inject.Provider;

import app.prefs.PreferencesHolder;
import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<Repository> {
    public final Provider<SelectStationApiInterface> selectStationApiProvider;
    public final Provider<SearchPnrApiInterface> searchPnrApiProvider;
    public final Provider<PreferencesHolder> preferencesHolderProvider;

    public RepositoryFactory(Provider<SelectStationApiInterface> selectStationApiProvider,
            Provider<SearchPnrApiInterface> searchPnrApiProvider, Provider<PreferencesHolder> preferencesHolderProvider) {
        this.selectStationApiProvider = selectStationApiProvider;
        this.searchPnrApiProvider = searchPnrApiProvider;
        this.preferencesHolderProvider = preferencesHolderProvider;
    }

    /**
     * Static so generated code that already holds the three dependencies can build a Repository
     * directly, with no providers.
     */
    public static Repository newInstance(SelectStationApiInterface selectStationApiInterface,
            SearchPnrApiInterface searchPnrApiInterface, PreferencesHolder preferencesHolder) {
        return new Repository(selectStationApiInterface, searchPnrApiInterface, preferencesHolder);
    }

    public static RepositoryFactory create(Provider<SelectStationApiInterface> selectStationApiProvider,
            Provider<SearchPnrApiInterface> searchPnrApiProvider, Provider<PreferencesHolder> preferencesHolderProvider) {
        return new RepositoryFactory(selectStationApiProvider, searchPnrApiProvider, preferencesHolderProvider);
    }

    @Override
    public Repository get() {
        // The providers are resolved in argument order on every call, and nothing is cached here.
        return newInstance(selectStationApiProvider.get(), searchPnrApiProvider.get(), preferencesHolderProvider.get());
    }
}
