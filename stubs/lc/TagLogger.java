// Stand-in for Play Core's internal injection helpers (obfuscated as lc; renamer-invented names).
package lc;

import android.util.Log;

public final class TagLogger {
    private final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.e("PlayCore", tag + " : " + message);
    }
}
