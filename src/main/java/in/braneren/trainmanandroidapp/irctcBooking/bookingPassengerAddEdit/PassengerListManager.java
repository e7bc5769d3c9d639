/*
 * Renders the chosen travellers into the fill form's container and routes Edit, Remove and
 * Add-travellers taps to a Callback. The constructor finds its views in the activity, so the
 * content view must be set first. render may be called again at any time; it rebuilds every row
 * and replaces the callback.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;

import java.util.ArrayList;

/**
 * The travellers section of the booking fill form: the travellers chosen for the booking, each
 * with Edit and Remove, and a button that opens the saved travellers to choose from.
 */
public class PassengerListManager {

    public interface Callback {
        void openSavedTravellers(boolean checkOnResult);

        void editTraveller(IrctcBookingTravellerDetailObject traveller);

        void removeTraveller(IrctcBookingTravellerDetailObject traveller);
    }

    public final Activity activity;
    public final LinearLayout container;
    public final TextView emptyText;
    public Callback callback;

    public PassengerListManager(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        container = activity.findViewById(R.id.fillFormTravellersContainer);
        emptyText = activity.findViewById(R.id.fillFormNoTravellersText);
        // The lambda reads this.callback at tap time, so a callback swapped in by render is the
        // one that hears the tap; false is passed as checkOnResult.
        activity.findViewById(R.id.fillFormAddTravellersButton).setOnClickListener(v -> this.callback.openSavedTravellers(false));
    }

    /**
     * The traveller's age, gender and choices in one line; without a booking configuration, age
     * and gender alone.
     */
    public static String describe(IrctcBookingTravellerDetailObject traveller, TrainListAvailabilityIrctcResponse.BookingConfig config) {
        // The full choices line needs a config and five non-null values: the traveller's
        // nationality and gender, and the config's food, bed-roll and senior-citizen flags. If any
        // one is null, the short form is used.
        if (config != null && traveller.nationality != null && traveller.gender != null
                && config.foodChoiceEnabled != null && config.bedRollFlagEnabled != null && config.seniorCitizenApplicable != null) {
            return traveller.getPassengerPrefSubstring(config);
        }
        // The short form, for example "34 yr ● " followed by the gender text.
        return traveller.age + " yr \u25CF " + traveller.getGenderString();
    }

    public void render(ArrayList<IrctcBookingTravellerDetailObject> travellers, TrainListAvailabilityIrctcResponse.BookingConfig config, Callback callback) {
        this.callback = callback;
        // All rows are dropped first, so each render shows only the given list.
        container.removeAllViews();
        // A null or empty list shows the empty text and adds no rows.
        if (travellers == null || travellers.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            return;
        }
        emptyText.setVisibility(View.GONE);
        for (IrctcBookingTravellerDetailObject traveller : travellers) {
            View row = LayoutInflater.from(activity).inflate(R.layout.booking_traveller_row, container, false);
            // The shared row layout's check box is hidden because this list is not for selecting.
            row.findViewById(R.id.bookingTravellerRowCheck).setVisibility(View.GONE);
            ((TextView) row.findViewById(R.id.bookingTravellerRowName)).setText(traveller.name);
            ((TextView) row.findViewById(R.id.bookingTravellerRowDetail)).setText(describe(traveller, config));
            // Each lambda captures its own traveller, so Edit and Remove act on that row's
            // traveller.
            row.findViewById(R.id.bookingTravellerRowEdit).setOnClickListener(v -> this.callback.editTraveller(traveller));
            row.findViewById(R.id.bookingTravellerRowRemove).setOnClickListener(v -> this.callback.removeTraveller(traveller));
            container.addView(row);
        }
    }
}
