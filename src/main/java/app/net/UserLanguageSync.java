/*
 * Sends the logged-in user's saved language, the device's ANDROID_ID and a user identifier to the
 * backend in one asynchronous Retrofit call. The three values are kept in static fields that
 * persist between calls. The identifier is the profile's id, else its e-mail, else its phone,
 * taking the first that is not empty. Nothing is sent when the user is logged out, has no stored
 * profile or has no identifier; both callbacks only log.
 */
package app.net;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import app.network.ApiClients;

import app.support.LanguageHelper;
import app.support.SessionManager;
import app.support.UserProfilePrefs;

import in.braneren.trainmanandroidapp.api.BranerenUserLoginInterface;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject;

import fare.ApiJsonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserLanguageSync {
    public static String userId = "";
    public static String language = "";
    public static String deviceId = "";

    public static final void syncLanguage(Context context){
        Boolean isLoggedIn = SessionManager.isLoggedIn();
        if (isLoggedIn) {
            BranerenUserSavedSearchesObject userProfile = UserProfilePrefs.getUserProfile();
            String selectedLanguage = LanguageHelper.getSavedLanguage();
            language = selectedLanguage;
            // ANDROID_ID is read from the secure settings through the context's content resolver.
            String androidID = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID
            );

            deviceId = androidID;
            if (userProfile != null) {
                // the user is identified by id, else by e-mail, else by phone
                CharSequence value = userProfile.getData().getUser().getId();

                boolean isEmpty = false;

                if (value.length() == 0) {
                    isEmpty = true;
                }


                if (!isEmpty) {
                    value = userProfile.getData().getUser().getId();
                    userId = value.toString();
                } else {
                    value = userProfile.getData().getUser().getEmail();

                    isEmpty = false;

                    if (value.length() == 0) {
                        isEmpty = true;
                    }

                    if (!isEmpty) {
                        value = userProfile.getData().getUser().getEmail();
                        userId = value.toString();
                    } else {
                        // userId is not cleared in this method, so when all three are empty it
                        // keeps the value from an earlier call, or "" on the first.
                        value = userProfile.getData().getUser().getPhone();

                        isEmpty = false;
                        if (value.length() == 0) {
                            isEmpty = true;
                        }

                        if (!isEmpty) {
                            value = userProfile.getData().getUser().getPhone();
                            userId = value.toString();
                        }
                    }
                }

                isEmpty = false;
                // An empty userId skips the request entirely.
                if (userId.length() == 0) {
                    isEmpty = true;
                }

                if (!isEmpty) {
                    // The request body carries the keys user_id, lang and device_id.
                    ApiJsonResponse body = new ApiJsonResponse();
                    body.put("user_id", userId);
                    body.put("lang", language);
                    body.put("device_id", deviceId);
                    BranerenUserLoginInterface loginInterfaceClient = ApiClients.getBranerenRetrofit().create(
                        BranerenUserLoginInterface.class);

                    Call<ApiJsonResponse> call = loginInterfaceClient.updateUserLanguage(body);
                    // enqueue returns at once and Retrofit runs the call in the background;
                    // neither callback retries or changes state.
                    call.enqueue(new Callback<ApiJsonResponse>() {
                        @Override
                        public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                            Log.i("langabc", "fail");
                        }

                        @Override
                        public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                            Log.i("langabc: ", "su");
                        }
                    });
                }

            }
        }
    }

    public static final UserLanguageSync instance = new UserLanguageSync();
}
