/*
 * Shows a forum site inside a WebView and links the forum's single sign-on to the app's own login.
 * The WebView is kept in a static field and reused by later instances: its settings are applied
 * once, but its clients and parent container are replaced each time. Navigation to two paths on
 * the configured host is intercepted. The logout path clears the session and reloads the forum.
 * The login path passes its sso and sig parameters to verifyLogin, which checks the user with a
 * bearer token and may first ask for email verification or sign-in; fetchSsoLogin then loads the
 * backend's redirect URL. When sign-in finishes, onActivityResult resumes the login with the saved
 * pair.
 */
package in.braneren.trainmanandroidapp.branerenForum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import auth.TokenStore;

import com.google.gson.JsonObject;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.api.BranerenUserLoginInterface;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiClients;

import app.profile.VerifyEmailDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.signin.ui.SignUpSignInBottomSheet;

import app.support.SessionManager;
import app.support.ToastHelper;

public class BranerenForumWebActivity extends BaseActivityBraneren {

    /**
     * Static so the configured WebView outlives this activity. setupWebview creates it only when
     * null and moves it from any old parent into this activity's container.
     */
    public static WebView webView;
    public ProgressBar progressBar;
    public ProgressBar splashProgressBar;
    public LinearLayout webviewContainer;
    public LinearLayout splashLayout;
    public VerifyEmailDialog verifyEmailDialog;

    public final String forumUrl = "https://forum.railapp.example/";
    /**
     * handleUri compares this host and the two paths below without regard to case.
     */
    public final String domain = "www.railapp.example";
    public final String loginPath = "/forum-login";
    public final String logoutPath = "/static/pnrApp/html/logout.html";

    /**
     * initialiseFromIntent appends the KEY_INTENT_LANDING_URL extra to forumUrl, so a tag of
     * "t/123" loads forumUrl + "t/123". Without the extra, the forum root is loaded.
     */
    public String landingUrl = forumUrl;
    /**
     * Holds the sso/sig pair while the sign-in sheet is open, so onActivityResult can resume the
     * login.
     */
    public String pendingSso,pendingSig;
    public BranerenTokenObject tokenObject;
    /**
     * Counts the login-button injections in onPageFinished. It is never reset, so the check of <=
     * 2 allows three injections in this activity's life.
     */
    public int pageLoadRetries = 0;
    public SignUpSignInBottomSheet signInBottomSheet = SignUpSignInBottomSheet.newInstance();

    @Override
    public void finishSigninSignupBottomSheet(boolean b) {
        signInBottomSheet.dismiss();
        // Sends the result through onActivityResult with RESULT_OK, so closing the sheet runs the
        // same resume path as an activity result.
        onActivityResult(SignUpSignInBottomSheet.Companion.getCodeW(), Activity.RESULT_OK, new Intent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_braneren_forum_web, null, false);
        baseBranerenActivityMainLayoutContainer.addView(contentView);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();
        initialiseFromIntent();
        setupSubviews();
    }

    public final void initialiseFromIntent() {
        tokenObject = TokenStore.getToken();
        if (getIntent()!=null && getIntent().getExtras()!=null) {
            String tag = getIntent().getExtras().getString("KEY_INTENT_LANDING_URL", null);
            if (tag!=null) {
                landingUrl = forumUrl + tag;
            }
        }
    }

    public final void setupSubviews(){
        webviewContainer = findViewById(R.id.branerenForumMainWebviewContainer);
        splashProgressBar = findViewById(R.id.branerenForumProgressBarSplash);
        setupWebview();
    }

