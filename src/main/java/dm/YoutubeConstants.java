/*
 * Shared static strings: an API key and the intent extra keys for a category id, a category name
 * and a video.
 */
package dm;

public class YoutubeConstants {

    public static String API_KEY = "YOUR_YOUTUBE_API_KEY";
    public static String EXTRA_CATEGORY_ID = "INTENT_KEY_YOUTUBE_CATEGORY_ID";
    public static String EXTRA_CATEGORY_NAME = "INTENT_KEY_YOUTUBE_CATEGORY_NAME";
    public static String EXTRA_VIDEO = "INTENT_KEY_YOUTUBE_VIDEO";
}
