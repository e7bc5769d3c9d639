/*
 * Plain data holder for one news item, with display, source, topic and notification text fields.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.models;

public class MelneTroNews {
    public String created_date, id, image, langCode, language, snippet, sourceName, title, topic, url;
    public Boolean deleted;
    public String notifImage,notifText;
}
