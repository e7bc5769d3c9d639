/*
 * Starts a Truecaller OAuth sign-in from an activity or a fragment and turns the returned result
 * into callback calls. Both start methods build the launch intent from the request settings
 * inherited from AuthRequest and launch it with request code 100. If the app is not installed or
 * its activity is missing, they report that through the callback. handleResult then reads the
 * response parcel from the result data and calls onSuccess or onFailure exactly once.
 */
package app.auth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.truecaller.android.sdk.R;
import com.truecaller.android.sdk.oAuth.OAuthResponse;
import com.truecaller.android.sdk.oAuth.TcOAuthCallback;
import com.truecaller.android.sdk.oAuth.TcOAuthError;
import com.truecaller.android.sdk.oAuth.clients.PartnerInformationV2;

import oauth.IntentFactory;
import oauth.OAuthClient;
import oauth.SignatureHelper;

public class TruecallerOAuthLauncher extends AuthRequest {

    public final OAuthClient client;

    public TruecallerOAuthLauncher(Context context, String partnerKey, TcOAuthCallback callback, OAuthClient client) {
        super(context, partnerKey, callback, 1);
        this.client = client;
    }

    /**
     * Initiates OAuth request on behalf of the fragment
     */
    public void startFromFragment(Fragment fragment) {

        // If the fragment is not attached, getActivity returns null; then nothing is launched and
        // the callback is not called.
        FragmentActivity activity = fragment.getActivity();

        if (activity != null) {
            try {

                // buildIntent can also throw a RuntimeException when the signature is missing.
                // Only ActivityNotFoundException is caught here, so that exception reaches the
                // caller.
                Intent intent = buildIntent(activity);
                if (intent == null) {
                    reportNotInstalled();
                } else {
                    // Starting from the fragment sends the result to that fragment's
                    // onActivityResult with request code 100, not to the host activity.
                    fragment.startActivityForResult(intent, 100);
                }
            } catch (ActivityNotFoundException e) {
                reportActivityNotFound();
            }
        }
    }

    /**
     * Initiates OAuth request on behalf of the activity
     */
    public void startFromActivity(FragmentActivity activity) {
        try {

            Intent intent = buildIntent(activity);
            if (intent == null) {
                reportNotInstalled();
            } else {
                activity.startActivityForResult(intent, 100);
            }
        } catch (ActivityNotFoundException e) {
            reportActivityNotFound();
        }
    }

    public Intent buildIntent(Activity activity) {

        // A null signature stops the launch with an exception rather than a callback failure.
        final String signature = SignatureHelper.getSignature(activity);

        if (signature == null) {
            throw new RuntimeException("Could not fetch application's signature");
        }

        final String packageName = activity.getPackageName();

        // Locale, state, scopes and code challenge are read as they stand and are null if their
        // setters were never called. The variant name and version come from the SDK string
        // resources.
        PartnerInformationV2 partnerInformation = new PartnerInformationV2(
                "3.0.0",
                getPartnerKey(),
                packageName,
                signature,
                getLocale(),
                activity.getString(R.string.sdk_variant),
                activity.getString(R.string.sdk_variant_version),
                getState(), getScopes(), getCodeChallenge());

        // Both start methods treat a null result as the app not being installed.
        return IntentFactory.makeIntent(activity, partnerInformation, client);
    }


    /**
     * Entry point to the result handling functionality: performs all steps with result and calls the callback
     */
    public boolean handleResult(FragmentActivity activity, int requestCode, Intent data) {

        // When the data or its extras are missing, no response came back; this is reported as
        // TruecallerClosedError and false is returned.
        if (data != null && data.getExtras() != null) {

            final OAuthResponse response = data.getParcelableExtra("OAUTH_SDK_RESPONSE_EXTRA");

            // The extras exist but hold no response parcel; this is reported as
            // RequestCodeCollisionError.
            if (response == null) {
                callback.onFailure(TcOAuthError.RequestCodeCollisionError.INSTANCE);
                return false;
            }

            // The success branch needs both requestCode equal to Activity.RESULT_OK (-1) and a
            // response that reports success. Every other combination takes the failure cast below.
            if (Activity.RESULT_OK == requestCode && response.isSuccessful()) {
                OAuthResponse.SuccessResponse successResponse = (OAuthResponse.SuccessResponse) response;
                callback.onSuccess(successResponse.getTcOAuthData());
            } else {
                OAuthResponse.FailureResponse failureResponse = (OAuthResponse.FailureResponse) response;
                TcOAuthError error = failureResponse.getTcOAuthError();
                callback.onFailure(error);
            }

            // True means a response parcel was found and passed on, whether it was a success or a
            // failure.
            return true;

        } else {
            callback.onFailure(TcOAuthError.TruecallerClosedError.INSTANCE);
            return false;
        }
    }

    public final void reportActivityNotFound() {
        callback.onFailure(TcOAuthError.TruecallerActivityNotFoundError.INSTANCE);
    }

    public void reportNotInstalled() {
        callback.onFailure(TcOAuthError.TruecallerNotInstalledError.INSTANCE);
    }
}
