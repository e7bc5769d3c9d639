package app.quarovex;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.stationStatus.QuaroVexStatusForm;

public final class QuaroVexStatusFormInjector implements MembersInjector<QuaroVexStatusForm> {
    private final Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider;

    public QuaroVexStatusFormInjector(Provider<m0_2.qKw7xn25CG61VD12bShC> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(QuaroVexStatusForm instance) {
        injectFormField(instance, viewModelFactoryProvider.get());
    }

    /**
     * Assigns the form's viewModelFactory field directly, so that field must stay assignable from
     * this package.
     */
    public static void injectFormField(QuaroVexStatusForm form, m0_2.qKw7xn25CG61VD12bShC viewModelFactory) {
        form.viewModelFactory = viewModelFactory;
    }
}
