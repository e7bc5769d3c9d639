/*
 * Loads the NTES enquiry page in a WebView, runs a jQuery request inside that page for trains
 * passing a station, and turns the reply into a sorted list of train models for a listener. start4
 * begins an attempt. onPageFinished waits 3 s and calls the JsBridge, whose ajaxDone waits
 * 500–1000 ms and sends the request through fetchLiveStatus. The page hands the reply to
 * readQuaroVexStatusResponse, which parses it on the main thread after 200–500 ms. Flags shared by
 * the WebView callbacks and the bridge limit each attempt to one request, lifecycle callbacks gate
 * parsing, and an analytics event brackets every attempt.
 */
package in.braneren.trainmanandroidapp.appLevelUtils;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.analytics.ServiceConnectionHelper;

import in.braneren.trainmanandroidapp.analytics.db.EventDM;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.stationStatus.QuaroVexModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

public class NtesQuaroVexWebviewScrapperManager implements LifecycleObserver {

    public interface QuaroVexListener {
        void onProgress(int percentage);
        void onTrainsLoaded(ArrayList<QuaroVexModel> trains);
        void onFailure(String message);
    }

    public WebView webView;
    public QuaroVexListener listener;
    public String viaStation;
    public String toStation;
    /**
     * Only the lifecycle callbacks set this. While it is false, parseResponse drops replies, so
     * the manager must observe a lifecycle before any result can arrive.
     */
    public boolean contextActive = false;
    /**
     * start4 clears this and the delayed fetch sets it again, so a second ajaxDone for the same
     * attempt does nothing.
     */
    public boolean readyToFetch = true;
    /**
     * Set on load or SSL errors and cleared when a page starts, so onPageFinished after a failed
     * load schedules no request.
     */
    public boolean pageErrored = false;
    /**
     * Guards the 3-second ajaxDone scheduling in onPageFinished. Only success or fail resets it,
     * so later finish events in the same attempt are ignored.
     */
    public boolean ajaxRequested = false;
    /**
     * start4 must run before fail or a successful parse, since both call end on this.
     */
    public EventDM event;

    public NtesQuaroVexWebviewScrapperManager(WebView webView,
                                                 QuaroVexListener listener,
                                                 String viaStation,
                                                 String toStation) {

        this.webView = webView;
        this.listener = listener;
        this.viaStation = viaStation;
        this.toStation = toStation;

        // Configuring here attaches the bridge and client before any start4 load.
        setupWebView();
    }

    /**
     * Reports 100% and ends the event as FAILED only when a listener is set, then passes onFailure
     * a null message. ajaxRequested is reset either way, so the next page load can schedule
     * ajaxDone again.
     */
    public final void fail() {
        ajaxRequested = false;
        if(listener!=null) {
            reportProgress(100);
            event.end(ServiceConnectionHelper.ScrapStatus.FAILED.name());
            listener.onFailure(null);
        }
    }

    /**
     * Rewrites a JavaScript object literal into text Gson can read. For example
     * {a:1,b:function(){x}}; becomes {"a":1,"b":""}: the brace-free function body turns into an
     * empty string, identifiers before a colon get quoted, and the trailing semicolon goes. Any
     * exception returns an empty string.
     */
    public String sanitizeJson(String rawStr) {
        try {
            String json = rawStr;

            // 1. Replace JavaScript function literals with empty strings
            // Removes: function(){...}, function(){.,.,.,.,}, etc.
            json = json.replaceAll("function\\(\\)\\{[^}]*\\}", "\"\"");

            // 2. Add quotes to unquoted property names
            json = json.replaceAll("([a-zA-Z][a-zA-Z0-9]*):", "\"$1\":");

            // 3. Strip line breaks and trailing semicolons
            json = json.replace("\n", "");
            json = json.replace("\r", "");
            json = json.replaceAll(";+$", "");

            return json;

        } catch (Exception ex) {
            Log.d("dksn ", "dknqd ");
            return "";
        }
    }

    /**
     * Starts one attempt. It stores the stations, clears readyToFetch so the next ajaxDone may
     * fetch, opens a LIVE_STATION/NTES analytics event, and loads the index page, whose finish
     * event drives the rest.
     */
    public void start4(String viaStation, String toStation) {
        this.viaStation= viaStation;
        this.toStation= toStation;

        readyToFetch = false;
        reportProgress(20);

        event = new EventDM(ServiceConnectionHelper.ScrapRequestType.LIVE_STATION.name(),
                ServiceConnectionHelper.ApiSource.NTES.name());
        event.start();
        webView.loadUrl("https://enquiry.indianrail.gov.in/ntes/index.html");
    }

    /**
     * Without viaStation the attempt fails at once. A missing destination is sent as the literal
     * text null, so viaStation X alone gives &toStn=null&viaStn=X.
     */
    public void fetchLiveStatus() {
        if (viaStation == null) {
            if(listener!=null) fail();
            return;
        }
        String js;
        if (toStation == null) {
            toStation = "null";
        }
        // The request runs through the loaded page's jQuery $.get with station codes appended as
        // given, and its callback passes the raw reply to the bridge registered as JSInterface.
        js
                = "$.get('https://enquiry.indianrail.gov.in/ntes/NTES?action=getTrainsViaStn" +
                "&withinHrs=8" +
                "&trainType=ALL" +
                "&toStn="+toStation +
                "&viaStn="+viaStation +
                "', function(response){JSInterface.readQuaroVexStatusResponse(response)});";

        webView.evaluateJavascript(js, null);
    }

