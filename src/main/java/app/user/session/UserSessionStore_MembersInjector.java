/*
 * Sets the injected gson field on an existing UserSessionStore. injectMembers takes a value from
 * the provider, and UserSessionStore_Factory calls the static injectGson right after constructing
 * a store.
 */
package app.user.session;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSessionStore_MembersInjector implements MembersInjector<UserSessionStore> {
    private final Provider<Gson> gsonProvider;

    public UserSessionStore_MembersInjector(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public void injectMembers(UserSessionStore instance) {
        injectGson(instance, gsonProvider.get());
    }

    public static void injectGson(UserSessionStore instance, Gson gson) {
        instance.gson = gson;
    }
}
