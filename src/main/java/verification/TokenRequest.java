/*
 * Verifies an installation under request code 5 and turns the reply into an access token. execute
 * sends the installation id and model through the client, and onSuccess reports the token before
 * the client saves it together with the stored profile.
 */
package verification;

import com.truecaller.android.sdk.TrueException;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.clients.VerificationCallback;
import com.truecaller.android.sdk.models.VerifyInstallationModel;

import client.ResponseData;
import client.VerificationClient;

import java.util.Map;

public class TokenRequest extends ApiRequest<Map<String, Object>> {
    public String installationId;
    public VerifyInstallationModel model;

    public VerificationClient client;
    public TrueProfile profile;

    public TokenRequest(String installationId,
                        VerifyInstallationModel model,
                        VerificationCallback callback,
                        TrueProfile profile,
                        VerificationClient client,
                        boolean retry) {
        super(callback, retry, 5);

        this.profile = profile;
        this.client = client;
        this.installationId = installationId;
        this.model = model;
    }

    @Override
    public void onSuccess(Map<String, Object> value) {
        // A reply without an accessToken key fails with error code 1. A key that is mapped to null
        // still counts as present and passes a null token on.
        if (value.containsKey("accessToken")) {
            String accessToken = (String) value.get("accessToken");
            ResponseData responseData = new ResponseData();
            responseData.put("accessToken", accessToken);
            // The callback is told of success before saveAccessToken runs, so within the callback
            // the token is not yet saved.
            callback.onRequestSuccess(this.requestCode, responseData);
            client.saveAccessToken(accessToken, this.profile);
        } else {
            callback.onRequestFailure(this.requestCode, new TrueException(1, "Unknown error"));
        }
    }

    @Override
    public void execute() {
        client.verifyInstallation(installationId, model, this);
    }
}
