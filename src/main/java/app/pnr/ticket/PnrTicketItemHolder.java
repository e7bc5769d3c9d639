/*
 * Inflates one PNR ticket row and fills its booking, current and confirmation status texts from a
 * ticket model, each text sitting in its own shimmer container. All shimmers start hidden;
 * refreshShimmers turns on the shimmer of any field whose displayed text counts as empty, and
 * resetShimmers hides all three again. The empty checks read the text views, so they reflect the
 * most recent bind call.
 */
package app.pnr.ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed_Ticket;
import in.braneren.trainmanandroidapp.BranerenUtils;

public class PnrTicketItemHolder {

    public View rootView;

    public TextView bookingStatusText;
    public TextView currentStatusText;
    public TextView confirmationStatusText;

    public ShimmerFrameLayout bookingStatusShimmer;
    public ShimmerFrameLayout currentStatusShimmer;
    public ShimmerFrameLayout confirmationShimmer;

    public PnrTicketItemHolder(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without a parent, so the caller must attach rootView; the cast requires the
        // layout's root to be a LinearLayout.
        rootView = (LinearLayout) inflater.inflate(R.layout.pnr_search_ticket_item, null, false);

        bookingStatusText = rootView.findViewById(R.id.tvBookingStatus);
        bookingStatusShimmer = rootView.findViewById(R.id.bookingStatusShimmerContainer);

        currentStatusText = rootView.findViewById(R.id.tvCurrentStatus);
        currentStatusShimmer = rootView.findViewById(R.id.currentStatusShimmerContainer);

        confirmationStatusText = rootView.findViewById(R.id.tvConfirmationStatus);
        confirmationShimmer = rootView.findViewById(R.id.confirmationShimmerContainer);

        setBookingStatusShimmer(false);
        setCurrentStatusShimmer(false);
        setConfirmationShimmer(false);
    }

    public void bind(CL_PNRDetailed_Ticket ticketDetailModel) {

        String currentStatus = ticketDetailModel.getCurrentStatusToDisplay();

        bookingStatusText.setText(ticketDetailModel.getBookingStatusToDisplay());

        // getBerthType must not be null here. A status "CNF S4 12" with berth "LB" shows as "CNF
        // S4 12" with "(LB)" on a second line.
        if (ticketDetailModel.getBerthType().equals("")) {
            currentStatusText.setText(currentStatus);
        } else {
            currentStatusText.setText(currentStatus + "\n(" + ticketDetailModel.getBerthType() + ")");
        }

        //setColor
        confirmationStatusText.setTextColor(ticketDetailModel.getConfirmationChanceColorCode());
        confirmationStatusText.setText(ticketDetailModel.getConfirmationChangeToDisplay());
    }

    public void resetShimmers() {

        setBookingStatusShimmer(false);
        setCurrentStatusShimmer(false);
        setConfirmationShimmer(false);
    }

    public View getRootView() {
        return rootView;
    }

    // A current status counts as missing when blank, a "----" placeholder, or a single word
    public final boolean isCurrentStatusEmpty() {

        // Splitting on single spaces means "CNF" is one word and counts as empty, and so does
        // "CNF\n(LB)" from bind, while "CNF S4 12" has three words and does not.
        String value = currentStatusText.getText().toString();
        if (!BranerenUtils.hasValue(value)) {
            return true;
        } else if (value.equals("----")) {
            return true;
        } else if (value.split(" ").length < 2) {
            return true;
        }
        return false;
    }

    public final boolean isBookingStatusEmpty() {

        // Unlike the current status, a single word such as "CNF" counts as filled.
        String value = bookingStatusText.getText().toString();
        if (!BranerenUtils.hasValue(value)) {
            return true;
        } else if (value.equals("----")) {
            return true;
        }
        return false;
    }

    public final boolean isConfirmationStatusEmpty() {

        // Same rule as the booking status: blank or "----" only.
        String value = confirmationStatusText.getText().toString();
        if (!BranerenUtils.hasValue(value)) {
            return true;
        } else if (value.equals("----")) {
            return true;
        }
        return false;
    }

    /**
     * Only turns shimmers on, never off; a field that gained text keeps its shimmer until
     * resetShimmers runs.
     */
    public void refreshShimmers() {

        if (isBookingStatusEmpty())
            setBookingStatusShimmer(true);

        if (isCurrentStatusEmpty())
            setCurrentStatusShimmer(true);

        if (isConfirmationStatusEmpty())
            setConfirmationShimmer(true);
    }

    public final void setConfirmationShimmer(boolean show) {

        if (show) {
            // The true argument also starts the shimmer animation, not just its visibility.
            confirmationShimmer.showShimmer(true);
        } else {
            confirmationShimmer.hideShimmer();
        }
    }

    public final void setCurrentStatusShimmer(boolean show) {

        if (show) {
            currentStatusShimmer.showShimmer(true);
        } else {
            currentStatusShimmer.hideShimmer();
        }
    }

    public final void setBookingStatusShimmer(boolean show) {

        if (show) {
            bookingStatusShimmer.showShimmer(true);
        } else {
            bookingStatusShimmer.hideShimmer();
        }
    }

}
