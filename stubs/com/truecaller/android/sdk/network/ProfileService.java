// Stand-in for the Truecaller SDK (com.truecaller.android.sdk): Truecaller is not installed here, so no profile is ever shared and the app's own OTP sign-in runs.
package com.truecaller.android.sdk.network;

import com.truecaller.android.sdk.TrueProfile;

import java.util.Map;

import retrofit2.Call;

/** Truecaller's profile endpoints; nothing here can reach them. */
public interface ProfileService {
    Call<TrueProfile> fetchProfile(String authorization);

    Call<Map<String, Object>> createProfile(String authorization, TrueProfile profile);
}
