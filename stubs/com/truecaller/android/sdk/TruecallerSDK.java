// Stand-in for the Truecaller SDK (com.truecaller.android.sdk): Truecaller is not installed here, so no profile is ever shared and the app's own OTP sign-in runs.
package com.truecaller.android.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

public final class TruecallerSDK {
    private static TruecallerSDK instance;

    private final ITrueCallback callback;

    private TruecallerSDK(ITrueCallback callback) {
        this.callback = callback;
    }

    public static synchronized void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope.callback);
    }

    /** Before init there is no callback to tell; the SDK is unusable either way. */
    public static synchronized TruecallerSDK getInstance() {
        if (instance == null) instance = new TruecallerSDK(null);
        return instance;
    }

    public static synchronized void clear() {
        instance = null;
    }

    /**
     * The locale is ignored here, while the real SDK shows its screens in it.
     */
    public void setLocale(Locale locale) {
    }

    /** The Truecaller app is not installed. */
    public boolean isUsable() {
        return false;
    }

    public void getUserProfile(Fragment fragment) {
        reportNotInstalled();
    }

    public void getUserProfile(FragmentActivity activity) {
        reportNotInstalled();
    }

    /** No Truecaller screen was started, so no result is ever its own. */
    public boolean onActivityResultObtained(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    private void reportNotInstalled() {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailureProfileShared(new TrueError(TrueError.ERROR_TYPE_TRUECALLER_NOT_INSTALLED)));
    }
}
