// Stand-in for the Slang voice assistant SDK (voice.sdk): no voice engine runs here; the assistant is never initialised.
package voice.sdk.platform.core;

import android.content.SharedPreferences;

public final class PlatformPreferences {
    public SharedPreferences sharedPreferences;

    private PlatformPreferences() {
    }

    /** The assistant keeps its preferences only once initialised, which never happens here. */
    public static PlatformPreferences getInstance() {
        throw new IllegalStateException("The voice assistant is not initialised");
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
