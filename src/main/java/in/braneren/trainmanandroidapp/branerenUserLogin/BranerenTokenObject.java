/*
 * Three public strings, each filled from the JSON name shown. Any name missing from an answer
 * leaves its field null, so a caller checks access_token before use.
 */
package in.braneren.trainmanandroidapp.branerenUserLogin;

import com.google.gson.annotations.SerializedName;

/**
 * The sign-in token the app's server issues; requests carry it as "Bearer access_token".
 */
public class BranerenTokenObject {

    @SerializedName("access_token")
    public String access_token;

    @SerializedName("token_type")
    public String token_type;

    /**
     * The server's message when it refuses the sign-in (a wrong OTP, for example).
     */
    @SerializedName("message")
    public String message;
}
