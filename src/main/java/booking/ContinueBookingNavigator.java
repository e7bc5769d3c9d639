/*
 * Launches the activities that resume an unfinished booking from a saved entry, choosing the
 * target by the entry's state: the booking form, the payment screen, the train list for a fresh
 * search, or the pending-booking screen. Each launcher copies identifiers into Intent extras,
 * usually the linking id under INTENT_KEY_CYB_LINKING and, except for the pending screen, the list
 * position under cybItemPosition. handleCybClick is the click path: it reads the availability
 * result from the response, runs checkBookingAllowed, and only then opens payment.
 * checkBookingAllowed also gates openBookingForm and shows a dialog itself whenever it refuses.
 */
package booking;

import cyb.sheet.CybSource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.irctc.booking2.IrctcBookingRoutes;
import app.irctc.storage.PaymentAnalytics;
import app.support.DialogHelper;
import app.support.SearchIntentKeys;
import app.support.TripKeys;
import kotlin.text.StringsKt;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel;
import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBModelForDisplay;
import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBSummaryCustomResponse;
import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailFormActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.IrctcBookingPendingActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;
import in.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;
import in.braneren.trainmanandroidapp.paymentRefactor.PaymentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Starts the screens that continue an unfinished booking.
 */
public final class ContinueBookingNavigator {
    /**
     * Single shared instance; the object has no fields, so calls do not depend on each other.
     */
    public static final ContinueBookingNavigator INSTANCE = new ContinueBookingNavigator();

    /**
     * Opens the passenger-details form for the selected train. A linkingId of -1 means no saved
     * entry, so the link extra is left out.
     */
    public final void openBookingForm(long linkingId,
                                      Activity activity,
                                      TrainListBranerenResponse.Train train,
                                      String trainAvailabilityData,
                                      Date date,
                                      ArrayList<IrctcBookingTravellerDetailObject> pax,
                                      int itemPos,
                                      ZenleVioFlightsModel zenleVioFlightsModel) {
        // A missing activity, train or availability text ends the call silently, with no dialog.
        if (activity == null || train == null || trainAvailabilityData == null) return;
        // The availability text goes through the same status check as the click path; on refusal
        // the dialog has already been shown.
        if (!checkBookingAllowed(trainAvailabilityData, activity)) {
            return;
        }

        Intent toPayIntent = new Intent(activity, BookingDetailFormActivity.class);
        if (linkingId != -1L) {
            toPayIntent.putExtra("INTENT_KEY_CYB_LINKING", linkingId);
        }
        toPayIntent.putExtra("INTENT_KEY_TRAIN_IRCTC_BOOKING", train);
        toPayIntent.putExtra("INTENT_KEY_DATE_IRCTC_BOOKING", date);
        toPayIntent.putExtra("INTENT_KEY_TRAIN_AVL_DATA", trainAvailabilityData);
        // Expects train.fetchedResponse and its booking config to be present, as both are read
        // without a null check.
        toPayIntent.putExtra("INTENT_KEY_DEST_ADD_REQ", train.fetchedResponse.bkgCfg.getCaptureAddress());
        // Important messages and preselected travellers are passed only when their lists are
        // non-empty; an empty or null list adds no extra.
        if (train.fetchedResponse.importantMessages != null
                && train.fetchedResponse.importantMessages.size() != 0) {
            toPayIntent.putExtra("INTENT_KEY_IMP_MSG_ARRAY", train.fetchedResponse.importantMessages);
        }
        if (pax != null && pax.size() > 0) {
            toPayIntent.putExtra("SELECT_BOOKING_SELECTED_TRAVELLERS", pax);
        }
        if (zenleVioFlightsModel != null) {
            toPayIntent.putExtra(TripKeys.zenleVioModelKey, zenleVioFlightsModel);
        }
        // The form is told it was opened from the train list screen, with the source flag set to
        // false.
        toPayIntent.putExtra(TripKeys.intentKeyThisScreenSource, TrainListIrctcActivityV2.class.getName());
        toPayIntent.putExtra(IrctcBookingRoutes.Companion.getSourceKey(), false);
        // Position of the tapped entry in the list, passed on unchanged.
        toPayIntent.putExtra("cybItemPosition", itemPos);
        activity.startActivity(toPayIntent);
    }

