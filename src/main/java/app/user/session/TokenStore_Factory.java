/*
 * Builds TokenStore instances for Dagger. get constructs one from the SharedPreferences provider
 * and then sets its gson field through TokenStore_MembersInjector, so each call returns a new,
 * fully injected store.
 */
package app.user.session;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenStore_Factory implements Factory<TokenStore> {
    public final Provider<SharedPreferences> prefsProvider;

    public final Provider<Gson> gsonProvider;

    public TokenStore_Factory(Provider<SharedPreferences> prefs,
                              Provider<Gson> gson) {
        this.prefsProvider = prefs;
        this.gsonProvider = gson;
    }

    @Override
    public TokenStore get() {

        TokenStore instance = newInstance(prefsProvider.get());
        // Field injection has to follow construction; until it runs, any TokenStore method that
        // calls getGson throws.
        TokenStore_MembersInjector.injectGson(instance, gsonProvider.get());
        return instance;
    }

    public static TokenStore_Factory create(Provider<SharedPreferences> prefs, Provider<Gson> gson) {
        return new TokenStore_Factory(prefs, gson);
    }

    public static TokenStore newInstance(SharedPreferences sharedPreferences) {
        return new TokenStore(sharedPreferences);
    }
}
