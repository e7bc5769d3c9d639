package in.braneren.trainmanandroidapp.branerenUserLogin.models;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile as the server answers it; stored whole on the device.
 */
public class BranerenUserSavedSearchesObject {

    @SerializedName("data")
    private BranerenUserSavedSearchesData data;

    public BranerenUserSavedSearchesData getData() {
        return data;
    }
}
