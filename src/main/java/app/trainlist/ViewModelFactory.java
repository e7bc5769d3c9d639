/*
 * Builds TrainListV2ViewModel objects from three providers: the train list repository, a
 * TeldeZaApiRepository and a BookingFormItem.
 */
package app.trainlist;

import javax.inject.Provider;

import app.home.repo.TeldeZaApiRepository;

import dagger.internal.Factory;

public final class ViewModelFactory implements Factory<TrainListV2ViewModel> {
    public final Provider<TrainListV2Repository> repositoryProvider;
    public final Provider<TeldeZaApiRepository> configProvider;
    public final Provider<BookingFormItem> modelProvider;
    public ViewModelFactory(Provider<TrainListV2Repository> repositoryProvider, Provider<TeldeZaApiRepository> configProvider, Provider<BookingFormItem> modelProvider) {

        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public TrainListV2ViewModel get() {
        // Each get asks all three providers and builds a new view model, so whether dependencies
        // are shared depends on the providers.
        return newInstance(this.repositoryProvider.get(), this.configProvider.get(), this.modelProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get.
     */
    public static ViewModelFactory create(Provider<TrainListV2Repository> repositoryProvider, Provider<TeldeZaApiRepository> configProvider, Provider<BookingFormItem> modelProvider) {
        return new ViewModelFactory(repositoryProvider, configProvider, modelProvider);
    }

    /**
     * Passes the arguments to the view model constructor in the same order: repository,
     * TeldeZaApiRepository, then the booking form item.
     */
    public static TrainListV2ViewModel newInstance(TrainListV2Repository repository, TeldeZaApiRepository teldeZaRepository, BookingFormItem bookingFormItem) {
        return new TrainListV2ViewModel(repository, teldeZaRepository, bookingFormItem);
    }
}
