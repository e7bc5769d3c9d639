/*
 * Converts an availability answer into the app's result JSON and passes it, or a failure, to the
 * AvailabilityScraper held in scraperRef. parseResponse first checks that the scraper is still
 * reachable, then looks for an errorMessage, then builds the result with toResultFormat; any
 * exception there becomes a parse failure. fromApi decides where the outcome goes. API answers
 * reach onJsonMessage or onError, and page answers reach onJsonReceived or finishScrape.
 */
package webview;

import app.analytics.ServiceConnectionHelper;
import app.availability.AvailabilityScraper;
import app.availability.SearchRequestData;

import in.braneren.trainmanandroidapp.BranerenUtils;

import java.lang.ref.WeakReference;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns an IRCTC availability answer (from the API or from the scraped page) into the app's result
 * format and hands it to the scraper:
 * {"message": "OK", "result_dict": {class: {"dd-MM-yyyy": [status, fare, [[status, probability]]]}}}.
 * The scraper is held weakly, so a parser never keeps it alive.
 */
public final class ResponseParser {
    public final WeakReference<AvailabilityScraper> scraperRef;

    public ResponseParser(WeakReference<AvailabilityScraper> scraperRef) {
        this.scraperRef = scraperRef;
    }

    /**
     * fromApi is true for an answer of the IRCTC API and false for one read from the page. An
     * answer with an errorMessage, or without a day list, ends the request as failed.
     */
    public final void parseResponse(SearchRequestData request, JSONObject response, boolean fromApi) {
        // Once the scraper has been collected there is no one to report to, so the answer is
        // dropped without a call.
        AvailabilityScraper scraper = scraperRef.get();
        if (scraper == null) {
            return;
        }
        // The null fallback gives null when the key is absent, and BranerenUtils.hasValue decides
        // whether an error message was sent.
        String errorMessage = response.optString("errorMessage", null);
        if (BranerenUtils.hasValue(errorMessage)) {
            // IRCTC answered, with a message for the user, so the scrape itself succeeded.
            fail(scraper, errorMessage, "IRCTC: " + errorMessage, ServiceConnectionHelper.ScrapStatus.SUCCESS.name(), fromApi);
            return;
        }
        JSONObject parsed;
        // A missing avlDayList or a malformed day throws here, and fail reports it with the
        // parse-failure reason and the exception's message.
        try {
            parsed = toResultFormat(request, response);
        } catch (Exception e) {
            fail(scraper, null, "Error- " + e.getLocalizedMessage(), ServiceConnectionHelper.ScrapFailureReason.FAIL_RESPONSE_PARSE.name(), fromApi);
            return;
        }
        // The API answers outside a page scrape, so it goes straight to the success handling; a page
        // answer only completes the scrape that is running.
        if (fromApi) {
            scraper.onJsonMessage(parsed);
        } else {
            scraper.onJsonReceived(parsed);
        }
    }

    /**
     * Builds {message, result_dict} with a single entry for the searched class, keyed by each
     * day's date re-formatted as dd-MM-yyyy. Every day gets the answer's one totalFare, or an
     * empty string when it is absent. Days whose date does not parse are skipped, so a list with
     * no readable dates still yields an OK result with an empty date map.
     */
    public static JSONObject toResultFormat(SearchRequestData request, JSONObject response) throws Exception {
        JSONArray days = response.getJSONArray("avlDayList");
        String fare = response.optString("totalFare", "");
        JSONObject byDate = new JSONObject();
        for (int i = 0; i < days.length(); i++) {
            JSONObject day = days.getJSONObject(i);
            Date date = BranerenUtils.parseShortDate(day.getString("availablityDate"));
            if (date == null) {
                continue;
            }
            String status = day.optString("availablityStatus", "");
            // The app's server sends a probability; a bare IRCTC answer counts a seat that is
            // available as certain and anything else as unlikely.
            double probability = day.has("tm_probabilty") ? day.optDouble("tm_probabilty", 0)
                    : (isAvailable(status) ? 1.0 : 0.0);
            // Example: status "AVAILABLE-0012" with no tm_probabilty gives the table
            // [["AVAILABLE-0012", 1.0]], and the day's entry is ["AVAILABLE-0012", fare, that
            // table].
            JSONArray probabilityTable = new JSONArray().put(new JSONArray().put(status).put(probability));
            byDate.put(BranerenUtils.formatDayMonthYearDash(date), new JSONArray().put(status).put(fare).put(probabilityTable));
        }
        JSONObject result = new JSONObject();
        result.put("message", "OK");
        result.put("result_dict", new JSONObject().put(request.searchedClassCode, byDate));
        return result;
    }

    /**
     * The check ignores case: AVL or AVAILABLE counts unless NOT appears anywhere, so "NOT
     * AVAILABLE" and "WL 5" are both false. toResultFormat passes an empty string, never null,
     * when the status is absent.
     */
    public static boolean isAvailable(String status) {
        String upper = status.toUpperCase();
        return (upper.contains("AVL") || upper.contains("AVAILABLE")) && !upper.contains("NOT");
    }

    // Only an answer that could not be read counts against the page source.
    private static void fail(AvailabilityScraper scraper, String message, String debugMessage, String reason, boolean fromApi) {
        if (fromApi) {
            // The API path hands onError the user message, or an empty string when there is none,
            // along with the debug text.
            scraper.onError(message == null ? "" : message, debugMessage);
        } else {
            // The first argument is true only when there is no user message, that is for a parse
            // failure; an answer carrying an errorMessage passes false.
            scraper.finishScrape(message == null, message, debugMessage, reason, false);
        }
    }
}
