/*
 * Gathers two upstream PNR responses and posts them, together with any locally saved PNR result,
 * to a parsing endpoint, then reports the outcome to a listener. A search starts with search or
 * searchWithCachedResponse, which reset the shared state and call fetchParams. The reply to
 * fetchParams either supplies each response's data directly or describes a request, which
 * fetchMissingOrParse hands to fetchApiOne and fetchApiTwo. Their callbacks record a per-API state
 * and then either retry or call checkAndParse, which waits until both states succeed or either one
 * fails. The isScraping flag is set on reset and cleared by the first callback, so the listener is
 * told at most once per search.
 */
package in.braneren.trainmanandroidapp.zalteBex;

import android.provider.Settings;

import app.analytics.ServiceConnectionHelper;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.network.ApiClients;

import app.network2.CachedJsonObjectRequest;

import app.support.PnrSaveUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.analytics.db.EventDM;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitPnrApiInterface;
import in.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import auth.TokenStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Holds the state for one search at a time; search refuses to start another while isScraping is
 * set.
 */
public class ZalteBexScraper{
    /**
     * Retry limit per API. The counter starts at 0 and a retry happens only while it is below 3,
     * so each API is requested at most four times in one search: the first try plus three retries.
     * Network failures and response-reading errors share one counter.
     */
    private final static int MAX_FAILURES = 3;
    // Debug logging is a no-op.
    public static void logDebug(String message) {
    }
    /**
     * Tag under which the parse request is added to the request queue.
     */
    private final String REQUEST_STATUS = "retrieveTrainPNR_req";
    /**
     * Progress values stored in apiOneState and apiTwoState. checkAndParse acts only when both are
     * SUCCESS or either is FAILURE, and it treats NONE and LOADING alike as still pending.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_SUCCESS = 2;
    private static final int STATE_FAILURE = 3;
    /**
     * PNR of the current search, used for the saved-result lookup and appended to the parse URL.
     */
    public String pnr;
    public int apiTwoState, apiOneState;
    /**
     * Upstream bodies for the two APIs. checkAndParse puts apiTwoResponse under response_one and
     * apiOneResponse under response_two.
     */
    public JSONObject apiOneResponse, apiTwoResponse;
    /**
     * True from resetForSearch until the first success or failure callback.
     */
    public boolean isScraping = false;
    /**
     * Counted against MAX_FAILURES and reset to 0 by resetForSearch.
     */
    public int apiOneFailures, apiTwoFailures;
    public ScrapeListener listener;
    /**
     * Timing event for the current search. It is null when the mixed API is disabled and in
     * searchWithCachedResponse, and checkAndParse then skips ending it.
     */
    public EventDM analyticsEvent;

    /**
     * At most one of these is called per search, guarded by isScraping.
     */
    public interface ScrapeListener {
        void onSuccess(JSONObject res);
        void onFailure3();
    }

    public ZalteBexScraper(ScrapeListener cb){
        listener = cb;
    }

    /**
     * Clears isScraping before notifying, so a second failure is only logged, for example when the
     * other API fails after the first one already reported. Because the flag is already clear, the
     * listener can start a new search from inside onFailure3.
     */
    public final void callFailureCB() {
        logDebug("callFailureCB");
        if (isScraping) {
            isScraping = false;
            listener.onFailure3();
        } else {
            logDebug("can not callback as not scraping");
        }
    }

    /**
     * Receives the request descriptions from fetchParams. An API already marked SUCCESS is not
     * requested again, whether its data came inline or from the cache in searchWithCachedResponse.
     * When only one API is missing, only that request goes out, and its callback drives
     * checkAndParse.
     */
    public final void fetchMissingOrParse(JSONObject api2Params, JSONObject api1Params) {
        if (apiTwoState == STATE_SUCCESS && apiOneState == STATE_SUCCESS) {
            logDebug("both already fetched, call parsing");
            checkAndParse();
        } else {
            if(apiOneState != STATE_SUCCESS){
                fetchApiOne(api1Params);
            }
            if(apiTwoState != STATE_SUCCESS){
                fetchApiTwo(api2Params);
            }
        }
    }

    /**
     * Same one-shot guard as callFailureCB, passing the parse endpoint's reply to the listener.
     */
    public final void callSuccessCB(JSONObject res) {
        logDebug("callSuccessCB");
        if (isScraping) {
            isScraping = false;
            listener.onSuccess(res);
        } else {
            logDebug("can not callback as not scraping");
        }
    }