    /**
     * Opens payment directly with the saved availability-with-passenger result and, when present,
     * the saved booking request. The activity is used without a null check, so callers must pass a
     * live one.
     */
    public final void openPaymentForCyb(CYBSummaryCustomResponse response,
                                        Activity activity,
                                        TrainListBranerenResponse.Train train,
                                        Integer cybItemPos) {
        // A null response or a response without a main model ends the call before any Intent is
        // built.
        if ((response == null ? null : response.getCybMainModel()) == null) return;

        CYBMainModel cybMainModel = response.getCybMainModel();
        // The earlier guard already ensured the model exists, so this null branch is not reached.
        Long linkingId = cybMainModel == null ? null : cybMainModel.getId();

        Intent toPayIntent = new Intent(activity, PaymentActivity.class);
        toPayIntent.putExtra("INTENT_KEY_CYB_LINKING", linkingId);
        toPayIntent.putExtra("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER", response.getResponseWithPassenger());

        CYBMainModel cybMainmodelRequest = response.getCybMainModel();
        // The request object is added only when the saved model carries one.
        if ((cybMainmodelRequest == null ? null : cybMainmodelRequest.getIrctcBookingWithPassengersObject()) != null) {
            CYBMainModel cybMainModelModActivity = response.getCybMainModel();
            toPayIntent.putExtra("INTENT_KEY_IRCTC_REQUEST_OBJ", cybMainModelModActivity.getIrctcBookingWithPassengersObject());
        }
        // Always set to true on this path.
        toPayIntent.putExtra("INTENT_KEY_SRC_SHORTCUT", true);
        // A null train leaves the train extra out rather than storing null.
        if (train != null) {
            toPayIntent.putExtra("INTENT_KEY_TRAIN_DATA", train);
        }
        toPayIntent.putExtra("cybItemPosition", cybItemPos);

        // Only the sticky bottom sheet and the recent widget get an intentSource tag; any other
        // source leaves that extra unset.
        if (response.getSource() == CybSource.STICKY_BTM_SHEET) {
            toPayIntent.putExtra(TripKeys.intentSource, "cyb_btm_sheet");
        } else if (response.getSource() == CybSource.RECENT_WIDGET) {
            toPayIntent.putExtra(TripKeys.intentSource, "cyb_widget");
        }
        activity.startActivity(toPayIntent);
    }

    /**
     * Restarts a search for the saved route instead of resuming a booking, and only for a booking
     * status of exactly 1; a null status, any other status or a null context does nothing. The
     * display model itself must be non-null.
     */
    public final void openTrainListForModel(CYBModelForDisplay cybModelForDisplay,
                                            Context context,
                                            int cybItemPos) {
        Integer status = cybModelForDisplay.getBookingStatus();
        if (status == null) return;
        if (status != 1) return;
        if (context == null) return;
        TrainRecentSearchIrctcQuery searchQuery = new TrainRecentSearchIrctcQuery();
        searchQuery.fromCode = cybModelForDisplay.getFromStnCode();
        searchQuery.fromStation = cybModelForDisplay.getFromStnName();
        searchQuery.toCode = cybModelForDisplay.getToStnCode();
        searchQuery.toStation = cybModelForDisplay.getToStnName();
        searchQuery.journeyDate = cybModelForDisplay.getJourneyDate();
        // All classes are searched, and an empty or null saved quota falls back to GN; any
        // non-empty saved quota is kept as is.
        searchQuery.classCode = "ALL";
        String quota = cybModelForDisplay.getQuota();
        if (quota == null || quota.length() == 0) {
            searchQuery.quotaCode = "GN";
        } else {
            searchQuery.quotaCode = quota;
        }
        Intent toTrainListV2Activity = new Intent(context, TrainListIrctcActivityV2.class);
        toTrainListV2Activity.putExtra(SearchIntentKeys.intentTrainlistIrctcSearchQueryKey, searchQuery);
        // Here the link extra comes from the display model's unique id rather than a main-model
        // id.
        toTrainListV2Activity.putExtra("INTENT_KEY_CYB_LINKING", cybModelForDisplay.getUniqueId());
        toTrainListV2Activity.putExtra("cybItemPosition", cybItemPos);
        context.startActivity(toTrainListV2Activity);
    }

    /**
     * Opens the pending-booking screen for a saved booking, tagged with the CYB_PENDING source;
     * the model must be non-null since its id is read before any check on it.
     */
    public final void openPendingBooking(CYBMainModel cybMainModel, Activity activity) {
        if (activity == null) return;
        long linkingId = cybMainModel.getId();
        Intent toIrctcPendingIntent = new Intent(activity, IrctcBookingPendingActivityV2.class);
        toIrctcPendingIntent.putExtra("INTENT_KEY_CYB_LINKING", linkingId);
        toIrctcPendingIntent.putExtra("INTENT_KEY_TM_BOOKING_ID", cybMainModel.getTmBookingId());
        toIrctcPendingIntent.putExtra("INTENT_KEY_SOURCES", "CYB_PENDING");
        activity.startActivity(toIrctcPendingIntent);
    }

