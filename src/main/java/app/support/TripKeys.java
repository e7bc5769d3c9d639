package app.support;

/**
 * Intent keys and a request code used in trip assurance flows.
 */
public class TripKeys {

    /**
     * This value must differ from other request codes used by the same Activity, or results get
     * misattributed.
     */
    public static int requestCode = 700;

    public static String zenleVioModelKey = "trip_assurance_model_key";
    public static String zenleVioRefundModelKey = "trip_assurance_refund_model_key";

    public static String intentKeyThisScreenSource = "INTENT_KEY_THIS_SCREEN_SOURCE";
    public static String intentSource = "intent_source";
}
