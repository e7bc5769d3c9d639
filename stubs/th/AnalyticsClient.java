// Stand-in for the attribution/analytics SDK client (obfuscated package th) to which the app hands
// each new push token: accepts the token and records nothing outside the process.
package th;

public final class AnalyticsClient {
    private AnalyticsClient() {
    }

    public static void registerToken(String token) {
    }
}
