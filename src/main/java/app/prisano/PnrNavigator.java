/*
 * Builds explicit intents that carry a PNR's train number, start date, name or PNR number into
 * other screens, then starts them from the given activity. Each PNR-based method returns silently
 * when the PNR or the activity is null. The screenshot launcher instead throws on null arguments
 * through Kotlin checks. The food-order path builds no intent and hands a catering URL to the
 * in-app web page opener. The class holds no state, and callers go through the single shared
 * instance.
 */
package app.prisano;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.support.StationLookup;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.inTrainEngagement.InTrainEngagementActivity;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.screenshotUtils.ViewScreenShotActivity;
import in.braneren.trainmanandroidapp.seatMapFunctionality.CoachCompositionMainActivity;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;
import in.braneren.trainmanandroidapp.webview.InAppWebPageActivity;

import kotlin.jvm.internal.Intrinsics;

import entertainment2.EntrySource;

/** Navigates from PNR cards to downstream screens. */
public final class PnrNavigator {
    public static final PnrNavigator instance = new PnrNavigator();

    /**
     * Passes the train number and start date under the engagement screen's own key constants, and
     * logs an analytics event before starting that screen.
     */
    public final void openRunningStatus(CL_PNRDetailed pnr, Activity activity) {
        if (pnr == null || activity == null) {
            return;
        }
        StationLookup.log("openRunningStatus");
        Intent intent = new Intent(activity, InTrainEngagementActivity.class);
        intent.putExtra(
                InTrainEngagementActivity.KEY_TRAIN_NUM, pnr.getPnrTrainNum());
        intent.putExtra(
                InTrainEngagementActivity.KEY_TRAIN_START_DATE,
                pnr.getTrainStartDate());
        BranerenUtils.logFirebaseEvent(
                EntrySource.prisaNoSource, "", activity);
        activity.startActivity(intent);
    }

    public final void openTrainRoute(CL_PNRDetailed pnr, Activity activity) {
        if (pnr == null || activity == null) {
            return;
        }
        StationLookup.log("openRunningStatus");
        Intent intent = new Intent(activity, TrainDetailMainActivity.class);
        // Opens the detail screen with tab index 1 preselected. The route extra joins number and
        // name as "number - name".
        intent.putExtra(
                "TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 1);
        intent.putExtra(
                "in.braneren.intent.key.routescreen.train",
                pnr.getPnrTrainNum() + " - " + pnr.getPnrTrainName());
        // Links the route screen to this PNR through the raw pnrNumber field.
        intent.putExtra("INTENT_KEY_LINKED_PNR", pnr.pnrNumber);
        activity.startActivity(intent);
    }

    public final void openCoachComposition(CL_PNRDetailed pnr, Activity activity) {
        if (pnr == null || activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CoachCompositionMainActivity.class);
        // Only the train number is passed to the coach composition screen, so the screen gets no
        // PNR-specific data.
        intent.putExtra(
                "in.braneren.intent.key.seatmapscreen.trainnumber",
                pnr.getPnrTrainNum());
        activity.startActivity(intent);
    }

    public final void openPnrDetail(CL_PNRDetailed pnr, Activity activity) {
        if (pnr == null || activity == null) {
            return;
        }
        StationLookup.log("openPnrDetailActivity");
        Intent intent = new Intent(activity, TrainPnrDetailActivityV2.class);
        intent.putExtra("is_from_recent_search_pnr_card", true);
        // Prefixing an empty string turns the PNR number into text, so a null field arrives as the
        // text "null" instead of throwing.
        intent.putExtra("in.braneren.key.pnrnum", "" + pnr.pnrNumber);
        activity.startActivity(intent);
    }

    public final void launchViewScreenshot(Uri uri, String text, Activity parentContext) {
        // Unlike the PNR launchers, a null argument throws here instead of returning. The URI and
        // caption travel as the extras "data" and "text".
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(parentContext, "parentContext");
        StationLookup.log("launchViewScreenshotActivity");
        Intent intent = new Intent(parentContext, ViewScreenShotActivity.class);
        intent.putExtra("data", uri);
        intent.putExtra("text", text);
        parentContext.startActivity(intent);
    }

    public final void openFoodOrder(Activity activity) {
        if (activity == null) {
            return;
        }
        String page_name = "HOME_PAGE_FOOD_ORDER_CLICK";
        // Logs the click event before the web page opens.
        BranerenUtils.logEventWithContext(page_name, activity);
        InAppWebPageActivity.Companion companion = InAppWebPageActivity.Companion;
        String url =
                BranerenUtils.getIrctcEcateringFullUrl(0);
        // Throws if the catering URL comes back null, before the web page opener runs.
        Intrinsics.checkNotNullExpressionValue(url, "getIrctcEcateringFullUrl(Utils.HOME)");

        companion.open(url, activity, false);
    }
}