    public final void setupWebview(){
        progressBar = findViewById(R.id.branerenForumProgressBar);
        splashLayout = findViewById(R.id.branerenForumSplash);
        // Settings are applied only when the shared WebView is first created. The clients below
        // are set on every call because they refer to this instance's views.
        if (webView==null){
            webView = new WebView(Braneren.getAppContext());
            webView.clearCache(true);
            webView.clearHistory();
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setDomStorageEnabled(true);
            webView.setHapticFeedbackEnabled(false);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress runs from 0 to 100 and fills the splash bar. showSplash resets it to 0
                // before each load.
                splashProgressBar.setProgress(progress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            public final boolean handleUri(Uri uri) {
                String host = uri.getHost();
                // A URI without a host is not intercepted, and returning false lets the WebView
                // load it.
                if (host == null) {
                    return false;
                }
                // For logout, clear the session and the cached token, then reload the forum behind
                // the splash. Returning true stops the WebView from loading the logout page
                // itself.
                if (host.toLowerCase().equalsIgnoreCase(domain) && uri.getPath().equalsIgnoreCase(logoutPath)){
                    SessionManager.logout();
                    ToastHelper.showToastOnClick("Successfully logged out",null);
                    tokenObject = null;
                    loadUrl(forumUrl);
                    showSplash();
                    return true;
                }

                // For login, pass the sso and sig query parameters on; either may be null if
                // absent. Returning true cancels the navigation.
                if (host.toLowerCase().equalsIgnoreCase(domain) && uri.getPath().equalsIgnoreCase(loginPath)){
                    startLogin(uri.getQueryParameter("sso"), uri.getQueryParameter("sig"));
                    return true;
                }

                return false;
            }

            // This older overload and the WebResourceRequest one both go through handleUri, so
            // every API level follows the same rules.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUri(Uri.parse(url));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUri(request.getUrl());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // loadUrl always loads about:blank first, so that finish must not hide the splash;
                // only the real page's finish does.
                if (!url.equalsIgnoreCase("about:blank")){
                    splashLayout.setVisibility(View.GONE);
                }

                if (tokenObject!=null && pageLoadRetries<=2){
                    // while a token is present, trigger the forum's login button on up to three page loads
                    webView.loadUrl("javascript:(function() {$('.login-button').click()})()");
                    pageLoadRetries++;
                }

                // Hides the #bar element after every page finish. The script uses the page's own $
                // function.
                webView.loadUrl("javascript:(function() {$('#bar').hide() })()");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On an SSL error the load is cancelled and a toast is shown.
                ToastHelper.showToastOnClick("SSL error occurred", null);
                handler.cancel();
            }
        });

