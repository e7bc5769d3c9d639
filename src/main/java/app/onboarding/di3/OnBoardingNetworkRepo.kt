/*
 * Wraps each onboarding endpoint of the injected service in safeApiCall, so every method hands its
 * caller a Result instead of a raw response. Sign-up sends contact details, with a flag to resend
 * the OTP, and verifyOtp turns credentials into a token object. The other calls update the
 * profile, check the session and submit or skip a referral code. The class keeps no state of its
 * own.
 */
package app.onboarding.di3

import app.support.Result
import app.support.safeApiCall
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.onboarding.models.SignInUserDataModel
import `in`.braneren.trainmanandroidapp.onboarding.network.OnBoardingApiService
import `in`.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject
import `in`.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject
import java.util.HashMap
import javax.inject.Inject

class OnBoardingNetworkRepo @Inject constructor(private val apiService: OnBoardingApiService) {

    suspend fun signInUserWithDetailsViaTrueCaller(body: ApiJsonResponse): Result<BranerenTokenObject> {
        return safeApiCall(
        ) { apiService.signInUserWithDetailsViaTrueCaller(body) }
    }

    suspend fun updateUserInfoForLoggedInUser(
        params: HashMap<String, String>, body: ApiJsonResponse
    ): Result<ApiJsonResponse> {
        return safeApiCall(
        ) { apiService.updateUserInfoForLoggedInUser("YOUR_API_KEY", params, body) }
    }

    /**
     * Despite its name, this calls the sign-up endpoint, forwarding only the model's email, name
     * and phone plus the resend flag.
     */
    suspend fun signInWithUserDetails(
        model: SignInUserDataModel,
        resendOtp: Boolean
    ): Result<ApiJsonResponse> {
        return safeApiCall(
        ) {
            apiService.signUpUserWithDetails(
                model.email,
                model.name,
                model.phone,
                resendOtp
            )
        }
    }

    /**
     * Sends a password grant: fixed client credentials, the literal grant type "password", then
     * the given username and password.
     */
    suspend fun verifyOtp(username: String, password: String): Result<BranerenTokenObject> {
        return safeApiCall(
        ) { apiService.signInUserWithDetails("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password", username, password) }
    }

    suspend fun getUserSessionValidityForLoggedInUser(params: HashMap<String, String>): Result<BranerenUserSavedSearchesObject> {
        return safeApiCall(
        ) { apiService.getUserSessionValidityForLoggedInUser("YOUR_API_KEY", params) }
    }

    suspend fun submitReferralCode(
        referralCode: String?, params: HashMap<String, String>
    ): Result<ApiJsonResponse> {
        // The same params map goes to whichever referral endpoint the branch picks.
        return safeApiCall(
        ) {
            // Without a code the referral step is reported as skipped.
            if (BranerenUtils.hasValue(referralCode)) {
                apiService.submitReferralCode(referralCode!!, params)
            } else apiService.submitReferralSkipped(params)
        }
    }
}
