// Stand-in for the Truecaller SDK (com.truecaller.android.sdk): Truecaller is not installed here, so no profile is ever shared and the app's own OTP sign-in runs.
package com.truecaller.android.sdk.clients;

import com.truecaller.android.sdk.TrueException;

import client.ResponseData;

public interface VerificationCallback {
    /**
     * This method takes client.ResponseData here, while the real callback receives a
     * VerificationDataBundle.
     */
    void onRequestSuccess(int requestCode, ResponseData data);

    void onRequestFailure(int requestCode, TrueException exception);
}
