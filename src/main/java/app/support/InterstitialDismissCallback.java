/*
 * Reacts to an interstitial shown from the cache by scheduling an AdFreeDialog on the activity
 * held in AppOpenManager.currentAppCompatActivity.
 */
package app.support;

import android.os.Handler;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.dialog.AdFreeDialog;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.appOpen.AppOpenManager;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    // Sets up the dialog on the current activity half a second after this callback fires
    @Override
    public void pMdIRV1uyTNWXDM0VTdG() {
        super.pMdIRV1uyTNWXDM0VTdG();
        try {
            if (Braneren.initialized && !RemoteConfigStore.isNeedToBlockAd()) {
                // The no-argument Handler posts to the current thread's Looper, and any exception
                // while scheduling is swallowed.
                new Handler().postDelayed(InterstitialDismissCallback::loadAppOpenAd, 500);
            }
        } catch (Exception ex) {
        }
    }

    private static void loadAppOpenAd() {
        // If no activity is held when the delay ends, nothing is shown.
        if (AppOpenManager.currentAppCompatActivity != null) {
            new AdFreeDialog(AppOpenManager.currentAppCompatActivity).setupDialog();
        }
    }
}