        ViewGroup.LayoutParams  params = new ViewGroup.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        if (webView.getParent()!=null) {
            ((LinearLayout) webView.getParent()).removeAllViews();   //remove the shared webview from its previous parent, if it has one.
        }
        webviewContainer.addView(webView);
        // History is cleared after reattaching, so Back cannot reach pages that an earlier
        // instance loaded.
        webView.clearHistory();
        loadUrl(landingUrl);
        showSplash();
    }

    public final void startLogin(String sso,String sig){
        verifyLogin(sso, sig);
    }

    public final void loadUrl(String stringUrl){
        // Blanking first clears the old page before the new one appears. onPageFinished and
        // onBackPressed both skip these about:blank entries.
        webView.loadUrl("about:blank");
        webView.loadUrl(stringUrl);
    }

    public final void showProgressBar(){
        progressBar.setVisibility(View.VISIBLE);
    }

    public final void hideProgressBar(){
        progressBar.setVisibility(View.GONE);
    }

    public final void verifyLogin(String sso,String sig){
        // When not logged in, open the sign-in sheet, which saves sso/sig so that onActivityResult
        // can retry.
        if (!SessionManager.isLoggedIn()) {
            showSignInSheet(sso, sig);
            return;
        }
        Map<String, String> authMap = new HashMap<>();
        authMap.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        // Fetches the user's details with the stored token. Only a successful response with a
        // verified email goes on to the SSO step.
        Call<BranerenUserSavedSearchesObject> branerenSSOUrlResponseCall = ApiClients.getBranerenRetrofit().create(BranerenUserLoginInterface.class).getUserDetailsForLoggedInUser("YOUR_APP_ID", authMap);
        showProgressBar();
        branerenSSOUrlResponseCall.enqueue(new Callback<BranerenUserSavedSearchesObject>() {
            @Override
            public void onResponse(Call<BranerenUserSavedSearchesObject> call, Response<BranerenUserSavedSearchesObject> response) {
                hideProgressBar();
                // A 401 response logs out and shows nothing more; any other failed response does
                // nothing beyond hiding the progress bar.
                if (response.code() == 401){
                    SessionManager.logout();
                } else if (response.body() != null && response.body().isSuccess()) {
                    BranerenUserSavedSearchesObject resp = response.body();
                    // Missing data or an unverified email opens VerifyEmailDialog, with the email
                    // or "" when there is none, and stops the login.
                    if (resp.getData() == null || !resp.getData().getUser().getEmail_verified()){
                        String email = resp.getData() == null ? null : resp.getData().getUser().getEmail();
                        if(email == null)
                            email = "";
                        verifyEmailDialog = new VerifyEmailDialog(BranerenForumWebActivity.this,email);
                        verifyEmailDialog.show(BranerenForumWebActivity.this);
                        return;
                    }
                    // tokenObject is the value cached at creation or after sign-in, so it can be
                    // null even while the session reports a login.
                    if (tokenObject == null) {
                        showSignInSheet(sso, sig);
                    }else{
                        fetchSsoLogin(sso, sig);
                    }
                }
            }

            @Override
            public void onFailure(Call<BranerenUserSavedSearchesObject> call, Throwable t) {
                hideProgressBar();
            }
        });
    }

    public final void fetchSsoLogin(String sso,String sig){
        Map<String, String> authMap = new HashMap<>();
        // Needs a non-null tokenObject; verifyLogin checks this before calling here.
        authMap.put("Authorization","Bearer "+tokenObject.access_token);
        showProgressBar();
        Call<JsonObject> branerenSSOUrlResponseCall = ApiClients.getBranerenRetrofit().create(BranerenUserLoginInterface.class).getSSOUrlForLogin(sso, sig, authMap);
        branerenSSOUrlResponseCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                hideProgressBar();
                // Only a body that contains redirect_to loads anything. That URL completes the
                // forum login inside the WebView, behind the splash.
                if (response.body()!=null && response.body().has("redirect_to")){
                    String redirectUrl = response.body().getAsJsonPrimitive("redirect_to").getAsString();
                    loadUrl(redirectUrl);
                    showSplash();
                }

                Log.d("YES","YES");
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideProgressBar();
                Log.d("NO","NO");
            }
        });
    }

    public final void showSplash(){
        // Resets the bar so each new load starts from zero. onPageFinished hides the layout again
        // once a real page has finished.
        splashProgressBar.setProgress(0);
        splashLayout.setVisibility(View.VISIBLE);
    }

    public final void showSignInSheet(String sso,String sig){
        pendingSso = sso;
        pendingSig = sig;
        Bundle bundle = new Bundle();
        SignUpSignInBottomSheet.Companion companion = SignUpSignInBottomSheet.Companion;
        // Opens the sheet in the login state given by getCodeS.
        bundle.putInt(companion.getArgUserLoginState(), companion.getCodeS());
        signInBottomSheet.setArguments(bundle);
        signInBottomSheet.show(getSupportFragmentManager(), null);
        overridePendingTransition(R.anim.model_view_activity_transition, R.anim.no_change_transition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 211: result of the sign-in flow
        if (requestCode == 211) {
            // Reads the token again because sign-in may have just stored one. The login resumes
            // only when a token and both pending values are present; the pending values are not
            // cleared here.
            tokenObject = TokenStore.getToken();
            if (tokenObject!=null && pendingSig!=null && pendingSso!=null){
                startLogin(pendingSso,pendingSig);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (webView!=null){
            // Walks back from one step before the current entry, skipping about:blank entries. For
            // a history of blank, forum, blank, topic at index 3, step -1 is blank and step -2 is
            // forum, so goBackOrForward(-2) runs.
            WebBackForwardList whistoryBackList = webView.copyBackForwardList();
            String lastUrl = null;
            int negInc = -1;
            boolean canGoBack = webView.canGoBackOrForward(negInc);
            while(canGoBack){
                if (!whistoryBackList.getItemAtIndex(whistoryBackList.getCurrentIndex()+(negInc)).getUrl().equals("about:blank")){
                    webView.goBackOrForward(negInc);
                    lastUrl  = whistoryBackList.getItemAtIndex(-negInc).getUrl();
                    break;
                }
                negInc--;
                canGoBack = webView.canGoBackOrForward(negInc);
            }
            // When no earlier non-blank entry exists, blank the page and let the activity close.
            if (lastUrl == null) {
                webView.loadUrl("about:blank");
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Blanks the shared WebView and removes it from this container, so the next instance
            // can attach it without old content showing.
            webView.loadUrl("about:blank");
        }
        webviewContainer.removeAllViews();
        super.onDestroy();
    }
}
