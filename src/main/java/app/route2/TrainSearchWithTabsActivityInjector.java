/*
 * Dagger members injector that sets the viewModelFactory field of TrainSearchWithTabsActivity.
 * injectMembers takes a factory from the provider on each call and passes it to the static
 * injectViewModelFactory, which performs the plain field assignment.
 */
package app.route2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.trainRoute.TrainSearchWithTabsActivity;

public final class TrainSearchWithTabsActivityInjector implements MembersInjector<TrainSearchWithTabsActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public TrainSearchWithTabsActivityInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(TrainSearchWithTabsActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(TrainSearchWithTabsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
