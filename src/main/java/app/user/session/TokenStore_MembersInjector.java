/*
 * Fills the injected gson field of an existing TokenStore. injectMembers takes a value from the
 * provider, and TokenStore_Factory uses the static injectGson right after construction.
 */
package app.user.session;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TokenStore_MembersInjector implements MembersInjector<TokenStore> {
    private final Provider<Gson> gsonProvider;

    public TokenStore_MembersInjector(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public void injectMembers(TokenStore instance) {
        injectGson(instance, gsonProvider.get());
    }

    public static void injectGson(TokenStore instance, Gson gson) {
        instance.gson = gson;
    }
}
