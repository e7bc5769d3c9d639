// Stand-in for the Slang voice assistant SDK (voice.sdk): no voice engine runs here; the assistant is never initialised.
package voice.sdk.platform.subsystems.ui.settings.view;

public interface SettingsView {
    void addListener(Listener listener);

    void onSettingChanged(String eventName, Object data);

    interface Listener {
        void onSettingSelected(String setting);

        void onSettingEvent(String eventName, String value);
    }
}
