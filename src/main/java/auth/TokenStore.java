/*
 * Static access to the stored login token: every call builds a fresh preferences-backed store and
 * reads through it, so nothing is cached and a saved or removed token is seen by the next read.
 * The several getters are aliases of getToken, and getValidTokenForUser swaps null for an empty
 * token object. Saving goes through the store's own saveToken, while signing out removes the
 * store's key straight from its preferences.
 */
package auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;

/**
 * The signed-in user's login token, for code that reads it without injection: the same entry of the
 * app's shared preferences that the injected app.user.session.TokenStore keeps. No stored token (or
 * one with an empty access_token) means nobody is signed in.
 */
public final class TokenStore {
    private static final String PREFS_NAME = "com.braneren.sharedprefs";

    private TokenStore() {
    }

    private static app.user.session.TokenStore store() {
        SharedPreferences prefs = Braneren.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        app.user.session.TokenStore store = new app.user.session.TokenStore(prefs);
        // The store is built by hand here rather than injected, so its gson field has to be set
        // before loadToken or saveToken use it.
        store.gson = new Gson();
        return store;
    }

    /** The stored token, or null when nobody is signed in. */
    public static BranerenTokenObject getToken() {
        return store().loadToken();
    }

    public static BranerenTokenObject getTokenObject() {
        return getToken();
    }

    public static BranerenTokenObject getAuthToken() {
        return getToken();
    }

    public static BranerenTokenObject getCurrentToken() {
        return getToken();
    }

    public static BranerenTokenObject getInstance() {
        return getToken();
    }

    /** The stored token, or an empty one (no access_token) when nobody is signed in; never null. */
    public static BranerenTokenObject getValidTokenForUser() {
        BranerenTokenObject token = getToken();
        return token != null ? token : new BranerenTokenObject();
    }

    public static void saveToken(BranerenTokenObject token) {
        store().saveToken(token);
    }

    /** Stores the token; null signs the user out by removing the stored one. */
    public static void setToken(BranerenTokenObject token) {
        if (token == null) {
            app.user.session.TokenStore store = store();
            // apply writes in the background, but the in-memory preferences change at once, so a
            // following getToken already finds no token.
            store.getPrefs().edit().remove(store.tokenKey).apply();
        } else {
            saveToken(token);
        }
    }
}
