// Stand-in for the Slang voice assistant SDK (voice.sdk): no voice engine runs here; the assistant is never initialised.
package voice.sdk.platform.core.util;

import android.util.Log;

public final class ErrorLog {
    private ErrorLog() {
    }

    public static void log(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
