package app.trainlist;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;

public final class TrainListActivityInjector implements MembersInjector<TrainListIrctcActivityV2> {
    /**
     * Writes the factory straight into the activity field. This must run before the activity reads
     * viewModelFactory.
     */
    public static void injectViewModelFactory(TrainListIrctcActivityV2 instance, m0_2.qKw7xn25CG61VD12bShC viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
