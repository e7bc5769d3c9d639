/*
 * Wraps the single object under the key user; getUser returns null when that key was absent.
 */
package in.braneren.trainmanandroidapp.branerenUserLogin.models;

import com.google.gson.annotations.SerializedName;

/**
 * The data part of the profile answer: the user's details.
 */
public class BranerenUserSavedSearchesData {

    @SerializedName("user")
    private BranerenUserSavedSearchesUser user;

    public BranerenUserSavedSearchesUser getUser() {
        return user;
    }
}
