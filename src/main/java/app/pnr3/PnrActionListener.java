/*
 * Links three tapped layouts on a PNR screen (train route, coach composition and running status)
 * to other activities, passing train number, train name, boarding station, status or PNR number
 * from the view model. The constructor registers this object as the click listener for those
 * views. Unless remote config blocks ads, it also loads an interstitial ad. On a tap, onClick
 * stores the chosen action in clickAction and either opens the target at once or leaves that to
 * the ad's dismiss callback, which reads clickAction back. Each target reads either the booking
 * details or the PNR detail data, and the rule for choosing between them differs per target.
 */
package app.pnr3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.databinding.BridaVioBindingBase;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.support.InterstitialAdManager;
import app.support.EventManager;
import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed_Ticket;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.seatMapFunctionality.CoachCompositionMainActivity;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

import app.pnr.viewmodel.BridaVioViewModel;

public final class PnrActionListener implements View.OnClickListener {
    /**
     * Nullable throughout; every action method checks it first and does nothing when it is null.
     */
    public Activity activity;
    public BridaVioBindingBase layoutBinding;
    public BridaVioViewModel viewModel;
    /**
     * Stays null when ads are blocked, so every null check on it in onClick falls through to
     * opening the screen directly.
     */
    public InterstitialAdManager adManager;
    /**
     * 0 = route, 1 = coach composition, 2 = running status; it must be set before an ad is shown
     * so the dismiss callback opens the tapped screen.
     */
    public int clickAction;

    public PnrActionListener(Activity activity, BridaVioBindingBase layoutBinding, BridaVioViewModel viewModel) {
        this.activity = activity;
        this.layoutBinding = layoutBinding;
        this.viewModel = viewModel;

        // Listeners are attached before any ad work, so taps work even if no ad ever loads.
        setClickListeners();
        if (!RemoteConfigStore.isNeedToBlockAd()) {
            showInterstitialAd();
        }
    }

    public final void showInterstitialAd() {
        if (activity != null) {
            // A new manager is created on each call, replacing any earlier one held in adManager.
            adManager = new InterstitialAdManager();
            adManager.loadAd(activity);
            // The callback can only be attached if an ad is already available right after loadAd;
            // otherwise onClick attaches it later.
            if (adManager != null &&
                    adManager.getAd() != null) {
                attachDismissCallback();
                InterstitialAdManager.Companion.loadAd(activity);
            }
        }
    }

    public final void openCoachComposition() {
        if (activity != null) {
            String trainNo = null;
            String currentStatus = null;
            String boardingPoint = null;
            // The PNR data path is taken when the view model is null, or taEligible is not TRUE
            // (null counts as not eligible) and partialRefund is false; for example taEligible
            // null with partialRefund false reads the PNR data, while partialRefund true reads the
            // booking details.
            if ((viewModel == null || !Boolean.TRUE.equals(viewModel.getTaEligible())) && !(viewModel != null && viewModel.getPartialRefund())) {
                trainNo = viewModel != null ? viewModel.getPnrDetailedData() != null ?
                        viewModel.getPnrDetailedData().getValue() != null ?
                                viewModel.getPnrDetailedData().getValue().getPnrTrainNum() : null : null : null;
                boardingPoint = viewModel != null ? viewModel.getPnrDetailedData() != null ?
                        viewModel.getPnrDetailedData().getValue() != null ?
                                viewModel.getPnrDetailedData().getValue().getPnrBoardingPointShort() : null : null : null;
                // Status comes from the PNR ticket list on this path and from the booking
                // passengers on the other, matching the data source picked above.
                currentStatus = findTicketStatus();
            } else {
                trainNo = viewModel != null ? viewModel.getBookingDetails() != null ?
                        viewModel.getBookingDetails().trainNumber : null : null;
                boardingPoint = viewModel != null ? viewModel.getBookingDetails() != null ?
                        viewModel.getBookingDetails().boardingStn : null : null;
                currentStatus = findPassengerStatus();
            }
            // SOURCE is always sent; the three optional extras are added only when their value was
            // found, so the coach screen may receive none of them.
            Intent finalIntent = new Intent(activity, CoachCompositionMainActivity.class);
            finalIntent.putExtra("SOURCE", "PNR_TO_COACH");
            if (trainNo != null) {
                finalIntent.putExtra("in.braneren.intent.key.seatmapscreen.trainnumber", trainNo);
            }
            if (currentStatus != null) {
                finalIntent.putExtra("in.braneren.intent.key.seatmapscreen.current.status", currentStatus);
            }
            if (boardingPoint != null) {
                finalIntent.putExtra("in.braneren.intent.key.seatmapscreen.boarding.station", boardingPoint);
            }
            ContextCompat.startActivity(activity, finalIntent, null);
        }
    }

