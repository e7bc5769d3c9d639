/*
 * Shows a summary of a booking attempt inside a Material dialog and sends its retry and refund
 * buttons to a listener supplied by the caller. The constructor inflates the layout once and
 * caches its text views. bindPassenger fills those views from a train availability record and its
 * retry booking data. showDialog then wraps the same inflated view in a new dialog, so
 * bindPassenger should run first for the dialog to show data. A button click dismisses the current
 * dialog, then calls onRetry or onRefund on the listener if one was given.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;

import com.afollestad.materialdialogs.Theme;

public class BookingSummaryDialog implements View.OnClickListener {
    public View dialogView;
    public TextView fromStationText;
    public TextView fromStationCodeText;
    public TextView toStationText;
    public TextView toStationCodeText;
    public TextView trainNumberText;
    public TextView trainNameText;
    public TextView currentStatusText;
    public TextView dateText;
    public TextView quotaText;
    public TextView classText;
    public TextView travellersText;
    /**
     * Assigned only by showDialog and null until then, which is why dismissDialog checks it before
     * dismissing.
     */
    public MaterialDialog dialog;
    /**
     * May be null, in which case a button click only dismisses the dialog.
     */
    public BookingSummaryListener listener;

    public BookingSummaryDialog(Context context,BookingSummaryListener listener) {
        // Inflated with no parent, so the view stays unattached until showDialog hands it to the
        // dialog builder.
        dialogView = LayoutInflater.from(context).inflate(R.layout.booking_summary_info_dialog_card, null, false);
        fromStationCodeText = (TextView) dialogView.findViewById(R.id.fromStationShorterIdBookingsummary);
        fromStationText = (TextView) dialogView.findViewById(R.id.fromStationIdBookingsummary);
        trainNumberText = (TextView) dialogView.findViewById(R.id.trainNumberIdBookingsummary);
        trainNameText = (TextView) dialogView.findViewById(R.id.trainNameIdBookingsummary);
        toStationCodeText = (TextView) dialogView.findViewById(R.id.toStationShorterIdBookingsummary);
        toStationText = (TextView) dialogView.findViewById(R.id.toStationIdBookingsummary);
        currentStatusText = (TextView) dialogView.findViewById(R.id.currentStatusBookingsummary);
        quotaText = (TextView) dialogView.findViewById(R.id.quotaBookingsummary);
        classText = (TextView) dialogView.findViewById(R.id.classBookingsummary);
        travellersText = (TextView) dialogView.findViewById(R.id.travellersBookingsummary);
        dateText = (TextView) dialogView.findViewById(R.id.dateBookingsummary);

        Button retryButton = (Button) dialogView.findViewById(R.id.failedBookingRetryButton);
        // One listener object handles both buttons, and onClick tells them apart by view id.
        retryButton.setOnClickListener(this);
        Button refundButton = (Button) dialogView.findViewById(R.id.failedBookingRefundButton);
        refundButton.setOnClickListener(this);

        this.listener = listener;
    }

    public void bindPassenger(TrainListAvailabilityIrctcResponseWithPassenger train) {
        // Station codes and full names come from the retry payload, while train number, name,
        // quota and class come from the train record itself.
        IrctcBookingWithPassengersObject passengerDataObject = train.retry_booking_data;
        fromStationCodeText.setText(passengerDataObject.boardingStation);
        fromStationText.setText(passengerDataObject.boardingStationFull);
        toStationCodeText.setText(passengerDataObject.reservationUptoStation);
        toStationText.setText(passengerDataObject.reservationUptoStationFull);
        trainNumberText.setText(train.trainNo);
        trainNameText.setText(train.trainName);
        currentStatusText.setText(train.getAvailabilityDayBasis().availablityStatus);
        // Shows the readable name followed by the raw code in brackets, so a code X appears as
        // "name (X)".
        quotaText.setText(BranerenUtils.quotaCodeToName(train.quota) + " (" + train.quota + ")");
        classText.setText(BranerenUtils.quotaCodeToName(train.enqClass) + " (" + train.enqClass + ")");
        // Needs at least one passenger, because get(0) throws on an empty list. With passengers A,
        // B and C the text becomes "A + 2"; a single passenger shows just the name.
        String travellerStr = passengerDataObject.passengerList.get(0).passengerName;
        if (passengerDataObject.passengerList.size() > 1) {
            travellerStr +=" + " +(passengerDataObject.passengerList.size()-1);
        }
        travellersText.setText(travellerStr);

        // Falls back to the raw date when it cannot be parsed
        String formattedDate = train.getAvailabilityDayBasis().availablityDate;
        try {
            // Parses the dashed day-month-year string and reformats it as day, month and weekday.
            // Any exception during parsing or formatting keeps the raw string set above.
            formattedDate = BranerenUtils.formatDayMonthWeekday(BranerenUtils.parseDayMonthYearDashed(train.getAvailabilityDayBasis().availablityDate));
        } catch (Exception e) {
        }
        dateText.setText(formattedDate);
    }

    public void showDialog(Context context) {
        // With a null context no dialog is built, and the dialog field keeps any earlier
        // reference.
        if (context == null) {
            return;
        }
        // Each call builds a fresh dialog around the same dialogView and replaces the stored
        // reference. The true flag wraps the view in a scroll container.
        dialog =  new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .cancelable(true)
                .customView(dialogView,true)
                .show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.failedBookingRetryButton :
                // The dialog is dismissed before the callback runs, so the listener never sees it
                // still open.
                dismissDialog();
                if (listener != null) {
                    listener.onRetry();
                }
                break;
            case R.id.failedBookingRefundButton :
                dismissDialog();
                if (listener != null) {
                    listener.onRefund();
                }
                break;
        }
    }

    /**
     * Each callback fires only after its button has dismissed the dialog.
     */
    public interface BookingSummaryListener {
        public void onRetry();
        public void onRefund();
    }
}
