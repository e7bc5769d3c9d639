// Stand-in for the Truecaller OAuth SDK (com.truecaller.android.sdk.oAuth): Truecaller is not installed here, so no sign-in ever succeeds.
package com.truecaller.android.sdk.oAuth;

import android.os.Parcel;
import android.os.Parcelable;

/** The answer Truecaller would put in the result intent; none ever comes here. */
public abstract class OAuthResponse implements Parcelable {
    public abstract boolean isSuccessful();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public abstract static class SuccessResponse extends OAuthResponse {
        public abstract TcOAuthData getTcOAuthData();
    }

    public abstract static class FailureResponse extends OAuthResponse {
        public abstract TcOAuthError getTcOAuthError();
    }
}
