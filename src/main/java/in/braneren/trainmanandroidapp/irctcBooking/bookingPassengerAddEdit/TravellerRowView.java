/*
 * One row of the select-travellers list, built on the same booking_traveller_row layout as the
 * fill form's list but with the check box shown and Remove hidden. bind fills the texts and clears
 * the selection. Row taps toggle the selection and report the new state; Edit taps pass the
 * traveller on.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;

/**
 * One saved traveller on the select-travellers screen: a tap selects or deselects the traveller,
 * Edit opens the traveller's form. setSelected only shows a state; the listener hears the taps.
 */
public class TravellerRowView implements View.OnClickListener {

    public interface TravellerSelectionListener {
        void setTravellerSelected(boolean isSelected, IrctcBookingTravellerDetailObject traveller);

        void onEditTravellerTap(IrctcBookingTravellerDetailObject traveller);
    }

    public final TravellerSelectionListener listener;
    public final View rowView;
    public final CheckBox checkBox;
    public final TextView nameText;
    public final TextView detailText;
    public IrctcBookingTravellerDetailObject traveller;
    /**
     * Only this flag and the check box hold the state; setSelected changes both and never calls
     * the listener.
     */
    public boolean selected = false;

    public TravellerRowView(Context context, TravellerSelectionListener listener) {
        this.listener = listener;
        // Inflated with no parent; the caller adds rowView to its list.
        rowView = LayoutInflater.from(context).inflate(R.layout.booking_traveller_row, null, false);
        checkBox = rowView.findViewById(R.id.bookingTravellerRowCheck);
        nameText = rowView.findViewById(R.id.bookingTravellerRowName);
        detailText = rowView.findViewById(R.id.bookingTravellerRowDetail);
        rowView.findViewById(R.id.bookingTravellerRowRemove).setVisibility(View.GONE);
        rowView.findViewById(R.id.bookingTravellerRowEdit).setOnClickListener(this);
        rowView.setOnClickListener(this);
    }

    public void bind(IrctcBookingTravellerDetailObject traveller, TrainListAvailabilityIrctcResponse.BookingConfig bookingConfig) {
        this.traveller = traveller;
        nameText.setText(traveller.name);
        // The detail text comes from PassengerListManager.describe, so both lists show a traveller
        // the same way.
        detailText.setText(PassengerListManager.describe(traveller, bookingConfig));
        // Every bind clears the selection, so a caller restoring a chosen traveller calls
        // setSelected(true) after bind.
        setSelected(false);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        checkBox.setChecked(selected);
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public void onClick(View v) {
        // Taps before bind are ignored.
        if (traveller == null) {
            return;
        }
        if (v.getId() == R.id.bookingTravellerRowEdit) {
            listener.onEditTravellerTap(traveller);
        } else {
            // The state flips before the listener hears it, so the listener gets the new value:
            // tapping an unselected row reports true.
            setSelected(!selected);
            listener.setTravellerSelected(selected, traveller);
        }
    }
}
