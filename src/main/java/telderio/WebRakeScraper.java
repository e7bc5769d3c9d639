/*
 * Loads a scraping page in a hidden WebView, injects a request object and a script into it, and
 * turns what the page posts back through a JavaScript bridge into a rake list for a
 * RakeScrapeCallback. The integer field state drives everything: the WebViewClient moves it
 * through loading, success and error values, start3 uses it to decide whether to wait for the
 * page, scrape at once or reload, and fail and handleSuccess act only while it is
 * SCRAPPING_IN_PROGRESS. One main-thread Handler runs a shared timeout Runnable that bounds both
 * page loading and scraping. A result arrives already parsed, through a server parse request, or
 * by local text parsing, and each path ends in handleSuccess or fail, which close the analytics
 * event and reload the page for the next request.
 */
package telderio;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.analytics.ServiceConnectionHelper.ScrapStatus;
import app.analytics.ServiceConnectionHelper.ScrapFailureReason;
import app.analytics.ServiceConnectionHelper.ScrapRequestType;
import app.analytics.ServiceConnectionHelper.SourceApp;
import app.network2.ExpiringJsonObjectRequest;
import app.sylania.SylaNiaUtils;
import scripts.ScriptsFiles;
import app.support.ApiConfig;
import app.support.FileStreamOpener;
import app.telderio.RakeScrapeCallback;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.analytics.db.EventDM;
import in.braneren.trainmanandroidapp.zalteBex.PnrConfig;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.internet.RSInternetDataManager;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class WebRakeScraper {
    /**
     * Scrape timeout in milliseconds, read from config once when the class loads and armed by
     * startScraping; WEB_LOAD_TIMEOUT bounds each page load instead.
     */
    public static final int pageTimeout = PnrConfig.getScrapingTimeout();
    private static final int WEB_LOAD_TIMEOUT = 20000; //Loading Timeout

    /**
     * Values of state; -1, set by the constructor and cancel, means no page set up yet.
     */
    private static final int WEBPAGE_LOADING_STARTED = 1;
    private static final int WEBPAGE_LOADING_SUCCESS = 2;
    private static final int WEBPAGE_LOADING_ERROR = 3;
    private static final int WEBPAGE_LOADING_TIMEOUT = 4;
    private static final int WEBPAGE_LOADING_SSL_ERROR = 5;
    private static final int SCRAPPING_IN_PROGRESS = 6;
    private static final int SCRAPPING_ENDED = 7;

    /**
     * Current phase, read and written on the main thread by the WebViewClient callbacks, the
     * timeout Runnable and the JsBridge runnables.
     */
    public int state;
    /**
     * Whether the single automatic reload after a page-load timeout has been used; restartLoading
     * clears it so each reload gets its own retry.
     */
    public boolean retried;

    public WebView webView;
    /**
     * True while a caller waits for a result; it gates progress reports and decides whether
     * onPageFinished starts a scrape or reports a load failure.
     */
    public boolean pendingRequest;
    public Date requestDate;
    public TrainDetailObject trainDetail;
    public RakeScrapeCallback callback;
    public RSInternetDataManager.RakeProgressListener progressListener;
    public Handler handler;
    public EventDM analyticsEvent;

    public WebRakeScraper(Context context, WebView webView, TrainDetailObject trainDetailObject, RakeScrapeCallback callback, final RSInternetDataManager.RakeProgressListener listener) {
        this.webView = webView;
        state = -1;
        retried = false;
        this.trainDetail = trainDetailObject;
        this.callback = callback;
        this.progressListener = listener;
        pendingRequest = false;
        handler = new Handler(Looper.getMainLooper());
        // Loading starts here, so the page may already be ready when the first start3 arrives.
        setupWebView(context);
    }

    public void cancel() {
        state = -1;
        pendingRequest = false;
        // A timeout still queued finds state -1 and does nothing, and the next start3 sets the
        // view up and loads from scratch.
        webView.stopLoading();
    }

    /**
     * Handles one request for the given date, opening a new analytics event on each call whether
     * or not the request is later ignored.
     */
    public void start3(Date date) {
        analyticsEvent = new EventDM(ScrapRequestType.RUNNING_STATUS.name(), SourceApp.NTES.name());
        analyticsEvent.start();
        // evaluateJavascript needs KitKat, so older devices fail at once; state is forced to
        // SCRAPPING_IN_PROGRESS because fail ignores every other state.
        if (!BranerenUtils.isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            state = SCRAPPING_IN_PROGRESS;
            requestDate = date;
            fail("Sorry, Devices below Kitkat(Android 4.4) are not supported", null, ScrapFailureReason.FAIL_OS.name());
            return;
        }
        switch (state) {
            case -1:
                //unknown state    [main request]
                log("new req status UNKNOWN");
                requestDate = date;
                pendingRequest = true;
                // A null context skips cookie setup; the load it starts reaches onPageFinished,
                // which scrapes because pendingRequest is set.
                setupWebView(null);
                break;
            case WEBPAGE_LOADING_STARTED:
                //loading      [main request]
                log("new req status WEBPAGE_LOADING_STARTED");
                requestDate = date;
                // onPageFinished will start the scrape with this date once the page is ready.
                pendingRequest = true;
                break;
            case WEBPAGE_LOADING_SUCCESS:
                //loaded       [fresh request]
                log("new req status WEBPAGE_LOADING_SUCCESS");
                requestDate = date;
                pendingRequest = true;
                // The page is ready, so the scrape starts immediately.
                startScraping();
                break;
            case WEBPAGE_LOADING_ERROR:
            case WEBPAGE_LOADING_TIMEOUT:
            case WEBPAGE_LOADING_SSL_ERROR:
                //loading error     [fresh request]
                log("new req status err: " + state);
                requestDate = date;
                pendingRequest = true;
                // The earlier load failed, so the page is reloaded and onPageFinished scrapes once
                // it loads.
                restartLoading();
                break;
            case SCRAPPING_IN_PROGRESS:
                //scraping in progress   [ignored]
                break;
            case SCRAPPING_ENDED:
                //scraping ended     [fresh request]
                log("new req status SCRAPPING_ENDED");
                requestDate = date;
                pendingRequest = true;
                // Scrapes against the current page without waiting for the reload that the
                // previous result queued.
                startScraping();
                break;
        }
    }

    /**
     * Arms the load timeout before reloading; onPageStarted then returns state to
     * WEBPAGE_LOADING_STARTED.
     */
    public final void restartLoading() {
        retried = false;
        scheduleTimeout(WEB_LOAD_TIMEOUT);
        webView.reload();
    }

    public final void scheduleTimeout(int timeout) {
        // Every call posts the same Runnable, and cancelTimeout removes all queued copies at once.
        handler.postDelayed(timeoutRunnable, timeout);
    }

    public final void cancelTimeout() {
        handler.removeCallbacks(timeoutRunnable);
    }

    public final void startScraping() {
        // With no train number nothing is injected, no timeout is armed and pendingRequest stays
        // true.
        if (!BranerenUtils.hasValue(trainDetail.trainNumber)) {
            return;
        }
        state = SCRAPPING_IN_PROGRESS;
        // window.tmData is set by the first evaluation, so it already exists in the page when the
        // injected script call that follows runs.
        evaluateJs("javascript:(\n" +
                "\tfunction() {\n" +
                "\t\twindow.tmData=" + buildRequestParams() + "})();");

        evaluateJs(PnrConfig.buildInjectScript(SylaNiaUtils.getRsScriptEndpoint()));
        // If no result ends the scrape first, the Runnable finds SCRAPPING_IN_PROGRESS and calls
        // fail with FAIL_SCRAP_TIMEOUT.
        scheduleTimeout(pageTimeout);
    }

    public final void reportProgress(int progress) {
        // Page loads started by restartLoading after a result report nothing, since pendingRequest
        // is then false.
        if (pendingRequest) {
            progressListener.onProgress(progress);
        }
    }

    public final void fail(String msg, String err, String reason) {
        // Drops any report once the request has ended, so a timeout or second result for the same
        // scrape cannot call the callback twice.
        if (state != SCRAPPING_IN_PROGRESS) {
            return;
        }
        log("error: " + err);
        state = SCRAPPING_ENDED;
        pendingRequest = false;
        cancelTimeout();
        // Reloads so the page is fresh for the next request; the state set above lets a start3
        // before that reload still scrape.
        restartLoading();

        // Without a caller message a generic text is chosen; when offline the reason is cleared,
        // so the analytics event is not ended below.
        if (!BranerenUtils.hasValue(msg)) {
            final boolean connected = BranerenUtils.isNetworkConnected(Braneren.getAppContext());
            msg = connected ? "h running status. Please try again!" : Braneren.getAppContext().getString(R.string.please_check_your_internet_connection);
            reason = connected ? reason : null;
        }

        if (BranerenUtils.hasValue(reason)) {
            analyticsEvent.end(reason);
        }

        // The callback gets the request's date, a null second argument, the user-facing message
        // and the technical error code.
        callback.onScrapeError(requestDate, null, msg, err);
    }

    public final void handleSuccess(TrainCompleteRunningStatusOnlineObject rakeObj) {
        if (state != SCRAPPING_IN_PROGRESS) {
            return;
        }
        log("success");
        // State changes before the callback runs, so a start3 made from inside onRakesScraped sees
        // SCRAPPING_ENDED and scrapes again.
        state = SCRAPPING_ENDED;
        pendingRequest = false;
        cancelTimeout();
        restartLoading();

        analyticsEvent.end(ScrapStatus.SUCCESS.name());
        callback.onRakesScraped(requestDate, rakeObj.getRakeList());
    }

    /**
     * Reads the array under "rakes", or under "rakeList" when "rakes" is absent; a non-array value
     * throws in getAsJsonArray and is caught as null.
     */
    public final TrainCompleteRunningStatusOnlineObject parseRakes(JsonObject response) {
        JsonArray rakes;
        try {
            if (response.has("rakes")) {
                rakes = response.get("rakes").getAsJsonArray();
            } else if (response.has("rakeList")) {
                rakes = response.get("rakeList").getAsJsonArray();
            } else {
                rakes = null;
            }
        } catch (Exception ex) {
            rakes = null;
        }

        // A missing, non-array or empty array all give null, so callers treat "no rakes" as a
        // failure.
        if (rakes != null && rakes.size() > 0) {
            TrainCompleteRunningStatusOnlineObject object = new TrainCompleteRunningStatusOnlineObject(trainDetail);
            object.setRakeList(object.getArrayFromJson(new fare.JsonConverter().convert(rakes).asArray()), false);
            return object;
        }
        return null;
    }

    // Turns the page's JavaScript object literal into parseable JSON
    public final String sanitizeJson(String json) {
        try {
            // Replaces function bodies with no inner closing brace by an empty string, e.g.
            // a:function(){return 1} becomes a:"".
            String fnRegEx = "function\\(\\)\\{[^}]*\\}";
            // Drops getDaysOfRunString(...) calls, quotes each identifier before a colon
            // (trainNo:5 becomes "trainNo":5), removes line breaks and strips trailing semicolons.
            return json.replaceAll(fnRegEx, "\"\"")
                    .replaceAll("getDaysOfRunString\\(([^)]*)\\)", "\"\"")
                    .replaceAll("([a-zA-Z][a-zA-Z0-9]*):", "\"$1\":")
                    .replace("\n", "")
                    .replace("\r", "")
                    .replaceAll(";+$", "");
        } catch (Exception ex) {
            Log.d("dksn ", "dknqd ");
        }
        // Reached only when a replacement throws; the empty string then makes the substring in
        // parseScriptData throw, which returns null.
        return "";
    }

    /**
     * Builds the object assigned to window.tmData; the date is formatted day-month-year with
     * dashes and left out when requestDate is null.
     */
    public final JsonObject buildRequestParams() {
        JsonObject params = new JsonObject();
        params.addProperty("train", trainDetail.trainNumber);
        if (requestDate != null) {
            params.addProperty("date", BranerenUtils.formatDayMonthYearDash(requestDate));
        }
        params.addProperty("platform", "android");
        params.addProperty("versionName", "10.1.5.6");
        params.addProperty("prod", Boolean.TRUE);
        params.addProperty("os", Build.VERSION.SDK_INT);
        return params;
    }

    /**
     * Local text-parsing path; empty and unparseable input both fail with FAIL_RESPONSE_PARSE.
     */
    public final void parseResponse(String response) {
        if (!BranerenUtils.hasValue(response)) {
            fail(null, "PARSING_ERR", ScrapFailureReason.FAIL_RESPONSE_PARSE.name());
            return;
        }
        TrainCompleteRunningStatusOnlineObject data = parseScriptData(response);
        if (data != null) {
            handleSuccess(data);
        } else {
            fail(null, "PARSING_ERR", ScrapFailureReason.FAIL_RESPONSE_PARSE.name());
        }
    }

    public final void sendToServerParser(JSONObject data) {
        // With server parsing off, the object is serialized and goes through the same text parsing
        // as a raw response.
        if (!SylaNiaUtils.isServerParsing()) {
            //Local Parsing
            parseResponse(data.toString());
            return;
        }
        String url = "https://" + BranerenUtils.baseUrl
                + "/services/parse-rs?key=YOUR_API_KEY&v=1.0";
        // An exception while building the request is swallowed with no report; the scrape timeout
        // armed in startScraping then ends the request through fail.
        try {
            final JSONObject objRequest = new JSONObject();
            objRequest.put("data", data);
            ExpiringJsonObjectRequest jsonObjectRequest = new ExpiringJsonObjectRequest(url,
                    objRequest, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Only an explicit false fails here; a missing or unreadable valid_json
                        // falls through to rake parsing.
                        if (response.has("valid_json")) {
                            boolean isValidJson = response.getBoolean("valid_json");
                            if (!isValidJson) {
                                log("parsing server err invalid json");
                                fail(null, "INVALID_JSON", ScrapFailureReason.FAIL_INVALID_JSON.name());
                                return;
                            }
                        }
                    } catch (Exception ex) {
                        //do nothing
                    }

                    final String jsonString = response.toString();
                    Gson converter = new Gson();
                    // Round-trips the org.json response through a string because parseRakes takes
                    // a Gson JsonObject.
                    JsonObject jsonResponse = converter.fromJson(jsonString, JsonObject.class);
                    TrainCompleteRunningStatusOnlineObject data = parseRakes(jsonResponse);
                    if (data != null) {
                        handleSuccess(data);
                    } else {
                        fail(null, null, ScrapFailureReason.FAIL_PARSING_API_FAIL.name());
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    final String localizedMessage = error.getLocalizedMessage();
                    log("parsing server err: " + localizedMessage);
                    // When offline the reason is null, so fail leaves the analytics event open.
                    final String reason = BranerenUtils.isNetworkConnected(Braneren.getAppContext()) ? ScrapFailureReason.FAIL_PARSING_API_FAIL.name() : null;
                    fail(null, localizedMessage, reason);
                    Braneren.getInstance().trackException("Response Error Train Scrapper Parser", false);
                }

            }, 0, 22500);

            Braneren.getInstance().addToRequestQueue(jsonObjectRequest, "retrieveTrainAvaScrapperParser_req");
        } catch (Exception ex) {
        }
    }

    /**
     * Takes the text after the first "[", sanitizes it and cuts it at the last "]"; e.g. var
     * d=[{rakes:[1]}]; becomes {"rakes":[1]}, which is parsed into a JsonObject and passed to
     * parseRakes.
     */
    public final TrainCompleteRunningStatusOnlineObject parseScriptData(String script) {
        if (script.contains("[") && script.contains("]")) {
            try {
                String substring = script.substring(script.indexOf("[") + 1);
                substring = sanitizeJson(substring);
                final String s1 = substring.substring(0, substring.lastIndexOf("]"));
                JsonObject response = new Gson().fromJson(s1, JsonObject.class);
                return parseRakes(response);
            } catch (Exception ex) {
                return null;
            }
        }
        return null;
    }

    /**
     * Each call reapplies settings, clients and the bridge, then starts a fresh load under the
     * load timeout; web debugging is enabled only in the sandbox config.
     */
    public final void setupWebView(Context context) {
        webView.setVisibility(View.GONE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebContentsDebuggingEnabled(ApiConfig.isSandbox());

        final String userAgent = SylaNiaUtils.getUserAgent();
        if (BranerenUtils.hasValue(userAgent)) {
            settings.setUserAgentString(userAgent);
        }

        // Cookie setup needs a context, so the call from start3 with null skips it.
        if (SylaNiaUtils.acceptCookies() && context != null) {
            CookieSyncManager.createInstance(context);
            if (BranerenUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            } else {
                CookieManager.getInstance().setAcceptCookie(true);
            }
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (callback != null) {
                    // Maps page progress 0–100 onto 15–50, e.g. 60 gives (int)(0.6×35)+15 = 36,
                    // leaving 50–100 for JsBridge.publishProgress.
                    int totalProgress = (int) ((progress * 0.01f) * 35f) + 15;
                    Log.d("RS_WEB_SCRAPPER", "webview::onProgressChanged - " + totalProgress);
                    reportProgress(totalProgress);
                }
            }
        });

        webView.setWebViewClient(createWebViewClient());

        // Page scripts can reach JsBridge's publishProgress and tmParseData as window.Interface.
        webView.addJavascriptInterface(new JsBridge(), "Interface");

        //final load timeout
        scheduleTimeout(WEB_LOAD_TIMEOUT);
        // Set before loadUrl; onPageStarted sets it again for this load and for every reload.
        state = WEBPAGE_LOADING_STARTED;
        webView.loadUrl(SylaNiaUtils.getRsScrapingUrl());
    }

    /**
     * During loading, the first timeout reloads once with a fresh timer and the second marks
     * WEBPAGE_LOADING_TIMEOUT and stops the load, leaving onPageFinished to report it to a pending
     * request; during scraping it ends the request through fail; in other states it does nothing.
     */
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (state == WEBPAGE_LOADING_STARTED) {
                log("timeout on page loading");
                if (!retried) {
                    log("retrying page loading");
                    retried = true;
                    scheduleTimeout(WEB_LOAD_TIMEOUT);
                    webView.reload();
                } else {
                    log("already retried page loading, call err");
                    state = WEBPAGE_LOADING_TIMEOUT;
                    webView.stopLoading();
                }
            } else if (state == SCRAPPING_IN_PROGRESS) {
                log("timeout on scrapping");
                //call error
                fail(null, "TIMEOUT_SCRAPPING", ScrapFailureReason.FAIL_SCRAP_TIMEOUT.name());
                restartLoading();
            }
        }
    };

    // Logging is disabled.
    public static void log(String msg) {
    }

    /**
     * The returned value is discarded; results come back only through the bridge.
     */
    public final void evaluateJs(String js) {
        webView.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    public final boolean hasPendingRequest() {
        return pendingRequest;
    }

    /**
     * Serves the inject script from a local file or asset, replaces image requests with a bundled
     * raw resource, and returns null for everything else, which lets the WebView fetch it
     * normally.
     */
    public final WebViewClient createWebViewClient() {
        return new WebViewClient() {
            // Variant used on older API levels; both overrides share interceptRequest.
            @Deprecated
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse resourceResponse = interceptRequest("deprecated", url);
                return resourceResponse == null ? super.shouldInterceptRequest(view, url) : resourceResponse;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse resourceResponse = interceptRequest("latest", request.getUrl().toString());
                return resourceResponse == null ? super.shouldInterceptRequest(view, request) : resourceResponse;
            }

            public final WebResourceResponse interceptRequest(String type, String url) {
                try {
                    // Only the exact HTTPS URL of the script endpoint matches; if the local file
                    // is missing, null lets the script load from the network.
                    if (url.equals(PnrConfig.buildHttpsUrl(SylaNiaUtils.getRsScriptEndpoint()))) {
                        log("injecting script locally: " + url);
                        //use the Script file
                        InputStream file = FileStreamOpener.openFileOrAsset(ScriptsFiles.INSTANCE.getInjectScriptFileName());
                        if (file != null) {
                            return buildResponse(file, "text/javascript");
                        } else {
                            log("file not found");
                        }
                    } else if (url.endsWith("png") || url.endsWith("jpg") ||
                            url.endsWith("svg") || url.endsWith("gif")) {
                        InputStream stream = openMockStream();
                        final String mimeType = BranerenUtils.getMimeTypeFromUrl(url);
                        // When no MIME type can be derived from the URL but the raw resource
                        // opened, the real image is loaded instead.
                        if (!BranerenUtils.hasValue(mimeType) && stream != null) {
                            return null;
                        }
                        return buildResponse(stream, mimeType);
                    }
                } catch (Exception ex) {
                    //do nothing
                }
                return null;
            }

            public final InputStream openMockStream() {
                try {
                    return Braneren.getAppContext().getResources().openRawResource(R.raw.mock_raw_res);
                } catch (Exception ex) {
                    return null;
                }
            }

            public final WebResourceResponse buildResponse(InputStream source, String mimeType) throws IOException {
                // The status-and-headers constructor needs Lollipop; it answers 200 with a
                // wildcard CORS header, while older versions get the plain constructor.
                if (BranerenUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    final Map<String, String> headers = new HashMap<>();
                    headers.put("Access-Control-Allow-Origin", "*");
                    return new WebResourceResponse(mimeType, "UTF-8", 200, "OK", headers, source);
                }
                return new WebResourceResponse(mimeType, "UTF-8", source);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                log("onPageStarted");
                // Each load, including reloads after a result, returns state to loading, so a
                // start3 arriving now waits for onPageFinished.
                state = WEBPAGE_LOADING_STARTED;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                log("onPageFinished");
                // Cancels the timeout for any finished page, but only the scraping URL moves state
                // on.
                cancelTimeout();
                if (url.equals(SylaNiaUtils.getRsScrapingUrl())) {
                    if (state == WEBPAGE_LOADING_TIMEOUT || state == WEBPAGE_LOADING_ERROR
                            || state == WEBPAGE_LOADING_SSL_ERROR) {
                        log("page loading err: " + state);
                        // Without a pending request the error state is kept, so the next start3
                        // reloads the page.
                        if (hasPendingRequest()) {
                            log("has pending req, call error");
                            final String reason = state == WEBPAGE_LOADING_TIMEOUT ? ScrapFailureReason.FAIL_PAGE_TIMEOUT.name() :
                                    state == WEBPAGE_LOADING_ERROR ? ScrapFailureReason.FAIL_PAGE_ERR.name() : ScrapFailureReason.FAIL_PAGE_SSL.name();
                            // fail ignores other states, so state is moved to
                            // SCRAPPING_IN_PROGRESS first; the reason maps timeout, page error or
                            // SSL error to its own failure code.
                            state = SCRAPPING_IN_PROGRESS;
                            fail(null, "PAGE_LOADING_ERR", reason);
                        }
                    } else {
                        state = WEBPAGE_LOADING_SUCCESS;
                        if (hasPendingRequest()) {
                            log("has pending req, start scrapping");
                            startScraping();
                        }
                    }
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only records the error; onPageFinished reports it and decides what happens next.
                state = WEBPAGE_LOADING_ERROR;
                cancelTimeout();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // SSL errors never proceed: the load is cancelled and recorded as
                // WEBPAGE_LOADING_SSL_ERROR for onPageFinished.
                handler.cancel();
                state = WEBPAGE_LOADING_SSL_ERROR;
                cancelTimeout();
            }
        };
    }

    /**
     * JavascriptInterface methods run on a WebView-owned thread, not the UI thread, so each posts
     * its work to the main looper.
     */
    public class JsBridge {
        @JavascriptInterface
        public void publishProgress(final int progress) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    int count = 50;
                    float p = ((float) progress / 100f);
                    // Maps script progress 0–100 onto 50–100, e.g. 40 gives (int)(50×0.4)+50 = 70.
                    int p2 = (int) (count * p) + 50;
                    reportProgress(p2);
                }
            });
        }

        @JavascriptInterface
        public void tmParseData(final String jsonStr) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    log("tmParseData: " + jsonStr);
                    // An empty payload fails with FAIL_RESPONSE_NULL without parsing.
                    if (BranerenUtils.hasValue(jsonStr)) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            if (jsonObject.has("errorMessage")) {
                                String errorMsg = jsonObject.getString("errorMessage");
                                // A non-empty errorMessage from the page is shown to the user as
                                // is, and the analytics event ends with ScrapStatus.SUCCESS as its
                                // reason.
                                if (BranerenUtils.hasValue(errorMsg)) {
                                    log("has errorMsg: " + errorMsg);
                                    fail(errorMsg, null, ScrapStatus.SUCCESS.name());
                                    return;
                                }
                            }
                            boolean alreadyParsed = false;
                            if (jsonObject.has("alreadyParsed")) {
                                alreadyParsed = jsonObject.getBoolean("alreadyParsed");
                            }
                            // Raw data goes to sendToServerParser; data marked alreadyParsed is
                            // read for rakes here directly.
                            if (!alreadyParsed) {
                                sendToServerParser(jsonObject);
                            } else {
                                Gson converter = new Gson();
                                JsonObject jsonResponse = converter.fromJson(jsonStr, JsonObject.class);
                                TrainCompleteRunningStatusOnlineObject data = parseRakes(jsonResponse);
                                if (data != null) {
                                    handleSuccess(data);
                                } else {
                                    fail(null, "Error- Data null", ScrapFailureReason.FAIL_RESPONSE_NULL.name());
                                }
                            }
                        } catch (Exception ex) {
                            //if object deserialization/json parse fails -> do text parsing
                            parseResponse(jsonStr);
                        }
                    } else {
                        fail(null, "Error- Data null", ScrapFailureReason.FAIL_RESPONSE_NULL.name());
                    }
                }
            });
        }
    }
}
