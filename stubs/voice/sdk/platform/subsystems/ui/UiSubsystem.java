// Stand-in for the Slang voice assistant SDK (voice.sdk): no voice engine runs here; the assistant is never initialised.
package voice.sdk.platform.subsystems.ui;

public final class UiSubsystem {
    private UiSubsystem() {
    }

    /** No assistant UI is up to show a prompt in. */
    public static boolean canShowPrompts() {
        return false;
    }
}
