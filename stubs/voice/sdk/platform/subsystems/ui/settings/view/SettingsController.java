// Stand-in for the Slang voice assistant SDK (voice.sdk): no voice engine runs here; the assistant is never initialised.
package voice.sdk.platform.subsystems.ui.settings.view;

import java.util.ArrayList;
import java.util.List;

/** Keeps the settings views; with no assistant there are no setting changes to send them. */
public final class SettingsController {
    private static final SettingsController INSTANCE = new SettingsController();

    private final List<SettingsView> views = new ArrayList<>();

    private SettingsController() {
    }

    public static SettingsController getInstance() {
        return INSTANCE;
    }

    public synchronized void register(SettingsView view) {
        views.add(view);
    }
}
