/*
 * Builds an NTES query for a train's full running status and sends it through the inherited
 * fetchStation, using the NTES timeout from SylaNiaUtils. Gson then turns the text answer into an
 * RSNtesApiFullRakeDM. Results come back only through the FetchListener. A missing day label, a
 * request error, an empty body or JSON that Gson cannot read all end in onFullRakeError; a parsed
 * object ends in onFullRakeFetched.
 */
package app.fullrake;

import com.google.gson.Gson;

import app.support.StationLookup;
import app.sylania.SylaNiaUtils;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSNtesApiFullRakeDM;

/**
 * Requests the running status of a whole rake in one query to the NTES app API and hands the
 * parsed response to the listener. An empty or unreadable response is reported as an error.
 */
public class FullRakeFetcher extends StationLookup {

    public interface FetchListener {
        void onFullRakeFetched(RSNtesApiFullRakeDM response);

        void onFullRakeError();
    }

    public FetchListener listener;
    public Gson gson;

    public FullRakeFetcher(FetchListener listener) {
        super(SylaNiaUtils.getNtesApiTimeout());
        this.listener = listener;
        gson = new Gson();
    }

    /**
     * stationCode is the stoppage the status is asked from, dateType the NTES day label of that
     * stoppage ("TD", "YS", ...).
     */
    public void fetchFullRake(String trainNumber, String stationCode, String dateType) {
        // Without a day label no request is sent, and the error is reported at once on the
        // caller's thread.
        if (!BranerenUtils.hasValue(dateType)) {
            listener.onFullRakeError();
            return;
        }

        // Values are joined unchanged. For example, train 12951, station NDLS and label TD end the
        // query with "&trainNo=12951&jStation=NDLS&jDateType=TD".
        String params = "service=TrainRunningMob" +
                "&subService=FullRunningJson" +
                "&trainNo=" + trainNumber +
                "&jStation=" + stationCode +
                "&jDateType=" + dateType;

        fetchStation(params, new StationListener() {
            @Override
            public void onSuccess(String response) {
                parseResponse(response);
            }

            @Override
            public void onError() {
                listener.onFullRakeError();
            }
        });
    }

    public final void parseResponse(String response) {
        RSNtesApiFullRakeDM fullRake = null;
        if (BranerenUtils.hasValue(response)) {
            try {
                // Gson returns null for the JSON literal null, so that answer is reported as an
                // error, just as a parse exception is.
                fullRake = gson.fromJson(response, RSNtesApiFullRakeDM.class);
            } catch (Exception e) {
                fullRake = null;
            }
        }

        if (fullRake == null) {
            listener.onFullRakeError();
        } else {
            listener.onFullRakeFetched(fullRake);
        }
    }
}
