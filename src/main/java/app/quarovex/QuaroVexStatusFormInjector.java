/*
 * Dagger members injector for QuaroVexStatusForm. Each injectMembers call takes a fresh factory
 * from the provider and passes it to the static injectFormField. Code that already holds a factory
 * can call injectFormField directly to set viewModelFactory.
 */
package app.quarovex;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.stationStatus.QuaroVexStatusForm;

public final class QuaroVexStatusFormInjector implements MembersInjector<QuaroVexStatusForm> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public QuaroVexStatusFormInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(QuaroVexStatusForm instance) {
        injectFormField(instance, viewModelFactoryProvider.get());
    }

    public static void injectFormField(QuaroVexStatusForm form, ViewModelProvider.Factory viewModelFactory) {
        form.viewModelFactory = viewModelFactory;
    }
}
