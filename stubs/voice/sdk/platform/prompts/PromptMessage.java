// Stand-in for the Slang voice assistant SDK (voice.sdk): no voice engine runs here; the assistant is never initialised.
package voice.sdk.platform.prompts;

import java.util.Locale;

public final class PromptMessage {
    public final String text;
    public final Locale locale;
    public final boolean speak;

    public PromptMessage(String text, Locale locale, boolean speak) {
        this.text = text;
        this.locale = locale;
        this.speak = speak;
    }
}