    /**
     * Click handler for a saved entry. The activity comes through a WeakReference, so a cleared
     * reference simply ends the call; the response itself must be non-null. Payment opens only
     * when there is no availability error message, a status string is present and
     * checkBookingAllowed accepts it.
     */
    public final void handleCybClick(CYBSummaryCustomResponse response,
                                     WeakReference<FragmentActivity> activity,
                                     int position) {
        FragmentActivity weakActivity = activity == null ? null : activity.get();
        if (weakActivity == null || response.getCybMainModel() == null) return;
        CYBMainModel cybMainModel = response.getCybMainModel();
        if (cybMainModel == null) return;
        TrainListBranerenResponse.Train train = cybMainModel.getTrain();
        TrainListAvailabilityIrctcResponseWithPassenger resp = response.getResponseWithPassenger();
        CharSequence errorMessage = resp == null ? null : resp.errorMessage;
        // An availability error stops the booking from being continued
        if (errorMessage != null && errorMessage.length() != 0) return;

        TrainListAvailabilityIrctcResponse.AvailabilityDayBasis availabilityDayBasis =
                resp == null ? null : resp.getAvailabilityDayBasis();
        // A missing day-wise availability or status returns silently, without any dialog.
        if ((availabilityDayBasis == null ? null : availabilityDayBasis.availablityStatus) == null) return;

        String statusStr = resp.getAvailabilityDayBasis() == null ? null : resp.getAvailabilityDayBasis().availablityStatus;
        if (statusStr == null) return;
        // The weak reference is read again just before use, and the call stops if it has been
        // cleared meanwhile.
        FragmentActivity fragmentActivity = activity == null ? null : activity.get();
        if (fragmentActivity == null) return;
        // The train passed to payment is the one stored in the main model and may be null, in
        // which case payment gets no train extra.
        if (checkBookingAllowed(statusStr, fragmentActivity)) {
            openPaymentForCyb(response, fragmentActivity, train, position);
        }
    }

    /**
     * Returns true only when the status passes every check. Each phrase is matched
     * case-insensitively by lowercasing with Locale.ROOT; the first match shows a dismissible
     * dialog with its own message and returns false, so the order decides the message when a
     * status holds two phrases. For example "TRAIN DEPARTED" becomes "train departed", passes the
     * first check and stops at the second. A null status throws.
     */
    public final boolean checkBookingAllowed(String status, Activity activity) {
        if (StringsKt.contains(status.toLowerCase(Locale.ROOT), "not available", false)) {
            DialogHelper.showDismissDialog(activity,
                    activity.getString(R.string.booking_not_allowed),
                    activity.getString(R.string.train_not_available),
                    true);
            return false;
        }
        if (StringsKt.contains(status.toLowerCase(Locale.ROOT), "train departed", false)) {
            DialogHelper.showDismissDialog(activity,
                    activity.getString(R.string.booking_not_allowed),
                    activity.getString(R.string.train_departed),
                    true);
            return false;
        }
        if (StringsKt.contains(status.toLowerCase(Locale.ROOT), "chart prepared", false)) {
            DialogHelper.showDismissDialog(activity,
                    activity.getString(R.string.booking_not_allowed),
                    activity.getString(R.string.chart_prepared),
                    true);
            return false;
        }
        if (StringsKt.contains(status.toLowerCase(Locale.ROOT), "charting done", false)) {
            DialogHelper.showDismissDialog(activity,
                    activity.getString(R.string.booking_not_allowed),
                    activity.getString(R.string.charting_done),
                    true);
            return false;
        }
        if (StringsKt.contains(status.toLowerCase(Locale.ROOT), "train cancelled", false)) {
            DialogHelper.showDismissDialog(activity,
                    activity.getString(R.string.booking_not_allowed),
                    activity.getString(R.string.train_is_cancelled),
                    true);
            return false;
        }
        if (StringsKt.contains(status.toLowerCase(Locale.ROOT), "resvn suspended", false)) {
            DialogHelper.showDismissDialog(activity,
                    activity.getString(R.string.booking_not_allowed),
                    activity.getString(R.string.reservation_suspended),
                    true);
            return false;
        }
        // After the phrase checks, the status is accepted only if
        // PaymentAnalytics.isUnavailableStatus returns true for it; otherwise a generic
        // not-allowed dialog is shown.
        if (!PaymentAnalytics.isUnavailableStatus(status)) {
            DialogHelper.showDismissDialog(activity,
                    activity.getString(R.string.booking_not_allowed),
                    activity.getString(R.string.booking_not_allowed_for_selection),
                    true);
            return false;
        }
        return true;
    }
}