    /**
     * Builds a request from a description object with method, url and optional headers and params.
     * Params are converted to a Gson body and headers to a string map. Any method other than POST,
     * compared case-insensitively, goes out as a GET with no body. The state is set to LOADING
     * first, so checkAndParse sees this API as pending.
     */
    public final void fetchApiOne(final JSONObject api1Params){
        apiOneState = STATE_LOADING;
        String method = null, url = null;
        JSONObject headers = null;
        JsonObject params = null;
        // Lookup errors are swallowed, and the affected locals stay null.
        try {
            method = api1Params.getString("method");
            url = api1Params.getString("url");
            headers = api1Params.has("headers") ? api1Params.getJSONObject("headers") : null;
            if (api1Params.has("params")) {
                JSONObject temp = api1Params.getJSONObject("params");
                // Round-trips through the JSON string because the Retrofit interface takes a Gson
                // JsonObject body.
                params = new JsonParser().parse(temp.toString()).getAsJsonObject();
            }
        } catch (Exception e) {
        }
        HashMap<String,String> headersMap = new HashMap<>();
        // Each header value is cast to String before it is copied into the map.
        if (headers != null && headers.length() > 0) {
            Iterator<String> iterator = headers.keys();
            while (iterator.hasNext()) {
                String key =  iterator.next();
                try {
                    headersMap.put(key, (String) headers.get(key));
                } catch (JSONException e) {
                }
            }
        }
        logDebug("call api_one");
        Retrofit retrofit = ApiClients.getBranerenRetrofit();
        BranerenRetrofitPnrApiInterface api = retrofit.create(BranerenRetrofitPnrApiInterface.class);
        Call<JsonObject> call;
        if (method.equalsIgnoreCase("post")) {
            call = api.getCyroRenFromWheelchairPost(url, params, headersMap);
        } else {
            call = api.getCyroRenFromWheelchairGet(url, headersMap);
        }

        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                apiOneState = STATE_FAILURE;
                if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                    checkAndParse();
                } else {
                    if (apiOneFailures < MAX_FAILURES) {
                        logDebug("mixedapi one api failed, inside max failure: " + t.getLocalizedMessage());
                        apiOneFailures++;
                        fetchApiOne(api1Params);
                    } else {
                        logDebug("mixedapi one api failed, exceeds max failure: " + t.getLocalizedMessage());
                        checkAndParse();
                    }
                }
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        apiOneResponse = new JSONObject(response.body().toString());
                        apiOneState = STATE_SUCCESS;
                    } else {
                        apiOneState = STATE_FAILURE;
                        logDebug("mixedapi one response not successful: " + response.code());
                    }
                } catch (Exception ee) {
                    apiOneState = STATE_FAILURE;
                    // A retry sets the state back to LOADING before the checkAndParse call below
                    // runs. That call therefore sees a pending request, unless the other API has
                    // already failed.
                    if (apiOneFailures < MAX_FAILURES) {
                        logDebug("mixedapi one api onResponse, caught exception, inside max failures: " + ee.getLocalizedMessage());
                        apiOneFailures++;
                        fetchApiOne(api1Params);
                    } else {
                        logDebug("mixedapi one api onResponse, caught exception, exceeds max failures: " + ee.getLocalizedMessage());
                    }
                }
                // Runs after every outcome, so whichever API finishes last triggers the parse.
                checkAndParse();
            }
        });
    }


    /**
     * Has three outcomes. If both states are SUCCESS, it sends the combined data to the parse
     * endpoint. If either is FAILURE, it ends the search with a failure. Otherwise it returns and
     * waits for the other callback.
     */
    public final void checkAndParse() {
        if (apiTwoState == STATE_SUCCESS && apiOneState == STATE_SUCCESS) {
            try {
                if (analyticsEvent != null) {
                    analyticsEvent.end(ServiceConnectionHelper.ScrapStatus.SUCCESS.name());
                }
                logDebug("call parsing api");
                final JSONObject allData = new JSONObject();
                allData.put("response_one", apiTwoResponse);
                allData.put("response_two", apiOneResponse);
                // Adds the saved PNR's response as response_three when one exists. allData is
                // placed into requestData by reference, so response_three reaches the request only
                // if this callback has run by the time the body is serialized.
                PnrSaveUtils.INSTANCE.findSavedPNR(pnr, new Function1<SavedPNRObject, Unit>() {
                    @Override
                    public Unit invoke(SavedPNRObject savedPNR) {

                        if(savedPNR!=null){
                            JSONObject json = savedPNR.getPnrResponse();
                            if(json!=null) {
                                try {
                                    allData.put("response_three", json);
                                } catch (Exception ex) {
                                }
                            }
                        }
                        return null;
                    }
                });
                // The base URL is joined to pnr and showTrends=false with a leading ampersand, so
                // the base is expected to already contain a query string.
                String start = BranerenUtils.buildPnrScrapeUrl();
                String url = start + "&pnr=" + pnr + "&showTrends=false";
                JSONObject requestData = new JSONObject();
                // Falls back to an empty device ID when the secure setting cannot be read.
                String deviceID = "";
                try {
                    deviceID = Settings.Secure.getString(Braneren
                            .getAppContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    // not able to fetch ID
                }
                try {
                    requestData.put("pnr", pnr);
                    requestData.put("version", 6);
                    requestData.put("all_data", allData);
                    requestData.put("app_version", "10.1.5.6");
                    requestData.put("coach_positions", new JSONArray());
                    requestData.put("deviceId", deviceID);
                    requestData.put("isEticket", false);
                } catch (JSONException e) {

                }
                Braneren.getInstance().removeFromCache(url);
                CachedJsonObjectRequest stringRequest = new CachedJsonObjectRequest(url, requestData,
                        new com.android.volley.Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject obj) {
                                try {
                                    // A reply explicitly flagged valid_json false counts as a
                                    // failure. A missing flag, or an error reading it, falls
                                    // through to success.
                                    if (obj.has("valid_json") && !obj.getBoolean("valid_json")) {
                                        logDebug("parsing api failed, invalid json");
                                        callFailureCB();
                                        return;
                                    }
                                } catch (Exception e) {

                                }
                                callSuccessCB(obj);
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        logDebug("parsing api failed: " + error.getLocalizedMessage());
                        callFailureCB();
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        if (TokenStore.getToken() != null) {
                            Map<String, String> headers = new HashMap();
                            headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
                            return headers;
                        } else {
                            return super.getHeaders();
                        }
                    }
                };
                Braneren.getInstance().addToRequestQueue(stringRequest, REQUEST_STATUS);
            } catch (Exception e) {
                callFailureCB();
            }
        } else {
            // A FAILURE on either side ends the search immediately, even if the other API is still
            // loading. The later callback then finds isScraping cleared, and its result is only
            // logged.
            if (apiTwoState == STATE_FAILURE || apiOneState == STATE_FAILURE) {
                logDebug("one of the api failed, failure callback");
                if (analyticsEvent != null) {
                    analyticsEvent.end(ServiceConnectionHelper.ScrapStatus.FAILED.name());
                }
                callFailureCB();
            } else {
                logDebug("one of the api is still fetching");
            }
        }
    }


    /**
     * Asks the server how to fetch both APIs for this PNR. For each of api_one and api_two, an
     * object with a data key is taken as the finished response. Otherwise the object is a
     * method/url/headers/params description that is passed on to fetchMissingOrParse. A transport
     * failure, an HTTP error or an unexpected shape marks both APIs FAILURE, which ends the
     * search.
     */
    public final void fetchParams() {
        logDebug("getparams");
        Retrofit retrofit = ApiClients.getBranerenRetrofit();
        BranerenRetrofitPnrApiInterface api = retrofit.create(BranerenRetrofitPnrApiInterface.class);
        Call<JsonObject> call = api.getMixedApiFormats(pnr, "MIXED_API_KEY_PLACEHOLDER");
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                logDebug("getparams failed: " + t.getLocalizedMessage());
                apiTwoState = STATE_FAILURE;
                apiOneState = STATE_FAILURE;
                checkAndParse();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JsonObject res = response.body();
                        JSONObject api2DataTrue = new JSONObject(res.get("api_two").toString());
                        JSONObject api1DataTrue = new JSONObject(res.get("api_one").toString());

                        if (api1DataTrue.has("data")) {
                            apiOneResponse = api1DataTrue.getJSONObject("data");
                            apiOneState = STATE_SUCCESS;
                        }
                        // In searchWithCachedResponse, data here replaces the cached
                        // apiTwoResponse. Without it, the cached SUCCESS state stays and api two
                        // is not requested.
                        if (api2DataTrue.has("data")) {
                            apiTwoResponse = api2DataTrue.getJSONObject("data");
                            apiTwoState = STATE_SUCCESS;
                        }
                        logDebug("call mixed api");
                        fetchMissingOrParse(api2DataTrue, api1DataTrue);
                        // Returning here skips the failure path below, which is reached both on
                        // HTTP errors and on exceptions from the parsing above.
                        return;
                    } catch (Exception ex) {
                        logDebug("getparams ex: " + ex.getLocalizedMessage());
                    }
                }
                logDebug("getparams failed: " + response.code());
                // Both states are overwritten, including an api two SUCCESS seeded from the cache.
                apiTwoState = STATE_FAILURE;
                apiOneState = STATE_FAILURE;
                checkAndParse();
            }
        });
    }

    /**
     * Mirrors fetchApiOne for the second API, with its own state, response field and failure
     * counter and the second pair of Retrofit endpoints. Retry or parsing rules changed in one
     * method have to be changed in the other.
     */
    public final void fetchApiTwo(final JSONObject api2Params) {
        apiTwoState = STATE_LOADING;
        String method = null, url = null;
        JSONObject headers = null;
        JsonObject params = null;
        try {
            method = api2Params.getString("method");
            url = api2Params.getString("url");
            headers = api2Params.has("headers") ? api2Params.getJSONObject("headers") : null;
            if (api2Params.has("params")) {
                JSONObject temp = api2Params.getJSONObject("params");
                params = new JsonParser().parse(temp.toString()).getAsJsonObject();
            }
        } catch (Exception e) {
        }
        HashMap<String,String> headersMap = new HashMap<>();
        if (headers != null && headers.length() > 0) {
            Iterator<String> iterator = headers.keys();
            while (iterator.hasNext()) {
                String key =  iterator.next();
                try {
                    headersMap.put(key, (String) headers.get(key));
                } catch (JSONException e) {
                }
            }
        }
        logDebug("call api_two");
        Retrofit retrofit = ApiClients.getBranerenRetrofit();
        BranerenRetrofitPnrApiInterface api = retrofit.create(BranerenRetrofitPnrApiInterface.class);
        Call<JsonObject> call;
        if (method.equalsIgnoreCase("post")) {
            call = api.getCyroRenFromEcateringPost(url, params, headersMap);
        } else {
            call = api.getCyroRenFromEcateringGet(url, headersMap);
        }

        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                apiTwoState = STATE_FAILURE;
                if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                    checkAndParse();
                } else {
                    if (apiTwoFailures < MAX_FAILURES) {
                        logDebug("mixedapi two  api failed, inside max failure: " + t.getLocalizedMessage());
                        apiTwoFailures++;
                        fetchApiTwo(api2Params);
                    } else {
                        logDebug("mixedapi two  api failed, exceeds max failure: " + t.getLocalizedMessage());
                        checkAndParse();
                    }
                }
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        apiTwoResponse = new JSONObject(response.body().toString());
                        apiTwoState = STATE_SUCCESS;
                    } else {
                        logDebug("mixedapi two response not successful: " + response.code());
                        apiTwoState = STATE_FAILURE;

                    }
                } catch (Exception ee) {
                    // As in fetchApiOne, a retry leaves the state LOADING by the time the
                    // checkAndParse call below runs.
                    apiTwoState = STATE_FAILURE;
                    if (apiTwoFailures < MAX_FAILURES) {
                        logDebug("mixedapi two  api onResponse, caught exception, inside max failures: " + ee.getLocalizedMessage());
                        apiTwoFailures++;
                        fetchApiTwo(api2Params);
                    } else {
                        logDebug("mixedapi two  api onResponse, caught exception, exceeds max failures: " + ee.getLocalizedMessage());
                    }
                }
                checkAndParse();
            }
        });
    }

    /**
     * Sets isScraping and clears the responses, counters and analytics event. The two states are
     * left to the caller, because search and searchWithCachedResponse set them differently.
     */
    public final void resetForSearch(String pnr) {
        logDebug("search for " + pnr);
        isScraping = true;
        this.pnr = pnr;
        apiOneResponse = null;
        apiTwoResponse = null;
        apiOneFailures = 0;
        apiTwoFailures = 0;
        analyticsEvent = null;
    }

    /**
     * Ignored while a search is running. With the mixed API disabled, both states are set to
     * FAILURE and checkAndParse calls onFailure3 before search returns. analyticsEvent is null in
     * that case, so no event is ended.
     */
    public void search(String pnr) {
        if (!isScraping) {
            resetForSearch(pnr);
            apiTwoState = STATE_NONE;
            apiOneState = STATE_NONE;
            if (PnrConfig.isMixedApiEnabled()) {
                analyticsEvent = new EventDM(ServiceConnectionHelper.ScrapRequestType.PNR.name(), ServiceConnectionHelper.SearchSource.MIXED_API.name());
                analyticsEvent.start();
                fetchParams();
            } else {
                apiTwoState = STATE_FAILURE;
                apiOneState = STATE_FAILURE;
                checkAndParse();
            }
        } else {
            logDebug("can not search as already scraping");
        }
    }

    /**
     * Starts a search seeded with a cached api two response. It skips the isScraping check that
     * search makes, so it resets the state even while a search is in progress. Only api one is
     * then fetched, unless fetchParams returns fresh data for api two. No analytics event is
     * created here.
     */
    public void searchWithCachedResponse(String pnr, JSONObject cachedRes) {
        resetForSearch(pnr);
        apiTwoResponse = cachedRes;
        apiTwoState = STATE_SUCCESS;
        apiOneState = STATE_NONE;
        fetchParams();
    }
}
