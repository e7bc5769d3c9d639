/*
 * Lets a caller receive the signed-in user's access token through a callback; Helpers supplies a
 * default that reads TokenStore and calls back at once on the calling thread.
 */
package app.zenlevio;

import auth.TokenStore;

import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the signed-in user's access token to a request that needs it; null when no one is signed
 * in.
 */
public interface AuthTokenSource {
    void fetchAuthToken(Function1<? super String, Unit> onResult);

    final class Helpers {
        private Helpers() {
        }

        public static void fetchAuthToken(AuthTokenSource source, Function1<? super String, Unit> onResult) {
            BranerenTokenObject token = TokenStore.getToken();
            onResult.invoke(token != null ? token.access_token : null);
        }
    }
}
