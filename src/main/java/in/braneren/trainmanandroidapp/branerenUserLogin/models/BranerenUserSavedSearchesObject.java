/*
 * success and data are read from their JSON keys. When they are absent, isSuccess returns false
 * and getData returns null.
 */
package in.braneren.trainmanandroidapp.branerenUserLogin.models;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile as the server answers it; stored whole on the device.
 */
public class BranerenUserSavedSearchesObject {

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private BranerenUserSavedSearchesData data;

    public boolean isSuccess() {
        return success;
    }

    public BranerenUserSavedSearchesData getData() {
        return data;
    }
}
