/*
 * Receives telephony call-state changes and passes on only the ringing state, together with the
 * incoming number, to a CallStateCallback, ignoring idle and off-hook changes.
 */
package app.call;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import verification.CallStateCallback;

public class CallStateListener extends PhoneStateListener {

    public final CallStateCallback callback;

    public CallStateListener(CallStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);

        if (state == TelephonyManager.CALL_STATE_RINGING) {
            callback.onRinging(incomingNumber);
        }
    }
}
