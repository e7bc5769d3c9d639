/*
 * Base class for requests that register an installation and act on the numeric status in the
 * reply. execute sets verification attempt 2 on the model and hands this request to the client,
 * which passes the response map back through onSuccess. Status 0 stores the verification token
 * with the current time and lets the subclass finish in handleResponse. Status 1 passes the access
 * token on, and any other status fails with error code 1.
 */
package verification;

import com.truecaller.android.sdk.TrueException;
import com.truecaller.android.sdk.clients.VerificationCallback;
import com.truecaller.android.sdk.models.CreateInstallationModel;

import client.VerificationClient;

import java.util.Map;

public abstract class InstallationRequest extends ApiRequest<Map<String, Object>> {
    public final String installationId;
    public final CreateInstallationModel model;
    public final VerificationClient client;

    public InstallationRequest(String installationId, CreateInstallationModel model
            , VerificationCallback callback, boolean retry, VerificationClient client, int requestCode) {
        super(callback, retry, requestCode);
        this.installationId = installationId;
        this.model = model;
        this.client = client;
    }

    @Override
    public void onSuccess(Map<String, Object> response) {
        // The cast requires status to be a Double; a missing status entry throws a
        // NullPointerException.
        double status = (double) response.get("status");
        if (status == 0) {
            String verificationToken = (String) response.get("verificationToken");
            client.saveVerificationToken(verificationToken, System.currentTimeMillis());
            handleResponse(response);
        } else if (status == 1) {
            String accessToken = (String) response.get("accessToken");
            client.handleAccessToken(accessToken, this.callback);
        } else {
            callback.onRequestFailure(this.requestCode, new TrueException(1, "Unknown error"));
        }
    }

    @Override
    public void execute() {
        model.setVerificationAttempt(2);
        client.createInstallation(installationId, model, this);
    }

    /**
     * This is called only for status 0, after the verification token has been saved.
     */
    public abstract void handleResponse(Map<String, Object> response);
}
