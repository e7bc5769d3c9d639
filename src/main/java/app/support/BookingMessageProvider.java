/*
 * Maps a booking error code to a user-facing message, chosen by the saved app language.
 * getLocalizedMessage reads the language from LanguageHelper and calls a per-language method. Only
 * the Hindi method has its own text; the other language methods, and any unmatched language, fall
 * back to englishMessage. Codes 1 and 2 return inline strings with HTML-style tags, code 3 reads a
 * string resource through the application context, and any other code yields an empty string.
 */
package app.support;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

public class BookingMessageProvider {
    /**
     * Hindi text for codes 1 and 2; code 3 uses the same string resource as English, and other
     * codes go to englishMessage and so return an empty string.
     */
    public static String hindiMessage(int errorCode) {
        switch (errorCode) {
            case 1:
                return "क्षमा करें, कुछ अप्रत्याशित एरर हुई है और हम आपके भुगतान की पुष्टि करने में असमर्थ हैं.</br>आपका टिकट अभी तक <b>बुक नहीं हुआ है</b> और यदि कोई भुगतान किया गया है, तो आपको <b>8-10 दिनों के भीतर पूरा रिफंड</b> मिल जाएगा.</b></br>आप हमेशा <b>मेरी बुकिंग अनुभाग</b> में बुकिंग की स्थिति की जांच कर सकते हैं, यदि आपके पास कोई और प्रश्न है तो आप हमसे संपर्क कर सकते हैं- <b>";
            case 2:
                return "बुकिंग की पुष्टि करने के लिए IRCTC पर पुनर्निर्देशन, अपने <b>IRCTC पासवर्ड</b> के साथ तैयार रहें";
            case 3:
                return Braneren.getAppContext().getString(R.string.ticket_not_booked);
            default:
                return englishMessage(errorCode);
        }
    }

    public static String getLocalizedMessage(int errorCode) {
        String savedLanguage = LanguageHelper.getSavedLanguage();
        // Every branch below assigns this, so the initial empty string is never returned as is.
        String localizedMessage = "";
        // The code is lowercased before matching, so "HI" and "hi" pick the same branch; codes not
        // listed, such as "en", take the English default.
        switch (savedLanguage.toLowerCase()) {
            case "bn":
                localizedMessage = bengaliMessage(errorCode);
                break;
            case "gu":
                localizedMessage = gujaratiMessage(errorCode);
                break;
            case "hi":
                localizedMessage = hindiMessage(errorCode);
                break;
            case "kn":
                localizedMessage = kannadaMessage(errorCode);
                break;
            case "mr":
                localizedMessage = marathiMessage(errorCode);
                break;
            case "ta":
                localizedMessage = tamilMessage(errorCode);
                break;
            case "te":
                localizedMessage = teluguMessage(errorCode);
                break;
            default:
                localizedMessage = englishMessage(errorCode);
                break;
        }

        return localizedMessage;
    }

    /**
     * Returns the English text unchanged, as do the Marathi, Bengali, Tamil, Telugu and Kannada
     * methods.
     */
    public static String gujaratiMessage(int errorCode) {
        return englishMessage(errorCode);
    }

    public static String marathiMessage(int errorCode) {
        return englishMessage(errorCode);
    }

    public static String bengaliMessage(int errorCode) {
        return englishMessage(errorCode);
    }

    public static String  tamilMessage(int errorCode) {
        return englishMessage(errorCode);
    }

    public static String teluguMessage(int errorCode) {
        return englishMessage(errorCode);
    }

    /**
     * Base table that every language falls back to. For example, englishMessage(2) returns the
     * IRCTC redirect prompt, while englishMessage(0) or englishMessage(4) returns an empty string,
     * which getLocalizedMessage passes through.
     */
    public static String englishMessage(int errorCode) {
        switch (errorCode) {
            case 1:
                return "Sorry, some unexpected error has occurred and we are unable to confirm your payment.</br>Your ticket is <b>not booked</b> yet and if there is any payment made, you will get <b>full refund within 8-10 days</b></br>You can always check the booking status in <b>My bookings</b> section, if you have any further query you can contact us from <b>";
            case 2:
                return "Redirecting to IRCTC to confirm booking, be ready with your <b>IRCTC password</b>";
            case 3:
                // Resolved at call time through Braneren's application context, so that context
                // must already be available.
                return Braneren.getAppContext().getString(R.string.ticket_not_booked);
            default:
                return "";
        }
    }

    public static String kannadaMessage(int errorCode) {
        return englishMessage(errorCode);
    }
}
