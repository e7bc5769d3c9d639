/*
 * Holds one platform correction for the server in six final fields that the constructor sets once.
 * Gson writes them under the snake_case keys from @SerializedName, so renaming a Java field leaves
 * the JSON unchanged, while changing an annotation changes the request.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew.models;

import com.google.gson.annotations.SerializedName;

/** The body of a platform correction a user submits for one station of a train (PlatformEditor). */
public class EditedPlatformData {
    @SerializedName("new_platform")
    private final String newPlatform;
    @SerializedName("old_platform")
    private final String oldPlatform;
    @SerializedName("train_number")
    private final String trainNumber;
    @SerializedName("station_code")
    private final String stationCode;
    @SerializedName("android_id")
    private final String androidId;
    @SerializedName("user_id")
    private final Integer userId;

    /**
     * The first four arguments are all strings, with the new platform before the old one; swapping
     * them compiles but sends the correction backwards. userId is an Integer, so it can be null.
     */
    public EditedPlatformData(String newPlatform, String oldPlatform, String trainNumber, String stationCode,
                              String androidId, Integer userId) {
        this.newPlatform = newPlatform;
        this.oldPlatform = oldPlatform;
        this.trainNumber = trainNumber;
        this.stationCode = stationCode;
        this.androidId = androidId;
        this.userId = userId;
    }
}
