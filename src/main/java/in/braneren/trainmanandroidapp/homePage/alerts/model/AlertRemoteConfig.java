/*
 * Gson fills the private fields by their JSON keys. There are no setters, and a key missing from
 * the config leaves its field null, the data list included.
 */
package in.braneren.trainmanandroidapp.homePage.alerts.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The home page's alert banners as remote config sets them: where they go and what they say.
 */
public class AlertRemoteConfig {

    @SerializedName("position")
    private String position;

    @SerializedName("data")
    private ArrayList<AlertRemoteConfigData> data;

    public String getPosition() {
        return position;
    }

    public ArrayList<AlertRemoteConfigData> getData() {
        return data;
    }
}
