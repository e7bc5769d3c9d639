/*
 * Drives a WebView through loading a PNR status page, injecting a script into it, and turning what
 * that script reports into a result for a PnrScriptCallback. An integer state field records the
 * stage: page loading, loaded, failed, scraping, or ended. WebView callbacks and the JavaScript
 * bridge move the object between these stages. One shared timeout Runnable watches either the page
 * load or the scrape, depending on that state. The scraped JSON is either passed straight on, or
 * first posted to a parsing API or handed to ZalteBexScraper for a second request. Exactly one of
 * the methods s, t or v ends each scrape.
 */
package in.braneren.trainmanandroidapp.zalteBex;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.analytics.ServiceConnectionHelper;

import app.support.ApiConfig;
import app.support.NoOpUtils;
import app.support.FileStreamOpener;
import app.support.RemoteConfigStore;
import app.support.SessionManager;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.analytics.db.EventDM;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import fare.ApiJsonResponse;

import app.net.ThreadScheduler;
import app.net.AdHostFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.CachedJsonObjectRequest;
import auth.TokenStore;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PNRWebScrapper implements LifecycleObserver, ZalteBexScraper.ScrapeListener {

    /**
     * The WebView being driven; it is set to null on destroy, so every later use checks it first.
     */
    public WebView a;
    public Context b;
    /**
     * PNR number of the current or pending search; it goes into the injected data and into the
     * parse request.
     */
    public String c;
    /**
     * Page URL read from PnrConfig in J; it picks the search source, the inject threshold and the
     * success tag.
     */
    public String j;
    /**
     * Page-load progress (0 to 100) at which loading is cut short so the script can run; a value
     * of 100 turns this off.
     */
    public int v;
    public ServiceConnectionHelper.SearchSource w;
    public EventDM x;

    /**
     * Alive flag: true from construction and on create or resume, false after destroy; callbacks
     * that arrive after destroy return early.
     */
    public boolean d = false;
    /**
     * Set once the page-load timeout has already reloaded the page, so a second timeout stops
     * loading instead of reloading again.
     */
    public boolean e = false;
    /**
     * Pending-search flag: a PNR was requested before the page was ready, so injection runs as
     * soon as loading finishes.
     */
    public boolean f = false;
    public PnrConfig.PnrScriptCallback g;
    public Handler i;
    public ZalteBexScraper h;
    public String k;
    /**
     * Stage: -1 not set up, 1 page loading, 2 page loaded, 3 load error, 4 load timeout, 5 SSL
     * failure, 6 scraping, 7 scraping ended.
     */
    public int l = -1;
    /**
     * Source code sent as "version" in the parse request: 2, 4 or 6 by page URL, or -1 when the
     * URL matches none of them.
     */
    public int s = -1;
    /**
     * Set when loading was cut short at the inject threshold, so stopLoading is called only once
     * per page load.
     */
    public boolean t = false;
    /**
     * True while a reload is under way; it makes onPageFinished ignore the old page until
     * onPageStarted clears it.
     */
    public boolean u = false;
    /**
     * Scrape timeout in milliseconds, passed to postDelayed by H.
     */
    public static final int B = PnrConfig.getScrapingTimeout();
    /**
     * Construction time; z takes the success time, and the gap between them is logged.
     */
    public long y = 0L ;
    public long z = 0L ;

    public PNRWebScrapper(Context context, WebView webView, PnrConfig.PnrScriptCallback callback) {
        a = webView;
        g = callback;
        d = true;
        i = new Handler(Looper.getMainLooper());
        k = Braneren.getAppContext().getString(R.string.we_are_unable_to_check_pnr_status_right_now_please_try_after_some_time);
        h = new ZalteBexScraper(this);
        y = System.currentTimeMillis();
        J(context);
    }

    /**
     * Lifecycle hooks only re-arm the alive flag; they start no loading.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void contextCreated() {
        d = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void contextResumed() {
        d = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void contextDestroyed() {
        l = -1;
        d = false;
        a.stopLoading();
        a.destroy();
        a = null;
    }

    /**
     * ZalteBexScraper success on the mixed-API path; the result goes through the same success path
     * as a direct scrape.
     */
    @Override
    public void onSuccess(JSONObject json) {
        C("onPNRMixedRailwaySuccessCB");
        v(json);
    }

    @Override
    public void onFailure3() {
        C("onPNRMixedRailwayFailureCB");
        String failReason = ServiceConnectionHelper.MixedApiFailure.FAIL_MIXED_API_ONE.name();
        // A null reason when offline stops s from ending the analytics event with a mixed-API
        // failure.
        if (!BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
            failReason = null;
        }
        s(k, failReason);
    }

    /**
     * Registered under the name "Interface" for the injected script to call. Android runs these
     * methods off the main thread, so each one posts its work to the main looper.
     */
    public class ScrapJsBridge {
        @JavascriptInterface
        public void tmReqShowCaptchaImage(String val) {
            if (!d) {
                return;
            }
            // An empty value is ignored; a non-empty value is passed to onPnrError as it is.
            if (BranerenUtils.hasValue(val)) {
                new Handler(Looper.getMainLooper()).post(
                        new Runnable() {
                            @Override
                            public void run() {
                                g.onPnrError(val);
                            }
                        }
                );
                return;
            }
        }

        @JavascriptInterface
        public void tmParseData(String data) {
            Log.d("PNR_SCRAPPER_DTA", data);
            if (!d) {
                return;
            }
            try {
                C("received data: " + data);
                if (BranerenUtils.hasValue(data)) {
                    final JSONObject json = new JSONObject(data);
                    String errorMsg = "";
                    // Error text is matched in lower case. "flushed pnr" and "pnr not yet
                    // generated" still count as results with a replaced message. Captcha, session
                    // and bot texts end the scrape as FAIL_BOT.
                    if (json.has("errorMessage")) {
                        errorMsg = json.getString("errorMessage");
                    }
                    if (BranerenUtils.hasValue(errorMsg)) {
                        String msgToLower = errorMsg.toLowerCase();
                        if (msgToLower.contains("flushed pnr")) {
                            json.put("message", "PNR Flushed");
                            new Handler(Looper.getMainLooper()).post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            v(json);
                                        }
                                    }
                            );
                            return;
                        } else if (msgToLower.contains("pnr not yet generated")) {
                            json.put("message", "Invalid PNR");
                            new Handler(Looper.getMainLooper()).post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            v(json);
                                        }
                                    }
                            );
                            return;
                        } else if (msgToLower.contains("invalid request(c)") || msgToLower.contains("captcha not matched")
                                || msgToLower.contains("session out") || msgToLower.contains("bot ")) {
                            new Handler(Looper.getMainLooper()).post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            t(true, false, "BOT_DETECTED",
                                                    ServiceConnectionHelper.ScrapFailureReason.FAIL_BOT.name());
                                        }
                                    }
                            );
                            return;
                        }
                    }
                    // Data with no known error text: if it is already parsed it is delivered
                    // straight away. Otherwise it goes to the mixed API when the page host matches
                    // mixed URL two, and to the parsing API through B in all other cases.
                    new Handler(Looper.getMainLooper()).post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    boolean alreadyParsed = false;
                                    if (json.has("alreadyParsed")) {
                                        try {
                                            alreadyParsed = json.getBoolean("alreadyParsed");
                                        } catch (Exception e) {
                                            alreadyParsed = false;
                                        }
                                    }
                                    if (!alreadyParsed) {
                                        u(80);
                                        if (PnrConfig.isSameHost(j,
                                                PnrConfig.getMixedScrapingUrlTwo())) {
                                            C("search from mixed api");
                                            h.searchWithCachedResponse(c, json);
                                        } else {
                                            B(json);
                                        }
                                    } else {
                                        v(json);
                                    }
                                }
                            }
                    );
                } else {
                    // An empty string from the script ends the scrape as an empty-page failure.
                    new Handler(Looper.getMainLooper()).post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    t(true, false, "EMPTY_WEBPAGE",
                                            ServiceConnectionHelper.ScrapFailureReason.FAIL_RESPONSE_NULL.name());
                                }
                            }
                    );
                }
            } catch (Exception e) {
                // Bad JSON lands here and ends the scrape as a parse failure, carrying the
                // exception message.
                final String errMsg = e.getMessage();
                new Handler(Looper.getMainLooper()).post(
                        new Runnable() {
                            @Override
                            public void run() {
                                t(true, false, errMsg,
                                        ServiceConnectionHelper.ScrapFailureReason.FAIL_RESPONSE_PARSE.name());
                            }
                        }
                );
            }
        }

        @JavascriptInterface
        public void publishProgress(final int progress) {
            if (!d) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Maps script progress 0 to 100 onto the band 40 to 80 of the overall
                            // bar; for example 50 gives 0.5 times 40 plus 40, which is 60.
                            int updatedProgress = (int) ((((float) progress / 100) * 40)) + 40;
                            C("scrapping progress: " + updatedProgress);
                            u(updatedProgress);

                        }
                    }
            );
        }

        @JavascriptInterface
        public void tmLogSteps(final String msgType) {
            if (!d) {
                return;
            }
            // Script step names are sent on as analytics events through y.
            y(msgType);

        }
    }

    /**
     * Sets up the WebView, picks the source from the URL, clears cache and cookies, and then
     * starts the load; the stage becomes 1 before loadUrl.
     */
    public final void J(Context context) {
        if (a != null) {
            if (b != null) {
                b = context;
            }
            a.setVisibility(View.GONE);
            WebSettings webSettings = a.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // Remote debugging of web contents is on only when ApiConfig reports sandbox.
            WebView.setWebContentsDebuggingEnabled(ApiConfig.isSandbox());
            String customUserAgent = PnrConfig.getUserAgent();
            if (BranerenUtils.hasValue(customUserAgent)) {
                webSettings.setUserAgentString(customUserAgent);
            }
            if (PnrConfig.acceptsCookies()) {
                if (context != null) {
                    CookieSyncManager.createInstance(context);
                    if (BranerenUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                        CookieManager.getInstance().setAcceptThirdPartyCookies(a, true);
                    } else {
                        CookieManager.getInstance().setAcceptCookie(true);
                    }
                }
            }
            a.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Progress is handled only while the page is loading. At or past the
                    // threshold, loading is stopped once. Below it, progress is mapped onto 10 to
                    // 30: for example 50 gives 50 times 0.2 plus 10, which is 20.
                    if (l == 1) {
                        if (v != 100 && newProgress >= v) {
                            if (!t) {
                                C("script injected in b/w");
                                t = true;
                                view.stopLoading();
                            }
                        } else {
                            newProgress = (int) (newProgress * 0.01F * 20.0F) + 10;
                            u(newProgress);
                        }
                    }
                }
            });
            // The client from r sets the stage on page start, finish and error, and serves or
            // blocks some requests.
            a.setWebViewClient(r());
            a.addJavascriptInterface(new ScrapJsBridge(), "Interface");
            // The source is chosen by substring ("indianrail", "raildrishti") or by host match
            // with mixed URL two, checked in that order.
            j = PnrConfig.getPnrScrapingUrl();
            v = PnrConfig.getInjectDelay(j);
            if (j.toLowerCase().contains("indianrail")) {
                w = ServiceConnectionHelper.SearchSource.INDIAN_RAIL;
                s = 2;
            } else if (j.toLowerCase().contains("raildrishti")) {
                w = ServiceConnectionHelper.SearchSource.RAIL_DRISHTI;
                s = 4;
            } else if (PnrConfig.isSameHost(j,
                    PnrConfig.getMixedScrapingUrlTwo())) {
                w = ServiceConnectionHelper.SearchSource.MIXED_API_WEB;
                s = 6;
            } else {
                w = ServiceConnectionHelper.SearchSource.UNKNOWN;
            }
            C("pageurl: " + j);
            l = 1;
            // Cache, history and cookies are cleared before every load, so each scrape starts
            // without state from an earlier session.
            w();
            a.loadUrl(j);
        }

    }

    /**
     * Starts a search for a PNR. The analytics event opens first, then the action depends on the
     * stage. It sets up the WebView, marks a pending search, injects at once, or reloads. If the
     * stage is 6, no branch matches and the request only replaces the stored PNR.
     */
    public void I(String pnrNumber) {
        x = new EventDM(ServiceConnectionHelper.ScrapRequestType.PNR.name(), w.name());
        x.start();
        // Below KitKat the stage is forced to 6 so that s can end the search with the OS failure
        // message.
        if (!BranerenUtils.isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            l = 6;
            c = pnrNumber;
            s("Sorry, Devices below Kitkat(Android 4.4) are not supported",
                    ServiceConnectionHelper.ScrapFailureReason.FAIL_OS.name());
            return;
        }
        if (l == -1) {
            c = pnrNumber;
            u(0);
            f = true;
            J(null);
        } else if (l == 1) {
            // The page is still loading; setting the pending flag lets A inject the script when
            // loading finishes.
            C("new search req, status WEBPAGE_LOADING_STARTED");
            c = pnrNumber;
            f = true;
        } else if (l == 2) {
            // The page is already loaded, so the script is injected at once.
            C("new search req, status WEBPAGE_LOADING_SUCCESS");
            c = pnrNumber;
            K();
        } else if (l == 4 || l == 5 || l == 3) {
            // After a load error, timeout or SSL failure, the page is reloaded with the search
            // marked pending.
            C("new search req, status err: " + l);
            c = pnrNumber;
            f = true;
            E();
        } else if (l == 7) {
            // A finished scrape leaves the old page behind, so the page is reloaded and the
            // progress bar reset before the next injection.
            C("new search req, status SCRAPPING_ENDED");
            u(0);
            c = pnrNumber;
            f = true;
            E();
        }

        if (a != null) {
            // Whether the WebView is shown comes from PnrConfig on every search, not only at
            // setup.
            if (PnrConfig.isHiddenWebView()) {
                a.setVisibility(View.GONE);

                NoOpUtils.noOp("Searching via\n" + PnrConfig.getPnrScript("VQSgT"));
            } else {
                a.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing without a PNR. It sets the stage to 6 and injects two scripts. The first
     * defines window.tmData only if it is absent, so a page that already has it keeps the old
     * value. It then arms the scrape timeout.
     */
    public final void K() {
        if (BranerenUtils.hasValue(c)) {
            y("SCRIPT_INJECTED");
            l = 6;
            u(40);
            String pnrInput = x().toString();
            String firstScript = "javascript:(function() {" +
                    "if (!window.tmData) {" +
                    "window.tmData=" + pnrInput +
                    "}" +
                    "})();";
            G(firstScript);
            // The main script is built around the script endpoint; interceptLocal can serve that
            // URL from a local file.
            String mainScript = PnrConfig.buildInjectScript(PnrConfig.getPnrScriptEndpoint());
            Log.d("PNR_SCRAPPER", mainScript);
            G(mainScript);
            H();
        }

    }

    /**
     * Posts the raw scraped data to the parse API and passes its answer to v. The query string
     * carries the PNR, and the body adds the source version and device id.
     */
    public final void B(JSONObject allData) {
        String url = BranerenUtils.buildPnrScrapeUrl() + "&pnr=" + c + "&showTrends=false";
        JSONObject params = new JSONObject();
        String deviceId = null;
        try {
            deviceId = "";
            // When the secure setting cannot be read, the device id stays an empty string.
            deviceId = Settings.Secure.getString(Braneren.getAppContext().getContentResolver(), "android_id");
        } catch (Exception e) {
        }
        try {
            params.put("pnr", c);
            params.put("version", s);
            params.put("all_data", allData);
            params.put("app_version", "10.1.5.6");
            params.put("coach_positions", new JSONArray());
            params.put("deviceId", deviceId);
            params.put("isEticket", false);
        } catch (JSONException e) {
        }
        // The cached entry for this URL is removed first, so a repeat search for the same PNR
        // makes a fresh request.
        Braneren.getInstance().removeFromCache(url);
        CachedJsonObjectRequest request = new CachedJsonObjectRequest(url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A reply with valid_json set to false ends the scrape as a failure; a
                            // missing key or a read error lets the reply through to v.
                            if (response.has("valid_json") && !response.getBoolean("valid_json")) {
                                t(true, false, "INVALID_JSON",
                                        ServiceConnectionHelper.ScrapFailureReason.FAIL_INVALID_JSON.name());
                                return;
                            }
                        } catch (Exception e) {
                        }
                        if (d) {
                            v(response);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (d) {
                            String failReason = ServiceConnectionHelper.ScrapFailureReason.FAIL_PARSING_API_FAIL.name();
                            // When offline the reason becomes null, and t then skips ending the
                            // analytics event.
                            if (!BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                                failReason = null;
                            }
                            t(false, true, "Parsing error: " + error.getLocalizedMessage(), failReason);
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // A bearer header is sent only when a token exists; otherwise the request's
                // default headers are used.
                if (TokenStore.getAuthToken() != null) {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + TokenStore.getAuthToken().access_token);
                    return headers;
                }
                return super.getHeaders();
            }
        };
        Braneren.getInstance().addToRequestQueue(request, "retrieveTrainPNR_req");
    }

    /**
     * Builds the object that is assigned to window.tmData: the PNR, platform details, the
     * hidden-view flag, an empty captcha, and the SDK level.
     */
    public final ApiJsonResponse x() {
        ApiJsonResponse response = new ApiJsonResponse();
        response.putString("pnrNumber", c);
        response.putString("platform", "android");
        response.putString("versionName", "10.1.5.6");
        response.putBoolean("hiddenWebView", PnrConfig.isHiddenWebView());
        response.putString("captcha", "");
        response.putBoolean("prod", Boolean.TRUE);
        response.putInt("os", Build.VERSION.SDK_INT);
        return response;
    }

    /**
     * Runs a script in the page and ignores its result; it does nothing after destroy.
     */
    public final void G(final String script) {
        if (a != null) {
            Log.d("PNR_WEB_SCRAPPER", "running script - " + script);
            a.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }
    }

    /**
     * Shares the Runnable A with the page-load timeout; A checks the stage to know which one
     * fired.
     */
    public final void H() {
        C("started scrappingTimeOut");
        i.postDelayed(A, B);
    }

    /**
     * Handles a finished load of the scraping URL. It is ignored while scraping. It cancels any
     * timeout, then either fails the pending search or marks the page loaded and injects.
     */
    public final void A(String url) {
        if (!d) {
            return;
        }
        if (l == 6) {
            return;
        }
        F();
        if (url.equals(PnrConfig.getPnrScrapingUrl())) {
            // Failure reason by stage: 4 is page timeout, 3 is page error, any other stage here is
            // SSL. The stage is set to 6 first so that t will act.
            if (l == 4 || l == 3 || l == 5) {
                if (f) {
                    String failReason = l == 4 ? ServiceConnectionHelper.ScrapFailureReason.FAIL_PAGE_TIMEOUT.name()
                            : l == 3 ? ServiceConnectionHelper.ScrapFailureReason.FAIL_PAGE_ERR.name()
                            : ServiceConnectionHelper.ScrapFailureReason.FAIL_PAGE_SSL.name();
                    C("has pending req, err status: " + l);
                    l = 6;
                    t(true, true, "PAGE_LOADING_ERR", failReason);
                }
            } else {
                y("PAGE_LOAD_FINISHED");
                l = 2;
                if (f) {
                    C("has pending req, start scrapping");
                    u(30);
                    K();
                }
            }
        }
    }

    /**
     * Reloads the scraping URL after 500 ms. It re-arms the one-time timeout reload and sets the
     * flag that makes onPageFinished ignore the old page.
     */
    public final void E() {
        if (a != null) {
            C("reloading page");
            e = false;
            u = true;
            a.stopLoading();
            w();
            // The delayed load checks the WebView again, because destroy may run during the 500 ms
            // wait.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new Runnable() {

                        @Override
                        public void run() {

                            if (a != null) {
                                a.loadUrl(j);
                            }

                        }

                    }, 500
            );
        }
    }

    /**
     * Ends a scrape with a plain message and no data. Like t and v, it acts only in stage 6 and
     * moves to 7, so only the first outcome of a scrape reaches the callback.
     */
    public final void s(String response, String res) {
        if (!d) {
            return;
        }
        if (l == 6) {
            l = 7;
            f = false;
            F();
            u(100);
            String reason = res;
            if (BranerenUtils.hasValue(reason)) {
                x.end(reason);
            }
            // The page is reloaded ready for the next search before the callback runs.
            E();
            g.onPnrResponse(response, c, false, null);
        }
    }

    public final void t(boolean replaceWithMsg, boolean reportFailure, String msg, String reason) {
        if (!d) {
            return;
        }
        if (l == 6) {
            l = 7;
            f = false;
            F();
            // When a network-type failure happens offline, the reason becomes null, which keeps
            // the analytics event open.
            if (reportFailure && !BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                reason = null;
                Braneren.getAppContext().getString(R.string.please_check_your_internet_connection);
            }
            u(100);
            boolean enableFailureFallback = PnrConfig.isRaildrishtiBlocked();
            if (BranerenUtils.hasValue(reason)) {
                x.end(reason);
            }
            if (enableFailureFallback) {
                C("failure fallback is enabled now, so fresh reload the webview");
                g.onPnrStarted(msg + " " + reason);
            } else {
                g.onPnrStarted(msg + " " + reason);
            }
        }
    }

    /**
     * Delivers a successful result. The failure counter update runs whenever the WebView exists,
     * even when the stage check below rejects the result.
     */
    public final void v(JSONObject json) {
        if (a != null) {
            PnrConfig.updateRaildrishtiFailureCounter(j, true);
            if (d && l == 6) {
                l = 7;
                f = false;
                F();
                u(100);
                a.setVisibility(View.GONE);
                x.end(ServiceConnectionHelper.ScrapStatus.SUCCESS.name());
                E();
                // The tag passed to onPnrSuccess is chosen by whether the page host matches mixed
                // URL two.
                if (PnrConfig.isSameHost(j,
                        PnrConfig.getMixedScrapingUrlTwo())) {
                    g.onPnrSuccess(json, c, "XXTmd2");
                } else {
                    g.onPnrSuccess(json, c, "VQSgT");
                }
                // The logged time is measured from construction, so it includes page setup as well
                // as the search.
                z = System.currentTimeMillis();
                Log.d("PNR_TIME", String.valueOf(z - y));
            }
        }
    }

    /**
     * Shared timeout. In stage 1 the first firing reloads and the second marks a load timeout and
     * stops loading. In stage 6 it ends the scrape as a scrape timeout. In other stages it does
     * nothing.
     */
    public Runnable A = new Runnable() {
        @Override
        public void run() {
            if (l == 1) {
                C("timeout on page loading");
                if (!e) {
                    E();
                    e = true;
                } else {
                    C("stop loading");
                    l = 4;
                    if (a != null) {
                        a.stopLoading();
                    }
                }
            } else if (l == 6) {
                // If the script never reports within B milliseconds, the scrape ends here.
                C("timeout on scrapping");
                t(true, true, "TIMEOUT_SCRAPPING",
                        ServiceConnectionHelper.ScrapFailureReason.FAIL_SCRAP_TIMEOUT.name());
            }
        }
    };

    /**
     * Page-load timeout of 15 seconds, armed on every page start.
     */
    public final void z() {
        C("started pageLoadTimeOut");
        i.postDelayed(A, 15000);
    }

    /**
     * Cancels whichever timeout is pending, since both use the same Runnable.
     */
    public final void F() {
        C("removeTimeout");
        i.removeCallbacks(A);
    }

    /**
     * Turns a step name into an event title: for example " page load " becomes "PAGE_LOAD" after
     * trim, upper case, and spaces replaced with underscores.
     */
    public final void y(final String data) {
        String title = data.trim().toUpperCase().replaceAll(" ", "_");
        Braneren.getInstance().trackEvent("PNR_PROGRESS", title, "");
    }

    /**
     * Progress reaches the callback only while alive and a callback is set.
     */
    public final void u(final int progress) {
        if (!d) {
            return;
        }
        if (g != null) {
            g.onPnrProgress(progress);
        }

    }

    /**
     * Cookies are cleared with the stored context if there is one, and with the app context
     * otherwise.
     */
    public final void w() {
        if (a != null) {
            a.clearCache(true);
            a.clearHistory();
            if (b == null)
                SessionManager.clearCookiesInBackground(Braneren.getAppContext(), false);
            else
                SessionManager.clearCookiesInBackground(b, false);
        }
    }

    /**
     * Builds the page client. Its ad-check cache lives as long as the client, so each URL is
     * checked against AdHostFilter only once.
     */
    public final WebViewClient r() {
        final Map<String, Boolean> resultCache = new HashMap<String, Boolean>();
        return new WebViewClient() {
            // Only errors for the scraping URL change the stage to 3 and cancel the timeout;
            // errors for other resources are passed on unchanged.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
                if (failingUrl.equals(PnrConfig.getPnrScrapingUrl())) {
                    C("onReceivedError");
                    y("PAGE_LOAD_ERROR");
                    l = 3;
                    F();
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // Every page start arms the load timeout, sets the stage to 1, and clears the reload
            // and stop-once flags.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                C("PAGE_STARTED");
                z();
                l = 1;
                u = false;
                t = false;
                u(10);
                y("PAGE_LOAD_STARTED");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Finishes for other URLs, or for the old page during a reload, are ignored.
                if (url.equals(PnrConfig.getPnrScrapingUrl()) && !u) {
                    C("PAGE_FINISHED");
                    A(url);
                }

                super.onPageFinished(view, url);
            }

            // On Lollipop and later the response carries status 200 and a wildcard CORS header;
            // older versions get the plain constructor.
            public final WebResourceResponse buildResponse (InputStream stream, String mime) throws IOException {
                if (BranerenUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    Map<String, String> httpHeader = new HashMap<>();
                    httpHeader.put("Access-Control-Allow-Origin", "*");
                    return new WebResourceResponse(mime, "UTF-8", 200, "OK", httpHeader, stream);
                } else {
                    return new WebResourceResponse(mime, "UTF-8", stream);
                }
            }

            // Returns null when the raw resource cannot be opened.
            public final InputStream openMockStream() {
                try {
                    return Braneren.getAppContext().getResources().openRawResource(R.raw.mock_raw_res);
                } catch (Exception e) {
                    return null;
                }
            }

            // Returns a replacement response, or null to let the WebView fetch the URL itself. Any
            // exception also gives null.
            public final WebResourceResponse interceptLocal(WebView view, final String methodName, final String url) {
                try {

                    // The script endpoint is served from the local script path; if that file
                    // cannot be opened, the request goes to the network.
                    if (url.equals(PnrConfig.buildHttpsUrl(PnrConfig.getPnrScriptEndpoint()))) {
                        C("injecting script locally: " + url);
                        InputStream inputStream = FileStreamOpener.openFileOrAsset(ThreadScheduler.scriptSource.localPath());
                        if (inputStream != null) {
                            return buildResponse(inputStream, "text/javascript");
                        }
                        return null;
                    }

                    // When remote config asks for it, loading a matching resource stops the page.
                    // The page is then treated as finished through A on the main thread, since
                    // interception runs off the main thread.
                    if (RemoteConfigStore.isStopPageLoadForPnr() && url.contains(RemoteConfigStore.getStopPageLoadResourceUrl())) {
                        new Handler(Looper.getMainLooper()).post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (view!= null) {
                                            view.stopLoading();
                                        }
                                        A(url);
                                    }
                                }
                        );
                    }

                    // Image and ad handling applies only when the WebView is hidden.
                    if (PnrConfig.isHiddenWebView()) {
                        // Image URLs are matched by suffix and answered with the raw mock
                        // resource.
                        if (url.endsWith("png") || url.endsWith("jpg") || url.endsWith("svg") || url.endsWith("gif")) {
                            InputStream stream = openMockStream();
                            String mime = BranerenUtils.getMimeTypeFromUrl(url);
                            if (BranerenUtils.hasValue(mime) || stream == null) {
                                return buildResponse(stream, mime);
                            }
                        } else {
                            boolean isAd = false;
                            if (!resultCache.containsKey(url)) {
                                isAd = AdHostFilter.instance.isBlockedUrl(url);
                                resultCache.put(url, isAd);
                            } else {
                                isAd = resultCache.get(url);
                            }
                            if (isAd) {
                                D("AD_BLOCKED", "url: " + url);
                            }
                            if (!isAd) {
                                Log.d("ALLOWED RES" , "url " + url);
                            }
                            // A blocked URL gets AdHostFilter's empty response; any other URL
                            // falls back to the default handling.
                            return isAd ? AdHostFilter.instance.createEmptyResponse() : super.shouldInterceptRequest(view, url);
                        }
                    }
                } catch (Exception e) {
                    return null;
                }
                return null;
            }

            // Both shouldInterceptRequest variants send the URL through interceptLocal and fall
            // back to the default handling when it returns null.
            @Override
            @Deprecated
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse localRes = interceptLocal(view, "deprecated", url);
                return localRes == null ? super.shouldInterceptRequest(view, url) : localRes;
            }

            // Both URL-loading overrides keep the default behaviour.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                WebResourceResponse localRes = interceptLocal(view, "latest", request.getUrl().toString());
                return localRes == null ? super.shouldInterceptRequest(view, request) : localRes;
            }
        };

    }


    /**
     * Its body is empty, so the action and data passed to it have no effect.
     */
    public final void D(String action, String data) {

    }

    /**
     * Its body is empty, so the trace messages passed to it throughout the class are discarded.
     */
    public final void C(String msg) {

    }

}
