/*
 * Static helpers that launch screens and external apps for a trip: a PDF viewer, train search, the
 * home screen, the wallet, a support call and a help page. Each one first resolves its Activity or
 * Context from a weak reference and returns without doing anything if it has been cleared. Callers
 * may therefore invoke them even after the screen is gone.
 */
package app.zenlevio;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import customtab.CustomTabOpener;

import app.model.DeepLinkRouter;

import app.support.RemoteConfigStore;
import app.support.ToastHelper;
import app.support.TrainSearchIntentKeys;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.TrainsSearchFormIrctcActivity;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetails.WalletDetailsActivity;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;

import java.lang.ref.WeakReference;

public interface TripActions {
    final class TripActionHelpers {
        /**
         * Asks the system to view the URL as application/pdf. When no app handles that, the
         * custom-tab opener is tried, with openInBrowser and a plain VIEW intent as its fallback.
         */
        public static void openPdfUrl(TripActions _this, WeakReference<Activity> contextRef, String url) {
            Activity activity = contextRef != null ? contextRef.get() : null;
            if (activity == null || url == null) {
                return;
            }
            Uri parse = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(parse, "application/pdf");
            try {
                // The reference is read again here; if the activity was cleared since the check
                // above, nothing is started.
                Activity activity2 = contextRef.get();
                if (activity2 != null) {
                    activity2.startActivity(intent);
                    return;
                }
                return;
            } catch (ActivityNotFoundException e) {
                // No PDF viewer installed: open the document in a custom tab instead
                androidx.browser.customtabs.CustomTabsIntent build = new androidx.browser.customtabs.CustomTabsIntent.Builder().build();
                CustomTabOpener.open(contextRef.get(), build, parse,
                        (fallbackActivity, fallbackUri) -> openInBrowser(contextRef, fallbackActivity, fallbackUri));
                return;
            }
        }

        /**
         * Starts a train search prefilled with the PNR's boarding point as origin and its
         * reservation-upto point as destination. A missing context, PNR or either station code
         * means no search is opened.
         */
        public static void openZalteBex(TripActions _this, WeakReference<Context> contextRef, CL_PNRDetailed pnrData) {
            if (pnrData == null && (contextRef != null ? contextRef.get() : null) == null) {
                return;
            }
            Context context = contextRef != null ? contextRef.get() : null;
            if (context == null) {
                return;
            }
            String pnrBoardingPointShort = pnrData != null ? pnrData.getPnrBoardingPointShort() : null;
            String pnrReservationUptoShort = pnrData != null ? pnrData.getPnrReservationUptoShort() : null;
            if (pnrBoardingPointShort == null || pnrReservationUptoShort == null) {
                return;
            }
            Intent intent = new Intent(context, TrainsSearchFormIrctcActivity.class);
            intent.putExtra(TrainSearchIntentKeys.stationFromKey, pnrBoardingPointShort);
            intent.putExtra(TrainSearchIntentKeys.stationToKey, pnrReservationUptoShort);
            context.startActivity(intent);
        }

        /**
         * Starts the activity held by contextRef with a VIEW intent for the URI. If no app can
         * handle it, a toast tells the user that no browser was found.
         */
        public static void openInBrowser(WeakReference contextRef, Activity activity, Uri uri) {
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                Activity target = (Activity) contextRef.get();
                if (target != null) {
                    target.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                ToastHelper.showToastOnClick("Sorry, no browser found on the device", null);
            }
        }

        public static void openDefaultApp(TripActions _this, WeakReference<Context> contextRef, CL_PNRDetailed pnrData) {
            Context it = contextRef != null ? contextRef.get() : null;
            if (it == null) {
                return;
            }
            it.startActivity(DeepLinkRouter.buildHomeIntent(it));
        }

        public static void openWallet(TripActions _this, WeakReference<Activity> activityRef) {
            Activity it = activityRef != null ? activityRef.get() : null;
            if (it == null) {
                return;
            }
            Intent intent = new Intent(it, WalletDetailsActivity.class);
            it.startActivity(intent);
        }

        public static void callSupport(TripActions _this, WeakReference<Context> contextRef, String phone) {
            Context it = contextRef != null ? contextRef.get() : null;
            if (it == null) {
                return;
            }
            // The event is logged before any number is resolved, so it is recorded even if dialing
            // fails later.
            BranerenUtils.logEventWithContext("TAOPTED_CALLUS_BOOKCNF", contextRef.get());
            // Any exception in tracking or dialing leads to a second dial with the booking support
            // number, and an exception there is not caught.
            try {
                // Fall back to the booking support number when no number is given
                if (phone == null || phone.length() == 0) {
                    phone = RemoteConfigStore.getBookingCustomerSupport();
                }
                Braneren.getInstance().trackEvent("CALL_SUPPORT", "SOURCE", "HELP_SUPPORT");
                BranerenUtils.dialPhoneNumber(contextRef.get(), phone);
            } catch (Exception e) {
                BranerenUtils.dialPhoneNumber(contextRef.get(), RemoteConfigStore.getBookingCustomerSupport());
            }
        }

        public static void openNeedHelp(TripActions _this, WeakReference<Context> contextRef) {
            Context it = contextRef != null ? contextRef.get() : null;
            if (it == null) {
                return;
            }
            BranerenUtils.logEventWithContext("TAOPTED_NEEDHELP_BOOKCNF", contextRef.get());
            // The help page URL comes from remote config. A null URL, or one that DeepLinkRouter
            // cannot turn into an intent, opens nothing.
            String url = RemoteConfigStore.getTaTnc();
            if (url != null) {
                Intent buildIntentForUrl = DeepLinkRouter.buildIntentForUrl(url, contextRef.get());
                if (buildIntentForUrl == null) {
                    return;
                }
                Context context = contextRef.get();
                if (context != null) {
                    context.startActivity(buildIntentForUrl);
                }
            }
        }
    }
}
