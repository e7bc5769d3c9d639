/*
 * Drives a hidden WebView that loads an availability page, injects a scraping script, and relays
 * the parsed result or a failure to a CompletableSearchCallback. A request enters through
 * submitRequest, which either goes to IrctcAvailabilityManager or waits on the page state held in
 * status, then runs submitScrape once the page has loaded. Results arrive through the JsBridge,
 * the ResponseParser or the listener callbacks, and they all end in handleSuccess or in
 * finishScrape and then handleError. Both of those reload or rebuild the page for the next
 * request. A single main-thread timeout runnable guards the loading and scraping phases, and the
 * status, counters and pending request are shared by all of these paths.
 */
package app.availability;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.analytics.ServiceConnectionHelper;

import app.support.RemoteConfigStore;
import app.support.SessionManager;

import availability.AvailabilityListener;
import availability.IrctcAvailabilityManager;

import fare.ApiJsonResponse;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.analytics.db.EventDM;
import in.braneren.trainmanandroidapp.analytics.model.IxlaBexEvent;
import in.braneren.trainmanandroidapp.zalteBex.PnrConfig;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.scrapper.AvailabilitySearchManager;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import webview.ResponseParser;
import webview.WebClientHolder;
import webview.WebViewListener;
import webview.WebViewUtilsKt;

/**
 * Every state change is expected to run on the main looper: JavaScript callbacks are reposted
 * there through mainHandler, and the timeout runs there too.
 */
public final class AvailabilityScraper implements AvailabilityListener, WebViewListener {
    /**
     * Delay in milliseconds used for each page-load or scrape timeout; every scheduling site in
     * this class passes this value.
     */
    private static final int CHECKOUT_WAIT_TIME = 25000;
    public final WebView webView;
    public final CompletableSearchCallback listener;
    public ServiceConnectionHelper.TrainProvider provider;
    /**
     * The URL the scraper is bound to. setupWebView reuses it and onPageFinished accepts a finish
     * only for it; handleError sets it to null to force setupWebView back to the configured
     * source.
     */
    public String currentUrl;
    // Page load progress at which loading is stopped early.
    public int progress;
    /**
     * Threshold shared by countReload and handleError; with 3, the third success or the third
     * error triggers a reload.
     */
    public int maxRetries;
    public boolean hasError;
    /**
     * Set when a load timeout has already caused one reload, so a second timeout marks the page as
     * timed out instead of reloading again.
     */
    public boolean pageRetried;
    /**
     * Counts successful scrapes since the last reload; countReload compares it with maxRetries.
     */
    public int reloadCount;
    public EventDM analyticsEvent;
    /**
     * True once the remote scraping script has been injected into the current page; submitScrape
     * uses it to choose between starting the scrape and injecting first.
     */
    public boolean scriptInjected;
    /**
     * Source label derived from the URL in loadUrl: "INDIAN_RAIL", "IRCTC" or "OTHER". It selects
     * the API path, the hit-order label and the reload policy.
     */
    public String sourceName;
    /**
     * Consecutive error count. In the shown code only handleSuccess resets it, so once it reaches
     * maxRetries every later error also calls reloadPage in handleError.
     */
    public int errorCount;
    /**
     * Returned by hasPendingRequest. submitRequest sets it and handleSuccess and handleError clear
     * it, so a page that finishes loading starts a scrape only while a request is waiting.
     */
    public boolean fallbackRequested;
    /**
     * Set once the page reaches the injection threshold or finishes loading.
     */
    public boolean pageScriptInjected;
    public WebChromeClient chromeClient;
    /**
     * Read once at construction, so a later change to the remote source setting does not affect
     * this instance.
     */
    public final boolean irctcApiEnabled;
    // -1 unknown, 1 page loading, 2 page loaded, 3 page error, 4 page timeout, 5 SSL error, 6 scraping, 7 scraping ended
    public int status;
    public final Handler mainHandler;
    public IxlaBexEvent ixlaBexEvent;
    /**
     * Handles the API path; it reports back through this object's AvailabilityListener methods.
     */
    public final IrctcAvailabilityManager apiRequester;
    public final Lazy parserLazy;
    public final Lazy fallbackLazy;
    /**
     * The request being served. It is passed to the parser and echoed back to the listener with
     * both success and failure.
     */
    public SearchRequestData pendingRequest;
    /**
     * One shared instance, so cancelTimeout can remove every scheduled copy with a single
     * removeCallbacks call.
     */
    public final Runnable timeoutRunnable;

