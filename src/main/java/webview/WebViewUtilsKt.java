/*
 * Static WebView helpers. configureWebView turns on JavaScript and DOM storage, enables remote
 * debugging only in sandbox configuration, and applies a user agent read once from ScraperConfig
 * through a lazy value. clearWebViewCache wipes cache, history and cookies. buildEventParams turns
 * a search request into an ApiJsonResponse of event fields, using placeholders where matched names
 * are missing.
 */
package webview;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.ApiConfig;
import app.support.SessionManager;

import fare.ApiJsonResponse;

import app.availability.SearchRequestData;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WebViewUtilsKt {

    /**
     * Evaluated on the first getUserAgent call only, so later changes in ScraperConfig are not
     * picked up.
     */
    public static final Lazy userAgentLazy = LazyKt.lazy(UserAgentInitializer.INSTANCE);

    @Nullable
    public static final WebSettings configureWebView(@Nullable WebView webView) {
        WebSettings settings = webView != null ? webView.getSettings() : null;
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }
        if (settings != null) {
            settings.setDomStorageEnabled(true);
        }
        // A static, process-wide setting, applied even when webView is null.
        WebView.setWebContentsDebuggingEnabled(ApiConfig.isSandbox());
        // An empty user agent leaves the WebView default in place.
        if( BranerenUtils.hasValue(getUserAgent() )  && settings != null ) {
            settings.setUserAgentString(getUserAgent());
        }
        return settings;
    }

    public static final void clearWebViewCache(@Nullable WebView webView) {
        if( webView != null ) {
            webView.clearCache(true);
            webView.clearHistory();
        }
        // Cookies are cleared even when webView is null.
        SessionManager.clearCookiesInBackground(Braneren.getAppContext() , Boolean.FALSE);
    }

    @NonNull
    public static final ApiJsonResponse buildEventParams(@Nullable SearchRequestData reqData) {
        ApiJsonResponse eventParams = new ApiJsonResponse();
        if ( reqData != null) {
            // Placeholders stand in when no matched name exists: for example, searched train code
            // 12345 gives "12345 - XX", and source code NDLS gives "XX - NDLS".
            String middle = reqData.searchedTrainCode + " - XX";
            eventParams.put("train", BranerenUtils.hasValue(reqData.matchedTrainName) ? reqData.matchedTrainName : middle);
            eventParams.put("date", BranerenUtils.formatDayMonthYearDash(reqData.searchedDate));
            eventParams.put("travel_class", reqData.searchedClassCode);
            eventParams.put("quota", reqData.searchedQuotaCode);
            String middle1 = "XX - " + reqData.searchedSourceStationCode;
            eventParams.put("origin", BranerenUtils.hasValue(reqData.matchedSourceStation) ? reqData.matchedSourceStation : middle1);
            String middle2 = "XX - " + reqData.searchedDestinationStationCode;
            eventParams.put("destination", BranerenUtils.hasValue(reqData.matchedDestinationStation) ? reqData.matchedDestinationStation : middle2);
            eventParams.put( "platform" , "android" );
            eventParams.putInt("os", Build.VERSION.SDK_INT);
            eventParams.put("versionName" , "10.1.5.6");
            eventParams.putBoolean("prod", Boolean.TRUE);
        }
        // A null reqData yields an empty params object, never null.
        return eventParams;
    }

    @Nullable
    public static final String getUserAgent( ) {
       String userAgent =  (String)userAgentLazy.getValue();
        return userAgent;
    }
}
