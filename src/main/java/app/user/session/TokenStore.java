/*
 * Persists one login token object as Gson JSON in SharedPreferences under a fixed key and turns it
 * back into an HTTP authorization header. saveToken serializes through the lazily created editor.
 * loadToken reads and parses the same key, and getAuthHeaders builds on loadToken. The Gson field
 * is filled by member injection after construction, so saving or loading must not run before that
 * injection.
 */
package app.user.session;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TokenStore {
    public SharedPreferences prefs;
    @Inject
    public Gson gson;
    /**
     * Made on the first getEditor call and then reused, so both saveToken branches write through
     * this one Editor taken from prefs.
     */
    public final Lazy editorLazy;
    /**
     * Every read and write uses this one key, so saving a token replaces whatever was stored
     * before.
     */
    public final String tokenKey;

    @Inject
    public TokenStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.prefs = sharedPreferences;
        this.editorLazy = LazyKt.lazy(new Function0<SharedPreferences.Editor>() {
            @Override
            public final SharedPreferences.Editor invoke() {
                return TokenStore.this.getPrefs().edit();
            }
        });
        this.tokenKey = "key_savedLoginTokenBraneren";
    }

    public final void saveToken(BranerenTokenObject branerenTokenObject) {
        if (branerenTokenObject == null) {
            // A null token does not remove the key; JSON of a new BranerenTokenObject is stored
            // instead, so the key stays present.
            getEditor().putString(this.tokenKey, getGson().toJson(new BranerenTokenObject())).apply();
        } else {
            getEditor().putString(this.tokenKey, getGson().toJson(branerenTokenObject)).apply();
        }
    }

    public final HashMap<String, String> getAuthHeaders() {
        HashMap<String, String> map = new HashMap<>();
        BranerenTokenObject branerenTokenObjectLoadToken = loadToken();
        String str = branerenTokenObjectLoadToken != null ? branerenTokenObjectLoadToken.access_token : null;
        // With no stored token, or with a null or empty access_token, the map is returned empty,
        // so callers get no authorization entry at all rather than a bare "Bearer ".
        if (str == null || str.length() == 0) {
            return map;
        }
        // For an access_token of "abc" the map holds one entry, authorization mapped to "Bearer
        // abc".
        map.put("authorization", "Bearer " + str);
        return map;
    }

    /**
     * Returns null when the key is absent, the stored string is empty, parsing yields null, or
     * access_token is an empty string.
     */
    public final BranerenTokenObject loadToken() {
        BranerenTokenObject branerenTokenObject;
        if (!this.prefs.contains(this.tokenKey)) {
            return null;
        }
        String string = this.prefs.getString(this.tokenKey, "");
        if (string == null || string.length() == 0) {
            return null;
        }
        BranerenTokenObject branerenTokenObject2 = getGson().fromJson(string, BranerenTokenObject.class);
        if (branerenTokenObject2 != null) {
            CharSequence charSequence = branerenTokenObject2.access_token;
            // Only a zero-length access_token is rejected; a null access_token passes this check
            // and the parsed object is returned.
            if (charSequence == null || charSequence.length() != 0) {
                branerenTokenObject = branerenTokenObject2;
            } else {
                branerenTokenObject = null;
            }
        } else {
            branerenTokenObject = null;
        }
        if (branerenTokenObject == null) {
            return null;
        }
        return branerenTokenObject;
    }

    public final SharedPreferences getPrefs() {
        return this.prefs;
    }

    /**
     * Throws if member injection has not set gson yet, which makes saveToken and loadToken fail on
     * an uninjected instance.
     */
    public final Gson getGson() {
        Gson jsonConverter = this.gson;
        if (jsonConverter != null) {
            return jsonConverter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gson");
        return null;
    }

    public final SharedPreferences.Editor getEditor() {
        Object value = this.editorLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-sharedPrefEditor>(...)");
        return (SharedPreferences.Editor) value;
    }
}
