/*
 * Connects the action buttons of a booking detail view to a BookingDetailActions callback. The
 * constructor finds five buttons in the given view and registers this object as their shared click
 * listener. onClick then routes each click by view id to one callback method. The file TDR and
 * change boarding station buttons are kept in fields so the screen can show or hide them later.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen;

import android.view.View;
import android.widget.LinearLayout;

import in.braneren.trainmanandroidapp.R;

public class BookingDetailButtons implements View.OnClickListener {

    public interface BookingDetailActions {
        void onReturnTicket();

        void onFileTdr();

        void onChangeBoardingStation();

        void onCancelTicket();

        void onDownloadTicket();
    }

    /**
     * Receives every button action, whatever its name suggests; when null, clicks do nothing.
     */
    public BookingDetailActions cancelDialog;

    public LinearLayout tdrButton;
    public LinearLayout boardingStationButton;

    /**
     * v must contain all five button ids, since each lookup result is used right away.
     */
    public BookingDetailButtons(View v, BookingDetailActions actions) {
        cancelDialog = actions;
        v.findViewById(R.id.irctcBookingDetailCancelButton).setOnClickListener(this);
        v.findViewById(R.id.irctcBookingSummaryReturnTicket).setOnClickListener(this);
        tdrButton = (LinearLayout) v.findViewById(R.id.irctcBookingSummaryFileTDR);
        tdrButton.setOnClickListener(this);
        v.findViewById(R.id.irctcBookingDetailDownloadTicketButton).setOnClickListener(this);
        boardingStationButton = (LinearLayout) v.findViewById(R.id.irctcBookingSummaryChangeBoardingStation);
        boardingStationButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the five registered ones fall through the switch with no
        // effect.
        switch (v.getId()) {
            case R.id.irctcBookingDetailCancelButton:
                if (cancelDialog != null) {
                    cancelDialog.onCancelTicket();
                }
                break;
            case R.id.irctcBookingDetailDownloadTicketButton:
                if (cancelDialog != null) {
                    cancelDialog.onDownloadTicket();
                }
                break;
            case R.id.irctcBookingSummaryFileTDR:
                if (cancelDialog != null) {
                    cancelDialog.onFileTdr();
                }
                break;
            case R.id.irctcBookingSummaryChangeBoardingStation:
                if (cancelDialog != null) {
                    cancelDialog.onChangeBoardingStation();
                }
                break;
            case R.id.irctcBookingSummaryReturnTicket:
                if (cancelDialog != null) {
                    cancelDialog.onReturnTicket();
                }
                break;
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setTdrVisibility(int visibility) {
        tdrButton.setVisibility(visibility);
    }

    public void setBoardingStationVisibility(int visibility) {
        boardingStationButton.setVisibility(visibility);
    }

}
