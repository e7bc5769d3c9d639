// Stand-in for the holder of FirebaseRemoteConfig (com.google.firebase.remoteconfig, obfuscated as lg): gives the config that answers the app's defaults.
package lg;

public final class ConfigHolder {
    private ConfigHolder() {
    }

    public static firebaseconfig.RemoteConfig getRemoteConfig() {
        return firebaseconfig.RemoteConfig.getInstance();
    }
}
