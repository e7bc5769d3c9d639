/*
 * Fills four fields of a Braneren instance from providers. injectMembers takes one value from each
 * provider, always in the same order (android injector, WhatsAppOptManager, AppComponent2,
 * AppLaunchManager), and passes each to a static setter that assigns the matching field. The
 * setters can also be called alone to set a single field.
 */
package app.model;

import app.di.AppComponent2;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.home.utils.AppLaunchManager;
import in.braneren.trainmanandroidapp.home.utils.WhatsAppOptManager;

import dagger.android.DispatchingAndroidInjector;

public final class BranerenMembersInjector implements MembersInjector<Braneren> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<WhatsAppOptManager> homeUtilsProvider;
    private final Provider<AppComponent2> configProvider;
    private final Provider<AppLaunchManager> helperProvider;

    /**
     * Stores the four providers as given; none is called until injectMembers runs.
     */
    public BranerenMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<WhatsAppOptManager> homeUtilsProvider, Provider<AppComponent2> configProvider, Provider<AppLaunchManager> helperProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.homeUtilsProvider = homeUtilsProvider;
        this.configProvider = configProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public void injectMembers(Braneren instance) {
        // Each provider's get() is called once per injectMembers call, so whether instances are
        // shared across injections depends on the providers.
        injectFactory(instance, androidInjectorProvider.get());
        injectHomeUtils(instance, homeUtilsProvider.get());
        injectConfig(instance, configProvider.get());
        injectHelper(instance, helperProvider.get());
    }

    /**
     * Assigns the field directly, with no null check, so a null argument is stored as null.
     */
    public static void injectFactory(Braneren instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectHomeUtils(Braneren instance, WhatsAppOptManager homeUtils) {
        instance.homeRefresher = homeUtils;
    }

    public static void injectConfig(Braneren instance, AppComponent2 config) {
        instance.appComponent = config;
    }

    public static void injectHelper(Braneren instance, AppLaunchManager helper) {
        instance.utilsManager = helper;
    }
}
