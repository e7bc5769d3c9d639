/*
 * Installation request that, on status 0, reports the token lifetime to the callback and then
 * starts SMS OTP listening. The shorter constructor fixes the request code at 1.
 */
package verification;

import com.truecaller.android.sdk.clients.VerificationCallback;
import com.truecaller.android.sdk.models.CreateInstallationModel;

import client.ResponseData;
import client.VerificationClient;
import sms.SmsOtpListener;

import java.util.Map;

public class InstallationTtlRequest extends InstallationRequest {
    /**
     * This value is used when the reply carries no tokenTtl.
     */
    public final double defaultTtl = 300.0;
    public final SmsOtpListener listener;

    public InstallationTtlRequest(String installationId, CreateInstallationModel model, VerificationCallback callback,
                                  SmsOtpListener listener, boolean retry, VerificationClient client) {
        this(installationId, model, callback, retry, client, listener, 1);
    }

    public InstallationTtlRequest(String installationId, CreateInstallationModel model, VerificationCallback callback,
                                  boolean retry, VerificationClient client, SmsOtpListener listener, int requestCode) {
        super(installationId, model, callback, retry, client, requestCode);
        this.listener = listener;
    }

    @Override
    public void handleResponse(Map<String, Object> response) {
        Double tokenTtl = (Double) response.get("tokenTtl");
        // For example, a reply without tokenTtl yields the ttl string "300.0", because
        // Double.toString keeps one decimal place.
        if (tokenTtl == null) tokenTtl = defaultTtl;
        ResponseData responseData = new ResponseData();
        responseData.put("ttl", tokenTtl.toString());
        // Success is always reported with code 1 here, not this.requestCode. Listening starts only
        // after the callback returns.
        callback.onRequestSuccess(1, responseData);
        listener.startListening(callback);
    }

}
