/*
 * One passenger card: the constructor inflates the card and wires Edit and Remove to onClick, and
 * bind fills the summary from a traveller. Edit creates a StatusCallback inside the card's edit
 * container, with this card as its listener, fills it with the traveller and swaps the summary for
 * the form. A valid submit comes back to onNewPassengerSubmitted, which copies the values into the
 * same traveller object, restores and rebinds the summary, and reports adults to the host. The
 * traveller, number, isAdult and config from the last bind are shared by every later step, so bind
 * must run before clicks do anything.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;

/**
 * The card of one passenger added to the booking on the journey screen: its number, name and
 * choices, with Edit (the passenger form opens in the card) and Remove.
 */
public class RequestManagerModule implements View.OnClickListener, StatusCallback.Listener {

    /**
     * Implemented by the screen that holds the cards. Remove passes the card itself so the host
     * can take its view away.
     */
    public interface Listener {
        void onPassengerEdited(IrctcBookingTravellerDetailObject passenger, int index);

        void onPassengerRemoved(IrctcBookingTravellerDetailObject passenger, RequestManagerModule module);

        void showMessage(String message);
    }

    public final Context context;
    public final Listener listener;
    public final TrainListAvailabilityIrctcResponse availability;
    public final View rootView;
    public final TextView nameText;
    public final TextView detailText;
    public final LinearLayout summaryLayout;
    public final LinearLayout editContainer;
    /**
     * Created on the first Edit and reused afterwards, so the form is inflated only once per card.
     */
    public StatusCallback editForm;
    public IrctcBookingTravellerDetailObject traveller;
    public TrainListAvailabilityIrctcResponse.BookingConfig config;
    /**
     * Shown before the name and parsed back into a list index when an adult is saved.
     */
    public String number;
    public boolean isAdult;
    public boolean editing = false;

    public RequestManagerModule(Context context, Listener listener, TrainListAvailabilityIrctcResponse availability) {
        this.context = context;
        this.listener = listener;
        this.availability = availability;
        rootView = LayoutInflater.from(context).inflate(R.layout.irctc_journey_passenger_card, null, false);
        nameText = rootView.findViewById(R.id.journeyPassengerCardName);
        detailText = rootView.findViewById(R.id.journeyPassengerCardDetail);
        summaryLayout = rootView.findViewById(R.id.journeyPassengerCardSummary);
        editContainer = rootView.findViewById(R.id.journeyPassengerCardEditContainer);
        rootView.findViewById(R.id.journeyPassengerCardEdit).setOnClickListener(this);
        rootView.findViewById(R.id.journeyPassengerCardRemove).setOnClickListener(this);
    }

    public void bind(IrctcBookingTravellerDetailObject traveller, String number, boolean isAdult, TrainListAvailabilityIrctcResponse.BookingConfig config) {
        this.traveller = traveller;
        this.number = number;
        this.isAdult = isAdult;
        this.config = config;
        // For example, number "2" shows as "2. " followed by the name.
        nameText.setText(number + ". " + traveller.name);
        // The preference summary is used only when config, nationality and gender are all set.
        // Otherwise the text is age and gender, e.g. age 34 gives "34 yr ● " followed by the
        // gender string.
        if (config != null && traveller.nationality != null && traveller.gender != null) {
            detailText.setText(traveller.getPassengerPrefSubstring(config));
        } else {
            detailText.setText(traveller.age + " yr \u25CF " + traveller.getGenderString());
        }
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * Exactly one of the summary or the edit container is visible at a time.
     */
    public final void setEditing(boolean editing) {
        this.editing = editing;
        summaryLayout.setVisibility(editing ? View.GONE : View.VISIBLE);
        editContainer.setVisibility(editing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks before the first bind are ignored.
        if (traveller == null) {
            return;
        }
        if (v.getId() == R.id.journeyPassengerCardEdit) {
            if (editForm == null) {
                // The StatusCallback constructor replaces the container's views and hides the
                // container. A null host means hide toggles no keyboard, and a non-adult card gets
                // the infant form.
                editForm = new StatusCallback(editContainer, this, availability, null, context, !isAdult);
            }
            // Filling first makes the form open with the passenger's current values. setEditing
            // then shows the container that the form's constructor hid.
            editForm.fill(traveller);
            setEditing(true);
        } else if (v.getId() == R.id.journeyPassengerCardRemove) {
            listener.onPassengerRemoved(traveller, this);
        }
    }

    /**
     * The edited values go into the passenger itself, so the lists holding it see them. An adult
     * is handed on to be saved; an infant is kept on this screen only.
     */
    @Override
    public void onNewPassengerSubmitted(IrctcBookingTravellerDetailObject edited) {
        // The edited object is discarded after the copy. Only this traveller, which other lists
        // may share, carries the change.
        traveller.name = edited.name;
        traveller.age = edited.age;
        traveller.gender = edited.gender;
        traveller.berth_choice = edited.berth_choice;
        traveller.food_choice = edited.food_choice;
        traveller.hasOptedForBerth = edited.hasOptedForBerth;
        traveller.hasOptedForBedroll = edited.hasOptedForBedroll;
        traveller.hasOptedForSeniorCitizenConcession = edited.hasOptedForSeniorCitizenConcession;
        // The three fields below are set from the same flags as the three above, so each pair
        // always agrees.
        traveller.opted_berth = edited.hasOptedForBerth;
        traveller.bedroll_choice = edited.hasOptedForBedroll;
        traveller.opted_ss_concession = edited.hasOptedForSeniorCitizenConcession;
        setEditing(false);
        // Rebinds with the stored number, isAdult and config so the summary shows the new values.
        bind(traveller, number, isAdult, config);
        if (isAdult) {
            // The index is the number minus one, e.g. "3" gives 2. A number that does not parse
            // counts as 1 and gives 0.
            listener.onPassengerEdited(traveller, StatusCallback.parseOr(number, 1) - 1);
        }
    }

    /**
     * Empty because the card shows and hides its form through setEditing instead.
     */
    @Override
    public void onFormShown() {
    }

    @Override
    public void onFormHidden() {
    }

    /**
     * Reached from the form's Cancel after hide has made the container GONE; this brings the
     * summary back.
     */
    @Override
    public void showPassengerButtons() {
        setEditing(false);
    }

    @Override
    public void showMessage(String message) {
        listener.showMessage(message);
    }
}
