package app.support;

import android.util.Log;

/**
 * The app's server host is a setting: the system property braneren.host (for example
 * "localhost:8080") points every client at another server; without it the app uses its own
 * domain. IRCTC's booking entry takes its host from irctc.host the same way. The other getters return fixed
 * constants.
 */
public class ApiConfig {
    /** IRCTC's booking entry; the system property irctc.host points it at another host (as braneren.host does). */
    public static String getIrctcWebUrl() {
        String url = "https://" + System.getProperty("irctc.host", "www.aps.irctc.co.in") + "/eticketing/wsapplogin";
        // The URL is written to the debug log on every call.
        Log.d("IRCTC web url", url);
        return url;
    }

    public static String getSubmitBookingUrl() {
        return "https://" + getDomain() + "/services/irctc/submit-booking";
    }

    public static String getAgentCode() {
        return "Retail109";
    }

    public static String getDomain() {
        return System.getProperty("braneren.host", "www.booking.example");
    }

    public static String getApiKey() {
        return "YOUR_PAYTM_MERCHANT_ID";
    }

    public static String getPaytmCallbackUrl() {
        // Ends with "ORDER_ID=", so callers append the order id directly.
        return "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";
    }

    public static String getRazorpayKeyId() {
        return "YOUR_RAZORPAY_KEY_ID";
    }

    public static boolean isSandbox() {
        return false;
    }

    public static String getRazorpayFallbackKey() {
        return "YOUR_RAZORPAY_FALLBACK_KEY_ID";
    }

    public static String getPlatform() {
        return "WAP";
    }

    public static String getEnvironment() {
        return "APPPROD";
    }
}
