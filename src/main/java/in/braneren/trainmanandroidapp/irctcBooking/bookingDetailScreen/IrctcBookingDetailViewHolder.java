/*
 * Shows a booking's passenger rows, class and fare from booking-detail data, then overwrites those
 * rows with live PNR ticket statuses. bind turns the passenger list, which may arrive as a JSON
 * array or as a single object, into one inflated row per passenger. While building each row it
 * labels the booking status and counts cancelled passengers. updateTickets must run after bind,
 * because it updates rows by index in the same passenger layout and builds a text summary from
 * them. Clicks on the status and chances views, and the result of a ticket update, go to a
 * caller-supplied StatusCallback.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed_Ticket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.booking6.FoodCodeMapper;

import fare.ApiJsonResponse;
import fare.JsonArrayWrapper;
import fare.JsonConverter;
import fare.JsonResult;

/**
 * Renders booking detail rows for IRCTC PNR bookings.
 */
public class IrctcBookingDetailViewHolder implements View.OnClickListener {
    /**
     * Used to inflate passenger rows and to resolve chart colours.
     */
    public Context context;
    /**
     * May be null; every use checks it before calling.
     */
    public IrctcBookingDetailViewHolder.StatusCallback callback;
    public LinearLayout passengerListLayout;
    public TextView fareText;
    public TextView classText;
    public TextView chartPreparedText;
    /**
     * Read only when a row is built, so it must be set through setCheckStatusEnabled before bind.
     * updateTickets resets it to false, which affects only rows built after that.
     */
    public boolean checkStatusEnabled = false;
    /**
     * Rebuilt from empty on each updateTickets call that gets past the null ticket-list check, one
     * line per updated row.
     */
    public String ticketSummary = "";
    /**
     * Set by getConfirmationStatus only while still null, and overwritten by updateTickets for an
     * unconfirmed first ticket. bind never clears it, so it can outlive a rebind.
     */
    public String firstTicketStatus;
    // Flag to check if any passenger status is can/mod
    public Boolean hasCanModStatus = false;
    // Flag set when all the passengers are can/mod
    public Boolean allPassengersProcessed = false;
    // counter for can/mod passengers
    public int canModCount = 0;
    //text for checking the chances of confirmation
    public TextView checkChancesText;
    //statuses treated as inactive bookings
    public HashSet<String> inactiveStatuses = new HashSet<>(Arrays.asList(
            "can", "webc", "webr", "can/mod", "can", "mod"
    ));

    /**
     * Finds all child views once, so later calls reuse these references. The root view is forced
     * visible.
     */
    public IrctcBookingDetailViewHolder(View convertView, Context context, IrctcBookingDetailViewHolder.StatusCallback callback) {
        this.context = context;
        this.callback = callback;
        convertView.setVisibility(View.VISIBLE);
        this.passengerListLayout = convertView.findViewById(R.id.pnrPassengerListLayoutBookingDetail);
        this.fareText = convertView.findViewById(R.id.irctcBookingSummaryFare);
        this.classText = convertView.findViewById(R.id.irctcBookingSummaryClass);
        this.chartPreparedText = convertView.findViewById(R.id.chartPreparedText);
        checkChancesText = convertView.findViewById(R.id.checkConfirmationChancesTv);

    }

