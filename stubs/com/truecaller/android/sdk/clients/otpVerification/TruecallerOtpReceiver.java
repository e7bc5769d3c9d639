// Stand-in for the Truecaller SDK (com.truecaller.android.sdk): Truecaller is not installed here, so no profile is ever shared and the app's own OTP sign-in runs.
package com.truecaller.android.sdk.clients.otpVerification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.truecaller.android.sdk.clients.VerificationCallback;

/** Listens for the SMS that carries a Truecaller OTP; with no Truecaller verification running, none comes. */
public class TruecallerOtpReceiver extends BroadcastReceiver {
    private final VerificationCallback callback;

    public TruecallerOtpReceiver(VerificationCallback callback) {
        this.callback = callback;
    }

    /**
     * Any broadcast is ignored here, while the real receiver passes the OTP from the SMS to the
     * callback.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
