package app.irctc.linking;

import androidx.lifecycle.m0_2;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.more.britenor.BriteNorActivity;

public final class BriteNorActivityMembersInjector implements MembersInjector<BriteNorActivity> {

    /**
     * Assigns the factory straight to the activity's field, so the activity sees it only after
     * this runs.
     */
    public static void injectViewModelFactory(BriteNorActivity instance, m0_2.qKw7xn25CG61VD12bShC viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