    public void bind(IrctcBookingDetailsObject bookingDetail) {
        // Both resets are needed for repeated binds: the count must cover only this binding's
        // passengers, and old rows must not stay above the new ones.
        canModCount = 0;
        passengerListLayout.removeAllViews();
        // Passenger details
        // Get details from psgnDtlList with safe type handling
        if (bookingDetail.psgnDtlList != null) {
            JsonConverter converter = new JsonConverter();
            // The result can be an array, a single object, or neither. If it is neither, no rows
            // are added, totalActivePassengers stays 0 and equals the reset canModCount, so
            // allPassengersProcessed becomes true.
            JsonResult result = converter.toResponse(bookingDetail.psgnDtlList);
            int totalActivePassengers = 0;
            if (result.isArray()) {
                JsonArrayWrapper passengerArray = result.getArray();
                // Ad blocking is decided from every passenger before any row is built.
                checkPendingPassengers(passengerArray);
                // Counts every passenger, active or not, for the comparison below.
                totalActivePassengers = passengerArray.size();
                for (int i = 0; i < passengerArray.size(); i++) {
                    // Each row goes through getConfirmationStatus, which increments canModCount
                    // for a CAN, WEBC or WEBR status.
                    addPassengerRow(passengerArray.get(i).getObject());
                }
            } else if (result.isObject()) {
                boolean hasPendingPassenger = isBookingActive(result.getObject());
                blockAdsIfNeeded(hasPendingPassenger ? 1 : 0);
                totalActivePassengers = 1;
                // Single passenger object - use it directly
                addPassengerRow(result.getObject());
            }
            // Example: three passengers with statuses CAN, WEBC and WEBR raise canModCount to 3,
            // which equals 3, so the flag turns true. Nothing here sets it back to false.
            if(totalActivePassengers == canModCount) {
                allPassengersProcessed = true;
            }
        }
        if (bookingDetail.journeyClass != null) {
            classText.setText(BranerenUtils.quotaCodeToName(bookingDetail.journeyClass));
        }
        if (bookingDetail.totalFare != null) {
            // Joins the fare label, the currency string, a space and the raw fare value.
            fareText.setText(Braneren.getAppContext().getString(R.string.fare_with_colon) + Braneren.getAppContext().getString(R.string.rs) + " " + bookingDetail.totalFare);
        }
        // Replaces the listener on each bind, so only one chances handler is ever attached.
        checkChancesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCheckChancesClicked();
                }
            }
        });

    }

    /**
     * Stops scanning at the first active passenger, then passes 1 or 0 to blockAdsIfNeeded.
     */
    public final void checkPendingPassengers(JsonArrayWrapper passengerArray) {
        boolean hasPendingPassenger = false;
        for (int i = 0; i < passengerArray.size(); i++) {
            if (isBookingActive(passengerArray.get(i).getObject())) {
                hasPendingPassenger = true;
                break;
            }
        }
        blockAdsIfNeeded(hasPendingPassenger ? 1 : 0);
    }

    /**
     * The status is lowercased before the lookup. For example, "CAN" becomes "can" and is
     * inactive, while "WL" becomes "wl", is absent from the set, and counts as active.
     */
    public final boolean isBookingActive(ApiJsonResponse response) {
        JsonConverter converter = new JsonConverter();
        IrctcBookingDetailsObject.PassengerDetail passenger = converter.fromJson(response, IrctcBookingDetailsObject.PassengerDetail.class);
        String status = passenger.bookingStatus.toLowerCase();
        return !inactiveStatuses.contains(status);
    }
    public final void addPassengerRow(ApiJsonResponse passenger) {
        JsonConverter converter = new JsonConverter();
        // A null conversion result adds no row, which leaves later row indexes shifted against the
        // ticket list.
        IrctcBookingDetailsObject.PassengerDetail passengerDetail = converter.fromJson(passenger, IrctcBookingDetailsObject.PassengerDetail.class);

        if (passengerDetail != null) {
            // Inflated without a parent, so the layout params are set explicitly.
            LinearLayout passengerRow = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.booking_detail_passenger_row_item, null, false);
            passengerRow.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // Name
            TextView passengerName = passengerRow.findViewById(R.id.tvBookingStatus);
            // The passenger name goes into the tvBookingStatus view, and updateTickets later reads
            // that view's text as the name in the summary.
            passengerName.setText(passengerDetail.passengerName);

            // Age and Gender
            TextView passengerAgeGender = passengerRow.findViewById(R.id.tvPassengerAgeGender);
            // Any gender code other than F or T shows as male.
            String gender = Braneren.getAppContext().getString(R.string.male);
            if (passengerDetail.passengerGender.equalsIgnoreCase("F")) {
                gender = Braneren.getAppContext().getString(R.string.female);
            } else if (passengerDetail.passengerGender.equalsIgnoreCase("T")) {
                gender = Braneren.getAppContext().getString(R.string.trangender);
            }
            String foodChoiceText = "";
            // A food code of "D" adds nothing; any other non-empty code adds its label from
            // FoodCodeMapper.
            if (BranerenUtils.hasValue(passengerDetail.passengerFoodChoice) && !passengerDetail.passengerFoodChoice.equalsIgnoreCase("D")) {
                foodChoiceText = " | " + FoodCodeMapper.getFoodLabel(passengerDetail.passengerFoodChoice);
            }
            // Builds on the food text. Example: age 30, gender F, a food code other than D and
            // bedroll "TRUE" give "30yrs | " + female label + " | " + food label + " | " + bedroll
            // label.
            String bedRollChoiceText = foodChoiceText;
            if (BranerenUtils.hasValue(passengerDetail.passengerBedrollChoice)
                    && passengerDetail.passengerBedrollChoice.equalsIgnoreCase("TRUE")) {
                bedRollChoiceText = foodChoiceText +" | " + Braneren.getAppContext().getString(R.string.bedroll);
            }
            passengerAgeGender.setText(passengerDetail.passengerAge + "yrs | " + gender + bedRollChoiceText);

            // Current status - Initially showing placeholder text, can be updated later via updateTickets
            TextView currentStatus = passengerRow.findViewById(R.id.tvCurrentStatus);
            // Always attached. While the view is disabled, taps do not reach onClick.
            currentStatus.setOnClickListener(this);
            if (checkStatusEnabled) {
                currentStatus.setTextColor(currentStatus.getContext().getResources().getColor(R.color.clickable_text));
                currentStatus.setEnabled(true);
                currentStatus.setText(Braneren.getAppContext().getString(R.string.check_status));
            } else {
                currentStatus.setTextColor(currentStatus.getContext().getResources().getColor(R.color.braneren_black));
                currentStatus.setEnabled(false);
                currentStatus.setText("- - - - - -");
            }

            // Booking status
            TextView bookingStatus = passengerRow.findViewById(R.id.tvConfirmationStatus);
            // Besides returning the label, this call can change canModCount, hasCanModStatus and
            // firstTicketStatus.
            String bookingStatusText = getConfirmationStatus(passengerDetail);
            bookingStatus.setText(bookingStatusText);
            // Add the row to the passenger list layout
            passengerListLayout.addView(passengerRow);
        }
    }

    public void updateTickets(CL_PNRDetailed pnrDetailed) {
        checkStatusEnabled = false;
        // Runs before the null check, so the chart label is shown even when no tickets come back.
        setChartPrepared(pnrDetailed.getPnrChart().equalsIgnoreCase("YES"));
        ArrayList<CL_PNRDetailed_Ticket> ticketList = pnrDetailed.getPnrTicketsList();
        if (ticketList == null) {
            return;
        }
        // Starts true only for a non-empty list and is ANDed with each ticket, so it ends true
        // only when every current status contains "wl". An empty list gives false.
        boolean isWL = ticketList.size() > 0;
        ticketSummary = "";
        boolean hasCanModTicket = false;
        for (int i = 0; i < ticketList.size(); i++) {
            CL_PNRDetailed_Ticket ticket = ticketList.get(i);
            String currentStatusText = ticket.getCurrentStatus();
            String confirmationStatusText;
            // Replaces any value stored during bind. It is captured before the berth suffix is
            // added, so the stored status has no berth.
            if (i == 0 && !(currentStatusText.toLowerCase().contains("cnf") || currentStatusText.toLowerCase().contains("confirmed"))){
                //Storing the status of first passenger to compare in future
                firstTicketStatus = currentStatusText;
            }
            if (!ticket.getBerthType().isEmpty()) {
                currentStatusText += "\n(" + ticket.getBerthType() + ")";
            }
            confirmationStatusText = ticket.getBookingStatus();
            if (BranerenUtils.hasValue(ticket.getCurrentStatus())) {
                // A ticket with an empty current status forces the overall waitlist result to
                // false.
                isWL = (ticket.getCurrentStatus().toLowerCase().contains("wl") && isWL);
                // True when the status is a substring of "Can/Mod", such as "Can/Mod", "Can" or
                // "Mod"; the match is case-sensitive.
                hasCanModTicket = hasCanModTicket || "Can/Mod".contains(ticket.getCurrentStatus());
            } else {
                hasCanModTicket = hasCanModTicket || false;
                isWL = false;
            }
            // Validate that we have enough passenger rows to update
            if (i < passengerListLayout.getChildCount()) {
                try {
                    View passengerRow = passengerListLayout.getChildAt(i);

                    // Get TextViews with null check
                    TextView bookingStatus = passengerRow.findViewById(R.id.tvBookingStatus);
                    TextView passengerAgeGender = passengerRow.findViewById(R.id.tvPassengerAgeGender);
                    TextView currentStatus = passengerRow.findViewById(R.id.tvCurrentStatus);

                    // Update current status only if we have a valid view
                    if (bookingStatus != null && currentStatus != null && passengerAgeGender!= null) {
                        currentStatus.setText(currentStatusText);
                        // Each summary line is the name, the age/gender text in brackets, " - ",
                        // then the current status. When a berth type exists, that status holds a
                        // line break before the berth.
                        ticketSummary += bookingStatus.getText().toString() + " ("+ passengerAgeGender.getText().toString() +") - " + currentStatusText + "\n";
                        currentStatus.setTextColor(Braneren.getAppContext().getResources().getColor(R.color.braneren_black));
                        // Once a live status is shown, the row stops offering the check-status
                        // click.
                        currentStatus.setEnabled(false);
                    }

                    // Update confirmation status
                    TextView confirmationStatus = passengerRow.findViewById(R.id.tvConfirmationStatus);
                    // An empty booking status from the ticket keeps the label set during bind.
                    if (confirmationStatus != null && BranerenUtils.hasValue(confirmationStatusText)) {
                        confirmationStatus.setText(confirmationStatusText);
                    }
                } catch (Exception e) {
                    // Errors while accessing the row views are ignored
                }
            }
        }

        if (callback != null) {
            // Reports whether every ticket is waitlisted and whether any ticket matched Can/Mod.
            callback.onTicketStatusUpdated(isWL, hasCanModTicket);
        }
    }

    /**
     * The label is made visible on every call: green for prepared, red for not prepared.
     */
    public void setChartPrepared(Boolean chartPrepared) {
        chartPreparedText.setVisibility(View.VISIBLE);
        if (chartPrepared) {
            chartPreparedText.setTextColor(ContextCompat.getColor(context, R.color.proper_green));
            chartPreparedText.setText(Braneren.getAppContext().getString(R.string.chart_prepared));
        } else {
            chartPreparedText.setTextColor(ContextCompat.getColor(context, R.color.red));
            chartPreparedText.setText(Braneren.getAppContext().getString(R.string.chart_not_prepared));
        }
    }

    /**
     * onCheckStatusClicked comes from a current-status tap, onCheckChancesClicked from the chances
     * view, and onTicketStatusUpdated once at the end of each updateTickets call that has a ticket
     * list.
     */
    public interface StatusCallback {
        void onCheckStatusClicked();

        void onTicketStatusUpdated(boolean isWL, boolean hasCanStatus);

        void onCheckChancesClicked();
    }

    @Override
    public void onClick(View v) {
        // Each row's current-status view shares this id, so a tap on any row triggers the same
        // callback.
        if (v.getId() == R.id.tvCurrentStatus) {
            if (callback != null) {
                callback.onCheckStatusClicked();
            }
        }
    }
    /**
     * The checks run in order, and the first match decides the label. The WL check is a
     * case-sensitive substring test, so "WL" with berth 12 gives "WL 12". RAC with coach S1 and
     * berth 5 gives "RAC, S1, 5". Statuses starting with H or E print the status, coach and berth.
     * CNF or Confirmed print the coach and berth when both exist. Unmatched statuses give an empty
     * string.
     */
    public final String getConfirmationStatus(IrctcBookingDetailsObject.PassengerDetail ticket) {
        String confirmationStatusText;
        List<String> cancelledStatusList = Arrays.asList(
                "CAN",
                "WEBC",
                "WEBR"
        );
        if (ticket.bookingStatus.contains("WL")) {
            confirmationStatusText = "WL " + ticket.bookingBerthNo;
        } else if (ticket.bookingStatus.equalsIgnoreCase("RAC")) {
            if (ticket.bookingCoachId != null && ticket.bookingBerthNo != null) {
                confirmationStatusText = ticket.bookingStatus + ", " + ticket.bookingCoachId + ", " + ticket.bookingBerthNo;
            } else {
                confirmationStatusText = ticket.bookingStatus + " " + ticket.bookingBerthNo;
            }
        } else if (ticket.bookingStatus.equalsIgnoreCase("CNF") || ticket.bookingStatus.equalsIgnoreCase("Confirmed") || ticket.bookingStatus.startsWith("H") || ticket.bookingStatus.startsWith("E")) {
            if (ticket.bookingStatus.startsWith("H") || ticket.bookingStatus.startsWith("E")) {
                confirmationStatusText = ticket.bookingStatus + ", " + ticket.bookingCoachId + " " + ticket.bookingBerthNo;
            } else if (ticket.bookingCoachId != null && ticket.bookingBerthNo != null) {
                confirmationStatusText = ticket.bookingCoachId + ", " + ticket.bookingBerthNo;
            } else {
                confirmationStatusText = ticket.bookingStatus;
            }
        } else if(cancelledStatusList.contains(ticket.bookingStatus)) {
            hasCanModStatus = true;
            canModCount++;
            confirmationStatusText = "Can/Mod";
        } else if(ticket.bookingStatus.equalsIgnoreCase("NOSB")) {
            confirmationStatusText = "NOSB";
        } else if(ticket.bookingStatus.equalsIgnoreCase("RELD")) {
            confirmationStatusText = "Released";
        } else if(ticket.bookingStatus.equalsIgnoreCase("NR")) {
            confirmationStatusText = "NR";
        } else {
            confirmationStatusText = "";
        }
        // Only the first status computed while the field is null is kept, usually the first row of
        // the first bind.
        if(firstTicketStatus == null) {
            //Storing the status of first passenger to compare in future
            firstTicketStatus = confirmationStatusText;
        }
        return confirmationStatusText;
    }


    /**
     * When any passenger booking is pending
     */
    public final void blockAdsIfNeeded(int totalActivePendingPassengers) {
        // Only ever sets the flag to true. A count of zero leaves whatever value the store already
        // holds.
        if (totalActivePendingPassengers > 0) {
            RemoteConfigStore.setNeedToBlockAd(true);
        }
    }

    /**
     * Affects only rows built by later bind calls.
     */
    public void setCheckStatusEnabled(boolean enabled) {
        this.checkStatusEnabled = enabled;
    }

    /**
     * Empty until updateTickets has run with a non-null ticket list.
     */
    public String getTicketSummary() {
        return ticketSummary;
    }

    /**
     * May be null if neither bind nor updateTickets has stored a status.
     */
    public String getFirstTicketStatus() {
        return  firstTicketStatus;
    }
}
