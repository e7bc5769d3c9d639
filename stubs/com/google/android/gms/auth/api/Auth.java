// Stand-in for Google sign-in / phone number hint (com.google.android.gms.auth.api): Play services are not available, so the picker cannot start and the app's own phone entry runs.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.common.api.Api;

/**
 * getHintPickerIntent always throws IllegalStateException here, where Play services returns a
 * PendingIntent that opens the hint picker.
 */
public final class Auth {
    public static final Api CREDENTIALS_API = new Api("Auth.CREDENTIALS_API");

    public static final CredentialsApi CredentialsApi = (client, request) -> {
        throw new IllegalStateException("Google Play services are not available");
    };

    private Auth() {
    }
}
