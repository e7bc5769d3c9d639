/*
 * Account calls come in two styles. Form-encoded posts serve the password-style token request and
 * sign-up. The other calls take the key as a query value plus a header map, and the map is their
 * only way to carry anything beyond the key and body. The two signInUserWithDetails overloads
 * reach the same token path, one as a form and one as JSON.
 */
package in.braneren.trainmanandroidapp.api;

import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject;

import java.util.Map;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's own user account: sign-in tokens, sign-up, profile, saved searches, logout and the
 * forum's single sign-on.
 */
public interface BranerenUserLoginInterface {

    @FormUrlEncoded
    @POST("/services/auth/token/")
    Call<BranerenTokenObject> signInUserWithDetails(@Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("grant_type") String grantType, @Field("username") String username, @Field("password") String password);

    /**
     * The token request of a third-party sign-in, whose proof travels as a JSON body.
     */
    @POST("/services/auth/token/")
    Call<BranerenTokenObject> signInUserWithDetails(@Body Object body);

    /**
     * Sign-up sends only email, name and phone as form fields. Its answer type has no token field.
     */
    @FormUrlEncoded
    @POST("/services/user/signup")
    Call<fare.ApiJsonResponse> signUpUserWithDetails(@Field("email") String email, @Field("name") String name, @Field("phone") String phoneNumber);

    /**
     * This has the same path and parameters as getUserSessionValidityForLoggedInUser, so both send
     * identical requests and parse into the same profile type.
     */
    @GET("/services/user/details")
    Call<BranerenUserSavedSearchesObject> getUserDetailsForLoggedInUser(@Query("key") String apiKey, @HeaderMap Map<String, String> headers);

    /**
     * Retrofit returns a non-2xx answer as a Response with no parsed body, so an expired session
     * shows up in the response code rather than in the object.
     */
    @GET("/services/user/details")
    Call<BranerenUserSavedSearchesObject> getUserSessionValidityForLoggedInUser(@Query("key") String apiKey, @HeaderMap Map<String, String> headers);

    /**
     * Like the search delete below, this takes the key, the headers and a caller-built body
     * together.
     */
    @POST("/services/user/update")
    Call<fare.ApiJsonResponse> updateUserInfoForLoggedInuser(@Query("key") String apiKey, @HeaderMap Map<String, String> headers, @Body Object payload);

    /**
     * Unlike the other user calls, this sends no key and no header map; the body alone goes out.
     */
    @POST("/services/user/update-language")
    Call<fare.ApiJsonResponse> updateUserLanguage(@Body Object body);

    /**
     * Logout sends headers and a body but no key query value.
     */
    @POST("/services/user/logout")
    Call<fare.ApiJsonResponse> logoutUser(@HeaderMap Map<String, String> headers, @Body Object payload);

    @GET("/services/user/searches")
    Call<fare.ApiJsonResponse> getUserSearchesForLoggedInUser(@Query("key") String apiKey, @HeaderMap Map<String, String> headers);

    /**
     * The searches to drop go in the body, with the key and headers as for the read above.
     */
    @POST("/services/user/searches/delete")
    Call<fare.ApiJsonResponse> deleteUserSearchForLoggedInUser(@Query("key") String apiKey, @HeaderMap Map<String, String> headers, @Body Object searches);

    /**
     * Retrofit escapes sso and sig as query values, and the answer stays a JsonObject.
     */
    @GET("/services/forum/sso")
    Call<JsonObject> getSSOUrlForLogin(@Query("sso") String sso, @Query("sig") String sig, @HeaderMap Map<String, String> headers);
}
