/*
 * Starts the Play services SMS Retriever and registers a TruecallerOtpReceiver for its
 * SMS_RETRIEVED broadcast, so retrieved messages reach the given VerificationCallback.
 */
package sms;

import android.content.Context;
import android.content.IntentFilter;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.truecaller.android.sdk.clients.VerificationCallback;
import com.truecaller.android.sdk.clients.otpVerification.TruecallerOtpReceiver;

import java.lang.ref.WeakReference;

public class SmsOtpListener {

    /**
     * Held weakly so that the listener does not keep the Context alive; once it is cleared,
     * startListening returns without doing anything.
     */
    public final WeakReference<Context> contextRef;

    private TruecallerOtpReceiver receiver;

    public SmsOtpListener(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public void startListening(VerificationCallback callback) {
        if (contextRef.get() == null) return;

        SmsRetrieverClient client = SmsRetriever.getClient(contextRef.get());
        // The retriever is started before any receiver is registered, and both steps use the
        // Context read from contextRef.
        client.startSmsRetriever();

        if (receiver != null) {
            contextRef.get().unregisterReceiver(receiver);
        }
        receiver = new TruecallerOtpReceiver(callback);

        // Each call replaces the previously registered receiver, and the new receiver delivers
        // results to the given callback.
        contextRef.get().registerReceiver(
                receiver,
                new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        );
    }
}
