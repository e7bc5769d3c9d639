/*
 * Builds one saved-passenger chip from its own inflated layout and passes taps on to a listener:
 * the cross asks to delete, and any other tap selects the passenger. The caller adds rootView to a
 * parent and calls bind before taps count.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;

/**
 * One saved passenger in the journey screen's strip of earlier travellers: a tap adds the
 * passenger to the booking, the cross asks to delete the saved passenger.
 */
public class PassengerFormUiState implements View.OnClickListener {

    public interface Listener {
        void onExistingPassengerSelected(IrctcBookingTravellerDetailObject passenger);

        void onDeleteRequested(IrctcBookingTravellerDetailObject passenger);
    }

    public final Listener listener;
    public final View rootView;
    public final TextView nameText;
    public final TextView detailText;
    public IrctcBookingTravellerDetailObject traveller;

    public PassengerFormUiState(Context context, Listener listener) {
        this.listener = listener;
        // Inflated with no parent, so the chip is in no layout until the caller adds rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.irctc_saved_passenger_chip, null, false);
        nameText = rootView.findViewById(R.id.savedPassengerChipName);
        detailText = rootView.findViewById(R.id.savedPassengerChipDetail);
        // The whole chip and the delete cross share this handler, which tells them apart by view
        // id.
        rootView.setOnClickListener(this);
        rootView.findViewById(R.id.savedPassengerChipDelete).setOnClickListener(this);
    }

    public void bind(IrctcBookingTravellerDetailObject traveller) {
        this.traveller = traveller;
        nameText.setText(traveller.name);
        // For example, age 34 shows as "34 yr ● " followed by the gender text.
        detailText.setText(traveller.age + " yr \u25CF " + traveller.getGenderString());
    }

    @Override
    public void onClick(View v) {
        // Taps before bind are ignored.
        if (traveller == null) {
            return;
        }
        if (v.getId() == R.id.savedPassengerChipDelete) {
            listener.onDeleteRequested(traveller);
        } else {
            listener.onExistingPassengerSelected(traveller);
        }
    }
}
