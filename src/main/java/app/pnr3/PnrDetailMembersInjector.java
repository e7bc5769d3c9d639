/*
 * Supplies a PNR detail activity with its fragment injector and view-model factory. injectMembers
 * reads one value from each provider and hands it to the matching static method, which writes it
 * straight into the activity's field. The two static methods can also be called on their own to
 * set a single dependency.
 */
package app.pnr3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;

import dagger.android.DispatchingAndroidInjector;

public final class PnrDetailMembersInjector implements MembersInjector<TrainPnrDetailActivityV2> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PnrDetailMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(TrainPnrDetailActivityV2 instance) {
        injectFragmentProvider(instance, fragmentProvider.get());
        injectFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectFragmentProvider(TrainPnrDetailActivityV2 trainPnrDetailActivityV2, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        trainPnrDetailActivityV2.fragmentProvider = dispatchingAndroidInjector;
    }

    public static void injectFactory(TrainPnrDetailActivityV2 trainPnrDetailActivityV2, ViewModelProvider.Factory viewModelFactory) {
        trainPnrDetailActivityV2.viewModelFactory = viewModelFactory;
    }
}
