/*
 * Shows the site's blog in a WebView, keeps blog pages inside it and sends other links elsewhere.
 * Site paths for PNR, trains, train route, running status and live station open the matching
 * native form, other sites go through a confirm dialog to the browser, and anything else closes
 * the screen. onCreate runs setupSubviews and then setupWebView, and each link click passes
 * through BlogWebViewClient, classifyUrl and routeTo. Page JavaScript can trigger back through
 * BlogJsInterface.
 */
package in.braneren.trainmanandroidapp.blogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.irctcBooking.TrainsSearchFormIrctcActivity;
import in.braneren.trainmanandroidapp.zalteBexV2.ZalteBexActivity;
import in.braneren.trainmanandroidapp.stationStatus.QuaroVexStatusForm;
import in.braneren.trainmanandroidapp.trainRoute.TrainRouteFormActivity;
import in.braneren.trainmanandroidapp.trainRunningStatus.RunningStatusForm;

public class BlogsMainActivity extends BaseActivityBraneren {

    /**
     * Link categories returned by classifyUrl and switched on in routeTo.
     */
    public static int typePnr = 1;
    public static int typeTrains = 2;
    public static int typeRunningStatus = 3;
    public static int typeTrain = 4;
    public static int typeQuaroVex = 5;
    public static int typeExternal = 6;
    public static int typeOther = 7;
    /**
     * Never assigned, so it holds the int default 0, which differs from every other type value.
     */
    public static int typeBlog;
    /**
     * The start page; apps=true is the same flag shouldOverrideUrlLoading adds to every blog link
     * it loads.
     */
    public static String homeUrl = "http://www.app.example/blog/?apps=true";

    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so these two calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().requestFeature(Window.FEATURE_PROGRESS);

