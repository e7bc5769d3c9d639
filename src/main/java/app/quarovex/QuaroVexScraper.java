/*
 * Fetches an HTML table of trains at a station with a form-style Volley request and parses it with
 * jsoup into QuaroVexModel objects. fetchLiveStatus starts an analytics event and queues the
 * request. The response goes to parseTrainTable, which sorts rows with sortByDeparture and calls
 * showResults or showMessage; failures go to handleError. Those three hooks throw a
 * NullPointerException in this class, so a subclass must override them. The static isBefore and
 * sortByDeparture are also used by QuaroVexFetcher.
 */
package app.quarovex;

import android.util.Log;

import app.analytics.ServiceConnectionHelper;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.analytics.db.EventDM;
import in.braneren.trainmanandroidapp.stationStatus.QuaroVexModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network2.CachedStringRequest;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import org.jsoup.Jsoup;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.jsoup.select.Selector;

public class QuaroVexScraper {

    public String fromStation, toStation;

    public EventDM analyticsEvent;

    public QuaroVexScraper(String fromSN, String toSN) {
        this.fromStation = fromSN;
        this.toStation = toSN;
    }

    /**
     * Picks one time string per model: estimated departure, then scheduled departure. If that
     * reads destination or DSTN, it switches to estimated arrival, then scheduled arrival. Returns
     * true when left sorts at or before right. Returns false when the dates differ or a time
     * cannot be parsed.
     */
    public static boolean isBefore(QuaroVexModel leftValue, QuaroVexModel rightValue) {

        boolean result = false;

        String leftValueStr = leftValue.estimatedDept;
        if (!BranerenUtils.hasValue(leftValueStr)) {
            leftValueStr = leftValue.scheduleDept;
        }

        if (leftValueStr.equalsIgnoreCase("destination") || leftValueStr.equalsIgnoreCase("DSTN")) {
            leftValueStr = leftValue.estimatedArr;
        }

        if (!BranerenUtils.hasValue(leftValueStr)) {
            leftValueStr = leftValue.scheduleArr;
        }

        String rightValueStr = rightValue.estimatedDept;
        if (!BranerenUtils.hasValue(rightValueStr)) {
            rightValueStr = rightValue.scheduleDept;
        }
        if (rightValueStr.equalsIgnoreCase("destination") || rightValueStr.equalsIgnoreCase("DSTN")) {
            rightValueStr = rightValue.estimatedArr;
        }

        if (!BranerenUtils.hasValue(rightValueStr)) {
            rightValueStr = rightValue.scheduleArr;
        }

        if (leftValueStr != null && rightValueStr != null) {
            String[] leftValueStrArr = leftValueStr.split(",");
            String[] rightValueStrArr = rightValueStr.split(",");

            // Text after the first comma is taken as a date part, and a value without a comma has
            // no date, which allows the time comparison.
            String leftValueDate = null, leftValueTime = leftValueStrArr[0];
            if (leftValueStrArr.length > 1) {
                leftValueDate = leftValueStrArr[1];
            }
            String rightValueDate = null, rightValueTime = rightValueStrArr[0];
            if (rightValueStrArr.length > 1) {
                rightValueDate = rightValueStrArr[1];
            }

            if (leftValueDate == null || rightValueDate == null || leftValueDate.equalsIgnoreCase(rightValueDate)) {

                // Whitespace is removed so a value such as " 09 : 15" parses as hour 9, minute 15.
                leftValueTime = leftValueTime.replaceAll("\\s", "");
                rightValueTime = rightValueTime.replaceAll("\\s", "");

                try {
                    int leftHour = Integer.parseInt(leftValueTime.split(":")[0]);
                    int rightHour = Integer.parseInt(rightValueTime.split(":")[0]);

                    // The default -1 means left comes first, and 0 (equal) also counts as true at
                    // the end.
                    int comparisonResult = -1;

                    // Same hour compares minutes. 10:30 against 10:10 gives 1 and false, 10:10
                    // against 10:20 stays -1 and true, and 10:20 against 10:20 gives 0 and true.
                    if (leftHour == rightHour) {
                        int leftMin = Integer.parseInt(leftValueTime.split(":")[1]);
                        int rightMin = Integer.parseInt(rightValueTime.split(":")[1]);

                        if (leftMin == rightMin) {
                            comparisonResult = 0;
                        } else if (leftMin >= rightMin) {
                            comparisonResult = 1;
                        }

                    } else {
                        // A smaller hour such as 09 against 23 normally puts left first. It is
                        // flipped only when isTimeBeforeNow is false for left and true for right.
                        if (leftHour < rightHour) {
                            if (!BranerenUtils.isTimeBeforeNow(leftValueTime) && BranerenUtils.isTimeBeforeNow(rightValueTime)) {
                                comparisonResult = 1;
                            }
                        } else if (BranerenUtils.isTimeBeforeNow(rightValueTime) || !BranerenUtils.isTimeBeforeNow(leftValueTime)) {
                            comparisonResult = 1;
                        }
                    }

                    if (comparisonResult <= 0) {
                        result = true;
                    }

                } catch (Exception e) {
                    Log.d("LIVE_STATION_SORT", "exception: " + e.getMessage());
                }
            }
        }

        return result;
    }

