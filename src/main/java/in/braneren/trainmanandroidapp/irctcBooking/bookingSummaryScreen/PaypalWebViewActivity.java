/*
 * Hosts a PayPal payment page in a WebView and turns its arrival at a success or cancel page into
 * a launch of PayPalCallbackActivity. onCreate sets the layout, binds the views, configures the
 * WebView and its client, reads the booking details from the intent, then loads the url. The
 * client watches navigations; when a url contains the success or cancel path under the app's base
 * url, its payment id is passed with the booking id, user name, gateway id and shortcut to the
 * callback screen after a delay, and this activity finishes.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;
import in.braneren.trainmanandroidapp.irctcBooking.shortcuts.BookingShortCutDM;

public class PaypalWebViewActivity  extends BaseActivityBraneren {

  @BindView(R.id.paypalWebView)
  public WebView webView;

  @BindView(R.id.paypalWebViewLoader)
  public BranerenMaterialLoader loaderIrctcWebActivity;

  public String bookingId, userName;

  public BookingShortCutDM bookingShortcut;

  public int gatewayId = -1;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_paypal_web_view);
    setTitle("RailApp");
    // Binding must follow setContentView and precede showLoadingAndSetup, which uses the bound
    // loader and WebView.
    ButterKnife.bind(this);
    hideToolbar();
    showLoadingAndSetup();

    Intent intent = getIntent();

    String url = intent.getStringExtra("INTENT_KEY_URL");

    bookingId = intent.getStringExtra("INTENT_KEY_TM_BOOKING_ID");

    userName = intent.getStringExtra("INTENT_KEY_WS_USER_NAME");

    // Stays -1 when the extra is absent.
    gatewayId = intent.getIntExtra("INTENT_KEY_GATEWAY_ID", -1);

    bookingShortcut = (BookingShortCutDM) intent.getParcelableExtra("INTENT_KEY_BOOKING_SHORTCUT");

    // loadUrl shows the loader; onPageFinished or onReceivedError hides it again.
    loadUrl(url);

  }

  public final void showLoadingAndSetup() {
    loaderIrctcWebActivity.setTitle(Braneren.getAppContext().getString(R.string.loading));

    configureWebView();
  }

  public final void configureWebView() {
    CookieSyncManager.createInstance(this);

    // From Lollipop, third-party cookies must be enabled per WebView; earlier platforms only have
    // the global accept switch.
    if(BranerenUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }else{
        CookieManager.getInstance().setAcceptCookie(true);
    }

    final WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setAllowFileAccessFromFileURLs(true);

    webView.setHapticFeedbackEnabled(false);
    webView.setWebChromeClient(new WebChromeClient());

    webView.setWebViewClient(createWebViewClient());
  }

  public final WebViewClient createWebViewClient() {
    return new WebViewClient() {

      @Override public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
      }

      @Override public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
      }

      // Each platform level reports navigations through one of the two overloads, so the SDK
      // checks handle every url once. Returning the default lets the WebView keep loading the url
      // while the redirect delay runs.
      @SuppressWarnings("deprecation") @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(!BranerenUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
          handlePaymentUrl(url);
        }
        return super.shouldOverrideUrlLoading(view, url);
      }

      @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if(BranerenUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
          handlePaymentUrl(request.getUrl().toString());
        }
        return super.shouldOverrideUrlLoading(view, request);
      }

      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
      }

      // The loader is hidden on the first finished page or error and is shown again only by
      // loadUrl.
      @Override public void onPageFinished(WebView view, String url) {
        hideLoader();
        super.onPageFinished(view, url);
      }

      @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        hideLoader();
      }

      @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels that load, so the page is not shown.
        handler.cancel(); // handle ssl error
      }
    };
  }

  public final void hideLoader() {
    loaderIrctcWebActivity.setVisibility(View.GONE);
  }

  public final void loadUrl(String url) {
    showLoader();
    webView.loadUrl(url);
  }

  public final void showLoader() {
    loaderIrctcWebActivity.setVisibility(View.VISIBLE);
  }

  public final void handlePaymentUrl(String url) {

    String baseUrl = BranerenUtils.baseUrl;
    if (baseUrl.contains("namniart")) {
      baseUrl = "www.railapp.example";
    }

    String successUrl = baseUrl + "/services/irctc/paypal-post-payment/success";
    String cancelUrl = baseUrl + "/static/pnrApp/html/paypal-cancel";

    // With baseUrl "host", a url such as
    // "host/services/irctc/paypal-post-payment/success?paymentId=P1" matches here and gives tmPid
    // "P1"; a missing paymentId gives null. Matching uses contains, so the path may appear
    // anywhere in the url, query included.
    if (url.contains(successUrl)) {

      Uri uri = Uri.parse(url);
      String tmPid = uri.getQueryParameter("paymentId");

      redirectToCallback(tmPid, true);
    } else if (url.contains(cancelUrl)) {

      Uri uri = Uri.parse(url);
      String tmPid = uri.getQueryParameter("paymentId");

      redirectToCallback(tmPid, false);
    }
  }

  public final void redirectToCallback(final String tmPid, final boolean isSuccess) {
    // The runnable is posted to the main looper, where startActivity and finish run after the
    // delay.
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override public void run() {

        // add a delay of 5 sec for success, 2 sec for cancel

        Intent intent = new Intent(PaypalWebViewActivity.this, PayPalCallbackActivity.class);

        intent.putExtra("INTENT_KEY_GATEWAY_ID", gatewayId);
        intent.putExtra("INTENT_KEY_BOOKING_SHORTCUT", bookingShortcut);
        // An existing PayPalCallbackActivity in the task is brought to the front instead of a new
        // one being stacked, and finish then removes this page from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // For example, success with tmPid "P1", bookingId "B2" and userName "u" gives
        // "in.braneren.trainmanandroidapp:/success/P1/B2/u". A null field appears as "null".
        Uri paypalIntentUri = Uri.parse("in.braneren.trainmanandroidapp:"
            + (isSuccess ? "/success/" : "/cancel/") + tmPid + "/" + bookingId + "/" + userName);

        intent.setData(paypalIntentUri);

        intent.putExtra("INTENT_KEY_SRC_WEBVIEW", true);

        PaypalWebViewActivity.this.startActivity(intent
        );
        finish();
      }
    }, isSuccess ? 5000 : 2000);
  }
}
