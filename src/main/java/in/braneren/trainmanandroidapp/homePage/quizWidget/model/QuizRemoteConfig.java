/*
 * Gson reads the widget's position and quiz list from remote config JSON; either stays null when
 * its key is absent, as nothing here sets a default.
 */
package in.braneren.trainmanandroidapp.homePage.quizWidget.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The home page's quiz widget: where it goes and the quizzes it offers.
 */
public class QuizRemoteConfig {

    @SerializedName("position")
    private String position;

    @SerializedName("data")
    private ArrayList<QuizItem> data;

    public String getPosition() {
        return position;
    }

    public ArrayList<QuizItem> getData() {
        return data;
    }
}
