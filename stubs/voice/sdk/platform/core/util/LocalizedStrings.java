// Stand-in for the Slang voice assistant SDK (voice.sdk): no voice engine runs here; the assistant is never initialised.
package voice.sdk.platform.core.util;

import java.util.Locale;

public final class LocalizedStrings {
    private LocalizedStrings() {
    }

    /** The assistant's localised strings load only once it is initialised, which never happens here. */
    public static String format(Locale locale, int resId, Object... args) {
        throw new IllegalStateException("The voice assistant is not initialised");
    }
}
