// Stand-in for the Truecaller OAuth SDK (com.truecaller.android.sdk.oAuth): Truecaller is not installed here, so no sign-in ever succeeds.
package com.truecaller.android.sdk.oAuth;

public interface TcOAuthCallback {
    void onSuccess(TcOAuthData data);

    void onFailure(TcOAuthError error);
}
