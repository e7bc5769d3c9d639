package in.braneren.trainmanandroidapp.zalmera;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import in.braneren.trainmanandroidapp.R;

public class ZalmeraFullScreenWebActivity extends AppCompatActivity {

    public final static String ZALMERA_INTENT_KEY_GAMEID = "ZALMERA_INTENT_KEY_GAMEID";
    public final static String ZALMERA_INTENT_KEY_VIEWALL = "ZALMERA_INTENT_KEY_VIEWALL";

    private WebView zalmeraMainWebview;

    /**
     * Without an intent or extras nothing is loaded and the WebView stays empty. Only the game id
     * extra is read; if it is absent, the all-games page loads.
     */
    private void initialiseFromIntent(){
        // get the contents and load the game
        if(getIntent() == null) return;
        if(getIntent().getExtras() == null) return;

        String gameId = getIntent().getExtras().getString(ZALMERA_INTENT_KEY_GAMEID, null);
        if(gameId == null) {
            loadAllGamesPage();
        }else{
            loadGameWithId(gameId);
        }
    }

    private void loadGameWithId(String gameId){
        String fulllUrl = "https://games.zalmera.com/" + "g/" + gameId + "?id=YOUR_ZALMERA_ID";
        zalmeraMainWebview.loadUrl(fulllUrl);
    }

    private void setupWebview(){
        zalmeraMainWebview = (WebView)this.findViewById(R.id.zalmeraMainWebview);
        // Enable Javascript
        WebSettings webSettings = zalmeraMainWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // removes the long press feedback you get when long clicking a webview
        zalmeraMainWebview.setHapticFeedbackEnabled(false);
        // Force links and redirects to open in the WebView instead of in a browser
        zalmeraMainWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zalmera_full_screen_web);
        // setupWebview must run first because the loaders use zalmeraMainWebview, which is null
        // until it is found in the layout.
        setupWebview();
        initialiseFromIntent();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clean up webview
        zalmeraMainWebview.destroy();
        // The view is destroyed before its cache database is deleted; it must not be used after
        // this.
        deleteDatabase("webviewCache.db");
    }

    private void loadAllGamesPage(){
        zalmeraMainWebview.loadUrl("https://games.zalmera.com/" + "?id=YOUR_ZALMERA_ID");
    }
}
