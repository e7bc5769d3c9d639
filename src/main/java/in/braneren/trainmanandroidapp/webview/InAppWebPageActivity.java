/*
 * Shows a web page in a full-screen WebView, taking its URL, request type, extra headers, body and
 * header options from the launching intent. onCreate reads the intent, wires the header and
 * loader, configures the WebView with its clients and JavaScript bridge, and then loads the start
 * URL; that order matters because later steps read fields set by earlier ones. For "post"
 * requests, the WebViewClient intercepts the main-frame request for the start URL and fetches it
 * itself through OkHttp with the stored body, headers and bearer token. Links that the app can
 * route elsewhere are launched as intents instead of loading in the page. Back handling differs
 * between the system back action, which walks WebView history, and the header back control, which
 * asks before leaving a page with history.
 */
package in.braneren.trainmanandroidapp.webview;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import auth.TokenStore;

import app.model.DeepLinkRouter;

import app.dialog.DialogHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.network.ApiClients;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.support.LoaderView;
import app.support.ToastHelper;

import app.ui2.ExtensionsKt;

import app.webbridge.InterfaceNameHolder;

/**
 * The activity is launched through Companion.createIntent or Companion.open, or by any intent that
 * carries the same extras.
 */
public final class InAppWebPageActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * Holds views found by findCachedView, keyed by view id; it only grows, and ids that find no
     * view are never stored.
     */
    public Map<Integer, View> viewCache;
    public String url;
    public String requestType;
    public boolean showHeader;
    public static final int HEADER_LIMIT = 8;
    public String sponsorIconUrl;
    public View loaderView;
    public LoaderView loader;
    public LinearProgressIndicator progressBar;
    public ImageView backIcon;
    public TextView headerText;
    public ImageView sponsorIcon;
    public HashMap<String, String> headers;
    public String body;
    public ConstraintLayout headerLayout;
    public View headerBottomStroke;


    public InAppWebPageActivity() {
        this.viewCache = new LinkedHashMap();
    }


    @Override
    public void onCreate(Bundle bundle) {
        // Requests a window without a title bar; a window feature has to be requested before
        // content is set, so this call has to come first.
        requestWindowFeature(1);
        super.onCreate(bundle);
        setContentView(R.layout.activity_in_app_web_page);
        getDataFromIntent();
        initHeader();
        initLoader();
        setupWebView();
        startLoader();
        loadStartUrl();
    }

    /**
     * Each overload routes its URL through handleExternalUrl, and POST loads are served by
     * fetchWebResource; a page finish or an SSL error both end the loader.
     */
    public final WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str) {
                Uri parse = Uri.parse(str);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(url)");
                if (handleExternalUrl(parse)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, str);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                Uri url = webResourceRequest.getUrl();
                Intrinsics.checkNotNullExpressionValue(url, "request.url");
                if (handleExternalUrl(url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, webResourceRequest);
            }

            // Returns true when the URL was handed to another screen or app instead of this WebView
            public final boolean handleExternalUrl(Uri uri) {
                try {
                    String scheme = uri.getScheme();
                    if (scheme != null && scheme.equals("whatsapp")) {
                        Intent parseUri = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                        // The WhatsApp intent is started only if some app can resolve it, but true
                        // is returned in every case, so the WebView never tries to load the URL
                        // itself.
                        if (parseUri.resolveActivity(InAppWebPageActivity.this.getPackageManager()) != null) {
                            InAppWebPageActivity.this.startActivity(parseUri);
                        }
                        return true;
                    }
                    // If the router returns null, getComponent throws, the catch returns false,
                    // and the WebView loads the URL normally.
                    Intent buildIntentForUrl = DeepLinkRouter.buildIntentForUrl(uri.toString(), InAppWebPageActivity.this);
                    String name = Companion.class.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "Companion::class.java.name");
                    ComponentName component = buildIntentForUrl.getComponent();
                    // The Companion's class name begins with this activity's full class name, so a
                    // routed intent that targets this activity counts as contained and the page
                    // stays in the WebView. A null component becomes the string "null", which that
                    // name does not contain, so such an intent can still be launched.
                    if (!StringsKt.contains(name, String.valueOf(component != null ? component.getClassName() : null), false)) {
                        // An intent with the VIEW action is never started from here, so false is
                        // returned and the URL loads in this WebView.
                        if (!StringsKt.equals(buildIntentForUrl.getAction(), "android.intent.action.VIEW", false)) {
                            InAppWebPageActivity.this.startActivity(buildIntentForUrl);
                            return true;
                        }
                    }
                    return false;
                } catch (Exception unused) {
                    return false;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Only the main-frame request whose URL exactly equals the start URL is fetched by
                // hand as a POST. Sub-resources and other pages get null, so the WebView loads
                // them itself.
                if (Intrinsics.areEqual("post", InAppWebPageActivity.this.getRequestType())) {
                    String url = String.valueOf(request != null ? request.getUrl() : null);
                    if (request != null && request.isForMainFrame() && url.equals(InAppWebPageActivity.this.url)) {
                        return interceptAndFetch(InAppWebPageActivity.this, url);
                    }
                    return null;
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String str) {
                // Mirrors the request-based overload for the string-URL callback; without a
                // request, there is no main-frame check, only the exact URL match.
                if (!Intrinsics.areEqual("post", InAppWebPageActivity.this.getRequestType())) {
                    return super.shouldInterceptRequest(view, str);
                }
                if (str != null && str.equals(InAppWebPageActivity.this.url)) {
                    return interceptAndFetch(InAppWebPageActivity.this, str);
                }
                return null;
            }

            @Override
            public void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
                Uri parse = Uri.parse(str);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(url)");
                // When a visited URL was launched elsewhere, going back keeps this WebView from
                // staying on that history entry.
                if (handleExternalUrl(parse)) {
                    InAppWebPageActivity.this.onBackPressed();
                }
                super.doUpdateVisitedHistory(webView, str, z);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                // Hides the full-screen loader once any page finishes; stopLoader does nothing
                // when the header is shown.
                stopLoaderFor(InAppWebPageActivity.this);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(sslErrorHandler, "handler");
                Intrinsics.checkNotNullParameter(sslError, "error");
                // The loader is stopped and the load is cancelled, so the page is left blank and
                // spinning does not continue forever.
                ToastHelper.showToastOnClick("Sorry, Unexpected SSL error occurred", null);
                stopLoaderFor(InAppWebPageActivity.this);
                sslErrorHandler.cancel();
            }
        };
    }

    /**
     * Returns null when there is no body, so fetchWebResource makes no call. Otherwise it builds a
     * JSON POST to the trimmed URL with all request headers.
     */
    public final Request buildRequest(String str) {
        String str2 = this.body;
        if (str2 != null) {
            RequestBody create = RequestBody.Companion.create(MediaType.Companion.parse("application/json; charset=utf-8"), str2);
            Request.Builder url = new Request.Builder();
            // Trim leading and trailing whitespace from the URL
            int length = str.length() - 1;
            int i = 0;
            boolean z = false;
            // Scans inward from both ends, treating any char with code up to 32 as whitespace: for
            // "  ab " i moves to 2, length drops from 4 to 3, and the substring (2, 4) is "ab".
            while (i <= length) {
                boolean z2 = Intrinsics.compare(str.charAt(!z ? i : length), 32) <= 0;
                if (z) {
                    if (!z2) {
                        break;
                    }
                    length--;
                } else if (z2) {
                    i++;
                } else {
                    z = true;
                }
            }
            url.url(str.subSequence(i, length + 1).toString()).post(create);
            addHeaders(url);
            return url.build();
        }
        return null;
    }

    /**
     * Intent headers are applied first with header, which replaces any earlier value of the same
     * name. The fixed platform, version and os headers and the bearer token are then appended with
     * addHeader.
     */
    public final void addHeaders(Request.Builder builder) {
        HashMap<String, String> hashMap = this.headers;
        if (!(hashMap == null || hashMap.isEmpty())) {
            HashMap<String, String> hashMap2 = this.headers;
            Intrinsics.checkNotNull(hashMap2);
            for (Map.Entry entry : hashMap2.entrySet()) {
                builder.header((String) entry.getKey(), (String) entry.getValue());
            }
        }
        builder.addHeader("platform", "android");
        builder.addHeader("version-name", "10.1.5.6");
        builder.addHeader("version-code", "467");
        builder.addHeader("os", String.valueOf(Build.VERSION.SDK_INT));
        // A null token object makes the not-null check throw; when called from fetchWebResource,
        // that exception is caught and the fetch returns null.
        BranerenTokenObject validTokenForUser = TokenStore.getValidTokenForUser();
        Intrinsics.checkNotNullExpressionValue(validTokenForUser, "getValidTokenForUser()");
        if (validTokenForUser.access_token != null) {
            builder.addHeader("Authorization", "Bearer " + validTokenForUser.access_token);
        }
    }

    /**
     * Runs synchronously on the WebView's request thread, since shouldInterceptRequest expects a
     * ready response. The MIME type is left null, the encoding comes from the content-encoding
     * header with "utf-8" as the default, and the body stream is passed on unread.
     */
    public final WebResourceResponse fetchWebResource(String str) {
        WebResourceResponse webResourceResponse = null;
        try {
            OkHttpClient client = ApiClients.createHttpClient();
            Request buildRequest = buildRequest(str);
            if (buildRequest != null) {
                Response execute = FirebasePerfOkHttpClient.execute(client.newCall(buildRequest));
                String header = execute.header("content-encoding", "utf-8");
                ResponseBody responseBody = execute.body();
                webResourceResponse = new WebResourceResponse(null, header, responseBody != null ? responseBody.byteStream() : null);
            }
        } catch (Exception unused) {
        }
        return webResourceResponse;
    }

    /**
     * "Stay" has no action and simply closes the dialog; only "Go Back" runs FinishAction and ends
     * the activity.
     */
    public final void showExitDialog() {
        // Finishes the activity when "Go Back" is chosen in the dialog
        final class FinishAction extends Lambda implements Function0 {
            public FinishAction() {
                super(0);
            }

            public final void finishActivity() {
                InAppWebPageActivity.this.finish();
            }

            @Override
            public Object invoke() {
                finishActivity();
                return Unit.INSTANCE;
            }
        }
        DialogHelper.INSTANCE.showDialog(this, "Alert!",
                CollectionsKt.listOf("The progress you have made will be lost"), "Stay", null,
                "Go Back", new FinishAction());
    }

    public final void initHeader() {
        this.headerLayout = (ConstraintLayout) findViewById(R.id.header_layout);
        // The header layout is only ever made visible here; when showHeader is false, it keeps
        // whatever visibility the layout file gives it.
        if (this.showHeader) {
            ConstraintLayout constraintLayout = this.headerLayout;
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.VISIBLE);
            }
        }
        this.backIcon = (ImageView) findViewById(R.id.back_iv);
        this.headerText = (TextView) findViewById(R.id.header_text);
        this.sponsorIcon = (ImageView) findViewById(R.id.header_sponsor_icon);
        this.progressBar = (LinearProgressIndicator) findViewById(R.id.header_progress_bar);
        this.headerBottomStroke = findViewById(R.id.header_bottom_stroke);
        String iconUrl = this.sponsorIconUrl;
        // The sponsor icon is loaded only for a non-empty URL; otherwise the image view keeps its
        // layout content.
        if (!(iconUrl == null || iconUrl.length() == 0)) {
            ImageView iconView = this.sponsorIcon;
            if (iconView != null) {
                ExtensionsKt.loadImage(iconView, this.sponsorIconUrl);
            }
        }
        ImageView imageView = this.backIcon;
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onBackClicked(InAppWebPageActivity.this, view);
                }
            });
        }
        TextView textView = this.headerText;
        if (textView != null) {
            // Tapping the title acts just like the header back icon: both call handleBack.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onTitleClicked(InAppWebPageActivity.this, view);
                }
            });
        }
    }

    public static final void onBackClicked(InAppWebPageActivity inAppWebPageActivity, View unused) {
        Intrinsics.checkNotNullParameter(inAppWebPageActivity, "this$0");
        inAppWebPageActivity.handleBack();
    }

    public static final void onTitleClicked(InAppWebPageActivity inAppWebPageActivity, View unused) {
        Intrinsics.checkNotNullParameter(inAppWebPageActivity, "this$0");
        inAppWebPageActivity.handleBack();
    }

    /**
     * The body is read only for the "post" request type, so buildRequest returns null for every
     * other type. The header extra is cast to HashMap, so any other serializable type would throw
     * here.
     */
    public final void getDataFromIntent() {
        this.url = getIntent().getStringExtra("url");
        this.requestType = getIntent().getStringExtra("request_type");
        this.showHeader = getIntent().getBooleanExtra("to_show_activity_header", false);
        this.sponsorIconUrl = getIntent().getStringExtra("sponsor_icon_url");
        Log.d("Sponsor Url", String.valueOf(this.sponsorIconUrl));
        this.headers = (HashMap) getIntent().getSerializableExtra("header");
        if (Intrinsics.areEqual("post", this.requestType)) {
            this.body = getIntent().getStringExtra("body");
        }
    }

    public final void initLoader() {
        this.loaderView = findViewById(R.id.loaderView);
        // The loader is handed showHeader, and startLoader and stopLoader skip it when the header
        // is shown; in that case the header progress bar reports loading instead.
        this.loader = new LoaderView(this.loaderView, Boolean.valueOf(this.showHeader));
    }

    /**
     * The plain WebChromeClient set below is replaced by the one from setupChromeClient. Cache and
     * history are cleared on every launch, so canGoBack starts false.
     */
    public final void setupWebView() {
        WebSettings settings = ((WebView) findCachedView(R.id.inAppWebPageWebView)).getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "inAppWebPageWebView.settings");
        settings.setJavaScriptEnabled(true);
        ((WebView) findCachedView(R.id.inAppWebPageWebView)).setWebChromeClient(new WebChromeClient());
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(true);
        int i = R.id.inAppWebPageWebView;
        ((WebView) findCachedView(i)).setHapticFeedbackEnabled(false);
        ((WebView) findCachedView(i)).clearCache(true);
        ((WebView) findCachedView(i)).clearHistory();
        setupChromeClient();
        WebViewClient createWebViewClient = createWebViewClient();
        if (createWebViewClient != null) {
            ((WebView) findCachedView(R.id.inAppWebPageWebView)).setWebViewClient(createWebViewClient);
        }
        // The bridge is registered after the clients and before loadStartUrl, so it is in place
        // when the first page runs its scripts.
        registerJsBridge();
    }

    public final void startLoader() {
        if (!this.showHeader) {
            LoaderView loaderView = this.loader;
            if (loaderView != null) {
                loaderView.showLoader();
            }
        }
    }

    /**
     * Looks up the cache first and falls back to findViewById, storing only views that were found;
     * a missing id returns null each time and is searched again on the next call.
     */
    public View findCachedView(int i) {
        View findViewById;
        Map<Integer, View> map = this.viewCache;
        View map2 = map.get(Integer.valueOf(i));
        if (map2 == null && (findViewById = findViewById(i)) != null) {
            map.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return map2;
    }

    public final void setupChromeClient() {
        ((WebView) findCachedView(R.id.inAppWebPageWebView)).setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                Intrinsics.checkNotNullParameter(webView, "view");
                LinearProgressIndicator progressBar = InAppWebPageActivity.this.getProgressBar();
                if (progressBar != null) {
                    progressBar.setProgress(i);
                }
                if (i == 100) {
                    ProgressBar progressBar2 = InAppWebPageActivity.this.getProgressBar();
                    if (progressBar2 != null) {
                        progressBar2.setVisibility(View.INVISIBLE);
                    }
                    View headerBottomStroke = InAppWebPageActivity.this.getHeaderBottomStroke();
                    if (headerBottomStroke != null) {
                        headerBottomStroke.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                ProgressBar progressBar3 = InAppWebPageActivity.this.getProgressBar();
                if (progressBar3 != null) {
                    progressBar3.setVisibility(View.VISIBLE);
                }
                View headerBottomStroke2 = InAppWebPageActivity.this.getHeaderBottomStroke();
                if (headerBottomStroke2 != null) {
                    headerBottomStroke2.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public final void registerJsBridge() {
        WebView webView = (WebView) findCachedView(R.id.inAppWebPageWebView);
        if (webView != null) {
            // The bridge gets the activity only through a weak reference, plus a BackPressedAction
            // that calls onBackPressed when the page asks to go back.
            WeakReference reference = new WeakReference(this);
            BackPressedAction backPressedAction = new BackPressedAction(this);
            webView.addJavascriptInterface(new JsBridge(reference, backPressedAction), InterfaceNameHolder.getInterfaceName());
        }
    }

    /**
     * With no URL in the intent, nothing is loaded, and the loader started in onCreate stays
     * visible.
     */
    public final void loadStartUrl() {
        String str = this.url;
        if (str != null) {
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    loadUrlWithHeaders(InAppWebPageActivity.this, str);
                }
            });
        }
    }

    /**
     * Intent headers go along as extra HTTP headers on the first load only. For "post" requests,
     * this load is then intercepted and replaced by fetchWebResource.
     */
    public static final void loadUrlWithHeaders(InAppWebPageActivity inAppWebPageActivity, String str) {
        Intrinsics.checkNotNullParameter(inAppWebPageActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "$url");
        if (inAppWebPageActivity.headers != null) {
            WebView webView = (WebView) inAppWebPageActivity.findCachedView(R.id.inAppWebPageWebView);
            HashMap<String, String> hashMap = inAppWebPageActivity.headers;
            Intrinsics.checkNotNull(hashMap);
            webView.loadUrl(str, hashMap);
            return;
        }
        ((WebView) inAppWebPageActivity.findCachedView(R.id.inAppWebPageWebView)).loadUrl(str);
    }

    public static final WebResourceResponse interceptAndFetch(InAppWebPageActivity inAppWebPageActivity, String str) {
        return inAppWebPageActivity.fetchWebResource(str);
    }

    /**
     * The system back action steps back through WebView history, and it only leaves the screen
     * when there is no history left.
     */
    @Override
    public void onBackPressed() {
        int i = R.id.inAppWebPageWebView;
        if (((WebView) findCachedView(i)).canGoBack()) {
            ((WebView) findCachedView(i)).goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The header back control does not walk history. With history present, it asks before leaving
     * through showExitDialog; otherwise, it finishes at once.
     */
    public final void handleBack() {
        int i = R.id.inAppWebPageWebView;
        if (((WebView) findCachedView(i)).canGoBack()) {
            showExitDialog();
        } else {
            finish();
        }
    }

    public static final void stopLoaderFor(InAppWebPageActivity activity) {
        activity.stopLoader();
    }

    public final void stopLoader() {
        if (!this.showHeader) {
            LoaderView loaderView = this.loader;
            if (loaderView != null) {
                loaderView.hideLoader();
            }
        }
    }

    public final View getHeaderBottomStroke() {
        return this.headerBottomStroke;
    }

    public final LinearProgressIndicator getProgressBar() {
        return this.progressBar;
    }

    public final String getRequestType() {
        return this.requestType;
    }

    public final void setHeaderBottomStroke(View headerBottomStroke) {
        this.headerBottomStroke = headerBottomStroke;
    }

    public final void setLoaderView(View loaderView) {
        this.loaderView = loaderView;
    }

    /** The page's intent for Kotlin callers: the companion's createIntent without a sponsor icon. */
    public static Intent createIntent(String url, Context context, boolean showHeader) {
        return Companion.createIntent(url, context, showHeader, null);
    }

    /** Opens the page for Kotlin callers: the companion's open, without the app's own link handling. */
    public static void open(String url, Context context) {
        Companion.open(url, context, false);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 4 of the mask restores the default z = false, and bit 8 restores str2 = null; open
         * passes 12 (4 | 8), so both defaults apply whatever values it passes.
         */
        public static Intent createIntent$default(Companion companion, String str, Context context, boolean z, String str2, int i, Object obj) {
            if ((i & 4) != 0) {
                z = false;
            }
            if ((i & 8) != 0) {
                str2 = null;
            }
            return companion.createIntent(str, context, z, str2);
        }

        public final Intent createIntent(String url, Context context, boolean z, String str) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, InAppWebPageActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("request_type", "get");
            intent.putExtra("to_show_activity_header", z);
            if (str != null) {
                intent.putExtra("sponsor_icon_url", str);
            }
            return intent;
        }

        public static void open$default(Companion companion, String str, Context context, boolean z, int i, Object obj) {
            if ((i & 4) != 0) {
                z = false;
            }
            companion.open(str, context, z);
        }

        public final void open(String str, Context context, boolean z) {
            Intrinsics.checkNotNullParameter(str, "url");
            Intrinsics.checkNotNullParameter(context, "context");
            // With routing on, a non-null intent from DeepLinkRouter is started in place of this
            // page. A null intent falls through to the plain in-app page.
            if (z) {
                Intent buildIntentForUrl = DeepLinkRouter.buildIntentForUrl(str, context);
                if (buildIntentForUrl != null) {
                    context.startActivity(buildIntentForUrl);
                    return;
                }
            }
            context.startActivity(createIntent$default(this, str, context, false, null, 12, null));
        }
    }
}
