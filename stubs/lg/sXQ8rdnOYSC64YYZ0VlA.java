// Stand-in for FirebaseRemoteConfig (com.google.firebase.remoteconfig, obfuscated as lg): hands on to firebaseconfig.RemoteConfig, which answers the app's defaults.
package lg;

public final class sXQ8rdnOYSC64YYZ0VlA {
    private static final sXQ8rdnOYSC64YYZ0VlA INSTANCE = new sXQ8rdnOYSC64YYZ0VlA();

    private sXQ8rdnOYSC64YYZ0VlA() {
    }

    /** getInstance(). */
    public static sXQ8rdnOYSC64YYZ0VlA y16ucfmlvSJtvNtQx38P() {
        return INSTANCE;
    }

    /** getString(key). */
    public String eTbj4fQiOFerghCKwMTT(String key) {
        return firebaseconfig.RemoteConfig.getInstance().getString(key);
    }
}
