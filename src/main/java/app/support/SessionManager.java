/*
 * Handles login state and teardown of a user session. isLoggedIn checks the stored token. logout
 * clears the token, profile data, saved PNRs, caches and remote-config flags, then wipes WebView
 * cookies and storage through clearCookiesInBackground, which runs clearCookies on a new
 * HandlerThread.
 */
package app.support;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import com.facebook.login.LoginManager;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.homePage.prisaNo.PrisaNoData;
import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;

import java.util.HashMap;

import app.cyb.repo.CYBRepository;
import app.prisano.JourneyPrefs;
import app.timing.FetchTimer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import auth.TokenStore;
import signin.ProfileUpdatePrefs;

public class SessionManager {

    public static Boolean isLoggedIn() {


        BranerenTokenObject tokenObject = TokenStore.getToken();

        // A token without an access_token counts as logged out.
        if (tokenObject != null) {

            if (tokenObject.access_token != null) return true;
        }

        return false;
    }

    public static void clearCookies(Boolean sslError) {

        try {

            CookieManager cookieManager = CookieManager.getInstance();
            // The whitelist comes from Firebase Remote Config as comma-separated URLs. Their
            // cookies are snapshotted before everything is removed, so they can be put back.
            String cookieWhiteListURLS = FirebaseRemoteConfig.getInstance().getString("key_whitelisted_cookie_urls");
            String[] URLs = cookieWhiteListURLS.split(",");
            HashMap<String, String> urlCookies = new HashMap<>();

            for (String url : URLs) {

                String cookie = cookieManager.getCookie(url);
                urlCookies.put(url, cookie);

            }


            cookieManager.removeAllCookies(null);
            // With an SSL error, the saved cookies are not restored and all WebStorage data is
            // deleted as well.
            if (sslError) {
                WebStorage.getInstance().deleteAllData();
            } else {
                for (String url : urlCookies.keySet()) {
                    String savedCookies = urlCookies.get(url);
                    // a whitelisted URL without cookies has nothing to restore
                    if (savedCookies == null) continue;
                    // getCookie returns pairs joined by semicolons, so each pair is split out,
                    // trimmed and set again one by one.
                    String[] currentCookies = savedCookies.split(";");

                    for (String currentCookie : currentCookies) {
                        cookieManager.setCookie(url, currentCookie.trim());
                    }
                }

            }

        } catch (Exception ignore) {
        }

    }

    public static void clearCookiesInBackground(Context context, Boolean sslError) {

        // The context is only checked for null; when it is null, no cleanup is scheduled.
        if (context != null) {

            // Each call starts its own HandlerThread, so the cookie work stays off the caller's
            // thread.
            HandlerThread handlerThread = new HandlerThread("handlerThread");
            handlerThread.start();
            final Handler handler = new Handler(handlerThread.getLooper());
            handler.post(() -> clearCookies(sslError));
        }

    }

    public static void logout() {
        // Clearing the token first makes isLoggedIn return false for every step that runs after
        // it.
        TokenStore.setToken(null);
        LoginManager.getInstance().logOut();


        UserProfilePrefs.clearAllUserData();
        JourneyPrefs.instance.setSelectedPnrNumber("-1");
        PrisaNoData.handleJCKeyWhenLogout("-1");
        BranerenUtils.clearBookedPnrs();

        //analytics changes
        EventManager.INSTANCE.onLogout();

        //clear webview cache
        SessionManager.clearCookiesInBackground(Braneren.getAppContext(), true);

        RemoteConfigStore.setSyncRecentZalteBex(true);
        ProfileUpdatePrefs.setProfileUpdatePending(false);

        Braneren.getInstance().clearCache();
        PnrSaveUtils.INSTANCE.deleteAllSavedPNRs();

        //banner ad block
        RemoteConfigStore.setNeedToBlockAd(false);

        //clear referral code
        RemoteConfigStore.setDynamicsLinkReferralCode("");

        //no free cancellation pre-selected for the next user
        new RemoteConfigStore().pushFcsOpted(false);

        //reset fetch timer
        FetchTimer.instance.setTimeoutMillis(-1);

        //clear cyb card info (off the main thread, which Room refuses)
        AsyncTask.execute(() -> new CYBRepository(BranerenDatabase.instance(Braneren.getAppContext())).clearAll());

        //irctc info
        RemoteConfigStore.pushCachedIrctcPasswords(BranerenUtils.mapToJsonString(new HashMap<>()));
        RemoteConfigStore.saveLocalCachedIrctcPasswords("");

        //clear ad status
        RemoteConfigStore.resetAdState();

    }



}