    /**
     * Any exception, or a reply without allTrains, ends in fail. Otherwise each entry becomes a
     * QuaroVexModel, absent fields become empty strings, and the sorted list goes to the listener.
     */
    public final void parseResponse(String json) {

        if (!contextActive) {
            return;
        }

        try {

            Gson converter = new Gson();
            String jsonString = sanitizeJson(json);
            // Remove anything before the first open curly brace
            int firstBrace = jsonString.indexOf("{");
            // With no brace, indexOf returns -1, substring throws, and the catch turns that into
            // fail.
            jsonString = jsonString.substring(firstBrace);

            JsonObject res = converter.fromJson(jsonString, JsonObject.class);

            if (res.has("allTrains")) {

                ArrayList<QuaroVexModel> trains = new ArrayList<>();
                JsonArray array = res.getAsJsonArray("allTrains");

                for (int i = 0; i < array.size(); i++) {

                    JsonObject obj = array.get(i).getAsJsonObject();

                    QuaroVexModel train = new QuaroVexModel();

                    train.trainNum = obj.has("trainNo")
                    ? obj.get("trainNo").getAsString() : "";

                    train.trainName = obj.has("trainName")
                    ? obj.get("trainName").getAsString() : "";

                    // trainDstn is read whenever trainSrc is present; when trainSrc is absent the
                    // route shows XXX - XXX.
                    train.toFromText = obj.has("trainSrc")
                            ? obj.get("trainSrc").getAsString()
                            + " - " +
                            obj.get("trainDstn").getAsString()
                            : "XXX - XXX";

                    train.scheduleDept = obj.has("schDep")
                            ? obj.get("schDep").getAsString() : "";

                    train.scheduleArr = obj.has("schArr")
                            ? obj.get("schArr").getAsString() : "";

                    train.estimatedDept = obj.has("actDep")
                            ? obj.get("actDep").getAsString() : "";

                    train.estimatedArr = obj.has("actArr")
                            ? obj.get("actArr").getAsString() : "";

                    train.arrivalDelay = obj.has("delayArr")
                            ? obj.get("delayArr").getAsString() : "";

                    train.departureDelay = obj.has("delayDep")
                            ? obj.get("delayDep").getAsString() : "";

                    train.platformNumber = obj.has("pfNo")
                            ? obj.get("pfNo").getAsString() : "";

                    trains.add(train);
                }

                sortTrains(trains);

                // With no listener the list is discarded, and the event and ajaxRequested stay as
                // they were.
                if (listener != null) {
                    reportProgress(100);
                    ajaxRequested = false;
                    event.end(ServiceConnectionHelper.ScrapStatus.SUCCESS.name());
                    listener.onTrainsLoaded(trains);
                }
            } else {
                if (listener != null) {
                    fail();
                }
            }

        } catch (Exception ex) {
            if (listener != null) {
                fail();
            }
        }
    }

    /**
     * Page script reaches this as JSInterface. WebView runs these methods on a background thread,
     * so any WebView work is posted to a handler.
     */
    public class JsBridge {

        @JavascriptInterface
        public void ajaxDone() {
            // getHandler is null while the WebView is not attached to a window; in that case the
            // attempt fails instead of fetching.
            if(webView.getHandler()!=null) {

                long randomDelay = BranerenUtils.randomInRange(500, 1000);
                webView.getHandler().postDelayed(()->{
                    // Only the first ajaxDone after start4 fetches, and readyToFetch is set right
                    // after that.
                    if (!readyToFetch) {
                        reportProgress(70);
                        fetchLiveStatus();
                        readyToFetch = true;
                    }
                }, randomDelay);

            } else {
                fail();
            }
        }

        @JavascriptInterface
        public void readQuaroVexStatusResponse(String response) {
            Log.d("TAG_LIVE_STATUS : ", response);
            int randomDelay = BranerenUtils.randomInRange(200, 500);
            reportProgress(85);

            Runnable r = new Runnable() {
                @Override
                public void run() {
                    parseResponse(response);
                }
            };
            // Posting to the main looper puts parsing, and the listener calls it makes, on the UI
            // thread.
            Handler h = new Handler(Looper.getMainLooper());
            h.postDelayed(r, randomDelay);
        }
    }

    /**
     * Enables JavaScript and DOM storage for the NTES page's scripts, clears cache and history
     * before use, and installs the client and the JSInterface bridge.
     */
    public final void setupWebView() {

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(true);

        webView.setHapticFeedbackEnabled(false);

        webView.clearCache(true);

        webView.clearHistory();

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(createWebViewClient());
        webView.addJavascriptInterface(new JsBridge(), "JSInterface");
    }

