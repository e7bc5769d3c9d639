package app.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import in.braneren.trainmanandroidapp.drawerActivity.BranerenBaseDrawerActivity;

/**
 * Injects BranerenBaseDrawerActivity; the factory builds one injector for each activity instance.
 */
@Subcomponent
public interface BranerenBaseDrawerSubcomponent extends AndroidInjector<BranerenBaseDrawerActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BranerenBaseDrawerActivity> {

    }
}
