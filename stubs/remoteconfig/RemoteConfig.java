// Stand-in for Firebase Remote Config (renamed remoteconfig.RemoteConfig): hands on to firebaseconfig.RemoteConfig, which answers the app's defaults.
package remoteconfig;

public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    private RemoteConfig() {
    }

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return firebaseconfig.RemoteConfig.getInstance().getString(key);
    }
}