    /**
     * Page events drive the flow: a finished page schedules ajaxDone, errors end the attempt, and
     * every URL loads inside the WebView.
     */
    public final WebViewClient createWebViewClient() {

        return new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A finish event after a load error is ignored, so no request follows a failed
                // page.
                if (pageErrored) return;
                reportProgress(50);
                if (webView.getHandler() != null) {
                    if (!ajaxRequested) {
                        ajaxRequested = true;
                        webView.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The call goes through page script, so it reaches
                                // JsBridge.ajaxDone the same way the page's own code would.
                                webView.evaluateJavascript("JSInterface.ajaxDone();", null);
                            }
                        }, 3000);
                    }
                } else {
                    fail();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("HE", "HERe");
                pageErrored = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Setting the flag first stops any later onPageFinished for this load from
                // scheduling a request.
                pageErrored = true;
                if (listener != null) fail();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                pageErrored = true;
                // Cancelling the handler stops the load instead of proceeding past the certificate
                // error.
                handler.cancel();
                if (listener != null) fail();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load every navigation itself.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        };
    }

    // ================================================================
    // LIFECYCLE
    // ================================================================

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void contextCreated() {
        this.contextActive = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void contextDestroyed() {
        // After ON_DESTROY, parseResponse ignores replies, so parsed results no longer reach the
        // listener.
        this.contextActive = false;
    }

    // ================================================================
    // HELPERS
    // ================================================================

    public final void reportProgress(int progress) {

        // Posting lets onProgress run on the UI thread even when the bridge's background thread
        // calls this; listener is read when the post runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(progress);
            }
        });
    }

    /**
     * Sorts in place by each train's best-known time. It takes actual departure, else scheduled
     * departure. A departure of destination or DSTN switches to actual arrival, and an empty value
     * falls back to scheduled arrival. A null time sorts before a set one.
     */
    public final void sortTrains(ArrayList<QuaroVexModel> list) {

        if (list != null && list.size() > 0) {

            Collections.sort(list, new Comparator<QuaroVexModel>() {

                @Override
                public int compare(QuaroVexModel o1, QuaroVexModel o2) {

                    String time1 = o1.estimatedDept;
                    if (!BranerenUtils.hasValue(time1)) {
                        time1 = o1.scheduleDept;
                    }
                    if (time1.equalsIgnoreCase("destination") ||
                            time1.equalsIgnoreCase("DSTN")) {
                        time1 = o1.estimatedArr;
                    }
                    if (!BranerenUtils.hasValue(time1)) {
                        time1 = o1.scheduleArr;
                    }

                    String time2 = o2.estimatedDept;
                    if (!BranerenUtils.hasValue(time2)) {
                        time2 = o2.scheduleDept;
                    }
                    if (time2.equalsIgnoreCase("destination") ||
                            time2.equalsIgnoreCase("DSTN")) {
                        time2 = o2.estimatedArr;
                    }
                    if (!BranerenUtils.hasValue(time2)) {
                        time2 = o2.scheduleArr;
                    }

                    if (time1 != null) {
                        if (time2 != null) {

                            // Each time splits at commas; only the first piece (time) and the
                            // second (day) are used.
                            String[] parts1 = time1.split(",");
                            String[] parts2 = time2.split(",");

                            String p1t1 = parts1[0];
                            String p2t1 = parts1.length > 1 ? parts1[1] : null;

                            String p1t2 = parts2[0];
                            String p2t2 = parts2.length > 1 ? parts2[1] : null;

                            // When both day parts exist and differ, their digits decide. "08:30,3"
                            // against "07:00,1" gives 3 - 1 = 2, so the day-1 train comes first.
                            if (p2t1 != null && p2t2 != null
                                    && !p2t1.equalsIgnoreCase(p2t2)) {

                                String d1 = p2t1.replaceAll("[^0-9]", "");
                                String d2 = p2t2.replaceAll("[^0-9]", "");

                                int day1 = -1;
                                int day2 = -1;

                                try {
                                    day1 = Integer.parseInt(d1);
                                    day2 = Integer.parseInt(d2);
                                } catch (NumberFormatException ignored) {
                                }

                                // Days compare as numbers, but days more than 15 apart lie across a
                                // month's end, where the larger one comes first. For example, 1 sorts
                                // before 3 and 31 before 1. Otherwise day parts compare as text.
                                if (day1 != -1 && day2 != -1 && day1 != day2) {
                                    return Math.abs(day1 - day2) > 15 ? day2 - day1 : day1 - day2;
                                }

                                // Reached when a day part has no parseable digits or both yield
                                // the same number. For example, "03" and "3" both yield 3 and then
                                // compare as text.
                                return p2t1.compareTo(p2t2);
                            }

                            // With equal or missing day parts, the time parts compare as text
                            // without spaces, so "08:30" sorts before "10:15".
                            return p1t1.replaceAll(" ", "")
                                    .compareTo(p1t2.replaceAll(" ", ""));
                        } else {
                            return 1;
                        }
                    } else if (time2 != null) {
                        return -1;
                    }

                    return 0;
                }
            });
        }
    }
}
