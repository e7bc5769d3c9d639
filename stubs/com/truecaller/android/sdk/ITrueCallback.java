// Stand-in for the Truecaller SDK (com.truecaller.android.sdk): Truecaller is not installed here, so no profile is ever shared and the app's own OTP sign-in runs.
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile profile);

    void onFailureProfileShared(TrueError error);

    void onVerificationRequired(TrueError error);
}
