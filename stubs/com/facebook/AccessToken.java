// Stand-in for the Facebook SDK (com.facebook): nobody is logged in and nothing is sent outside the process.
package com.facebook;

public final class AccessToken {
    private AccessToken() {
    }

    /** No Facebook login can happen here, so there is never a current token. */
    public static AccessToken getCurrentAccessToken() {
        // Always null here; the SDK returns the logged-in token.
        return null;
    }
}
