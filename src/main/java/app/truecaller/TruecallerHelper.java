/*
 * Wraps the Truecaller SDK for sign-in. initSdk builds the SDK scope from the stored callback and
 * the weakly held context. fetchUserProfile starts a profile request from a fragment, first
 * initializing the SDK if that has not happened. isLoginAvailable gates the feature on SDK
 * usability and a remote config flag, and profile results arrive through the ITrueCallback rather
 * than as return values.
 */
package app.truecaller;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.TruecallerSdkScope;

import app.support.RemoteConfigStore;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class TruecallerHelper {

    public ITrueCallback callback;
    public boolean sdkInitialized;
    /**
     * Held weakly so the helper does not keep a Context alive; if it has been collected, initSdk
     * returns without initializing and leaves sdkInitialized false.
     */
    public WeakReference<Context> contextRef;

    public final void initSdk() {
        final Context context = contextRef.get();
        if (context == null) { return; }
        TruecallerSDK.init(new TruecallerSdkScope.Builder(context, callback)
                .consentMode(128)
                .buttonColor(Color.parseColor("#FFFF6600"))
                .buttonTextColor(Color.parseColor("#FFFFFF"))
                .loginTextPrefix(0)
                .loginTextSuffix(0)
                .ctaTextPrefix(0)
                .buttonShapeOptions(1024)
                .footerType(64)
                .consentTitleOption(0)
                .sdkOptions(16)
                .build());
        // The flag is set before the locale call, so a failure there, which is swallowed, does not
        // cause a second init.
        sdkInitialized = true;
        try {
            TruecallerSDK.getInstance().setLocale(Locale.US);
        }catch (Exception e) {
        }
    }

    public TruecallerHelper(@NonNull ITrueCallback iTrueCallback, @NonNull WeakReference<Context> weakContext) {
        callback = iTrueCallback;
        contextRef = weakContext;
    }

    public final void fetchUserProfile(Fragment fragment) {
        if (fragment == null) { return; }
        // Any exception thrown while requesting the profile is caught and dropped, so a failed
        // request stays silent here.
        try {
            if (sdkInitialized) {
                TruecallerSDK.getInstance().getUserProfile(fragment);
            }else {
                initSdk();
                TruecallerSDK.getInstance().getUserProfile(fragment);
            }
        }catch (Exception e) {
        }
    }

    public final boolean isLoginAvailable() {
        // Both conditions must hold: the SDK reports itself usable and the remote config enables
        // Truecaller login.
        return TruecallerSDK.getInstance().isUsable() && RemoteConfigStore.isTruecallerLoginEnabled();
    }
}
