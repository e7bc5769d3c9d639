/*
 * Both constants are read by LegacySignInFragment's sign-in call, and the private constructor
 * prevents instances.
 */
package signin;

/**
 * The app's OAuth client credentials, sent with every sign-in to the account server's token
 * endpoint (the same defaults OnBoardingApiService uses).
 */
public final class SignInFragment {

    public static final String clientId = "YOUR_CLIENT_ID";

    public static final String clientSecret = "YOUR_CLIENT_SECRET";

    private SignInFragment() {
    }
}
