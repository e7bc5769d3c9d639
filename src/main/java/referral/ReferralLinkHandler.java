/*
 * Uses one shared instance to resolve dynamic links from incoming intents and store the codes they
 * carry. handleIntent starts the lookup and hands the finished task to the function from
 * getLinkTaskHandler. saveReferralFromUri stores referral_code and promo_code, and
 * saveReferralFromLink stores only the referral code from a plain URL string.
 */
package referral;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.Braneren;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/***
 * Reads the referral and promo codes carried by dynamic links.
 */
public final class ReferralLinkHandler {
    /**
     * Last referral code read from a link. It stays empty until a link carries referral_code, and
     * each later link with one overwrites it.
     */
    public static String referralCode = "";
    public static final int DEFAULT_LIMIT = 7 + 1;

    /**
     * Created when the class loads. handleIntent and saveReferralFromLink synchronize on it, so
     * those two never run at the same time on this instance.
     */
    public static final ReferralLinkHandler instance = new ReferralLinkHandler();

    /***
     * function to handle the intent for dynamic link.
     */
    public final synchronized void handleIntent(@Nullable final Intent intent1) {
        // A null intent starts no lookup at all.
        if (null != intent1) {
            try {
                // getDynamicLink returns a Task at once and the link is resolved later, so this
                // method returns before any code is stored.
                Task result = FirebaseDynamicLinks.getInstance().getDynamicLink(intent1);
                Function1 taskHandler = this.getLinkTaskHandler();
                // On completion the task goes to the shared handler, which reads the link from it.
                // Failures go to logError.
                result.addOnCompleteListener((task) -> onTaskComplete(taskHandler, task)).addOnFailureListener((ex) -> logError(ex));
            } catch (Exception e) {
            }
        }
    }

    public final Function1<Task<PendingDynamicLinkData>, Unit> getLinkTaskHandler() {
        return LinkTaskHandler.instance;
    }

    /**
     * Reads both query parameters. Each is stored only when present, so a link lacking one keeps
     * the earlier value for it.
     */
    public final void saveReferralFromUri(Uri uri) {
        Uri referralUri = Uri.parse(uri.toString());
        // getQueryParameter returns null for an absent parameter and an empty string for an empty
        // one, and an empty string is still stored.
        String referralParam = referralUri.getQueryParameter("referral_code");
        String promoCode = referralUri.getQueryParameter("promo_code");
        // The referral code goes to the config store and to the static field.
        if (null != referralParam) {
            RemoteConfigStore.setDynamicsLinkReferralCode(referralParam);
            referralCode = referralParam;
        }
        // The promo code goes only to Braneren.prisaNoKey, not to the config store.
        if(null!= promoCode)
            Braneren.prisaNoKey = promoCode;
    }

    /***
     * Saves the referral code found in the given link.
     * @param url String
     */
    public final synchronized void saveReferralFromLink(@Nullable String url) {
        // Unlike saveReferralFromUri, this reads only referral_code and leaves the promo code
        // untouched.
        if (null != url) {
            try {
                // getQueryParameter throws for a URI that is not hierarchical, and the catch below
                // absorbs it.
                String referralParam = Uri.parse(url).getQueryParameter("referral_code");
                if (null != referralParam) {
                    RemoteConfigStore.setDynamicsLinkReferralCode(referralParam);
                    referralCode = referralParam;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Static form of saveReferralFromUri, acting on the given instance.
     */
    public static final void processUri(ReferralLinkHandler module, Uri uri) {
        module.saveReferralFromUri(uri);
    }

    public static final void logError(@NotNull Exception ex) {
        // A null exception fails here with the Kotlin runtime's null-parameter exception.
        Intrinsics.checkNotNullParameter(ex, "ex");
        ex.getMessage();
    }

    /**
     * Adapter for the completion listener that passes the finished task to the handler function.
     */
    public static final void onTaskComplete(Function1 tmp0, Task task) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(task, "p0");
        tmp0.invoke(task);
    }
}
