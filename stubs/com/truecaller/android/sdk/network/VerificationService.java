// Stand-in for the Truecaller SDK (com.truecaller.android.sdk): Truecaller is not installed here, so no profile is ever shared and the app's own OTP sign-in runs.
package com.truecaller.android.sdk.network;

import com.truecaller.android.sdk.models.CreateInstallationModel;
import com.truecaller.android.sdk.models.VerifyInstallationModel;

import java.util.Map;

import retrofit2.Call;

/** Truecaller's verification endpoints; nothing here can reach them. */
public interface VerificationService {
    Call<Map<String, Object>> createInstallation(String clientKey, String requestId, CreateInstallationModel model);

    Call<Map<String, Object>> verifyInstallation(String accessToken, String requestId, VerifyInstallationModel model);
}
