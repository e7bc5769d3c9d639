/*
 * Exposes actions to JavaScript running in a WebView through @JavascriptInterface methods:
 * dialling support, copying text, opening deep links, sharing, and requesting back navigation. The
 * Context is held through a WeakReference, so each action quietly does nothing once the Context
 * has been collected. Back presses are posted to the main looper, because JavaScript interface
 * calls arrive on a WebView background thread rather than the UI thread.
 */
package app.webbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import app.model.DeepLinkRouter;
import app.support.RemoteConfigStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.lang.ref.WeakReference;

public abstract class WebAppBridge {
    public WeakReference<Context> contextRef;
    /**
     * Required to be non-null by the constructor check; it is invoked on the main thread through
     * backPress$lambda$4.
     */
    public final Function0<Unit> backPressCallback;

    public WebAppBridge(WeakReference<Context> contextRef, Function0<Unit> backPress) {
        Intrinsics.checkNotNullParameter(backPress, "backPress");
        this.contextRef = contextRef;
        this.backPressCallback = backPress;
    }

    @JavascriptInterface
    public final void supportCall(String str) {
        callSupport(str);
    }

    @JavascriptInterface
    public final void copyToClipboard(String str) {
        // The weak reference is read again for each use, so these checks only guard against a
        // Context that is already gone.
        if (contextRef != null && (contextRef != null ? contextRef.get() : null) != null)
            BranerenUtils.copyToClipboard(
                    "",
                    str,
                    "",
                    contextRef != null ? contextRef.get() : null
            );
    }

    @JavascriptInterface
    public final void ctaCallback(String str) {
        if (contextRef != null && (contextRef != null ? contextRef.get() : null) != null) {
            Context context = contextRef != null ? contextRef.get() : null;
            // Throws if the reference was cleared between the guard above and this read.
            Intrinsics.checkNotNull(context);
            context.startActivity(
                    DeepLinkRouter.buildIntentForUrl(str, contextRef != null ? contextRef.get() : null)
            );
        }
    }

    @JavascriptInterface
    public final void share(String str, String str2) {
        if (contextRef != null && (contextRef != null ? contextRef.get() : null) != null)
            BranerenUtils.shareSubjectAndText(
                    str,
                    str2,
                    contextRef != null ? contextRef.get() : null
            );
    }

    @JavascriptInterface
    public final void backPress() {
        WebAppBridge this$0 = this;
        // Even with a zero delay, the callback is queued to run on a later main-loop pass rather
        // than inline.
        new Handler(Looper.getMainLooper()).postDelayed(() -> backPress$lambda$4(this$0), 0L);
    }

    public final void callSupport(String str) {
        if (contextRef != null) {
            Context context = (contextRef != null ? contextRef.get() : null);
            if (context != null) {
                // Read before the try so the catch block can fall back to the same number.
                String bookingCustomerSupport = RemoteConfigStore.getBookingCustomerSupport();
                try {
                    // A null or empty argument dials the configured support number; for example,
                    // "" dials bookingCustomerSupport.
                    if (str == null || str.length() == 0) {
                        BranerenUtils.dialPhoneNumber(
                                contextRef != null ? contextRef.get() : null,
                                bookingCustomerSupport
                        );
                    } else {
                        BranerenUtils.dialPhoneNumber(
                                contextRef != null ? contextRef.get() : null,
                                str
                        );
                    }
                    Braneren.getInstance().trackEvent("CALL_SUPPORT", "SOURCE", "HELP_SUPPORT");
                } catch (Exception e) {
                    BranerenUtils.dialPhoneNumber(
                            contextRef != null ? contextRef.get() : null,
                            bookingCustomerSupport
                    );
                }
            }
        }
    }

    /**
     * Static helper that takes the bridge as an explicit receiver, used by the posted lambda in
     * backPress.
     */
    public static final void backPress$lambda$4(WebAppBridge this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.backPressCallback.invoke();
    }
}
