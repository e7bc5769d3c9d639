// Stand-in for the Slang voice assistant SDK (voice.sdk): no voice engine runs here; the assistant is never initialised.
package voice.sdk.platform.prompts;

public final class PromptRequest {
    public final PromptMessage message;
    public final Options options;

    public PromptRequest(PromptMessage message, Options options) {
        this.message = message;
        this.options = options;
    }

    public static final class Options {
        public static final Options defaults = new Options();
    }
}
