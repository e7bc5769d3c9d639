/*
 * Loads the trains at a station by sending a query string through StationLookup.fetchStation and
 * turning the JSON reply into QuaroVexModel objects for the listener. requestTrains builds the
 * query and starts an analytics event. It then hands a successful body to parseResponse, which
 * sorts the models with QuaroVexScraper.sortByDeparture. parseResponse ends that event with
 * SUCCESS or FAILED, so it relies on requestTrains having created analyticsEvent first.
 */
package app.quarovex;

import app.analytics.ServiceConnectionHelper;

import app.support.StationLookup;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.analytics.db.EventDM;
import in.braneren.trainmanandroidapp.appLevelUtils.NtesQuaroVexWebviewScrapperManager;
import in.braneren.trainmanandroidapp.stationStatus.QuaroVexModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuaroVexFetcher extends StationLookup {

    public NtesQuaroVexWebviewScrapperManager.QuaroVexListener callback;
    public EventDM analyticsEvent;

    public QuaroVexFetcher(NtesQuaroVexWebviewScrapperManager.QuaroVexListener listener) {
        this.callback = listener;
        this.maxAttempts = 3;
    }

    public void requestTrains(String... params) {

        // Null or empty params fail at once through onFailure(null), before any analytics event is
        // created.
        if (params != null && params.length > 0) {
            String jFromStation = params[0];
            // The destination station is optional, and a missing second argument becomes an empty
            // jToStation.
            String jToStation = params.length > 1 ? params[1] : "";

            int nHr = 8;

            // For params ("AAA", "BBB") this gives "...&jStation=AAA&nHr=8&jToStation=BBB".
            String query = "service=TrainRunningMob&subService=TrainsAtStationJson&jStation=" + jFromStation + "&nHr=" + nHr + "&jToStation=" + (BranerenUtils.hasValue(jToStation) ? jToStation : "");

            // A new event is made for each request and replaces the field, so parseResponse ends
            // whichever event was started last.
            analyticsEvent = new EventDM(
                    ServiceConnectionHelper.ScrapRequestType.LIVE_STATION.name(),
                    ServiceConnectionHelper.ApiSource.API.name()
            );
            analyticsEvent.start();

            fetchStation(query, new StationListener() {
                @Override
                public void onSuccess(String response) {
                    parseResponse(response);
                }

                @Override
                public void onError() {
                    callback.onFailure(null);
                }
            });
        } else {
            callback.onFailure(null);
        }
    }

    /**
     * A null response, or a reply that yields no trains, ends the event as FAILED and calls
     * onFailure with the AlertMsg text if one was read, else null. One or more parsed trains are
     * sorted, marked SUCCESS and passed to onTrainsLoaded.
     */
    public final void parseResponse(String response) {

        ArrayList<QuaroVexModel> result = null;
        String errorAlertMsg = null;

        if (response != null) {

            result = new ArrayList<>();

            try {

                JSONObject jsonObject = new JSONObject(response);

                if (jsonObject.has("TrainsAtStation")) {

                    JSONArray responseArray = jsonObject.getJSONArray("TrainsAtStation");

                    if (responseArray != null && responseArray.length() > 0) {

                        for (int indx = 0; indx < responseArray.length(); indx++) {

                            JSONObject tempObj = responseArray.getJSONObject(indx);

                            QuaroVexModel tempResult = new QuaroVexModel();

                            tempResult.trainNum = tempObj.has("TrainNumber") ? tempObj.getString("TrainNumber") : "";
                            tempResult.trainName = tempObj.has("TrainName") ? tempObj.getString("TrainName") : "";

                            // A row with Source but no Destination makes getString throw. The
                            // catch below then stops the loop, but rows already added stay in
                            // result.
                            tempResult.toFromText = tempObj.has("Source")
                                    ? tempObj.getString("Source") + " - " + tempObj.getString("Destination")
                                    : "XXX - XXX";

                            tempResult.scheduleDept = tempObj.has("STD") ? tempObj.getString("STD") : "";
                            tempResult.scheduleArr = tempObj.has("STA") ? tempObj.getString("STA") : "";
                            tempResult.estimatedDept = tempObj.has("ETD") ? tempObj.getString("ETD") : "";
                            tempResult.estimatedArr = tempObj.has("ETA") ? tempObj.getString("ETA") : "";
                            tempResult.arrivalDelay = tempObj.has("DelayArr") ? tempObj.getString("DelayArr") : "";
                            tempResult.departureDelay = tempObj.has("DelayDep") ? tempObj.getString("DelayDep") : "";
                            tempResult.platformNumber = tempObj.has("Platform") ? tempObj.getString("Platform") : "";
                            result.add(tempResult);
                        }
                    }
                }

                // Check for error message

                if (jsonObject.has("AlertMsg")) {
                    // AlertMsg is read even when trains were parsed, but it only reaches the
                    // listener on the failure path.
                    errorAlertMsg = jsonObject.getString("AlertMsg");
                }

            } catch (Exception e) {

            }

            // result is non-null here because it is created as soon as the response is non-null.
            if (result.size() > 0) {
                QuaroVexScraper.sortByDeparture(result);
                analyticsEvent.end(ServiceConnectionHelper.ScrapStatus.SUCCESS.name());
                callback.onTrainsLoaded(result);
                return;
            }
        }

        analyticsEvent.end(ServiceConnectionHelper.ScrapStatus.FAILED.name());
        callback.onFailure(errorAlertMsg);
    }

}
