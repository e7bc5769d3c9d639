// Stand-in for Firebase Remote Config (renamed config.RemoteConfig): hands on to firebaseconfig.RemoteConfig, which answers the app's defaults.
package config;

public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    private RemoteConfig() {
    }

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public static RemoteConfig instance() {
        return INSTANCE;
    }

    public static RemoteConfig getConfig() {
        return INSTANCE;
    }

    public String getString(String key) {
        return firebaseconfig.RemoteConfig.getInstance().getString(key);
    }

    public boolean getBoolean(String key) {
        return firebaseconfig.RemoteConfig.getInstance().getBoolean(key);
    }

    public boolean getBooleanFlag(String key) {
        return getBoolean(key);
    }
}
