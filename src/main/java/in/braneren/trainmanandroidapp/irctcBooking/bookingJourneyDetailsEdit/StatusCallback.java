/*
 * An add-or-edit passenger form placed into a container the caller supplies. The constructor
 * inflates the form, replaces whatever the container held, builds the berth and food choices from
 * the booking configuration through setupChoices, and leaves the container hidden. show clears the
 * fields and reveals them. Save reads the fields into a fresh traveller through readInto, and only
 * a valid read reaches the listener. Cancel hides the form. berthCodes and foodCodes are filled
 * once and shared by setupChoices, fill and readInto as parallel lists to the spinner positions.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import app.booking6.FoodCodeMapper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;

import java.util.ArrayList;

/**
 * The add-passenger form of the journey screen, in the container it is given: name, age, gender
 * and, as the booking's configuration allows, berth and food choice, a berth for a child, bedroll
 * and senior citizen concession. A valid form hands the new traveller to the listener.
 */
public class StatusCallback implements View.OnClickListener {

    public interface Listener {
        void onNewPassengerSubmitted(IrctcBookingTravellerDetailObject passenger);

        void onFormShown();

        void onFormHidden();

        void showPassengerButtons();

        void showMessage(String message);
    }

    public final LinearLayout container;
    public final Listener listener;
    public final TrainListAvailabilityIrctcResponse availability;
    /**
     * May be null. It is used only to reach an activity for the keyboard in hide.
     */
    public final Fragment host;
    public final Context context;
    /**
     * The infant form asks only for name, age (under 5) and gender.
     */
    public final boolean infantForm;
    public final View formView;
    public final EditText nameField;
    public final EditText ageField;
    public final RadioGroup genderGroup;
    public final LinearLayout adultOptions;
    public final Spinner berthSpinner;
    public final Spinner foodSpinner;
    public final CheckBox optBerthCheckBox;
    public final CheckBox bedrollCheckBox;
    public final CheckBox concessionCheckBox;
    /**
     * Code i belongs to spinner position i. Both lists stay empty for the infant form or when
     * there is no configuration.
     */
    public final ArrayList<String> berthCodes = new ArrayList<>();
    public final ArrayList<String> foodCodes = new ArrayList<>();

    /**
     * Always builds the full form; the infant form is available only through the package-private
     * constructor.
     */
    public StatusCallback(LinearLayout container, Listener listener, TrainListAvailabilityIrctcResponse availability, Fragment host, Context context) {
        this(container, listener, availability, host, context, false);
    }

    /**
     * Inflating with the container as parent but not attached, then clearing the container, leaves
     * the form as its only child.
     */
    StatusCallback(LinearLayout container, Listener listener, TrainListAvailabilityIrctcResponse availability, Fragment host, Context context, boolean infantForm) {
        this.container = container;
        this.listener = listener;
        this.availability = availability;
        this.host = host;
        this.context = context;
        this.infantForm = infantForm;
        formView = LayoutInflater.from(context).inflate(R.layout.irctc_journey_passenger_form, container, false);
        container.removeAllViews();
        container.addView(formView);
        nameField = formView.findViewById(R.id.journeyPassengerFormName);
        ageField = formView.findViewById(R.id.journeyPassengerFormAge);
        genderGroup = formView.findViewById(R.id.journeyPassengerFormGender);
        adultOptions = formView.findViewById(R.id.journeyPassengerFormAdultOptions);
        berthSpinner = formView.findViewById(R.id.journeyPassengerFormBerthSpinner);
        foodSpinner = formView.findViewById(R.id.journeyPassengerFormFoodSpinner);
        optBerthCheckBox = formView.findViewById(R.id.journeyPassengerFormOptBerth);
        bedrollCheckBox = formView.findViewById(R.id.journeyPassengerFormBedroll);
        concessionCheckBox = formView.findViewById(R.id.journeyPassengerFormConcession);
        formView.findViewById(R.id.journeyPassengerFormSave).setOnClickListener(this);
        formView.findViewById(R.id.journeyPassengerFormCancel).setOnClickListener(this);
        // Must run after the views are found, since it fills the spinners and hides options.
        setupChoices();
        // Starts hidden; show or the caller reveals it.
        container.setVisibility(View.GONE);
    }

    public final TrainListAvailabilityIrctcResponse.BookingConfig config() {
        // No availability means no configuration, which later turns off the options and uses the
        // fixed limits.
        return availability == null ? null : availability.bkgCfg;
    }

