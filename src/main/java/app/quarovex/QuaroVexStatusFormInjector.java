package app.quarovex;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.stationStatus.QuaroVexStatusForm;

public final class QuaroVexStatusFormInjector implements MembersInjector<QuaroVexStatusForm> {
    /**
     * Assigns the form's viewModelFactory field directly, so that field must stay assignable from
     * this package.
     */
    public static void injectFormField(QuaroVexStatusForm form, m0_2.qKw7xn25CG61VD12bShC viewModelFactory) {
        form.viewModelFactory = viewModelFactory;
    }
}
