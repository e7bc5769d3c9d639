// Stand-in for the Slang voice assistant SDK (voice.sdk): no voice engine runs here; the assistant is never initialised.
package voice.sdk.platform.prompts;

public final class PromptDispatcher {
    private static final PromptDispatcher INSTANCE = new PromptDispatcher();

    private PromptDispatcher() {
    }

    public static PromptDispatcher getInstance() {
        return INSTANCE;
    }

    /** No voice engine speaks or shows the prompt. */
    public void dispatch(PromptRequest request) {
    }
}
