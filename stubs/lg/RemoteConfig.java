// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, obfuscated as lg): hands on to com.google.firebase.remoteconfig.FirebaseRemoteConfig, which answers the app's defaults.
package lg;

public final class RemoteConfig {
    public static final RemoteConfig instance = new RemoteConfig();

    private RemoteConfig() {
    }

    public static RemoteConfig getInstance() {
        return instance;
    }

    public String getString(String key) {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(key);
    }

    public int getInt(String key) {
        return (int) com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong(key);
    }
}
