/*
 * Signup reply that Gson fills from the keys in its annotations; errorList is typed Object, so
 * Gson accepts whatever JSON shape arrives there.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import com.google.gson.annotations.SerializedName;

public class IrctcSignupResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("userId")
    public String userId;

    @SerializedName("timeStamp")
    public String timeStamp;

    @SerializedName("regFlag")
    public String regFlag;

    @SerializedName("serverId")
    public String serverId;

    @SerializedName("errorList")
    public Object errorList;

    @SerializedName("error")
    public String error;
}
