/*
 * Builds a ZalteBexViewModel through the dagger Factory interface. get() takes an ApiConfig and a
 * BranerenDatabase from their providers to construct the model, then has TicketViewMembersInjector
 * assign the Gson from the third provider. The constructor and create() only store the providers,
 * so nothing is fetched until get() runs, and every get() asks all three providers again.
 */
package app.inject;

import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;

import javax.inject.Provider;

import com.google.gson.Gson;

import app.support.ApiConfig;

import dagger.internal.Factory;

/**
 * Each get() builds a new ZalteBexViewModel from the three providers.
 */
public final class TicketViewFactory implements Factory<ZalteBexViewModel> {

    public final Provider<ApiConfig> apiProvider;
    public final Provider<BranerenDatabase> databaseProvider;
    public final Provider<Gson> helperProvider;

    public TicketViewFactory(
            Provider<ApiConfig> apiProvider,
            Provider<BranerenDatabase> databaseProvider,
            Provider<Gson> helperProvider) {

        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public ZalteBexViewModel get() {

        ZalteBexViewModel viewModel = TicketViewFactory.provideTicketPresenter(
                apiProvider.get(),
                databaseProvider.get());

        // The Gson is assigned only after the constructor returns, so it is not passed into the
        // ZalteBexViewModel constructor.
        TicketViewMembersInjector.injectHelper(viewModel, helperProvider.get());

        return viewModel;
    }

    /**
     * Static so the model can be built without a factory instance; both arguments go straight to
     * the constructor.
     */
    public static ZalteBexViewModel provideTicketPresenter(
            ApiConfig input,
            BranerenDatabase database) {

        return new ZalteBexViewModel(input, database);
    }

    public static TicketViewFactory create(
            Provider<ApiConfig> apiProvider,
            Provider<BranerenDatabase> databaseProvider,
            Provider<Gson> helperProvider) {

        return new TicketViewFactory(
                apiProvider,
                databaseProvider,
                helperProvider);
    }
}
