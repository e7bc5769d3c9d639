// Stand-in for the Truecaller SDK (com.truecaller.android.sdk): Truecaller is not installed here, so no profile is ever shared and the app's own OTP sign-in runs.
package com.truecaller.android.sdk;

public final class TrueError {
    public static final int ERROR_TYPE_TRUECALLER_NOT_INSTALLED = 11;

    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
