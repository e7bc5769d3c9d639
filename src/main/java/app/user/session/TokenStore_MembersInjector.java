package app.user.session;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class TokenStore_MembersInjector implements MembersInjector<TokenStore> {
    /**
     * Assigns gson directly, replacing any value already on the instance.
     */
    public static void injectGson(TokenStore instance, Gson gson) {
        instance.gson = gson;
    }
}
