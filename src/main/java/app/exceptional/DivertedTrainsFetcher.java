/*
 * Fetches today's diverted trains through the request inherited from StationLookup and maps the
 * JSON reply into CancelledTrainModel objects for a callback. fetch opens an analytics EventDM,
 * sends the query through fetchStation, and hands a successful response to parseResponse.
 * parseResponse ends the event as SUCCESS with a non-empty list, or as FAILED with an error
 * message. Because the event field is created in fetch and ended in parseResponse, fetch must run
 * first.
 */
package app.exceptional;

import app.analytics.ServiceConnectionHelper;

import app.support.StationLookup;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.analytics.db.EventDM;
import in.braneren.trainmanandroidapp.cancelledTrains.model.CancelledTrainModel;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class DivertedTrainsFetcher extends StationLookup {

    /**
     * Receives either a non-empty list of diverted trains or one error message for each parsed
     * response.
     */
    public interface DivertedTrainsCallback {
        void onTrainsLoaded(ArrayList<CancelledTrainModel> trains);
        void onTrainsError(String errorMsg);
    }

    public DivertedTrainsCallback callback;
    public EventDM event;

    public DivertedTrainsFetcher(DivertedTrainsCallback callback) {
        this.callback = callback;
        // Sets StationLookup's inherited maxAttempts field to 3 for this instance.
        maxAttempts = 3;
    }

    public void fetch() {
        // Tags the analytics event as a DIVERTED request from the API source.
        event = new EventDM(ServiceConnectionHelper.ScrapRequestType.DIVERTED.name(), ServiceConnectionHelper.ApiSource.API.name());
        event.start();
        // Differs from the cancelled-trains query only in excpType, which is ED here.
        String params = "service=" + "ExceptionMob" + "&subService=" + "ExceptionalTrains" + "&excpType=" + "ED" + "&excpDateType=" + "TD";
        fetchStation(params, new StationListener() {
            @Override
            public void onSuccess(String responseString) {
                parseResponse(responseString);
            }

            @Override
            public void onError() {
                // A transport failure reports a fixed message without calling parseResponse.
                callback.onTrainsError("Unable to get diverted trains at the moment");
            }
        });
    }


    public final void parseResponse(String responseString) {
        String errMsg = "Unable to get diverted trains at the moment";
        // An empty or missing response skips straight to the FAILED path with the default message.
        if (BranerenUtils.hasValue(responseString)) {
            try {
                ArrayList<CancelledTrainModel> trains = new ArrayList<>();
                JSONObject jObj = new JSONObject(responseString);
                // If "ExcpTrains" is absent, org.json throws, the catch swallows it, and the
                // default message is reported.
                JSONArray jArr = jObj.getJSONArray("ExcpTrains");
                if (jArr != null && jArr.length() > 0) {
                    for (int i = 0; i < jArr.length(); i++) {
                        JSONObject jObjTrain = jArr.getJSONObject(i);

                        CancelledTrainModel train = new CancelledTrainModel();
                        train.trainNo = jObjTrain.has("TrainNumber") ? jObjTrain.getString("TrainNumber") : "";
                        train.startDate = BranerenUtils.formatDayMonthYear(Calendar.getInstance().getTime());
                        train.trainName = jObjTrain.has("TrainName") ? jObjTrain.getString("TrainName") : "";
                        // Source and destination are filled from CancelFrom and CancelTo rather
                        // than the Source and Destination keys used for cancelled trains.
                        train.trainSrc = jObjTrain.has("CancelFrom") ? jObjTrain.getString("CancelFrom") : "";
                        train.trainDstn = jObjTrain.has("CancelTo") ? jObjTrain.getString("CancelTo") : "";
                        train.trainType = jObjTrain.has("TrainType") ? jObjTrain.getString("TrainType") : "";
                        // Every entry gets this fixed label regardless of the response.
                        train.cancelTypeStr = "DIVERTED TRAIN";
                        trains.add(train);
                    }
                }
                // A non-empty list means success; otherwise the server's AlertMsg, if present,
                // becomes the error text.
                if (trains.size() > 0) {
                    event.end(ServiceConnectionHelper.ScrapStatus.SUCCESS.name());
                    callback.onTrainsLoaded(trains);
                    return;
                } else {
                    if (jObj.has("AlertMsg"))
                        errMsg = jObj.getString("AlertMsg");
                }
            } catch (Exception e) {
            }
        }
        // Reached on an empty response, a parse exception, or no trains; the event ends as FAILED
        // before the error callback.
        event.end(ServiceConnectionHelper.ScrapStatus.FAILED.name());
        callback.onTrainsError(errMsg);
    }
}
