package app.route2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.trainRoute.TrainSearchWithTabsActivity;

public final class TrainSearchWithTabsActivityInjector implements MembersInjector<TrainSearchWithTabsActivity> {
    /**
     * Writes the public field directly. It has to run before the activity reads viewModelFactory.
     */
    public static void injectViewModelFactory(TrainSearchWithTabsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