    /**
     * In-place selection sort driven by isBefore, with about n²/2 comparisons. For 10:30, 10:10,
     * 10:20 the first pass picks 10:10 and swaps it to index 0. The second pass swaps 10:20 ahead
     * of 10:30. A later row with an equal time does not replace the current minimum, so ties keep
     * their input order.
     */
    public static void sortByDeparture(ArrayList<QuaroVexModel> list) {

        if (list != null && list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                QuaroVexModel minValue = list.get(i);
                int minIndex = i;

                // j starts at i, so each element is first compared with itself. An unparseable
                // time makes isBefore false, and the element just replaces itself.
                for (int j = i; j < list.size(); j++) {

                    QuaroVexModel tempVal = list.get(j);

                    if (!isBefore(minValue, tempVal)) {
                        minValue = tempVal;
                        minIndex = j;
                    }
                }

                QuaroVexModel tempVal = list.get(i);
                list.set(i, minValue);
                list.set(minIndex, tempVal);
            }
        }
    }

    /**
     * Only rows with class basic or lightGrey and exactly 5 td cells become models. Cell 0 such as
     * "12345 [AAA-BBB] Some Express" splits into number, route and name. Cells 1 to 3 each hold an
     * arrival and a departure value separated by a space, for example "10:00 10:05". A cell with
     * only one token throws and the row is skipped.
     */
    public final void parseTrainTable(Document doc) {

        List<Element> resultElement = Selector.select(".basic, .lightGrey", doc);

        ArrayList<QuaroVexModel> fullList = new ArrayList<>();

        for (Element resElement : resultElement) {

            List<Element> data = Selector.select("td", resElement);

            List<String> dataText = new ArrayList<>();

            for (Element td : data) {
                dataText.add(td.text());
            }

            try {

                if (dataText.size() == 5) {
                    QuaroVexModel tempModel = new QuaroVexModel();
                    tempModel.trainNum = dataText.get(0).split("\\[")[0].trim();
                    tempModel.toFromText = dataText.get(0).split("\\[")[1].split("\\]")[0].trim();
                    tempModel.trainName = dataText.get(0).split("\\]")[1].trim();
                    tempModel.scheduleArr = dataText.get(1).split(" ")[0].trim();
                    tempModel.scheduleDept = dataText.get(1).split(" ")[1].trim();
                    tempModel.estimatedArr = dataText.get(2).split(" ")[0].trim();
                    tempModel.estimatedDept = dataText.get(2).split(" ")[1].trim();
                    tempModel.arrivalDelay = dataText.get(3).split(" ")[0].trim();
                    tempModel.departureDelay = dataText.get(3).split(" ")[1].trim();
                    tempModel.platformNumber = dataText.get(4).trim();
                    fullList.add(tempModel);
                }

            } catch (Exception e) {

                // A malformed row is skipped, as rows without 5 cells are, and the loop goes on.
            }
        }

        if (fullList.size() > 0) {
            sortByDeparture(fullList);
            analyticsEvent.end(ServiceConnectionHelper.ScrapStatus.SUCCESS.name());
            showResults(fullList);
        } else {
            // An empty table still ends the event as SUCCESS, because the page loaded, and the
            // user sees a fixed message instead.
            analyticsEvent.end(ServiceConnectionHelper.ScrapStatus.SUCCESS.name());
            showMessage("No Trains Available right now.");
        }
    }

    public void showResults(ArrayList<QuaroVexModel> result) {
        throw null;
    }

    public void showMessage(String msg) {
        throw null;
    }

    public void handleError(Exception e) {
        throw null;
    }

    public void fetchLiveStatus() {

        String url = new RemoteConfigStore().getQuaroVexScrapperUrl();

        HashMap<String, String> params = new HashMap<String, String>();

        // nHr 8 is the same window QuaroVexFetcher puts in its query. jStnName and jStation are
        // sent empty.
        params.put("jFromStationInput", fromStation);
        params.put("jToStationInput", toStation);
        params.put("nHr", "8");
        params.put("jStnName", "");
        params.put("jStation", "");

        analyticsEvent = new EventDM(
                ServiceConnectionHelper.ScrapRequestType.LIVE_STATION.name(),
                ServiceConnectionHelper.ApiSource.MNTES.name()
        );
        analyticsEvent.start();

        CachedStringRequest request = new CachedStringRequest(
                url, params,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // This catches jsoup parse errors and also any exception thrown from
                        // parseTrainTable. That includes showResults or showMessage throwing after
                        // the event has already ended with SUCCESS.
                        try {
                            Document doc = Jsoup.parse(response);
                            parseTrainTable(doc);
                        } catch (Exception e) {
                            analyticsEvent.end(ServiceConnectionHelper.ScrapStatus.FAILED.name());
                            handleError(e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // The event is ended as FAILED only when the device has no network. With a
                        // connection the error reaches handleError(null) while the event is still
                        // open.
                        boolean isConnected = BranerenUtils.isNetworkConnected(Braneren.getAppContext());

                        if (!isConnected) {
                            analyticsEvent.end(ServiceConnectionHelper.ScrapStatus.FAILED.name());
                        }

                        handleError(null);
                    }
                }, 0
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> result = new HashMap<String, String>();
                result.put("Host", "enquiry.indianrail.gov.in");
                result.put("Origin", "http://enquiry.indianrail.gov.in");
                result.put("Referer", "http://enquiry.indianrail.gov.in/mntes/MntesServlet?action=TrainRunning&subAction=TrainsAtStationC");
                result.put("Upgrade-Insecure-Requests", "1");
                result.put("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
                return result;
            }
        };

        Braneren.getInstance()
                .addToRequestQueue(request, "retrieveStationStatusScrapper_req");
    }
}
