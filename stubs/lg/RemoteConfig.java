// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, obfuscated as lg): hands on to firebaseconfig.RemoteConfig, which answers the app's defaults.
package lg;

public final class RemoteConfig {
    public static final RemoteConfig instance = new RemoteConfig();

    private RemoteConfig() {
    }

    public static RemoteConfig getInstance() {
        return instance;
    }

    public String getString(String key) {
        return firebaseconfig.RemoteConfig.getInstance().getString(key);
    }

    public int getInt(String key) {
        return (int) firebaseconfig.RemoteConfig.getInstance().getLong(key);
    }
}