    public AvailabilityScraper(Context context, WebView webView, CompletableSearchCallback listener) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.webView = webView;
        this.listener = listener;
        // When the remote source is "IRCTC_API", requests for the IRCTC source skip the page and
        // go to apiRequester.
        this.irctcApiEnabled = Intrinsics.areEqual(
                RemoteConfigStore.getIxlaBexSource(),
                "IRCTC_API"
        );
        this.status = -1;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.apiRequester = new IrctcAvailabilityManager((AvailabilityListener) this);
        this.parserLazy = LazyKt.lazy(new ResponseParserFactory());
        this.fallbackLazy = LazyKt.lazy(new WebClientHolderFactory());
        this.maxRetries = 3;
        AvailabilityScraper scraper = this;
        // Goes through the static bridge so the runnable calls the private onLoadTimeout on this
        // instance.
        this.timeoutRunnable = () -> AvailabilityScraper.onLoadTimeout(scraper);
        this.chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Intrinsics.checkNotNullParameter(view, "view");
                // With an injection threshold of 60, progress 30 does nothing and progress 60
                // marks the script as injected and stops the load. A threshold of 100 disables
                // this early stop and leaves it to onPageFinished.
                if (AvailabilityScraper.this.progress != 100 && newProgress >= AvailabilityScraper.this.progress) {
                    if (!AvailabilityScraper.this.pageScriptInjected) {
                        AvailabilitySearchManager.logStatus("script injected in b/w");
                        AvailabilityScraper.this.pageScriptInjected = true;
                        // Stops the page mid-load once enough has loaded for the script to run;
                        // the flag above keeps this to once per flag reset.
                        view.stopLoading();
                    }
                }
            }
        };
        // Called last because setupWebView reads the chrome client, the lazy client holder and the
        // timeout runnable created above.
        setupWebView(context);
    }

    /**
     * Gives the parser only a weak reference, so the lazily created helper does not hold this
     * scraper strongly.
     */
    private static ResponseParser createParser(AvailabilityScraper availabilityScraper) {
        return new ResponseParser(new WeakReference<>(availabilityScraper));
    }

    private static WebClientHolder createWebClientHolder(AvailabilityScraper availabilityScraper) {
        return new WebClientHolder(new WeakReference<>(availabilityScraper));
    }

    /**
     * The context is needed only for cookie setup. Callers inside this class pass null, which
     * skips that step and reuses the rest.
     */
    public final void setupWebView(Context context) {
        WebView webView = this.webView;
        // The WebView is used only as a scraping engine and is never shown.
        webView.setVisibility(View.GONE);
        WebViewUtilsKt.configureWebView(webView);
        if (ScraperConfig.acceptCookies() && context != null) {
            CookieSyncManager.createInstance(context);
            // Third-party cookie control needs API 21; older devices only get the global accept
            // flag.
            if (BranerenUtils.isSdkAtLeast(21)) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
            } else {
                CookieManager.getInstance().setAcceptCookie(true);
            }
        }
        WebView webView2 = this.webView;
        webView2.setWebChromeClient(this.chromeClient);
        // The first call creates the WebClientHolder through fallbackLazy.
        webView2.setWebViewClient(getFallbackHelper().getWebViewClient());
        // Page scripts reach JsBridge under the global name "Interface".
        webView2.addJavascriptInterface(new JsBridge(), "Interface");
        // The timeout is armed before loading, so a page that never finishes is retried by
        // onLoadTimeout.
        scheduleTimeout(CHECKOUT_WAIT_TIME);
        // Clears cookies and the WebView cache and drops the injected-script flag before every
        // fresh load.
        resetState();
        // Prefers the URL already bound to this scraper and falls back to the configured scrape
        // source only when none is set.
        if (BranerenUtils.hasValue(this.currentUrl) == true) {
            loadUrl(this.currentUrl);
        } else {
            loadUrl(ScraperConfig.getScrapeSource());
        }
    }

    /**
     * Binds the scraper to a URL and starts it loading. A null URL leaves every field unchanged.
     */
    public final void loadUrl(String url) {
        if (url == null) {
            return;
        }
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String string = url.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(string, "this as java.lang.String).toLowerCase(locale)");
        // "indianrail" is checked first, so a URL containing both substrings is treated as
        // INDIAN_RAIL.
        if (StringsKt.contains(string, "indianrail", false)) {
            this.provider = ServiceConnectionHelper.TrainProvider.INDIAN_RAIL;
            this.sourceName = "INDIAN_RAIL";
        } else if (StringsKt.contains(string, "irctc", false)) {
            this.provider = ServiceConnectionHelper.TrainProvider.IRCTC;
            this.sourceName = "IRCTC";
        } else {
            this.provider = ServiceConnectionHelper.TrainProvider.UNKNOWN;
            this.sourceName = "OTHER";
        }
        // The configured injection threshold for this URL, read by the chrome client's progress
        // check.
        this.progress = ScraperConfig.getInjectAt(url);
        this.currentUrl = url;
        AvailabilitySearchManager.logStatus("load url: " + url);
        this.webView.stopLoading();
        // Status becomes 1 even on the API path below, where no page is actually loaded.
        this.status = 1;
        // The IRCTC source is served through the API instead of the page
        if (Intrinsics.areEqual(this.sourceName, "IRCTC") &&
                this.irctcApiEnabled
        ) {
            return;
        }
        this.webView.loadUrl(url);
    }

    /**
     * Does nothing until a URL has been bound. On the API path it rearms the timeout but returns
     * before loading or resetting reloadCount.
     */
    public final void reloadPage() {
        if (BranerenUtils.hasValue(this.currentUrl) == true) {
            resetState();
            this.pageRetried = false;
            this.status = 1;
            scheduleTimeout(CHECKOUT_WAIT_TIME);
            // Same API shortcut as in loadUrl, so IRCTC pages are never reloaded while the API is
            // enabled.
            if (Intrinsics.areEqual(this.sourceName, "IRCTC") &&
                    this.irctcApiEnabled
            ) {
                return;
            }
            WebView webView = this.webView;
            String string = this.currentUrl;
            Intrinsics.checkNotNull(string);
            webView.loadUrl(string);
            this.reloadCount = 0;
        }
    }

    /**
     * Unlike reloadPage, this keeps the cookies and cache but clears the injected flag, so the
     * next submitScrape injects the script again.
     */
    public final void hardReload() {
        this.scriptInjected = false;
        this.reloadCount = 0;
        this.webView.reload();
    }

    public final void resetLoading() {
        this.status = -1;
        this.webView.stopLoading();
    }

    /**
     * Puts the scraper in status 6 so that responses and the scrape timeout are honoured. With no
     * pending request it does nothing.
     */
    public final void submitScrape() {
        SearchRequestData searchRequestData = this.pendingRequest;
        if (searchRequestData == null) {
            return;
        }
        this.status = 6;
        // When the script is already present, only the request data is replaced and tmStartScrap
        // is called again.
        if (this.scriptInjected) {
            ApiJsonResponse apiJsonResponse = WebViewUtilsKt.buildEventParams(searchRequestData);
            AvailabilitySearchManager.logStatus("script is already injected");
            runScript("javascript:(function() {\n\t\t             window.tmData=" + apiJsonResponse + ";tmStartScrap();})();");
        } else {
            AvailabilitySearchManager.logStatus("injecting script");
            SearchRequestData searchRequestData2 = this.pendingRequest;
            // On first use the request data is set on window.tmData before the script itself is
            // injected.
            runScript("javascript:(\n\t             function() {\n\t\t       window.tmData=" + WebViewUtilsKt.buildEventParams(searchRequestData2) + "})();");
            String string = PnrConfig.buildInjectScript(ScraperConfig.getAvlScriptEndpoint());
            Intrinsics.checkNotNullExpressionValue(string, "injectScripJS(Availabili\u2026l.getAVLScriptEndpoint())");
            runScript(string);
            this.scriptInjected = true;
        }
        // Arms the scrape timeout; if status is still 6 when it fires, onLoadTimeout ends the
        // scrape with FAIL_SCRAP_TIMEOUT.
        scheduleTimeout(CHECKOUT_WAIT_TIME);
    }


    /**
     * Starts an analytics event, records which source was tried in the hit order, and then either
     * calls the API or acts on the current page status.
     */
    public final void submitRequest(SearchRequestData searchRequestData, IxlaBexEvent ixlaBexEvent) {
        ServiceConnectionHelper.TrainProvider trainProvider;
        this.ixlaBexEvent = ixlaBexEvent;
        this.analyticsEvent = new EventDM(ServiceConnectionHelper.ScrapRequestType.SEAT_AVL.name(),
                (trainProvider = this.provider) != null ? trainProvider.name() : null);
        this.analyticsEvent.start();
        List<String> list;
        // On the API path the page status is ignored and a null request is dropped without a
        // callback.
        if (Intrinsics.areEqual(this.sourceName, "IRCTC") && this.irctcApiEnabled) {
            this.pendingRequest = searchRequestData;
            if (searchRequestData != null) {
                if (ixlaBexEvent != null && (list = ixlaBexEvent.getHit_order()) != null) {
                    list.add("IRCTC_API");
                }
                this.apiRequester.checkAvailability(searchRequestData);
            }
            return;
        }
        // Devices below API 19 fail at once. Status is set to 6 first because finishScrape ignores
        // any other status.
        if (BranerenUtils.isSdkAtLeast(19) == false) {
            this.pendingRequest = searchRequestData;
            this.status = 6;
            finishScrape(false, "Sorry, Devices below Kitkat(Android 4.4) are not supported", null, ServiceConnectionHelper.ScrapFailureReason.FAIL_OS.name(), false);
            return;
        }
        String string = this.sourceName;
        if (Intrinsics.areEqual(string, "IRCTC")) {
            if (ixlaBexEvent != null && (list = ixlaBexEvent.getHit_order()) != null) {
                list.add("IRCTC_SCRAPING");
            }
            if (ixlaBexEvent != null) {
                ixlaBexEvent.setScrappingStartTime();
            }
        } else if (Intrinsics.areEqual(string, "INDIAN_RAIL")) {
            if (ixlaBexEvent != null && (list = ixlaBexEvent.getHit_order()) != null) {
                list.add("INDIAN_RAIL_SCRAPING");
            }
            if (ixlaBexEvent != null) {
                ixlaBexEvent.setScrappingStartTime();
            }
        } else {
            String string2 = this.sourceName;
            List<String> parts;
            // Every split part is mapped to "_" by SpaceToUnderscore, and -1 means no truncation.
            // So "OTHER" is added as "_" and a two-word name as "_, _". Nothing is added when
            // ixlaBexEvent or its hit order is null.
            if (string2 != null && (string2 = string2.toUpperCase(Locale.ROOT)) != null && (parts = StringsKt.split(string2, new String[]{" "}, false, 0)) != null && (string2 = CollectionsKt.joinToString(parts, ", ", "", "", -1, "...", SpaceToUnderscore.INSTANCE)) != null && ixlaBexEvent != null && (list = ixlaBexEvent.getHit_order()) != null) {
                list.add(string2);
            }
        }
        // For an unbound scraper, setupWebView loads a URL and loadUrl sets status to 1. The
        // switch below then takes the loading case and waits for onPageLoadingFinished. If no URL
        // is available, status stays -1 and no case matches.
        if (this.status == -1) {
            AvailabilitySearchManager.logStatus("request submited, status: UNKNOWN");
            this.pendingRequest = searchRequestData;
            this.fallbackRequested = true;
            setupWebView(null);
        }
        switch (this.status) {
            case 1: {
                AvailabilitySearchManager.logStatus("request submited, status: WEBPAGE_LOADING_STARTED");
                this.pendingRequest = searchRequestData;
                this.fallbackRequested = true;
                break;
            }
            case 2: {
                AvailabilitySearchManager.logStatus("request submited, status: WEBPAGE_LOADING_SUCCESS");
                this.pendingRequest = searchRequestData;
                this.fallbackRequested = true;
                // The page is already loaded, so the scrape starts immediately.
                submitScrape();
                break;
            }
            case 3: 
            case 4: 
            case 5: {
                AvailabilitySearchManager.logStatus("request submited, status: err: " + this.status);
                this.pendingRequest = searchRequestData;
                this.fallbackRequested = true;
                // After a page error, timeout or SSL error, the page is reloaded and the request
                // waits in pendingRequest for the next finish.
                reloadPage();
                break;
            }
            // After a finished scrape the page is reused for the next request; status 6 (scrape
            // running) has no case, so the new request only replaces pendingRequest.
            case 7: {
                AvailabilitySearchManager.logStatus("request submited, status: SCRAPPING_ENDED");
                this.pendingRequest = searchRequestData;
                this.fallbackRequested = true;
                submitScrape();
            }
        }
    }


    /**
     * Scripts run through evaluateJavascript, and their return value is only printed.
     */
    public final void runScript(String string) {
        AvailabilitySearchManager.logStatus("runScript called");
        this.webView.evaluateJavascript(string, s1 -> AvailabilityScraper.printScriptResult(s1));
    }

    public static final void printScriptResult(String string) {
        String string2 = "received-->" + string;
        System.out.println(string2);
    }

    /**
     * Injects the scraping script on page load without starting a scrape; submitScrape then takes
     * its already-injected branch.
     */
    public final void injectScript() {
        AvailabilitySearchManager.logStatus("injectScriptOnPageLoad called");
        String string = PnrConfig.buildInjectScript(ScraperConfig.getAvlScriptEndpoint());
        Intrinsics.checkNotNullExpressionValue(string, "injectScripJS(Availabili\u2026l.getAVLScriptEndpoint())");
        runScript(string);
        this.scriptInjected = true;
    }

    public final void resetState() {
        this.scriptInjected = false;
        // The Boolean.FALSE argument is passed through to SessionManager unchanged.
        SessionManager.clearCookiesInBackground(Braneren.getAppContext(), Boolean.FALSE);
        WebViewUtilsKt.clearWebViewCache(this.webView);
    }

    /**
     * During loading, the first timeout reloads once with a new timeout and the second sets status
     * 4. In that case onPageLoadingFinished reports FAIL_PAGE_TIMEOUT if a request is waiting.
     * During scraping it fails the request. Any other status ignores the timeout.
     */
    private void onLoadTimeout() {
        int currentStatus = this.status;
        if (currentStatus == 1) {
            AvailabilitySearchManager.logStatus("page loading timeout");
            if (this.pageRetried == false) {
                AvailabilitySearchManager.logStatus("retry page loading");
                this.pageRetried = true;
                scheduleTimeout(CHECKOUT_WAIT_TIME);
                this.webView.reload();
            } else {
                AvailabilitySearchManager.logStatus("already retried page loading");
                this.status = 4;
                this.webView.stopLoading();
            }
        } else if (currentStatus == 6) {
            AvailabilitySearchManager.logStatus("scrapping timeout");
            String string = ServiceConnectionHelper.ScrapFailureReason.FAIL_SCRAP_TIMEOUT.name();
            finishScrape(true, null, "TIMEOUT_SCRAPPING", string, false);
        }
    }

    public static final void onLoadTimeout(AvailabilityScraper availabilityScraper) {
        Intrinsics.checkNotNullParameter(availabilityScraper, "this$0");
        availabilityScraper.onLoadTimeout();
    }

    /**
     * postDelayed does not replace an earlier post, so several pending timeouts can exist until
     * cancelTimeout removes them all.
     */
    public final void scheduleTimeout(int delayMillis) {
        this.mainHandler.postDelayed(this.timeoutRunnable, (long) delayMillis);
    }

    public final void cancelTimeout() {
        this.mainHandler.removeCallbacks(this.timeoutRunnable);
    }


    @Override
    public void onPageFinished(String string) {
        // Finishes for any URL other than the bound one, such as redirects or frames, are ignored.
        if (Intrinsics.areEqual(string, this.currentUrl)) {
            AvailabilitySearchManager.logStatus("onPageFinished");
            AvailabilitySearchManager.logStatus("script injected at page finishBottomSheet");
            this.pageScriptInjected = true;
            if (string != null) {
                this.onPageLoadingFinished(string);
            }
        }
    }

    /**
     * The listener's onSearchComplete is called and the timeout cancelled before the URL is
     * checked.
     */
    public final void onPageLoadingFinished(String string) {
        AvailabilitySearchManager.logStatus("pageLoadingFinished");
        this.listener.onSearchComplete();
        cancelTimeout();
        if (Intrinsics.areEqual(string, this.currentUrl)) {
            int currentStatus = this.status;
            // A clean load moves to status 2, injects the script and, if a request is waiting,
            // starts the scrape at once.
            if (currentStatus != 4 && currentStatus != 3 && currentStatus != 5) {
                this.status = 2;
                injectScript();
                if (this.hasPendingRequest()) {
                    AvailabilitySearchManager.logStatus("has pending req, start scrapping");
                    submitScrape();
                } else {
                    AvailabilitySearchManager.logStatus("no pending req");
                }
            } else {
                AvailabilitySearchManager.logStatus("status is err: " + this.status);
                if (this.hasPendingRequest()) {
                    AvailabilitySearchManager.logStatus("has pending req, call error");
                    // Maps the error status to a failure reason; status 5 falls into the default
                    // SSL case.
                    switch (this.status) {
                        case 3: {
                            string = ServiceConnectionHelper.ScrapFailureReason.FAIL_PAGE_ERR.name();
                            break;
                        }
                        case 4: {
                            string = ServiceConnectionHelper.ScrapFailureReason.FAIL_PAGE_TIMEOUT.name();
                            break;
                        }
                        default: {
                            string = ServiceConnectionHelper.ScrapFailureReason.FAIL_PAGE_SSL.name();
                        }
                    }
                    // finishScrape only accepts status 6, so status is forced to 6 before the page
                    // error is reported.
                    this.status = 6;
                    finishScrape(true, null, "PAGE_LOADING_ERR", string, false);
                } else {
                    AvailabilitySearchManager.logStatus("no pending req");
                }
            }
        }
    }


    @Override
    public void onJsonReceived(JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(jSONObject, "response");
        this.handleResponse(jSONObject);
    }

    /**
     * Only a response that arrives while scraping (status 6) is accepted, and it moves status to
     * 7, so a duplicate response is ignored.
     */
    public final void handleResponse(JSONObject jSONObject) {
        if (this.status == 6) {
            this.status = 7;
            this.handleSuccess(jSONObject);
        }
    }

    /**
     * Also reached directly from onJsonMessage, which skips the status check in handleResponse.
     */
    public final void handleSuccess(JSONObject jSONObject) {
        this.fallbackRequested = false;
        this.errorCount = 0;
        this.cancelTimeout();
        // Policy after success: when scraping is blocked by config, or the source is INDIAN_RAIL
        // or OTHER, the page is reloaded. Otherwise, including a null source, only countReload
        // runs.
        if (ScraperConfig.isScrapeBlocked()) {
            AvailabilitySearchManager.logStatus("reload page as indian rail fallback is enabled");
            this.reloadPage();
        } else if (!Intrinsics.areEqual(this.sourceName, "INDIAN_RAIL") && !Intrinsics.areEqual(this.sourceName, "OTHER")) {
            this.countReload();
        } else {
            AvailabilitySearchManager.logStatus("reload page as src is non-irctc");
            this.reloadPage();
        }
        ScraperConfig.recordScrapeFailure(this.currentUrl, true);
        EventDM analyticsEvent = this.analyticsEvent;
        if (analyticsEvent != null) {
            analyticsEvent.end(ServiceConnectionHelper.ScrapStatus.SUCCESS.name());
        }
        // The third argument tags the result with its source, for example "SRC- IRCTC".
        this.listener.onSearchResponse(jSONObject, this.pendingRequest, "SRC- " + this.sourceName);
    }

    /**
     * Pre-increment: with maxRetries 3, the third call triggers hardReload, which sets reloadCount
     * back to 0.
     */
    public final void countReload() {
        if (++this.reloadCount >= this.maxRetries) {
            this.hardReload();
        }
    }

    /**
     * The first argument controls whether the failure is recorded against the URL. The second is
     * the user message, the third a debug message and the fourth the analytics failure reason.
     */
    public final void handleError(boolean recordFailure, String string, String string2, String string3) {
        this.fallbackRequested = false;
        this.cancelTimeout();
        if (++this.errorCount >= this.maxRetries) {
            this.reloadPage();
        }
        // The blocked state is read before the failure is recorded, so the check further down can
        // tell whether this failure is the one that switched blocking on.
        boolean wasBlocked = ScraperConfig.isScrapeBlocked();
        if (recordFailure) {
            if (!wasBlocked) {
                ScraperConfig.recordScrapeFailure(this.currentUrl, false);
            } else {
                AvailabilitySearchManager.logStatus("fallback already enabled, so don't increase counter");
            }
        }
        // Without a message, the user gets a generic text when online, or the no-connection string
        // when offline. In the offline case the reason is cleared, so the analytics event is left
        // open.
        if (!BranerenUtils.hasValue(string)) {
            if (BranerenUtils.isNetworkConnected(Braneren.getAppContext()) != false) {
                string = "Sorry, We are unable to fetch availability";
            } else {
                string3 = null;
                string = Braneren.getAppContext().getString(R.string.please_check_your_internet_connection);
            }
        }
        // When this failure turns blocking on, the URL is cleared and status reset, so
        // setupWebView loads ScraperConfig.getScrapeSource() instead of the failed page.
        if (wasBlocked == false && ScraperConfig.isScrapeBlocked()) {
            AvailabilitySearchManager.logStatus("fallback is enabled now, so reload with indian rail url");
            this.status = -1;
            this.currentUrl = null;
            this.setupWebView(null);
        } else {
            AvailabilitySearchManager.logStatus("reload page as err callback: " + string2);
            // A null-response failure rebuilds the WebView setup, with cache and cookies cleared,
            // instead of a plain reload.
            if (BranerenUtils.hasValue(string3) && Intrinsics.areEqual(string3, ServiceConnectionHelper.ScrapFailureReason.FAIL_RESPONSE_NULL.name())) {
                this.setupWebView(null);
            } else {
                this.reloadPage();
            }
        }
        EventDM analyticsEvent;
        if (BranerenUtils.hasValue(string3) != false && (analyticsEvent = this.analyticsEvent) != null) {
            analyticsEvent.end(string3);
        }
        // The listener always receives the cancellation, with the pending request, whatever reload
        // path was taken.
        this.listener.onSearchCancelled(string, this.pendingRequest, string2);
    }

    @Override
    public void onError(String string) {
        if (Intrinsics.areEqual(string, ScraperConfig.getScrapeSource()) == false) {
            return;
        }
        this.status = 3;
        this.cancelTimeout();
    }

    @Override
    public void onError(String string, String string2) {
        Intrinsics.checkNotNullParameter(string, "message");
        Intrinsics.checkNotNullParameter(string2, "debugMessage");
        this.hasError = true;
        String string3 = ServiceConnectionHelper.ScrapFailureReason.FAIL_SCRAP_TIMEOUT.name();
        this.handleError(true, string, string2, string3);
    }

    /**
     * Parameters, in order: whether to record the failure, the user message, the debug message,
     * the failure reason, and whether the failure came from the API path. Only a call made while
     * status is 6 does anything; the first such call moves status to 7, so later calls for the
     * same scrape return early.
     */
    public final void finishScrape(boolean bl, String string, String string2, String string3, boolean bl2) {
        if (this.status != 6) {
            return;
        }
        this.status = 7;
        ApiJsonResponse failReason;
        // An API failure zeroes irctc_n_call and stores the debug message under "IRCTC_API" in the
        // event's fail reasons.
        if (bl2) {
            IxlaBexEvent ixlaBexEvent = this.ixlaBexEvent;
            if (ixlaBexEvent != null) {
                ixlaBexEvent.setIrctc_n_call(0);
            }
            if ((ixlaBexEvent = this.ixlaBexEvent) != null && (failReason = ixlaBexEvent.getFail_reason()) != null) {
                failReason.put("IRCTC_API", string2);
            }
        } else {
            String string4 = this.sourceName;
            if (Intrinsics.areEqual(string4, "IRCTC")) {
                IxlaBexEvent ixlaBexEvent = this.ixlaBexEvent;
                if (ixlaBexEvent != null) {
                    ixlaBexEvent.setIrctc_scrapping(0);
                }
                if ((ixlaBexEvent = this.ixlaBexEvent) != null && (failReason = ixlaBexEvent.getFail_reason()) != null) {
                    // For IRCTC scraping, the user message is stored when there is no debug
                    // message.
                    failReason.put("IRCTC_SCRAPING", string2 == null ? string : string2);
                }
                if ((ixlaBexEvent = this.ixlaBexEvent) != null) {
                    ixlaBexEvent.setScrappingEndTime();
                }
            } else if (Intrinsics.areEqual(string4, "INDIAN_RAIL")) {
                IxlaBexEvent ixlaBexEvent = this.ixlaBexEvent;
                if (ixlaBexEvent != null) {
                    ixlaBexEvent.setIndian_rail_scrapping(0);
                }
                if ((ixlaBexEvent = this.ixlaBexEvent) != null && (failReason = ixlaBexEvent.getFail_reason()) != null) {
                    failReason.put("INDIAN_RAIL_SCRAPING", string2);
                }
                if ((ixlaBexEvent = this.ixlaBexEvent) != null) {
                    ixlaBexEvent.setScrappingEndTime();
                }
            }
        }
        this.handleError(bl, string, string2, string3);
    }

    public final ResponseParser getParser() {
        return (ResponseParser) this.parserLazy.getValue();
    }

    public final WebClientHolder getFallbackHelper() {
        return (WebClientHolder) this.fallbackLazy.getValue();
    }

    /**
     * A request counts as pending only while fallbackRequested is set, not merely while
     * pendingRequest is non-null.
     */
    public final boolean hasPendingRequest() {
        return this.fallbackRequested;
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(jSONObject, "response");
        this.hasError = false;
        if (this.pendingRequest != null) {
            ResponseParser responseParser = this.getParser();
            SearchRequestData searchRequestData = this.pendingRequest;
            Intrinsics.checkNotNull(searchRequestData);
            boolean bl = true;
            responseParser.parseResponse(searchRequestData, jSONObject, bl);
        }
    }

    @Override
    public void onSearchResult(boolean bl, String string, String string2, String string3, boolean bl2) {
        this.finishScrape(bl, string, string2, string3, bl2);
    }


    @Override
    public void onJsonMessage(JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(jSONObject, "response");
        this.handleSuccess(jSONObject);
    }

    /**
     * Lazy initializer for parserLazy; it runs only on the first getParser call.
     */
    private final class ResponseParserFactory
    extends Lambda<ResponseParser>
    implements Function0<ResponseParser> {
        ResponseParserFactory() {
            super(0);
        }

        @Override
        public final ResponseParser invoke() {
            return AvailabilityScraper.createParser(AvailabilityScraper.this);
        }
    }

    /**
     * Lazy initializer for fallbackLazy, first run from setupWebView.
     */
    private final class WebClientHolderFactory
    extends Lambda<WebClientHolder>
    implements Function0<WebClientHolder> {
        WebClientHolderFactory() {
            super(0);
        }

        @Override
        public final WebClientHolder invoke() {
            return AvailabilityScraper.createWebClientHolder(AvailabilityScraper.this);
        }
    }

    /**
     * Methods marked JavascriptInterface are called by page scripts on a WebView background
     * thread, not the main thread.
     */
    public final class JsBridge {
        @JavascriptInterface
        public final void tmLogs(String string) {
            Intrinsics.checkNotNullParameter(string, "data");
            AvailabilitySearchManager.logStatus("tmLogs: " + string);
        }

        @JavascriptInterface
        public final void tmHeaders(String string) {
            Intrinsics.checkNotNullParameter(string, "data");
            AvailabilitySearchManager.logStatus("tmHeaders: " + string);
        }

        @JavascriptInterface
        public final void tmParseData(String string) {
            Intrinsics.checkNotNullParameter(string, "data");
            // The work is reposted to the main handler so that status and timeouts are changed on
            // the main thread only.
            AvailabilityScraper.this.mainHandler.post(() -> JsBridge.handleParsedData(AvailabilityScraper.this, string));
        }

        /**
         * Outcomes: empty data fails with FAIL_RESPONSE_NULL. Unparsable JSON fails with
         * FAIL_RESPONSE_PARSE. An "errorMessage" fails without recording a URL failure.
         * "alreadyParsed" true goes to handleResponse, and any other object is handed to the
         * parser.
         */
        public static final void handleParsedData(AvailabilityScraper availabilityScraper, String string) {
            Intrinsics.checkNotNullParameter((Object) availabilityScraper, "this$0");
            Intrinsics.checkNotNullParameter(string, "$data");
            AvailabilitySearchManager.logStatus("tmParseData: " + string);
            availabilityScraper.cancelTimeout();
            if (BranerenUtils.hasValue(string)) {
                String reason;
                // The match ignores case. After finishScrape the data is still parsed below, but
                // status is already 7, so a further finishScrape or handleResponse call returns
                // early.
                if (StringsKt.contains(string, "timeout", true) || StringsKt.contains(string, "access denied", true)) {
                    reason = ServiceConnectionHelper.ScrapStatus.SUCCESS.name();
                    availabilityScraper.finishScrape(true, "Unable to fetch availability", "Timeout or access denied", reason, false);
                }
                try {
                    JSONObject jSONObject = new JSONObject(string);
                    // The string variable is reused here and from this point holds the error
                    // message, not the raw data.
                    if (jSONObject.has("errorMessage") && BranerenUtils.hasValue(string = jSONObject.getString("errorMessage"))) {
                        AvailabilitySearchManager.logStatus("has errormsg: " + string);
                        reason = ServiceConnectionHelper.ScrapStatus.SUCCESS.name();
                        availabilityScraper.finishScrape(false, string, null, reason, false);
                    } else {
                        // A missing "alreadyParsed" key counts as not parsed.
                        boolean bl = !jSONObject.has("alreadyParsed") || !jSONObject.getBoolean("alreadyParsed");
                        if (bl) {
                            // Without a pending request the data is dropped and the timeout stays
                            // cancelled.
                            if (availabilityScraper.pendingRequest != null) {
                                ResponseParser responseParser = availabilityScraper.getParser();
                                SearchRequestData searchRequestData = availabilityScraper.pendingRequest;
                                Intrinsics.checkNotNull(searchRequestData);
                                responseParser.parseResponse(searchRequestData, jSONObject, false);
                            }
                        } else {
                            availabilityScraper.handleResponse(jSONObject);
                        }
                    }
                }
                catch (Exception exception) {
                    String string2 = exception.getLocalizedMessage();
                    String string3 = "Error- " + string2;
                    reason = ServiceConnectionHelper.ScrapFailureReason.FAIL_RESPONSE_PARSE.name();
                    availabilityScraper.finishScrape(true, null, string3, reason, false);
                }
            } else {
                String string4 = "Error- Data null";
                String string5 = ServiceConnectionHelper.ScrapFailureReason.FAIL_RESPONSE_NULL.name();
                availabilityScraper.finishScrape(true, null, string4, string5, false);
            }
        }
    }

    /**
     * Joining transform used for the hit-order label of sources other than IRCTC and INDIAN_RAIL.
     */
    public static final class SpaceToUnderscore
    extends Lambda<CharSequence>
    implements Function1<String, CharSequence> {
        public static final SpaceToUnderscore INSTANCE = new SpaceToUnderscore();

        public SpaceToUnderscore() {
            super(1);
        }

        @Override
        public final CharSequence invoke(String string) {
            Intrinsics.checkNotNullParameter(string, "it");
            // The input is ignored; only the count of parts shows in the joined label.
            return "_";
        }
    }
}