        setContentView(R.layout.activity_blogs_main);
        // setupSubviews must run first because setupWebView uses the webView it looks up.
        setupSubviews();
        setupWebView();
    }


    @Override
    public void onBackPressed() {
        String url = webView.getUrl();
        // Leaves the screen when there is no history or the current page is exactly the home URL,
        // ignoring case; otherwise steps back one page.
        if (!webView.canGoBack() || url.equalsIgnoreCase(BlogsMainActivity.homeUrl)) {
            super.onBackPressed();
        } else
            webView.goBack();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from a routed form sends another screen hit.
        sendAnalyticsData();
    }


    public final void setupWebView() {
        final Context activity = this;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                // Page console output goes to logcat, and returning true marks the message as
                // handled.
                Log.d("MyApplication", cm.message() + " -- From line "
                        + cm.lineNumber() + " of "
                        + cm.sourceId());
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                ((Activity) activity).setProgress(progress * 1000);
            }
        });

        // The start page is homeUrl unless the intent carries a non-empty BLOG_URL_INITIAL_KEY
        // that passes isAppUrl, so an extra pointing at another site is ignored.
        String url = homeUrl;
        try {
            if (getIntent().getExtras() != null) {
                String tempUrl = getIntent().getExtras().getString("BLOG_URL_INITIAL_KEY", "");
                if (!tempUrl.isEmpty() && isAppUrl(tempUrl))
                    url = tempUrl;

            }
            // Any exception in this block is swallowed, leaving the WebView without a loaded page.
            webView.loadUrl(url);
            // Page scripts reach BlogJsInterface through the global name BlogWebInterface.
            webView.addJavascriptInterface(new BlogJsInterface(), "BlogWebInterface");
        } catch (Exception ignored) {
        }


    }

    public void sendAnalyticsData() {
        Tracker t = ((Braneren) getApplication()).getTracker(Braneren.TrackerType.APP_TRACKER);
        t.setScreenName("Blog Detail screen");
        // The screen name is set on the shared app tracker before the view hit is sent.
        t.send(new HitBuilders.AppViewBuilder().build());
    }

    public final void setupSubviews() {
        progressBar = (ProgressBar) findViewById(R.id.progressBarBlogMainActivity);
        // Hidden here, then made visible by the BlogWebViewClient constructor below, so it shows
        // until the first page finishes.
        progressBar.setVisibility(View.INVISIBLE);
        CookieManager.getInstance().setAcceptCookie(true);
        webView = (WebView) findViewById(R.id.mainWebview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        webView.setWebViewClient(new BlogWebViewClient(progressBar));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                WebView newWebView = new WebView(BlogsMainActivity.this);
                // With multiple windows enabled above, a page's request for a new window arrives
                // here, and a fresh WebView is handed back through the transport message without
                // being added to any layout.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });
    }

    public class BlogWebViewClient extends WebViewClient {
            /*
            *  progress bar to show loading screen for webview
            *  Starting loading of page
            */

        public ProgressBar progressBar;

        public BlogWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
            this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            this.progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link click is handled here and never by the WebView itself: non-blog links are
            // routed, and blog links are reloaded with apps=true, so .../blog/post becomes
            // .../blog/post?apps=true and .../blog/?p=1 becomes .../blog/?p=1&apps=true.
            int type = classifyUrl(url);
            if (type != BlogsMainActivity.typeBlog) {
                routeTo(url, type);
                return true;
            }
            if (url.contains("?"))
                url = url + "&apps=true";
            else
                url = url + "?apps=true";
            view.loadUrl(url);
            return true;
        }

    }

    public final int classifyUrl(String url) {
        // Both checks must pass: the host match in isAppUrl ignores case, but indexOf is
        // case-sensitive, so an upper-case host is treated as external.
        boolean isBraneren = (url.indexOf("://www.app.example") >= 0) && isAppUrl(url);
        if (!isBraneren)
            return typeExternal;

        url = url.substring(url.indexOf("://www.app.example") + 18);
        String[] parts = url.split("/");
        int type = typeOther;
        if (parts.length <= 1)
            return type;

        String subpathPart = parts[1];
        // The first path segment is matched ignoring case; an unmatched segment stays typeOther.
        if (subpathPart.equalsIgnoreCase("trains"))
            type = BlogsMainActivity.typeTrains;
        else if (subpathPart.equalsIgnoreCase("train"))
            type = BlogsMainActivity.typeTrain;
        else if (subpathPart.equalsIgnoreCase("running-status"))
            type = BlogsMainActivity.typeRunningStatus;
        else if (subpathPart.equalsIgnoreCase("pnr"))
            type = BlogsMainActivity.typePnr;
        else if (subpathPart.equalsIgnoreCase("live-station"))
            type = BlogsMainActivity.typeQuaroVex;
        else if (subpathPart.equalsIgnoreCase("blog") || subpathPart.equalsIgnoreCase("category"))
            type = BlogsMainActivity.typeBlog;

        return type;
    }

    public final void routeTo(String url, int type) {
        // typeOther and any unknown type close this screen instead of loading the page.
        if (type == typeOther)
            backPressedSuper();
        else if (type == typePnr) {
            Intent intent = new Intent(this, ZalteBexActivity.class);
            startActivity(intent);
        } else if (type == typeTrains) {
            Intent intent = new Intent(this, TrainsSearchFormIrctcActivity.class);
            startActivity(intent);
        } else if (type == typeQuaroVex) {
            Intent intent = new Intent(this, QuaroVexStatusForm.class);
            startActivity(intent);
        } else if (type == typeTrain) {
            Intent intent = new Intent(this, TrainRouteFormActivity.class);
            startActivity(intent);
        } else if (type == typeRunningStatus) {
            Intent intent = new Intent(this, RunningStatusForm.class);
            startActivity(intent);
        } else if (type == typeExternal) {
            // Links to other sites open only after the user confirms.
            showOpenLinkDialog(url);
        } else
            backPressedSuper();
    }

    public final void backPressedSuper() {
        // Skips this class's onBackPressed, so the screen closes even when the WebView has
        // history.
        super.onBackPressed();
    }

    private boolean isAppUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && "www.app.example".equalsIgnoreCase(uri.getHost());
    }

    public final void showOpenLinkDialog(final String url) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Open Link in Browser");

        alertDialogBuilder
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // OK hands the URL to whatever app handles ACTION_VIEW; Cancel just closes
                        // the dialog, and the WebView stays on its page because the click was
                        // already consumed.
                        openInBrowser(url);
                    }
                })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    public final void openInBrowser(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    public class BlogJsInterface {
        @JavascriptInterface
        public void onBrowserBack() {
            // JavaScript interface calls arrive off the UI thread, so the back action is posted to
            // the main looper.
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        }
    }


}
