/*
 * Holds the intent extra key strings for a URL and a title.
 */
package app.melnetro;

public class ExtraKeys {
    public static String urlKey = "INTENT_KEY_SMART_BYTE_URL";
    public static String titleKey = "INTENT_KEY_SMART_BYTE_TITLE";
}