    public final void setupChoices() {
        TrainListAvailabilityIrctcResponse.BookingConfig config = config();
        // With no options the code lists stay empty, so fill leaves the spinners alone and
        // readInto stores no-berth values.
        if (infantForm || config == null) {
            adultOptions.setVisibility(View.GONE);
            return;
        }
        ArrayList<String> berthLabels = new ArrayList<>();
        for (String code : config.getApplicableBerthTypes()) {
            berthCodes.add(code);
            // Labels come from FoodCodeMapper.getFoodLabel for each code, in the same order as
            // berthCodes.
            berthLabels.add(FoodCodeMapper.getFoodLabel(code));
        }
        berthSpinner.setAdapter(new ArrayAdapter<>(context, R.layout.spinner_item_layout, berthLabels));
        // Food choice needs foodChoiceEnabled to equal "true" ignoring case, plus a non-null list.
        // Otherwise the spinner is hidden and foodCodes stays empty, so readInto stores null.
        if ("true".equalsIgnoreCase(config.foodChoiceEnabled) && config.foodDetails != null) {
            ArrayList<String> foodLabels = new ArrayList<>();
            for (String code : config.foodDetails) {
                foodCodes.add(code);
                foodLabels.add(FoodCodeMapper.getFoodLabel(code));
            }
            foodSpinner.setAdapter(new ArrayAdapter<>(context, R.layout.spinner_item_layout, foodLabels));
        } else {
            foodSpinner.setVisibility(View.GONE);
        }
        // Any flag other than "true", null included, hides the checkbox.
        bedrollCheckBox.setVisibility("true".equalsIgnoreCase(config.bedRollFlagEnabled) ? View.VISIBLE : View.GONE);
        concessionCheckBox.setVisibility("true".equalsIgnoreCase(config.seniorCitizenApplicable) ? View.VISIBLE : View.GONE);
    }

    /**
     * Clearing first removes values left from a previous passenger before the form is revealed.
     */
    public void show() {
        fill(null);
        container.setVisibility(View.VISIBLE);
        listener.onFormShown();
    }

    public final void hide() {
        container.setVisibility(View.GONE);
        // The keyboard is closed only when a host fragment is attached to an activity. A card's
        // form, which has a null host, skips this.
        if (host != null && host.getActivity() != null) {
            BranerenUtils.toggleSoftKeyboard(host.getActivity(), formView, false);
        }
        listener.onFormHidden();
    }

    /**
     * Fills the fields from a traveller, or clears them for a new one.
     */
    public final void fill(IrctcBookingTravellerDetailObject traveller) {
        nameField.setText(traveller == null ? "" : traveller.name);
        ageField.setText(traveller == null ? "" : String.valueOf(traveller.age));
        nameField.setError(null);
        ageField.setError(null);
        // Clearing first means an unrecognised gender code leaves nothing selected, which readInto
        // then rejects.
        genderGroup.clearCheck();
        if (traveller != null && traveller.gender != null) {
            if (traveller.gender.equalsIgnoreCase("M")) genderGroup.check(R.id.journeyPassengerFormMale);
            else if (traveller.gender.equalsIgnoreCase("F")) genderGroup.check(R.id.journeyPassengerFormFemale);
            else if (traveller.gender.equalsIgnoreCase("T")) genderGroup.check(R.id.journeyPassengerFormTransgender);
        }
        // A new traveller or an unknown code selects position 0. The spinner is left as it is when
        // there are no codes.
        int berthIndex = traveller == null ? -1 : berthCodes.indexOf(traveller.berth_choice);
        if (!berthCodes.isEmpty()) berthSpinner.setSelection(Math.max(berthIndex, 0));
        int foodIndex = traveller == null ? -1 : foodCodes.indexOf(traveller.food_choice);
        if (!foodCodes.isEmpty()) foodSpinner.setSelection(Math.max(foodIndex, 0));
        optBerthCheckBox.setChecked(traveller != null && traveller.hasOptedForBerth);
        bedrollCheckBox.setChecked(traveller != null && traveller.hasOptedForBedroll);
        // A new passenger starts with concession checked. readInto ignores it while the box is
        // hidden.
        concessionCheckBox.setChecked(traveller == null || traveller.hasOptedForSeniorCitizenConcession);
    }

