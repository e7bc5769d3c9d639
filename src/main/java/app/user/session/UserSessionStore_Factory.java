/*
 * Builds UserSessionStore instances for Dagger. get passes the SharedPreferences from its provider
 * to the constructor, which swaps them for the UserProfilePrefs ones. It then sets gson through
 * UserSessionStore_MembersInjector, so each call returns a new store.
 */
package app.user.session;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSessionStore_Factory implements Factory<UserSessionStore> {
    public final Provider<SharedPreferences> prefsProvider;

    public final Provider<Gson> gsonProvider;

    public UserSessionStore_Factory(Provider<SharedPreferences> prefs,
                                    Provider<Gson> gson) {
        this.prefsProvider = prefs;
        this.gsonProvider = gson;
    }

    @Override
    public UserSessionStore get() {
        UserSessionStore instance = newInstance(prefsProvider.get());
        // Must run after construction; until it does, saveUserProfile and handleSuccessResponse
        // throw when they ask for gson.
        UserSessionStore_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
    }

    public static UserSessionStore_Factory create(Provider<SharedPreferences> prefs,
                                                  Provider<Gson> gson) {
        return new UserSessionStore_Factory(prefs, gson);
    }

    public static UserSessionStore newInstance(SharedPreferences prefs) {
        return new UserSessionStore(prefs);
    }
}
