package app.onboarding;

import com.truecaller.android.sdk.TrueProfile;

import hu.b_2;

import in.braneren.trainmanandroidapp.onboarding.models.OnBoardingDialogContent;

import javax.inject.Inject;

import ng.i2jkdvdMG02Ph7M3qZ4t;
import ng.qlNx0DiGYsDzmM5nyJ1I;

public class OnboardingRepository {

    @Inject
    public qlNx0DiGYsDzmM5nyJ1I gson;

    @Inject
    public OnboardingRepository(){}

    /**
     * Any exception from the converter, not only a parse error, is swallowed and yields null.
     */
    public final OnBoardingDialogContent fetchOnboardingContent() {
        OnBoardingDialogContent data = null;
        try {
            data = getGson().cwKx34ZsrV2tSMUV0KxI("", OnBoardingDialogContent.class);
        } catch (Exception e) {
            // parse failures leave the content null
        }
        return data;
    }
    
    /**
     * gson is filled by field injection after construction. Calling this before injection takes
     * the null branch.
     */
    public final qlNx0DiGYsDzmM5nyJ1I getGson(){
        qlNx0DiGYsDzmM5nyJ1I jsonConverter = gson;
        if(jsonConverter != null){
            return jsonConverter;
        }
        b_2.j("gson");
        return null;
    }

    /**
     * The profile's payload and signature go in as a nested object under "password", alongside
     * grant_type "password".
     */
    public final i2jkdvdMG02Ph7M3qZ4t buildTrueCallerRequest(TrueProfile trueCallerUserProfile){
        b_2.FA951qTbjCXvEAJ7JpTV(trueCallerUserProfile, "trueCallerUserProfile");
        i2jkdvdMG02Ph7M3qZ4t profileSection = new i2jkdvdMG02Ph7M3qZ4t();
        profileSection.j("payload", trueCallerUserProfile.payload);
        profileSection.j("signature", trueCallerUserProfile.signature);
        i2jkdvdMG02Ph7M3qZ4t requestSection = new i2jkdvdMG02Ph7M3qZ4t();
        requestSection.j("client_id", "YOUR_CLIENT_ID");
        requestSection.j("client_secret", "YOUR_CLIENT_SECRET");
        requestSection.j("username", "truecaller");
        requestSection.d("password", profileSection);
        requestSection.j("grant_type","password");

        return requestSection;
    }


}