    public final void openTrainRoute() {
        if (activity != null) {
            String trainDetail = null;
            // Booking details take priority whenever they exist, even if the PNR data is also
            // loaded.
            if ((viewModel != null ? viewModel.getBookingDetails() : null) != null) {
                trainDetail = viewModel != null ? viewModel.getBookingDetails() != null ?
                        viewModel.getBookingDetails().trainNumber : null : null;
                // Both number and name must be non-empty here; if either is missing the result is
                // null and the tap opens nothing. Both parts are trimmed, so " 12951 " and
                // "Rajdhani " give "12951 - Rajdhani".
                if (!(trainDetail == null || trainDetail.length() == 0)) {
                    trainDetail = viewModel != null ? viewModel.getBookingDetails() != null ?
                            viewModel.getBookingDetails().trainName : null : null;
                    if (trainDetail == null || trainDetail.length() == 0) {
                        trainDetail = null;
                    } else {
                        trainDetail = new StringBuilder().append(viewModel != null && viewModel.getBookingDetails() != null
                                        && viewModel.getBookingDetails().trainNumber != null ?
                                viewModel.getBookingDetails().trainNumber.trim() : null)
                                .append(" - ").append(viewModel != null && viewModel.getBookingDetails() != null
                                        && viewModel.getBookingDetails().trainName != null ?
                                        viewModel.getBookingDetails().trainName.trim() : null).toString();
                    }
                } else {
                    trainDetail = null;
                }
            } else {
                trainDetail = viewModel != null ? viewModel.getPnrDetailedData() != null ?
                        viewModel.getPnrDetailedData().getValue() != null ?
                                viewModel.getPnrDetailedData().getValue().getPnrTrainNum() : null : null : null;
                // The case-insensitive compare with "" is an emptiness check on the train number;
                // on this path the name is not checked and neither part is trimmed.
                if (trainDetail != null && !StringsKt.equals(viewModel != null ?
                        viewModel.getPnrDetailedData() != null ? viewModel.getPnrDetailedData().getValue() != null ?
                                viewModel.getPnrDetailedData().getValue().getPnrTrainNum() : null : null : null, "", true)) {
                    trainDetail = new StringBuilder().append(viewModel != null ? viewModel.getPnrDetailedData() != null ?
                                    viewModel.getPnrDetailedData().getValue() != null ?
                                            viewModel.getPnrDetailedData().getValue().getPnrTrainNum() : null : null : null)
                            .append(" - ").append(viewModel != null ? viewModel.getPnrDetailedData() != null ?
                                    viewModel.getPnrDetailedData().getValue() != null ?
                                            viewModel.getPnrDetailedData().getValue().getPnrTrainName() : null : null : null).toString();
                } else {
                    trainDetail = null;
                }
            }
            // With no usable train text, no activity starts.
            if (!(trainDetail == null || trainDetail.length() == 0)) {
                Intent finalIntent = new Intent(activity, TrainDetailMainActivity.class);

                finalIntent.putExtra("SOURCE", "PNR_TO_ROUTE");
                // Tab index 0 here; openRunningStatus sends 1 for the same screen.
                finalIntent.putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 0);
                finalIntent.putExtra("in.braneren.intent.key.routescreen.train", trainDetail);

                ContextCompat.startActivity(activity, finalIntent, null);
            }
        }
    }

    // First confirmed booking status, else first confirmed current status
    public final String findPassengerStatus() {
        String waitingStatus = null;
        // With no passenger list the method returns null without reading any status.
        if ((viewModel != null ? viewModel.getPassengers() : null) != null) {

            ArrayList<IrctcBookingDetailsObject.PassengerDetail> passengers = viewModel != null ? viewModel.getPassengers() : null;
            // The list is read from the view model a second time; the check above already found it
            // non-null.
            Objects.requireNonNull(passengers);
            for (IrctcBookingDetailsObject.PassengerDetail passenger : passengers) {
                if (BranerenUtils.hasValue(passenger.bookingStatus)) {
                    // Matching runs on the lowercased text, but the original text is returned. For
                    // "WL 12" then "CNF/B1/23", the first is skipped ("wl 12" contains "wl") and
                    // "CNF/B1/23" is returned.
                    if (!isWaitingStatus(passenger.bookingStatus.toLowerCase(Locale.ROOT))) {
                        waitingStatus = passenger.bookingStatus;
                        break;
                    }
                }
            }

            // The current-status pass runs only when no booking status qualified; if none
            // qualifies either, the result is null.
            if (!BranerenUtils.hasValue(waitingStatus)) {
                ArrayList<IrctcBookingDetailsObject.PassengerDetail> passengers1 = viewModel != null ? viewModel.getPassengers() : null;
                Objects.requireNonNull(passengers1);
                for (IrctcBookingDetailsObject.PassengerDetail passenger1 : passengers1) {
                    if (BranerenUtils.hasValue(passenger1.currentStatus)) {
                        if (!isWaitingStatus(passenger1.currentStatus.toLowerCase(Locale.ROOT))) {
                            return passenger1.currentStatus;
                        }
                    }
                }
            }
        }
        return waitingStatus;
    }

    public final void openRunningStatus() {

        if (activity != null) {
            Bundle param = new Bundle();
            String trainDetail = null;
            if ((viewModel != null ? viewModel.getBookingDetails() : null) != null) {
                // Same rule as the booking branch of openTrainRoute: both number and name must be
                // non-empty, and both are trimmed and joined with " - ".
                trainDetail = viewModel != null ?
                        viewModel.getBookingDetails() != null ?
                                viewModel.getBookingDetails().trainNumber == null || viewModel.getBookingDetails().trainNumber.length() == 0
                                        || viewModel.getBookingDetails().trainName == null || viewModel.getBookingDetails().trainName.length() == 0 ?
                                        null : new StringBuilder().append(viewModel.getBookingDetails().trainNumber != null ?
                                                viewModel.getBookingDetails().trainNumber.trim() : null)
                                        .append(" - ").append(viewModel.getBookingDetails().trainName != null ?
                                                viewModel.getBookingDetails().trainName.trim() : null).toString()
                                : null
                        : null;
                // Analytics parameters are filled from the booking even when trainDetail ends up
                // null, but they are logged only if the screen opens.
                param.putString("train_number", viewModel != null ? viewModel.getBookingDetails() != null ? viewModel.getBookingDetails().trainNumber : null : null);
                param.putString("from_pnr", viewModel != null ? viewModel.getBookingDetails() != null ? viewModel.getBookingDetails().fromStn : null : null);
                param.putString("to_pnr", viewModel != null ? viewModel.getBookingDetails() != null ? viewModel.getBookingDetails().destStn : null : null);
            } else {
                // Only the train number must be non-empty; the name is appended as read,
                // untrimmed.
                trainDetail = viewModel != null ?
                        viewModel.getPnrDetailedData() != null ? viewModel.getPnrDetailedData().getValue() != null ?
                                viewModel.getPnrDetailedData().getValue().getPnrTrainNum() != null && !StringsKt.equals(viewModel.getPnrDetailedData().getValue().getPnrTrainNum(), "", true) ?
                                        new StringBuilder().append(viewModel != null ? viewModel.getPnrDetailedData() != null ? viewModel.getPnrDetailedData().getValue() != null ? viewModel.getPnrDetailedData().getValue().getPnrTrainNum() : null : null : null)
                                                .append(" - ").append(viewModel.getPnrDetailedData().getValue().getPnrTrainName()).toString() : null : null : null :
                                null;
                param.putString("train_number", viewModel != null
                        ? viewModel.getPnrDetailedData() != null
                        ? viewModel.getPnrDetailedData().getValue() != null
                        ? viewModel.getPnrDetailedData().getValue().pnrTrainNum
                        : null : null : null);
                // From and to use the short boarding and reservation-upto fields of the PNR data,
                // while the booking branch uses fromStn and destStn.
                param.putString("from_pnr", viewModel != null
                        ? viewModel.getPnrDetailedData() != null
                        ? viewModel.getPnrDetailedData().getValue() != null
                        ? viewModel.getPnrDetailedData().getValue().pnrBoardingPointShort
                        : null : null : null);
                param.putString("to_pnr", viewModel != null
                        ? viewModel.getPnrDetailedData() != null
                        ? viewModel.getPnrDetailedData().getValue() != null
                        ? viewModel.getPnrDetailedData().getValue().pnrReservationUptoShort
                        : null : null : null);
            }
            // The event is logged only when the activity is actually launched, so taps with no
            // train text leave no analytics record.
            if (!(trainDetail == null || trainDetail.length() == 0)) {
                Intent finalIntent = new Intent(activity, TrainDetailMainActivity.class);
                finalIntent.putExtra("SOURCE", "PNR_TO_RS");
                EventManager.INSTANCE.logEvent("running_status_open", param, false);
                finalIntent.putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 1);
                finalIntent.putExtra("in.braneren.intent.key.routescreen.train", trainDetail);
                // The linked PNR number always comes from the PNR data, even when trainDetail was
                // built from the booking details; it may be null.
                finalIntent.putExtra("INTENT_KEY_LINKED_PNR",
                        viewModel != null ? viewModel.getPnrDetailedData() != null ?
                                viewModel.getPnrDetailedData().getValue() != null ?
                                        viewModel.getPnrDetailedData().getValue().pnrNumber : null : null : null);
                ContextCompat.startActivity(activity, finalIntent, null);
                // Runs after startActivity and only on the launch path, with the same text that
                // was sent to the route screen.
                BranerenUtils.addRunningStatusSearch(trainDetail, activity);
            }
        }
    }

    public final void setClickListeners() {
        // Each view is registered only when both binding and view exist; onClick tells the three
        // apart by view id.
        if (layoutBinding != null && layoutBinding.routeLayout != null) {
            layoutBinding.routeLayout.setOnClickListener(this);
        }
        if (layoutBinding != null && layoutBinding.coachLayout != null) {
            layoutBinding.coachLayout.setOnClickListener(this);
        }
        if (layoutBinding != null && layoutBinding.runningStatusLayout != null) {
            layoutBinding.runningStatusLayout.setOnClickListener(this);
        }
    }

    // First confirmed booking status among the PNR tickets, else first confirmed current status
    public final String findTicketStatus() {
        String waitingStatus = null;
        // Returns null when there is no PNR data, no current LiveData value or no ticket list.
        if ((viewModel != null ? viewModel.getPnrDetailedData() != null ?
                viewModel.getPnrDetailedData().getValue() != null ?
                        viewModel.getPnrDetailedData().getValue().pnrTicketsList : null : null : null) != null) {

            // The list is fetched again through getValue rather than kept from the check above, so
            // both passes read the current LiveData value.
            Iterator<CL_PNRDetailed_Ticket> passengers = (viewModel != null ? viewModel.getPnrDetailedData() != null ?
                    viewModel.getPnrDetailedData().getValue() != null ?
                            viewModel.getPnrDetailedData().getValue().pnrTicketsList :
                            null : null : null).iterator();
            while (passengers.hasNext()) {
                CL_PNRDetailed_Ticket passenger = passengers.next();
                if (BranerenUtils.hasValue(passenger.getBookingStatus())) {
                    // As in findPassengerStatus, the lowercased text is tested and the ticket's
                    // original text is returned from the first ticket that passes.
                    if (!isWaitingStatus(passenger.getBookingStatus().toLowerCase(Locale.ROOT))) {
                        waitingStatus = passenger.getBookingStatus();
                        break;
                    }
                }
            }

            // Fallback to current status only when no booking status passed; a ticket without a
            // current status is skipped.
            if (!BranerenUtils.hasValue(waitingStatus)) {
                Iterator<CL_PNRDetailed_Ticket> passengers1 = (viewModel != null ? viewModel.getPnrDetailedData() != null ?
                        viewModel.getPnrDetailedData().getValue() != null ? viewModel.getPnrDetailedData().getValue().pnrTicketsList :
                                null : null : null).iterator();
                while (passengers1.hasNext()) {
                    CL_PNRDetailed_Ticket passenger1 = passengers1.next();
                    if (BranerenUtils.hasValue(passenger1.getCurrentStatus())) {
                        if (!isWaitingStatus(passenger1.getCurrentStatus().toLowerCase(Locale.ROOT))) {
                            return passenger1.getCurrentStatus();
                        }
                    }
                }
            }
        }
        return waitingStatus;
    }

    // Cancelled/modified or waitlisted statuses
    public final boolean isWaitingStatus(String statusText) {
        // The substring checks are case-sensitive against lowercase markers, so callers lowercase
        // with Locale.ROOT first. Null gives false. Any text containing "wl" anywhere counts: "W/L
        // 3" becomes "w/l 3" and is true; "CNF" is false.
        return (statusText != null && StringsKt.contains(
                statusText, "can/mod",
                false))
                || (statusText != null && StringsKt.contains(
                    statusText, "wl",
                    false))
                || (statusText != null && StringsKt.contains(
                    statusText, "w/l",
                    false));
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            // A null view gives a null id, so no branch matches and nothing opens.
            Integer viewId = v != null ? v.getId() : null;
            boolean openNow = true;
            // Re-attaching here covers an ad that was not yet available when the constructor ran.
            attachDismissCallback();
            // Coach id sets action 1, route id sets 0 and running-status id sets 2; any other id
            // does nothing.
            if (viewId == null || viewId.intValue() != R.id.layout_pnr_coach_layout) {
                if (viewId == null ||
                        viewId.intValue() != R.id.layout_pnr_train_route) {
                    if (viewId != null && viewId.intValue() == R.id.layout_pnr_running_status) {
                        clickAction = 2;
                        // When showIfReady returns true, opening is left to the dismiss callback;
                        // if it returns false or there is no manager, the screen opens
                        // immediately.
                        if (adManager != null && adManager.showIfReady(activity)) {
                            openNow = false;
                        }
                        if (openNow) {
                            openRunningStatus();
                        }
                    }
                } else {
                    clickAction = 0;
                    if (adManager != null && adManager.showIfReady(activity)) {
                        openNow = false;
                    }
                    if (openNow) {
                        openTrainRoute();
                    }
                }
            } else {
                clickAction = 1;
                if (adManager != null && adManager.showIfReady(activity)) {
                    openNow = false;
                }
                if (openNow) {
                    openCoachComposition();
                }
            }
        }
    }

    // Runs the action the user tapped once the ad has been closed; onClick attaches it again for
    // an ad that finished loading after loadAd returned
    private void attachDismissCallback() {
        // Each call sets a new callback on the current ad, replacing the one set before; with no
        // ad nothing is attached.
        InterstitialAd ad = adManager != null ? adManager.getAd() : null;
        if (ad != null) {
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // clickAction is read at dismiss time, so the action of the latest tap wins;
                    // any value other than 0 to 2 opens nothing.
                    switch (getClickAction()) {
                        case 0: openTrainRoute(); break;
                        case 1: openCoachComposition(); break;
                        case 2: openRunningStatus(); break;
                    }
                }
            });
        }
    }

    /**
     * Read by the anonymous dismiss callback to pick which screen to open.
     */
    public final int getClickAction() {
        return clickAction;
    }
}
