/*
 * Mutable holder pairing a WhyBranerenImageUrl with a deep-link string; neither the constructor
 * nor the setters check their input, so either field may be null.
 */
package in.braneren.trainmanandroidapp.home.model;

public final class WidgetData {
    private WhyBranerenImageUrl image_url;
    private String deep_link;

    public WidgetData(WhyBranerenImageUrl image_url, String deep_link) {
        this.image_url = image_url;
        this.deep_link = deep_link;
    }

    public final String getDeep_link() {
        return this.deep_link;
    }

    public final WhyBranerenImageUrl getImage_url() {
        return this.image_url;
    }

    public final void setDeep_link(String str) {
        this.deep_link = str;
    }

    public final void setImage_url(WhyBranerenImageUrl whyBranerenImageUrl) {
        this.image_url = whyBranerenImageUrl;
    }
}
