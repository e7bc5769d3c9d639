package app.trainlist;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;

public final class TrainListActivityInjector implements MembersInjector<TrainListIrctcActivityV2> {
    private final Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider;

    public TrainListActivityInjector(Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(TrainListIrctcActivityV2 instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the factory straight into the activity field. This must run before the activity reads
     * viewModelFactory.
     */
    public static void injectViewModelFactory(TrainListIrctcActivityV2 instance, m0_2.qKw7xn25CG61VD12bShC viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
