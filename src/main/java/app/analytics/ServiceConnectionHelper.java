/*
 * The only state here is the lazily made shared instance. getInstance and init just make sure it
 * exists. The connection's callbacks route fixed labels through logConnectionState to the empty
 * logMessage. The enums are plain constants with no fields or methods.
 */
package app.analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import fare.ApiJsonResponse;

public class ServiceConnectionHelper {

    /**
     * Public and writable. getInstance assigns it only while it is null, so repeated getInstance
     * or init calls keep the first instance.
     */
    public static ServiceConnectionHelper instance;

    /**
     * Returns nothing; it only creates the shared instance on the first call.
     */
    public static void getInstance() {
        if (instance == null)
            instance = new ServiceConnectionHelper();
    }

    // Logging is a no-op.
    public static void logMessage(String string) {

    }

    /**
     * Both callbacks pass a fixed label to logConnectionState, which ends in the no-op logMessage,
     * so binding and unbinding record nothing.
     */
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName arg0, IBinder binder) {
            logConnectionState("onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            logConnectionState("onServiceDisconnected");
        }
    };

    public enum ApiSource {
        NTES,
        MNTES,
        API
    }

    public enum ScrapRequestType {
        PNR,
        RUNNING_STATUS,
        SAVE_RAKE,
        GET_CT,
        SEAT_AVL,
        LIVE_STATION,
        CANCELLED,
        DIVERTED
    }

    /**
     * Ten constants with no fields. Their declaration order fixes ordinal(), from 0 for FAIL_OS to
     * 9 for FAIL_SCRAP_TIMEOUT.
     */
    public enum ScrapFailureReason {
        FAIL_OS,
        FAIL_PAGE_TIMEOUT,
        FAIL_PAGE_SSL,
        FAIL_PAGE_ERR,
        FAIL_INVALID_JSON,
        FAIL_PARSING_API_FAIL,
        FAIL_BOT,
        FAIL_RESPONSE_PARSE,
        FAIL_RESPONSE_NULL,
        FAIL_SCRAP_TIMEOUT
    }

    /**
     * Only makes sure the shared instance exists.
     */
    public static void init(String trainNo, ApiJsonResponse apiJsonResponse) {
        ServiceConnectionHelper.getInstance();
    }


    /**
     * A single constant, so its ordinal() is 0 and values() has one entry.
     */
    public enum MixedApiFailure {
        FAIL_MIXED_API_ONE
    }




    /**
     * The one path into logMessage. Because logMessage is empty, labels such as onServiceConnected
     * are dropped here.
     */
    public static void logConnectionState(String string) {
        logMessage(string);
    }

    public enum SearchSource {
        INDIAN_RAIL,
        RAIL_DRISHTI,
        MIXED_API_WEB,
        MIXED_API,
        UNKNOWN,
        SEARCH
    }

    public enum SourceApp {
        NTES,
        API,
        TM
    }

    public enum ScrapStatus {
        SUCCESS,
        FAILED
    }

    public enum TrainProvider {
        INDIAN_RAIL,
        IRCTC,
        UNKNOWN
    }
}
