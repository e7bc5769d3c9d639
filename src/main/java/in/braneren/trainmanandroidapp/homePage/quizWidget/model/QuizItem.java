/*
 * Filled by Gson as the elements of QuizRemoteConfig's data list. With no @SerializedName, each
 * field reads the JSON key of its own name, so renaming a field changes the key it reads.
 */
package in.braneren.trainmanandroidapp.homePage.quizWidget.model;

/**
 * One quiz card: its texts, picture and the page a tap opens.
 */
public class QuizItem {
    private String title;
    private String description;
    private String cta;
    private String image_url;
    private String redirect_url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCta() {
        return cta;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }
}
