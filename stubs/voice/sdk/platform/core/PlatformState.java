// Stand-in for the Slang voice assistant SDK (voice.sdk): no voice engine runs here; the assistant is never initialised.
package voice.sdk.platform.core;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** With no assistant, the only locale is the device's own. */
public final class PlatformState {
    private static final PlatformState INSTANCE = new PlatformState();

    public Locale currentLocale = Locale.getDefault();
    public String displayName = "";

    private PlatformState() {
    }

    public static PlatformState getInstance() {
        return INSTANCE;
    }

    public List<Locale> getSupportedLocales() {
        return Collections.singletonList(currentLocale);
    }
}