    /**
     * Any failure falls back, a null value included, since its NullPointerException is caught too.
     * For example, " 12 " gives 12 and "abc" gives the fallback.
     */
    public static int parseOr(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * Reads the fields into the given traveller. Returns false, and tells the listener why, when
     * a field is not valid; the traveller is then left as it was.
     */
    public final boolean readInto(IrctcBookingTravellerDetailObject traveller) {
        TrainListAvailabilityIrctcResponse.BookingConfig config = config();
        String name = nameField.getText().toString().trim();
        // Both bounds are inclusive and default to 3 and 16. A configured value that does not
        // parse also falls back, so with defaults 16 characters pass and 17 fail.
        int minName = config == null ? 3 : parseOr(config.minNameLength, 3);
        int maxName = config == null ? 16 : parseOr(config.maxNameLength, 16);
        if (name.length() < minName || name.length() > maxName) {
            nameField.setError(context.getString(R.string.journey_passenger_name_error, minName, maxName));
            listener.showMessage(context.getString(R.string.journey_passenger_name_error, minName, maxName));
            return false;
        }
        // Empty or non-numeric text parses to -1 and is rejected.
        int age = parseOr(ageField.getText().toString(), -1);
        // The infant form accepts 0 to 4. Otherwise the limit is the configured maximum age, or
        // 125 by default.
        int maxAge = infantForm ? 4 : (config == null ? 125 : parseOr(config.maxPassengerAge, 125));
        if (age < 0 || age > maxAge) {
            ageField.setError(context.getString(R.string.journey_passenger_age_error, maxAge));
            listener.showMessage(context.getString(R.string.journey_passenger_age_error, maxAge));
            return false;
        }
        // RadioGroup reports -1 when nothing is selected.
        int checked = genderGroup.getCheckedRadioButtonId();
        if (checked == -1) {
            listener.showMessage(context.getString(R.string.journey_passenger_gender_error));
            return false;
        }
        // Nothing is written until all three checks pass, which keeps a failed read side-effect
        // free.
        traveller.name = name;
        traveller.age = age;
        // Any selection other than female or transgender is stored as "M".
        traveller.gender = checked == R.id.journeyPassengerFormFemale ? "F" : checked == R.id.journeyPassengerFormTransgender ? "T" : "M";
        // An existing nationality is kept; a new traveller gets "IN".
        if (traveller.nationality == null) {
            traveller.nationality = "IN";
        }
        // Children under 5 get no berth even on the adult form. Age 4 gives "NC", no food and all
        // three flags false.
        if (infantForm || config == null || age < 5) {
            traveller.berth_choice = "NC";
            traveller.food_choice = null;
            traveller.hasOptedForBerth = false;
            traveller.hasOptedForBedroll = false;
            traveller.hasOptedForSeniorCitizenConcession = false;
            return true;
        }
        // Defaults to 11. Age 11 with the box unchecked takes no berth, while age 12 always takes
        // one.
        int maxChildAge = parseOr(config.maxChildAge, 11);
        // The spinner position indexes the parallel code list.
        traveller.berth_choice = berthCodes.isEmpty() ? "NC" : berthCodes.get(berthSpinner.getSelectedItemPosition());
        traveller.food_choice = foodCodes.isEmpty() ? null : foodCodes.get(foodSpinner.getSelectedItemPosition());
        // An adult always takes a berth; a child only when it is asked for.
        traveller.hasOptedForBerth = age > maxChildAge || optBerthCheckBox.isChecked();
        // A hidden checkbox counts as unchecked even if it holds a checked state.
        traveller.hasOptedForBedroll = bedrollCheckBox.getVisibility() == View.VISIBLE && bedrollCheckBox.isChecked();
        traveller.hasOptedForSeniorCitizenConcession = concessionCheckBox.getVisibility() == View.VISIBLE && concessionCheckBox.isChecked();
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.journeyPassengerFormSave) {
            // A fresh object each time; an editing card copies the values into its own traveller.
            IrctcBookingTravellerDetailObject passenger = new IrctcBookingTravellerDetailObject();
            // The host closes the form once it takes the passenger; one it refuses (say, past the
            // passenger limit) stays open.
            if (readInto(passenger)) {
                listener.onNewPassengerSubmitted(passenger);
            }
        } else if (v.getId() == R.id.journeyPassengerFormCancel) {
            // Hiding notifies onFormHidden first. showPassengerButtons follows so the host can
            // restore its buttons.
            hide();
            listener.showPassengerButtons();
        }
    }
}
