/*
 * Declares the Retrofit endpoints for sign-in, sign-up, session checks, profile updates and
 * referral handling, each written as a Kotlin suspending call that takes a Continuation and
 * returns Object. Sign-in yields a BranerenTokenObject, the session check yields a
 * BranerenUserSavedSearchesObject, and the remaining calls yield a raw ApiJsonResponse. The nested
 * DefaultImpls supplies fixed values for selected leading arguments according to a bit mask and
 * then calls the same interface method.
 */
package in.braneren.trainmanandroidapp.onboarding.network;

import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject;

import java.util.Map;

import javax.inject.Singleton;

import fare.ApiJsonResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Singleton
public interface OnBoardingApiService {

    /**
     * Sends the credentials as a form-encoded body to the token endpoint; the suspended caller
     * resumes with the parsed token object.
     */
    @FormUrlEncoded
    @POST("/services/auth/token/")
    Object signInUserWithDetails(
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("grant_type") String grant_type,
            @Field("username") String email,
            @Field("password") String password, Continuation<? super BranerenTokenObject> continuation
    );

    /**
     * Same token endpoint as the form sign-in, but the credentials travel as a JSON body built by
     * the caller instead of separate form fields.
     */
    @POST("/services/auth/token/")
    Object signInUserWithDetailsViaTrueCaller(
            @Body ApiJsonResponse trueCallerBody,
            Continuation<? super BranerenTokenObject> continuation
    );


    /**
     * Uses the key query parameter and caller-supplied headers to fetch the logged-in user's
     * details; the result type carries the user's saved searches.
     */
    @GET("/services/user/details")
    Object  getUserSessionValidityForLoggedInUser(
            @Query("key") String key,
            @HeaderMap Map<String, String> headerMap,
            Continuation<? super BranerenUserSavedSearchesObject> continuation

    );


    /**
     * Form-encoded sign-up; waOpt is a boxed Boolean, so the caller may pass null as well as true
     * or false.
     */
    @FormUrlEncoded
    @POST("/services/user/signup")
    Object signUpUserWithDetails(
            @Field("email") String email,
            @Field("name") String username,
            @Field("phone") String phoneNumber,
            @Field("wa_opt") Boolean waOpt, Continuation<? super ApiJsonResponse> continuation
    );

    /**
     * Sends the JSON body to the update endpoint, with the key as a query parameter and the
     * headers supplied by the caller.
     */
    @POST("/services/user/update")
    Object updateUserInfoForLoggedInUser(
            @Query("key") String key,
            @HeaderMap Map<String, String> headerMap,
            @Body ApiJsonResponse jsonObject,
            Continuation<? super ApiJsonResponse> continuation
    );

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than against the host root as the slash-prefixed paths above are.
     */
    @GET("services/referral/skip-referral-code")
    Object submitReferralSkipped (
            @HeaderMap Map <String, String> headerMap,
            Continuation<? super ApiJsonResponse> continuation
    );

    /**
     * Sends the entered referral code as referral_code_used; like the skip call, its path is
     * relative to the base URL.
     */
    @GET("services/referral/use-referral-code")
    Object submitReferralCode(
            @Query("referral_code_used") String referralCode,
            @HeaderMap Map <String, String> headerMap,
            Continuation<? super ApiJsonResponse> continuation
    );

    // Calls with default argument values; each bit of the mask marks an argument to replace by its default
    final class DefaultImpls {
        /**
         * Bit 0 of mask replaces key with the fixed default string, and every other argument
         * passes through unchanged; for example, mask 1 ignores the key passed in.
         */
        public static Object updateUserInfoForLoggedInUser$default(OnBoardingApiService service, String key, Map headerMap,
                ApiJsonResponse jsonObject, Continuation continuation, int mask, Object handler) {
            // A non-null handler means a super call, which this path cannot serve, so it fails
            // before any request is made.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateUserInfoForLoggedInUser");
            }
            return service.updateUserInfoForLoggedInUser((mask & 1) != 0 ? "YOUR_API_KEY" : key, headerMap,
                    jsonObject, continuation);
        }

        /**
         * Uses the same mask rule as the update helper: only bit 0 matters, and it swaps in the
         * default key.
         */
        public static Object getUserSessionValidityForLoggedInUser$default(OnBoardingApiService service, String key, Map headerMap,
                Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserSessionValidityForLoggedInUser");
            }
            return service.getUserSessionValidityForLoggedInUser((mask & 1) != 0 ? "YOUR_API_KEY"
                    : key, headerMap, continuation);
        }

        /**
         * Two bits apply here: bit 0 swaps in the default client id and bit 1 swaps in the default
         * secret. For example, mask 2 keeps the given client id and replaces only the secret,
         * while mask 3 replaces both.
         */
        public static Object signInUserWithDetails$default(OnBoardingApiService service, String clientId, String clientSecret,
                String grantType, String email, String password, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: signInUserWithDetails");
            }
            // The grant type, email and password are never defaulted, so they always come from the
            // caller.
            return service.signInUserWithDetails((mask & 1) != 0 ? "YOUR_CLIENT_ID" : clientId,
                    (mask & 2) != 0
                    ? "YOUR_CLIENT_SECRET"
                    : clientSecret, grantType, email, password, continuation);
        }
    }
}
