// Stand-in for the Truecaller OAuth SDK (com.truecaller.android.sdk.oAuth): Truecaller is not installed here, so no sign-in ever succeeds.
package com.truecaller.android.sdk.oAuth;

public abstract class TcOAuthError {
    private final int errorCode;
    private final String errorMessage;

    TcOAuthError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static final class TruecallerNotInstalledError extends TcOAuthError {
        public static final TruecallerNotInstalledError INSTANCE = new TruecallerNotInstalledError();

        private TruecallerNotInstalledError() {
            super(1, "Truecaller app is not installed");
        }
    }

    public static final class TruecallerActivityNotFoundError extends TcOAuthError {
        public static final TruecallerActivityNotFoundError INSTANCE = new TruecallerActivityNotFoundError();

        private TruecallerActivityNotFoundError() {
            super(2, "Truecaller activity not found");
        }
    }

    public static final class TruecallerClosedError extends TcOAuthError {
        public static final TruecallerClosedError INSTANCE = new TruecallerClosedError();

        private TruecallerClosedError() {
            super(3, "Truecaller was closed without a result");
        }
    }

    public static final class RequestCodeCollisionError extends TcOAuthError {
        public static final RequestCodeCollisionError INSTANCE = new RequestCodeCollisionError();

        private RequestCodeCollisionError() {
            super(4, "The result did not come from Truecaller");
        }
    }
}
