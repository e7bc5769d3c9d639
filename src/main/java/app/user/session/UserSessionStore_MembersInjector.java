package app.user.session;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class UserSessionStore_MembersInjector implements MembersInjector<UserSessionStore> {
    /**
     * Assigns gson directly, replacing any value already on the instance.
     */
    public static void injectGson(UserSessionStore instance, Gson gson) {
        instance.gson = gson;
    }
}
