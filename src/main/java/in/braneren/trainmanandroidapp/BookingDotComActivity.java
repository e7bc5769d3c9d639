/*
 * Shows a hotel-booking web page in a WebView inside the base activity's container, with a loader
 * overlay until the first page finishes loading or an SSL error is hit. onCreate inflates and
 * binds the layout, configures the WebView, shows the loader, then loads a URL built from the
 * optional destination-city intent extra. The WebViewClient keeps every navigation inside the
 * WebView and hides the loader through finishPageLoading. Back presses step through the WebView's
 * history before leaving the activity.
 */
package in.braneren.trainmanandroidapp;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.analytics.SearchAnalytics;
import app.support.LoaderView;
import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;

public class BookingDotComActivity  extends BaseActivityBraneren {

    @BindView(R.id.bookingDotComWebView)
    public WebView webView;

    @BindView(R.id.loaderWebActivity)
    public BranerenMaterialLoader loader;

    @BindView(R.id.loaderView)
    public View loaderView;

    public LoaderView loadingController;

    /**
     * Appended as the aid query parameter to both URLs that onCreate can build.
     */
    public String affiliateId = "1663879";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the XML root's layout_* attributes are not applied; the
        // container gives default params when addView attaches it.
        View view = inflater.inflate(R.layout.activity_booking_dot_com, null , false);
        baseBranerenActivityMainLayoutContainer.addView(view);

        // Binding must come after addView, because the views are looked up in the attached layout
        // and the required lookups throw if they are missing.
        ButterKnife.bind(this);
        // Needs loaderView bound on the line above; showLoading and hideLoading both go through
        // this controller.
        loadingController = new LoaderView(loaderView , false);

        loader.setTitle(Braneren.getAppContext().getString(R.string.loading));

        dissableToggleLetfHomeButtonToWorkLikeBackButton();

        setTitle("Book Hotels");

        configureWebView();

        // The loader is shown only here, once before the first load, so later navigations inside
        // the page run without it.
        showLoading();

        String destCity = getIntent().getStringExtra("INTENT_KEY_DEST_CITY");
        String url = "https://m.booking.com/index.html?aid="+affiliateId+"&selected_currency=INR";


        if(BranerenUtils.hasValue(destCity)){
            String urlEncodedCity = destCity.toLowerCase().replaceAll(" " , "-");
            url = "https://www.booking.com/city/in/"+urlEncodedCity+".html?aid="+affiliateId;
        }

        webView.loadUrl(url);

        SearchAnalytics.handleSourceIntent(this , getIntent());

    }

    public final void configureWebView() {

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);

        webView.setHapticFeedbackEnabled(false);
        // Clearing cache and history before the first loadUrl means back navigation only covers
        // pages opened in this session.
        webView.clearCache(true);
        webView.clearHistory();

        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(createWebViewClient());

    }

    @Override
    public void onBackPressed() {
        // Walks back through pages visited inside the WebView; the activity closes only when no
        // earlier page remains.
        if(webView.canGoBack()){
            webView.goBack();
        }else {
            super.onBackPressed();
        }
    }

    public final WebViewClient createWebViewClient() {

        return new WebViewClient(){

            // Both overloads return false, so the WebView loads every link itself; the String form
            // is the one older platform versions call.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, not just the first, so hiding an already hidden
                // loader must be harmless.
                finishPageLoading(BookingDotComActivity.this);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Shows a toast, hides the loader and cancels, so a page with an SSL error is not
                // loaded.
                ToastHelper.showToastOnClick("Sorry, Unexpected error occurred" , null);
                finishPageLoading(BookingDotComActivity.this);
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        };


    }

    public final void showLoading() {
        loadingController.showLoader();
    }

    public final void hideLoading(){
        loadingController.hideLoader();
    }

    /**
     * Static, so the anonymous client reaches the activity through BookingDotComActivity.this.
     */
    public static void finishPageLoading(BookingDotComActivity ref) {
        ref.hideLoading();
    }
}
