/*
 * Fetches a profile with an access token under request code 6 and returns it to the callback under
 * the key "profile".
 */
package verification;

import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.clients.VerificationCallback;

import client.ResponseData;
import client.VerificationClient;

public class ProfileRequest extends ApiRequest<TrueProfile> {
    public String accessToken;
    public VerificationClient client;
    public boolean retry;

    public ProfileRequest(String accessToken, VerificationCallback callback, VerificationClient client, boolean retry) {
        super(callback, retry, 6);
        this.accessToken = accessToken;
        this.client = client;
        this.retry = retry;
    }

    @Override
    public void onSuccess(TrueProfile response) {
        // The token used for the fetch is copied into the profile, so the callback receives both
        // together.
        response.accessToken = this.accessToken;
        ResponseData responseData = new ResponseData();
        responseData.put("profile", response);
        callback.onRequestSuccess(this.requestCode, responseData);
    }

    @Override
    public void execute() {
        client.fetchProfile(accessToken, this);
    }
}
