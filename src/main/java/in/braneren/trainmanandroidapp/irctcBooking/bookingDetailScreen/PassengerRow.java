/*
 * Builds one checkable passenger row for the cancel dialog. The constructor inflates the row and
 * forwards user clicks on its checkbox to the listener. bind then fills in the name and decides
 * whether the passenger can still be selected. The dialog reads passenger and isAlreadyCancelled,
 * so bind must run before those are used.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject;

import java.util.Arrays;
import java.util.List;

public class PassengerRow {
    public interface PassengerRowListener {
        void onCheckedChanged(boolean checked);
    }

    public TextView nameText;
    public View rowView;
    public CheckBox checkBox;
    public IrctcBookingDetailsObject.PassengerDetail passenger;
    public TextView alreadyCancelledText;
    public Boolean isAlreadyCancelled = false;

    public PassengerRow(Context context, final PassengerRowListener listener) {
        rowView = LayoutInflater.from(context).inflate(R.layout.irctc_cancel_ticket_dialog_passenger_row, null, false);
        nameText = (TextView) rowView.findViewById(R.id.nameTvPassengerToCancel);
        checkBox = (CheckBox) rowView.findViewById(R.id.checkboxPassengerToCancel);
        alreadyCancelledText = (TextView) rowView.findViewById(R.id.alreadyCanPassengerToCancel);
        // A click listener is used rather than a checked-change listener, so only user taps notify
        // the listener; setChecked calls from code stay silent.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCheckedChanged(checkBox.isChecked());
            }
        });
    }

    public void bind(IrctcBookingDetailsObject.PassengerDetail passenger) {
        nameText.setText(passenger.passengerName);
        this.passenger = passenger;
        // Statuses CAN, WEBC and WEBR mark a passenger as already cancelled: the checkbox is
        // unchecked and hidden, and a label shows in its place. Matching is exact and
        // case-sensitive.
        List<String> cancelledAndWebcWebrStatuses = Arrays.asList("CAN","WEBC","WEBR");
        if (cancelledAndWebcWebrStatuses.contains(passenger.currentStatus)) {
            checkBox.setChecked(false);
            checkBox.setVisibility(View.GONE);
            alreadyCancelledText.setVisibility(View.VISIBLE);
            isAlreadyCancelled = true;
        } else {
            checkBox.setVisibility(View.VISIBLE);
            alreadyCancelledText.setVisibility(View.GONE);
            isAlreadyCancelled = false;
        }
    }

    public Boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setChecked(Boolean checked) {
        checkBox.setChecked(checked);
    }
}
