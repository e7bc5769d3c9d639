/*
 * Shows one news article inside a WebView. onCreate adds the article layout into the base
 * activity's container and reads the link and optional title from the intent extras. It then binds
 * the views, configures the WebView and starts loading, in that order. The newsLink field carries
 * the URL from the intent step to the load step. A loader overlay is shown when loading starts and
 * hidden when the page finishes or a load error is reported.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.detail;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.melnetro.ExtraKeys;

import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;
import in.braneren.trainmanandroidapp.BranerenUtils;

public class MelneTroNewsDetailActivity extends BaseActivityBraneren {

    @BindView(R.id.mainWebviewSmartByte)
    public WebView mainWebviewSmartByte;
    @BindView(R.id.loaderSmartByte)
    public BranerenMaterialLoader loaderSmartByte;
    public String newsLink;

    public final void setupWebView() {
        // Creates the cookie sync singleton for this context, which older platforms pair with
        // CookieManager.
        CookieSyncManager.createInstance(this);

        // From LOLLIPOP on, third-party cookies are allowed for this WebView only; below it, only
        // the global accept-cookie switch is set.
        if (BranerenUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mainWebviewSmartByte, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        WebSettings webSettings = mainWebviewSmartByte.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);

        //prevent vibrations from webview
        mainWebviewSmartByte.setHapticFeedbackEnabled(false);

        mainWebviewSmartByte.setWebChromeClient(new WebChromeClient());
        mainWebviewSmartByte.setWebViewClient(createWebViewClient());
    }

    public final void loadNewsUrl(String newsLink){
        // The loader is shown before loadUrl so it stays visible for the whole load;
        // onPageFinished or onReceivedError in the WebViewClient hides it again.
        showLoader();
        mainWebviewSmartByte.loadUrl(newsLink);
    }

    public final void getDataFromIntent() {
        // When the intent has no extras nothing is read, and newsLink stays null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String url = getIntent().getExtras().getString(ExtraKeys.urlKey, null);
            String newsTitle = getIntent().getExtras().getString(ExtraKeys.titleKey, null);

            if (url != null) {
                newsLink = url;
            } else {
                showToast("Link not found");
                finish();
            }

            // Runs after onCreate has set the "News" title, so a title extra replaces that
            // default.
            if(newsTitle != null){
                setTitle(newsTitle);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View child = inflater.inflate(R.layout.activity_smart_bytes_news_detail, null, false);
        // The article layout must be attached here, before ButterKnife.bind in setupSubviews,
        // because the bound views are looked up in the activity's view tree.
        baseBranerenActivityMainLayoutContainer.addView(child);

        dissableToggleLetfHomeButtonToWorkLikeBackButton();

        setTitle("News");

        // The intent is read first so that newsLink is set before setupSubviews loads it.
        getDataFromIntent();
        setupSubviews();
    }

    public final void setupSubviews() {
        // Fills the @BindView fields through the matching _ViewBinding class; setupWebView and
        // loadNewsUrl both use those fields, so binding has to come first.
        ButterKnife.bind(this);
        setupWebView();
        loadNewsUrl(newsLink);
    }


    public final WebViewClient createWebViewClient()
    {
        return new WebViewClient(){

            // Returning false from both overloads keeps every link inside this WebView instead of
            // handing it to another app; the String form serves older platforms and the request
            // form newer ones.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoader();

                // Removes elements with class navigation-header-mob from the loaded page through
                // the page's own $ function; on a page that has no $, the script fails and the
                // page is left unchanged.
                runJavascript("$('.navigation-header-mob').remove();");
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding with it.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Hides the loader so that a failed request does not leave it showing.
                hideLoader();
            }
        };
    }

    public final void runJavascript(final String js) {
        // The callback ignores the value the script returns, so scripts passed here are run only
        // for their side effects on the page.
        mainWebviewSmartByte.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
            }
        });
    }

    public final void showToast(String message) {
        ToastHelper.showToastOnClick(message, null);
    }

    public final void showLoader() {
        // The title is set on every call, so the text reads "Loading" each time the loader
        // appears.
        loaderSmartByte.setTitle("Loading");
        loaderSmartByte.setVisibility(View.VISIBLE);
    }

    public final void hideLoader() {
        loaderSmartByte.setVisibility(View.GONE);
    }
}
