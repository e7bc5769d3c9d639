/*
 * Gson reads one banner's six strings from remote config JSON into read-only fields. A missing key
 * makes its getter return null, and nothing here checks the HTML or the URLs, which callers get
 * back as raw strings, so each caller must allow for null.
 */
package in.braneren.trainmanandroidapp.homePage.alerts.model;

import com.google.gson.annotations.SerializedName;

/**
 * One alert banner: texts (HTML), an image or icon, and where a tap leads.
 */
public class AlertRemoteConfigData {

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("cta")
    private String cta;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("redirect_url")
    private String redirectUrl;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCta() {
        return cta;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
