/*
 * Listens for the SMS Retriever broadcast and pulls a six-digit one-time code out of a matching
 * message. onReceive checks the action and extras, then handleSmsBundle accepts only a success
 * status with a non-null message body. findOtp then hands the first six-digit run to the
 * OtpListener given at construction. When any of these checks fails, nothing is reported.
 */
package in.braneren.trainmanandroidapp.branerenUserLogin.newsigninsignupbottomsheet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class OTPSmsReceiver extends BroadcastReceiver {

    public final OtpListener listener;
    /**
     * Matches any six consecutive digits, so a longer run such as 1234567 yields only its first
     * six, 123456.
     */
    public final String otpPattern = "\\d{6}";

    public OTPSmsReceiver(OtpListener mListener) {
        super();
        this.listener = mListener;
    }

    public interface OtpListener {

        void onOtpReceived(final String otp);
    }

    // this assumes to be " something is your OTP for braneren"
    public final void findOtp(String message) {
        // Lowercasing makes the phrase test case-insensitive; e.g. "482913 is your OTP for
        // Braneren" becomes lowercase, contains the phrase and passes "482913" to the listener.
        String checkString = message.toLowerCase(Locale.ROOT);

        if (StringsKt.contains(checkString, "is your otp for braneren", false)) {
            Matcher matcher = Pattern.compile(otpPattern).matcher(checkString);

            if (matcher.find()) {
                String otpCode = matcher.group(0);
                if (otpCode != null && otpCode.length() == 6) {
                    this.listener.onOtpReceived(otpCode);
                }
            }
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            Bundle extras = intent.getExtras();

            // The extras must be present and the action must be the SMS Retriever one; any other
            // broadcast delivered to this receiver is ignored.
            if (extras != null &&
                    Intrinsics.areEqual("com.google.android.gms.auth.api.phone.SMS_RETRIEVED",
                            intent.getAction())) {
                this.handleSmsBundle(intent.getExtras());
            }
        }

    }

    public final void handleSmsBundle(Bundle bundle) {
        if (bundle != null) {
            Status smsStatusObject = (Status) bundle.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
            // Status code 0 is the Play services success code, so timeouts and other failure codes
            // are dropped before the message body is read.
            if (smsStatusObject != null && smsStatusObject.getStatusCode() == 0) {
                String messageBody = (String) bundle.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                if (messageBody != null) {
                    findOtp(messageBody);
                }
            }
        }
    }
}
