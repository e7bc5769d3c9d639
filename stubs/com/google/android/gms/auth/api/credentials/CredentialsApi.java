// Stand-in for Google sign-in / phone number hint (com.google.android.gms.auth.api): Play services are not available, so the picker cannot start and the app's own phone entry runs.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Only getHintPickerIntent, out of Play services' several credential methods.
 */
public interface CredentialsApi {
    PendingIntent getHintPickerIntent(GoogleApiClient client, HintRequest request);
}
