/*
 * Supplies onboarding data: it parses dialog content with an injected Gson and builds a
 * password-grant token request from a TrueProfile's payload and signature. The gson field must be
 * injected, for example through GsonMembersInjector, before getGson is used, or getGson throws.
 */
package app.onboarding;

import com.truecaller.android.sdk.TrueProfile;

import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.onboarding.models.OnBoardingDialogContent;

import javax.inject.Inject;

import fare.ApiJsonResponse;
import com.google.gson.Gson;

public class OnboardingRepository {

    @Inject
    public Gson gson;

    @Inject
    public OnboardingRepository(){}

    public final OnBoardingDialogContent fetchOnboardingContent() {
        OnBoardingDialogContent data = null;
        try {
            // Exceptions are caught here, including the one getGson throws when gson is unset, so
            // every failure ends as a null result that callers must handle.
            data = getGson().fromJson("", OnBoardingDialogContent.class);
        } catch (Exception e) {
            // parse failures leave the content null
        }
        return data;
    }
    
    public final Gson getGson(){
        Gson jsonConverter = gson;
        if(jsonConverter != null){
            return jsonConverter;
        }
        // This call throws, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("gson");
        return null;
    }

    public final ApiJsonResponse buildTrueCallerRequest(TrueProfile trueCallerUserProfile){
        Intrinsics.checkNotNullParameter(trueCallerUserProfile, "trueCallerUserProfile");
        ApiJsonResponse profileSection = new ApiJsonResponse();
        profileSection.addProperty("payload", trueCallerUserProfile.payload);
        profileSection.addProperty("signature", trueCallerUserProfile.signature);
        ApiJsonResponse requestSection = new ApiJsonResponse();
        requestSection.addProperty("client_id", "YOUR_CLIENT_ID");
        requestSection.addProperty("client_secret", "YOUR_CLIENT_SECRET");
        requestSection.addProperty("username", "truecaller");
        // The profile's payload and signature are nested as a JSON object under password, while
        // grant_type is password and username is a fixed string.
        requestSection.add("password", profileSection);
        requestSection.addProperty("grant_type","password");

        return requestSection;
    }


}
