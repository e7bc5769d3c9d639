/*
 * Sets up the Truecaller SDK and logs in on the server, turning a signed Truecaller profile into
 * an app token. SignInOptionFragment calls initSdk in onCreateView before it calls
 * isTrueCallerUsable, and loginWithProfile sends the profile's payload and signature to the login
 * endpoint, then hands the Retrofit reply to the caller's callback.
 */
package signin;

import android.content.Context;
import android.graphics.Color;

import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.TruecallerSdkScope;

import app.support.RemoteConfigStore;

import app.network.ApiClients;

import in.braneren.trainmanandroidapp.api.BranerenUserLoginInterface;
import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;

import java.util.Locale;

import fare.ApiJsonResponse;

import retrofit2.Callback;

public class TruecallerAuth {

    /**
     * The request is enqueued, so onFinish gets the token or the error response later, on
     * Retrofit's callback thread, and nothing is returned here.
     */
    public static void loginWithProfile(TrueProfile profile, Callback<BranerenTokenObject> onFinish) {
        BranerenUserLoginInterface apiService = ApiClients.getBranerenRetrofit().create(BranerenUserLoginInterface.class);
        ApiJsonResponse payloadJson = new ApiJsonResponse();
        payloadJson.addProperty("payload", profile.payload);
        payloadJson.addProperty("signature", profile.signature);
        // The signed Truecaller profile is sent as the password of a password grant
        ApiJsonResponse jsonBody = new ApiJsonResponse();
        // The client credentials are read from static fields on SignInFragment, together with the
        // fixed username "truecaller".
        jsonBody.addProperty("client_id", SignInFragment.clientId);
        jsonBody.addProperty("client_secret", SignInFragment.clientSecret);
        jsonBody.addProperty("username", "truecaller");
        jsonBody.addObject("password", payloadJson);
        jsonBody.addProperty("grant_type", "password");
        apiService.signInUserWithDetails(jsonBody).enqueue(onFinish);
    }

    /**
     * Builds the SDK scope with the given callback and the display options, then sets the US
     * locale; if setLocale throws, the error is ignored so that the SDK set up on the line before
     * stays in place.
     */
    public static void initSdk(Context context, ITrueCallback callback) {
        TruecallerSDK.init(new TruecallerSdkScope.Builder(context, callback)
                .consentMode(128)
                .buttonColor(Color.parseColor("#FFFF6600"))
                .buttonTextColor(Color.parseColor("#FFFFFF"))
                .loginTextPrefix(0)
                .loginTextSuffix(0)
                .ctaTextPrefix(0)
                .buttonShapeOptions(1024)
                .footerType(64)
                .consentTitleOption(0)
                .sdkOptions(16)
                .build());
        try {
            TruecallerSDK.getInstance().setLocale(Locale.US);
        } catch (Exception ignored) {
        }
    }

    /**
     * Used both to decide whether the Truecaller button is shown and to decide whether a queued
     * login starts.
     */
    public static boolean isTrueCallerUsable() {
        // Both must hold: the SDK reports it is usable and RemoteConfigStore enables Truecaller login.
        return TruecallerSDK.getInstance().isUsable() && RemoteConfigStore.isTruecallerLoginEnabled();
    }
}
