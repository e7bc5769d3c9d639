/*
 * Runs a form screen that creates or edits one booking traveller and sends the result to the
 * booking server. Intent extras supply the booking rules, the quota, an optional traveller to edit
 * and a flag for the no-passenger case. readIntentExtras fills the form first, and
 * setupFormListeners then wires age, gender and child-berth changes to applyAgeRules, which shows
 * or hides the berth, bedroll, concession, passport and note views. On submit the fields are
 * validated and turned into a traveller object. saveTraveller posts it as new, or hands it to
 * updateTraveller when it already has an id. A country list, fetched on first use and kept in a
 * static field, feeds the nationality picker and the edit prefill.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import app.support.ToastHelper;
import app.support.TripKeys;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcCountryListResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;

import app.dialog.DialogHelper;

import fare.ApiJsonResponse;
import fare.JsonConverter;

import app.network.ApiClients;

import auth.TokenStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import kotlin.Unit;

import app.booking6.FoodCodeMapper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.Theme;

/*
        Purpose: A form for adding a new traveller or editing an existing traveller
*/
public class AddEditBookingTravellerFormActivity extends BaseActivityBraneren implements View.OnClickListener {

    /**
     * Fare and option rules taken from the intent. Its flags are compared as "true" or "false"
     * text, and its age and passport limits are parsed from strings, with defaults where parsing
     * fails.
     */
    public TrainListAvailabilityIrctcResponse.BookingConfig bookingConfig;
    /**
     * Traveller being edited, taken from the intent; null means the form creates a new one. Its id
     * and user_id are copied into the object that submit builds, and a nonzero id routes saving to
     * the update call.
     */
    public IrctcBookingTravellerDetailObject traveller;
    @BindView(R.id.addTravellerAgeEditText)
    public EditText addTravellerAgeEditText;
    @BindView(R.id.addTravellerPassportField)
    public EditText addTravellerPassportField;
    @BindView(R.id.addTravellerNameEditText)
    public EditText addTravellerNameEditText;
    @BindView(R.id.addTravellerSelectFoodSpinner)
    public MaterialBetterSpinner addTravellerSelectFoodSpinner;
    @BindView(R.id.addTravellerSelectBerthSpinner)
    public MaterialBetterSpinner addTravellerSelectBerthSpinner;
    @BindView(R.id.updateAddTravellerButtonEditform)
    public Button updateAddTravellerButtonEditform;
    @BindView(R.id.removeTravellerOptionLayout)
    public LinearLayout removeTravellerOptionLayout;
    /**
     * Plain EditText used as a tap target: a click opens the country picker, and the field shows
     * the chosen country name.
     */
    @BindView(R.id.addTravellerSelectCountrySpinner)
    public EditText addTravellerSelectCountrySpinner;
    @BindView(R.id.addTravellerGenderRadioGroup)
    public RadioGroup addTravellerGenderRadioGroup;
    @BindView(R.id.addTravellerRadioButtonTransgender)
    public RadioButton addTravellerRadioButtonTransgender;
    @BindView(R.id.addTravellerRadioButtonFemale)
    public RadioButton addTravellerRadioButtonFemale;
    @BindView(R.id.addTravellerRadioButtonMale)
    public RadioButton addTravellerRadioButtonMale;
    @BindView(R.id.irctcPassengerAdultExtraInfoContainer)
    public LinearLayout irctcPassengerAdultExtraInfoContainer;
    @BindView(R.id.childBerthOptedCheckboxContainer)
    public LinearLayout childBerthOptedCheckboxContainer;
    @BindView(R.id.seniorCitizenAskConcessionCheckboxContainer)
    public LinearLayout seniorCitizenAskConcessionCheckboxContainer;
    @BindView(R.id.bedrollOptedCheckboxContainer)
    public LinearLayout bedrollOptedCheckboxContainer;
    @BindView(R.id.childBerthOptedCheckbox)
    public CheckBox childBerthOptedCheckbox;
    @BindView(R.id.bedrollOptedCheckbox)
    public CheckBox bedrollOptedCheckbox;
    @BindView(R.id.seniorCitizenConcessionCheckbox)
    public CheckBox seniorCitizenConcessionCheckbox;
    @BindView(R.id.infoMessageAddAdultForm)
    public TextView infoMessageAddAdultForm;
    @BindView(R.id.childBerthOptedNoBerthText)
    public TextView childBerthOptedNoBerthText;
    /**
     * Loader shown while a server call is pending and hidden in each of that call's callbacks.
     */
    @BindView(R.id.loaderAddEditBookingTravellerScreen)
    public BranerenMaterialLoader loaderAddEditBookingTravellerScreen;
    /**
     * Booking quota code from the intent; submit applies the ladies-quota check when it equals
     * "LD", ignoring case.
     */
    public String quota;
    /**
     * True when the intent says no passenger has been added yet. After a new traveller is created,
     * the screen then goes straight to the booking details form instead of returning a result.
     */
    public boolean noPassengerAdded = false;
    /**
     * Nationality code of the traveller, "IN" until the picker or the edit prefill changes it. Any
     * other value shows the passport field, hides the senior concession option and makes a
     * passport number mandatory for travellers over 4.
     */
    public String countryCode="IN";
    /**
     * Static, so the fetched country list outlives this screen and later instances skip the
     * request. It stays null until a fetch returns a body with a list, so a failed fetch is
     * retried on the next tap.
     */
    public static IrctcCountryListResponse countryListCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The form layout is inflated into the base activity's container before ButterKnife.bind,
        // because binding looks up the annotated views in the current hierarchy, and setupSubviews
        // needs those views bound.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_add_edit_booking_traveller_form, null, false);
        this.baseBranerenActivityMainLayoutContainer.addView(contentView);
        this.dissableToggleLetfHomeButtonToWorkLikeBackButton();
        ButterKnife.bind(this);
        setupSubviews();
    }

    public final void setupSubviews() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        addTravellerSelectCountrySpinner.setOnClickListener(this::onClick);
        updateAddTravellerButtonEditform.setOnClickListener(this::onClick);
        removeTravellerOptionLayout.setOnClickListener(this::onClick);
        infoMessageAddAdultForm.setVisibility(View.GONE);
        setTitle(getString(R.string.add_traveller_camel));
        // Extras are read and the edit form is filled before the listeners are attached, so
        // prefilled age, gender and checkbox values do not trigger applyAgeRules through
        // listeners; populateForm calls it once directly instead.
        readIntentExtras();
        setupFormListeners();
    }

    /**
     * Attaches the change listeners and fills the food and berth spinners from bookingConfig.
     * Without a config nothing is wired and the form keeps its layout defaults.
     */
    public final void setupFormListeners() {
        if(bookingConfig==null)
            return;

        // Sets the initial bedroll visibility from the config flag; applyAgeRules may later hide
        // it for a child without a berth.
        Boolean isBedRollAllowed = bookingConfig.bedRollFlagEnabled.equalsIgnoreCase("true");
        if (isBedRollAllowed) {
            bedrollOptedCheckboxContainer.setVisibility(View.VISIBLE);
        } else {
            bedrollOptedCheckboxContainer.setVisibility(View.GONE);
        }
        // Child-berth toggles, age edits and gender changes each re-run applyAgeRules with the
        // current age text, because the visible options depend on all three.
        childBerthOptedCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                applyAgeRules(addTravellerAgeEditText.getText().toString());
            }
        });
        // onTextChanged passes the new text directly; the other two callbacks are left empty.
        addTravellerAgeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                applyAgeRules(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        addTravellerGenderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                applyAgeRules(addTravellerAgeEditText.getText().toString());
            }
        });
        if(bookingConfig==null)
            return;

        // Hides the food spinner when food choice is disabled or no food codes are given.
        // Otherwise each code becomes a label whose position in foodChoices matches the code's
        // position in foodDetails, which submit relies on to map a label back to its code.
        if (bookingConfig.foodChoiceEnabled.equalsIgnoreCase("false") || bookingConfig.foodDetails==null) {
            addTravellerSelectFoodSpinner.setVisibility(View.GONE);
        } else {
            foodChoices.clear();
            for (String code : bookingConfig.foodDetails) {
                foodChoices.add(FoodCodeMapper.getFoodLabel(code));
            }
            ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(Braneren.getAppContext(), R.layout.spinner_item_layout, foodChoices);
            addTravellerSelectFoodSpinner.setAdapter(adapterSpinner);
            addTravellerSelectFoodSpinner.setVisibility(View.VISIBLE);
        }

        // Rebuilds berthChoices the same way from getApplicableBerthTypes, index-aligned with the
        // codes; clearing it first avoids duplicate labels if this runs again.
        berthChoices.clear();
        for (String code : bookingConfig.getApplicableBerthTypes()) {
            berthChoices.add(FoodCodeMapper.getFoodLabel(code));
        }
        ArrayAdapter<String> adapterBerthPref = new ArrayAdapter<String>(addTravellerSelectBerthSpinner.getContext(), R.layout.spinner_item_layout, berthChoices);
        addTravellerSelectBerthSpinner.setAdapter(adapterBerthPref);
    }

    /**
     * Shows or hides the age-dependent parts of the form; text that is not a number leaves the
     * views unchanged. Age limits come from bookingConfig, with defaults of 11 for child fare, 60
     * for male senior and 58 for female senior. Example: age 8, maxChildAge "11", child berth
     * optional and unchecked shows the child-berth checkbox and hides the berth spinner. Age 62,
     * male, concession applicable, nationality IN shows the concession checkbox.
     */
    public final void applyAgeRules(String ageString) {
        if (!BranerenUtils.isLongParseable(ageString))
            return;
        int age = Integer.parseInt(ageString);
        int childFareMaxAge=11,srctznAge=60,srctnwAge=58;
        if (BranerenUtils.isLongParseable(bookingConfig.maxChildAge.trim()))
            childFareMaxAge = Integer.parseInt(bookingConfig.maxChildAge.trim());
        if (BranerenUtils.isLongParseable(bookingConfig.srctznAge.trim()))
            srctznAge = Integer.parseInt(bookingConfig.srctznAge.trim());
        if (BranerenUtils.isLongParseable(bookingConfig.srctnwAge.trim()))
            srctnwAge = Integer.parseInt(bookingConfig.srctnwAge.trim());
        // Above age 4 the berth spinner is shown first; the child branch may hide it again.
        if (age > 4) {
            irctcPassengerAdultExtraInfoContainer.setVisibility(View.VISIBLE);
            addTravellerSelectBerthSpinner.setVisibility(View.VISIBLE);

            if (age <= childFareMaxAge) {
                childBerthOptedCheckboxContainer.setVisibility(View.VISIBLE);
                // A mandatory child berth is forced on and locked by making the checkbox
                // unclickable. The "no berth" text is hidden because opting out is not possible.
                if (bookingConfig.childBerthMandatory.equalsIgnoreCase("true")) {
                    addTravellerSelectBerthSpinner.setVisibility(View.VISIBLE);
                    if (!childBerthOptedCheckbox.isChecked())
                        childBerthOptedCheckbox.setChecked(true);
                    childBerthOptedCheckbox.setClickable(false);
                    childBerthOptedNoBerthText.setVisibility(View.GONE);
                } else {
                    // With an optional child berth, the berth spinner stays visible only if the
                    // child has opted for a berth, and the checkbox is unlocked.
                    if (!childBerthOptedCheckbox.isChecked())
                        addTravellerSelectBerthSpinner.setVisibility(View.GONE);
                    childBerthOptedCheckbox.setClickable(true);
                    childBerthOptedNoBerthText.setVisibility(View.VISIBLE);
                }
                // A child is offered bedroll only together with a berth.
                if(bookingConfig.bedRollFlagEnabled.equalsIgnoreCase("true")) {
                    if (childBerthOptedCheckbox.isChecked()) {
                        bedrollOptedCheckboxContainer.setVisibility(View.VISIBLE);
                    } else {
                        bedrollOptedCheckboxContainer.setVisibility(View.GONE);
                    }
                }
                // The child note is built with only the child flag, so it appears only when the
                // config makes the child berth mandatory.
                String note = buildConcessionNote(true, false);
                if (note != null) {
                    infoMessageAddAdultForm.setText("NOTE: " + note);
                    infoMessageAddAdultForm.setVisibility(View.VISIBLE);
                } else
                    infoMessageAddAdultForm.setVisibility(View.GONE);
            }else{
                childBerthOptedCheckboxContainer.setVisibility(View.GONE);
                if(bookingConfig.bedRollFlagEnabled.equalsIgnoreCase("true")) {
                    bedrollOptedCheckboxContainer.setVisibility(View.VISIBLE);
                }else{
                    bedrollOptedCheckboxContainer.setVisibility(View.GONE);
                }
            }
            // For a traveller at the gender's senior age, this note replaces any child note. The
            // concession flag adds text only when senior concession is not applicable. A
            // transgender traveller never matches this test.
            if ((age >= srctznAge && addTravellerRadioButtonMale.isChecked()) || (age >= srctnwAge && addTravellerRadioButtonFemale.isChecked())) {
                String note = buildConcessionNote(false, true);
                if (note != null) {
                    infoMessageAddAdultForm.setText("NOTE: " + note);
                    infoMessageAddAdultForm.setVisibility(View.VISIBLE);
                } else
                    infoMessageAddAdultForm.setVisibility(View.GONE);
            }

            // The concession checkbox is unchecked as well as hidden, so its state matches what
            // the user can see.
            if(!bookingConfig.seniorCitizenApplicable.equalsIgnoreCase("true")){
                seniorCitizenConcessionCheckbox.setChecked(false);
                seniorCitizenAskConcessionCheckboxContainer.setVisibility(View.GONE);
            }else{
                // A non-Indian nationality gets no concession option and shows the passport field.
                // An Indian nationality hides the passport field and offers the concession only
                // from the gender's senior age.
                if(!countryCode.equalsIgnoreCase("in")){
                    seniorCitizenConcessionCheckbox.setChecked(false);
                    seniorCitizenAskConcessionCheckboxContainer.setVisibility(View.GONE);
                    addTravellerPassportField.setVisibility(View.VISIBLE);
                }else {
                    addTravellerPassportField.setVisibility(View.GONE);
                    if (age >= srctznAge && addTravellerRadioButtonMale.isChecked()) {
                        seniorCitizenAskConcessionCheckboxContainer.setVisibility(View.VISIBLE);
                    } else if (age >= srctnwAge && addTravellerRadioButtonFemale.isChecked()) {
                        seniorCitizenAskConcessionCheckboxContainer.setVisibility(View.VISIBLE);
                    } else {
                        seniorCitizenAskConcessionCheckboxContainer.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            // At age 4 or under no berth, bedroll, concession or passport options apply, so the
            // whole block and the note are hidden.
            infoMessageAddAdultForm.setVisibility(View.GONE);
            irctcPassengerAdultExtraInfoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the warning text shown on the form, with each flag enabling one sentence. The child
     * sentence needs childBerthMandatory "true"; the concession sentence needs
     * seniorCitizenApplicable other than "true". Returns null when neither applies or
     * bookingConfig is null, and callers then hide the note. Example: (true, false) with a
     * mandatory child berth gives only the full-fare sentence.
     */
    public final String buildConcessionNote(Boolean childInfo, Boolean concessionInfo) {
        String message = null;

        if (bookingConfig != null) {
            message = "";
            if (bookingConfig.childBerthMandatory.equalsIgnoreCase("true") && childInfo)
                message += "Full fare is applicable in case of child passengers.\n";
            if (!bookingConfig.seniorCitizenApplicable.equalsIgnoreCase("true") && concessionInfo)
                message += "No senior citizen concession is allowed for this selection.";
            if (message.isEmpty())
                return null;
        }
        return message;
    }

    public final void showLoader() {
        loaderAddEditBookingTravellerScreen.setVisibility(View.VISIBLE);
    }

    public final void hideLoader() {
        loaderAddEditBookingTravellerScreen.setVisibility(View.GONE);
    }

    /**
     * Routes clicks from the submit button, the remove row and the country field by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.updateAddTravellerButtonEditform:
                submitTravellerForm();
                break;
            case R.id.removeTravellerOptionLayout:
                confirmDeleteTraveller();
                break;
            case R.id.addTravellerSelectCountrySpinner:
                loadCountryList();
                break;

        }
    }

    /**
     * Opens the country picker, fetching the list first when the static cache is empty. The
     * request carries a bearer token from TokenStore and runs asynchronously, and the loader stays
     * up until either callback runs.
     */
    public final void loadCountryList(){
        if(countryListCache!=null) {
            showCountryPicker();
            return;
        }


        showLoader();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        String requestHeader = "YOUR_API_KEY";
        Retrofit retrofit = ApiClients.getBranerenRetrofit();
        BranerenRetrofitIrctcBookingApiInterface retroInterface = retrofit.create(BranerenRetrofitIrctcBookingApiInterface.class);
        Call<IrctcCountryListResponse> apiCall = retroInterface.getCountryListFromIrctc(requestHeader, headers);
        apiCall.enqueue(new Callback<IrctcCountryListResponse>() {
            @Override
            public void onResponse(Call<IrctcCountryListResponse> call, Response<IrctcCountryListResponse> response) {
                hideLoader();
                // An empty body or a missing list leaves the cache null and shows no picker, so
                // the next tap fetches again.
                if(response.body()==null || response.body().countryList==null)
                    return;
                countryListCache = response.body();
                // India is moved to the top of the list
                for(IrctcCountryListResponse.Country country:countryListCache.countryList){
                    // The loop breaks right after moving the entry, so the for-each does not
                    // continue over the list it has just changed.
                    if(country.countryCode.trim().equalsIgnoreCase("in")){
                        countryListCache.countryList.remove(country);
                        countryListCache.countryList.add(0,country);
                        break;
                    }
                }
                // The picker is shown from the callback, so it appears only once the cached list
                // is ready.
                showCountryPicker();
            }

            @Override
            public void onFailure(Call<IrctcCountryListResponse> call, Throwable t) {
                // A failure only hides the loader; no picker or message is shown.
                hideLoader();
            }
        });


    }

    /**
     * Validates the form in order and stops at the first error, shown as a field error or a toast:
     * name length, name pattern, gender, age, passport, then ladies quota. A valid form becomes a
     * new traveller object, which carries over id and user_id when editing, and is passed to
     * saveTraveller. Travellers aged 4 or under skip the passport, quota, berth and food steps.
     */
    public final void submitTravellerForm() {
        String name = addTravellerNameEditText.getText().toString().trim();
        String age = addTravellerAgeEditText.getText().toString().trim();

        // The length limits apply to the trimmed name before repeated spaces are collapsed, so "ab
        // cd" counts as 6 characters here.
        if (name.length() < 3) {
            addTravellerNameEditText.setError("Name should be of minimum 3 characters");
            addTravellerNameEditText.requestFocus();
            return;
        }
        if (name.length() > 16) {
            addTravellerNameEditText.setError("Name can be of maximum 16 characters");
            addTravellerNameEditText.requestFocus();
            return;
        }

        // Passes when namePattern finds a match anywhere in the name.
        Matcher matcher = BranerenUtils.namePattern.matcher(name);
        Boolean r = matcher.find() && matcher.group(0) != null;
        if (!r) {
            addTravellerNameEditText.setError("Name can only have alphabets");
            addTravellerNameEditText.requestFocus();
            return;
        }

        // The gender code comes from the first checked button in the order F, T, M; null means
        // none is checked.
        String gender = addTravellerRadioButtonFemale.isChecked() ? "F" : addTravellerRadioButtonTransgender.isChecked() ? "T" : addTravellerRadioButtonMale.isChecked() ? "M" : null;
        if (gender == null || gender.isEmpty()) {
            ToastHelper.showToast("Please select a gender to continue", true);
            return;
        }
        // collapse repeated spaces in the name
        name = normalizeSpaces(name);

        // Age text that is not a number falls through to the "valid age" error at the end.
        if (BranerenUtils.isLongParseable(age)) {
            int ageNumber = Integer.parseInt(age);

            // The upper age limit defaults to 125 when maxPassengerAge cannot be parsed; the
            // exception is swallowed.
            int maxAge = 125;
            try {
                maxAge=Integer.parseInt(bookingConfig.maxPassengerAge);
            }catch (Exception e){}
            if (ageNumber > maxAge) {
                addTravellerAgeEditText.setError("Please fill a valid age for adult");
                addTravellerAgeEditText.requestFocus();
                return;
            }
            // At age 4 or under, a short record with name, age, gender and nationality "IN" is
            // saved without any berth, food, passport or quota handling.
            if(ageNumber<=4){

                IrctcBookingTravellerDetailObject traveller = new IrctcBookingTravellerDetailObject();
                traveller.name = name;
                traveller.age = ageNumber;
                traveller.gender = gender;
                traveller.nationality="IN";

                if (this.traveller != null){
                    traveller.id = this.traveller.id;
                    traveller.user_id = this.traveller.user_id;
                }
                saveTraveller(traveller);
                return;


            }
            // Non-Indian travellers need a passport number whose trimmed length lies within the
            // config's minimum and maximum. If either limit fails to parse, the catch skips the
            // length check and any non-empty number is accepted. Example: limits 6 and 9 reject a
            // 5-character number.
            if(!countryCode.equalsIgnoreCase("in")){
                if(addTravellerPassportField.getText().toString().trim().isEmpty()){
                    addTravellerPassportField.setError("Passport number is mandatory for this passenger");
                    addTravellerPassportField.requestFocus();
                    return;
                }else{
                    try {
                        int passMin = Integer.parseInt(bookingConfig.minPassportLength.trim());
                        int passMax = Integer.parseInt(bookingConfig.maxPassportLength.trim());
                        int currentPassLength = addTravellerPassportField.getText().toString().trim().length();
                        if(currentPassLength<passMin || currentPassLength>passMax) {
                            addTravellerPassportField.setError("Passport entered is invalid");
                            addTravellerPassportField.requestFocus();
                            return;
                        }
                    } catch (Exception e) {
                    }
                }
            }
            // Ladies quota: a female of any age passes, a male passes only at age 11 or below, and
            // a transgender traveller never passes. Example: a male aged 10 passes and a male aged
            // 12 gets the error.
            if (this.quota.equalsIgnoreCase("LD")) {
                Boolean eligibleMale=ageNumber<=11 && gender.equalsIgnoreCase("M"),eligibleFemale=false;
                if(gender.equalsIgnoreCase("F"))
                    eligibleFemale = true;
                if(eligibleFemale)
                    eligibleMale=false;

                if(eligibleFemale==false && eligibleMale==false){
                    showValidationError("Passenger not valid for ladies quota");
                    return;
                }

            }
            // The spinner text is mapped back to a code by its position in berthChoices. Text not
            // in the list, such as an empty spinner, gives "NC".
            String berthPref = addTravellerSelectBerthSpinner.getText().toString().trim();
            String berthCode = null;

            int berthIndex = berthChoices.indexOf(berthPref);
            if (berthIndex >= 0 && berthIndex<bookingConfig.getApplicableBerthTypes().size()) {
                berthCode = bookingConfig.getApplicableBerthTypes().get(berthIndex);
            }else{
                berthCode = "NC";
            }
            // The food code is found the same way through foodChoices and foodDetails; no match
            // leaves it null.
            String foodPref = addTravellerSelectFoodSpinner.getText().toString().trim();
            String foodCode = null;
            int foodIndex = foodChoices.indexOf(foodPref);
            if (foodIndex != -1 && bookingConfig.foodDetails!=null) {
                foodCode = bookingConfig.foodDetails.get(foodIndex);
            }
            // Bedroll is sent only when the config enables it and the box is ticked.
            Boolean shouldBedRollBeGiven = bookingConfig.bedRollFlagEnabled.equalsIgnoreCase("true");
            if (shouldBedRollBeGiven)
                shouldBedRollBeGiven = bedrollOptedCheckbox.isChecked();

            IrctcBookingTravellerDetailObject traveller = new IrctcBookingTravellerDetailObject();
            traveller.name = name;
            traveller.nationality = countryCode;
            traveller.age = ageNumber;
            traveller.gender = gender;
            traveller.berth_choice = berthCode;
            traveller.food_choice = foodCode;
            traveller.hasOptedForBedroll = shouldBedRollBeGiven;
            traveller.bedroll_choice = shouldBedRollBeGiven;

            if (this.traveller != null){
                traveller.id = this.traveller.id;
                traveller.user_id = this.traveller.user_id;
            }
            if (ageNumber != 0) {
                // The child fare age defaults to 12 in this method when maxChildAge cannot be
                // parsed.
                int childFareMaxAge=12,srctznAge=60,srctnwAge=58;
                if (BranerenUtils.isLongParseable(bookingConfig.maxChildAge.trim()))
                    childFareMaxAge = Integer.parseInt(bookingConfig.maxChildAge.trim());
                if (BranerenUtils.isLongParseable(bookingConfig.srctznAge.trim()))
                    srctznAge = Integer.parseInt(bookingConfig.srctznAge.trim());
                if (BranerenUtils.isLongParseable(bookingConfig.srctnwAge.trim()))
                    srctnwAge = Integer.parseInt(bookingConfig.srctnwAge.trim());

                // The child-berth choice is recorded only from above age 4 up to the child fare
                // age.
                if (ageNumber > 4 && ageNumber <= childFareMaxAge) {
                    traveller.hasOptedForBerth = childBerthOptedCheckbox.isChecked();
                    traveller.opted_berth = (childBerthOptedCheckbox.isChecked());
                }
                // The concession comes from the checkbox only when the config allows it and the
                // traveller is at the gender's senior age; otherwise it is false.
                // opted_ss_concession is set only in the allowed branch.
                if (bookingConfig.seniorCitizenApplicable.equalsIgnoreCase("true")) {
                    if ((ageNumber >= srctznAge && gender.equalsIgnoreCase("M")) || ((ageNumber >= srctnwAge && gender.equalsIgnoreCase("F")))) {
                        traveller.hasOptedForSeniorCitizenConcession = seniorCitizenConcessionCheckbox.isChecked();
                    } else {
                        traveller.hasOptedForSeniorCitizenConcession = false;
                    }
                    traveller.opted_ss_concession = traveller.hasOptedForSeniorCitizenConcession;
                } else {
                    traveller.hasOptedForSeniorCitizenConcession = false;
                }
                // The passport text is stored untrimmed, and it is stored even when the field is
                // hidden.
                traveller.passportNumber = addTravellerPassportField.getText().toString();
            }
            saveTraveller(traveller);

        } else {
            addTravellerAgeEditText.setError("Please fill a valid age");
            addTravellerAgeEditText.requestFocus();
        }
    }

    /**
     * Collapses runs of spaces into one by splitting on single spaces and dropping empty pieces.
     * Example: "ab  cd" splits into "ab", "" and "cd" and joins back as "ab cd". Only the space
     * character is treated as a separator.
     */
    public final String normalizeSpaces(String name) {
        List<String> parts = Arrays.asList(name.split(" "));
        List<String> output = new ArrayList<>();
        for (String x : parts) {
            if (!x.trim().isEmpty()) {
                output.add(x);
            }
        }
        return TextUtils.join(" ", output);
    }

    /**
     * Shows the message as a toast through ToastHelper.showToastOnClick, with no click action.
     */
    public final void showValidationError(String message) {
        ToastHelper.showToastOnClick(message, null);
    }

    /**
     * A nonzero id means the traveller already exists on the server, so it goes to
     * updateTraveller. Id 0 means a new traveller, which is posted as a JSON tree of the object.
     */
    public final void saveTraveller(IrctcBookingTravellerDetailObject traveller) {
        if (traveller.id != 0){
            this.updateTraveller(traveller);
            return;
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        String requestHeader = "YOUR_API_KEY";
        Retrofit retrofit = ApiClients.getBranerenRetrofit();
        BranerenRetrofitIrctcBookingApiInterface retroInterface = retrofit.create(BranerenRetrofitIrctcBookingApiInterface.class);

        Call<IrctcBookingTravellerDetailObject> addPassengerCall = retroInterface.addNewPassengerWithObject(requestHeader, headers, new JsonConverter().toTree(traveller).asJsonObject());
        showLoader();
        addPassengerCall.enqueue(new Callback<IrctcBookingTravellerDetailObject>() {
            @Override
            public void onResponse(Call<IrctcBookingTravellerDetailObject> call, Response<IrctcBookingTravellerDetailObject> response) {
                Log.d("HERe", "HERE");
                hideLoader();
                // When there is a body, the server copy is stored in IrctcJourneyPrefs and its id
                // is copied into the local object before that object is passed on. A response
                // without a body only hides the loader and leaves the form open.
                if (response.body() != null) {
                    BranerenUtils.logEventWithContext("NEW_TRAVELLER_CREATED", Braneren.getAppContext());
                    IrctcJourneyPrefs.addPassenger(response.body(), AddEditBookingTravellerFormActivity.this);
                    traveller.id = response.body().id;
                    // With noPassengerAdded the screen hands off to the booking details form.
                    // Otherwise the traveller goes back to the caller under
                    // SELECT_BOOKING_SINGLE_TRAVELLER with RESULT_OK.
                    if (AddEditBookingTravellerFormActivity.this.noPassengerAdded) {
                        //proceed directly to booking
                        AddEditBookingTravellerFormActivity.this.openBookingDetails(traveller);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("SELECT_BOOKING_SINGLE_TRAVELLER", traveller);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<IrctcBookingTravellerDetailObject> call, Throwable t) {
                hideLoader();
                Log.d("HERe", "HERE");

                // A network failure keeps the form open with its input, so the user can submit
                // again.
                ToastHelper.showToastOnClick("Unable to save to server. Please check your connection and try again", null);
            }
        });

    }

    /**
     * Stores the edited traveller in IrctcJourneyPrefs before the request, so the local copy
     * changes even if the server call fails. The update is sent by id. On success the edited
     * object is returned to the caller and the screen closes; an unsuccessful status or a network
     * failure shows a toast and keeps the form open.
     */
    public final void updateTraveller(IrctcBookingTravellerDetailObject traveller){
        IrctcJourneyPrefs.addPassenger(traveller,this);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        String requestHeader = "YOUR_API_KEY";
        Retrofit retrofit = ApiClients.getBranerenRetrofit();
        BranerenRetrofitIrctcBookingApiInterface retroInterface = retrofit.create(BranerenRetrofitIrctcBookingApiInterface.class);

        Call<IrctcBookingTravellerDetailObject> addPassengerCall = retroInterface.updateExistingPassengerWithObject(""+traveller.id, requestHeader, headers, new JsonConverter().toTree(traveller).asJsonObject());
        showLoader();
        addPassengerCall.enqueue(new Callback<IrctcBookingTravellerDetailObject>() {
            @Override
            public void onResponse(Call<IrctcBookingTravellerDetailObject> call, Response<IrctcBookingTravellerDetailObject> response) {
                hideLoader();
                if (!response.isSuccessful()) {
                    ToastHelper.showToastOnClick("Unable to save to server. Please try again", null);
                    return;
                }
                    BranerenUtils.logEventWithContext("TRAVELLER_EDITED", Braneren.getAppContext());
                    Intent intent = new Intent();
                    intent.putExtra("SELECT_BOOKING_SINGLE_TRAVELLER", traveller);
                    setResult(RESULT_OK, intent);
                    finish();
            }

            @Override
            public void onFailure(Call<IrctcBookingTravellerDetailObject> call, Throwable t) {
                hideLoader();
                Log.d("HERe", "HERE");
                ToastHelper.showToastOnClick("Unable to save to server. Please check your connection and try again", null);
            }
        });

    }

    /**
     * Forwards the booking search state from the nested INTENT_KEY_BOOKING_DETAIL bundle, together
     * with the new traveller, to TrainBookingDetailFillFormActivity and closes this screen.
     * Without that extra it returns without starting anything or finishing, so the form stays open
     * after the save.
     */
    public void openBookingDetails(IrctcBookingTravellerDetailObject traveller) {
        if(getIntent().getExtras()==null || !getIntent().hasExtra("INTENT_KEY_BOOKING_DETAIL")) {
            return;
        }
        Bundle getIntentExtra = getIntent().getBundleExtra("INTENT_KEY_BOOKING_DETAIL");
        Intent intent = new Intent(this, TrainBookingDetailFillFormActivity.class);
        TrainListBranerenResponse.Train educom = getIntentExtra.getParcelable("INTENT_KEY_TRAIN_IRCTC_BOOKING");
        Date boardingDate = (Date) getIntentExtra.getSerializable("INTENT_KEY_DATE_IRCTC_BOOKING");
        String trainAvailData = getIntentExtra.getString("INTENT_KEY_TRAIN_AVL_DATA");
        String searchedDateString = getIntentExtra.getString("INTENT_KEY_SEARCHED_DATE_IRCTC_BOOKING");
        boolean req = getIntentExtra.getBoolean("INTENT_KEY_DEST_ADD_REQ");
        ArrayList<String> importantMsg = getIntentExtra.getStringArrayList("INTENT_KEY_IMP_MSG_ARRAY");
        String intentKeyThisScreenSource = getIntentExtra.getString(TripKeys.intentKeyThisScreenSource);
        intent.putExtra("INTENT_KEY_TRAIN_IRCTC_BOOKING", educom);
        intent.putExtra("INTENT_KEY_DATE_IRCTC_BOOKING", boardingDate);
        intent.putExtra("INTENT_KEY_TRAIN_AVL_DATA", trainAvailData);
        intent.putExtra("INTENT_KEY_SEARCHED_DATE_IRCTC_BOOKING", searchedDateString);
        intent.putExtra("INTENT_KEY_DEST_ADD_REQ", req);
        intent.putExtra("INTENT_KEY_IMP_MSG_ARRAY", importantMsg);
        intent.putExtra(TripKeys.intentKeyThisScreenSource, intentKeyThisScreenSource);
        intent.putExtra("SELECT_BOOKING_SINGLE_TRAVELLER", traveller);
        startActivity(intent);
        finish();
    }

    /**
     * Reads the traveller to edit, the booking config, the quota and the no-passenger flag from
     * the intent extras, then fills the form. A present traveller switches the screen to edit mode
     * with the remove option and title. With no extras the screen closes at once with
     * RESULT_CANCELED.
     */
    public final void readIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if(getIntent().getExtras().keySet().contains("SELECT_BOOKING_SINGLE_TRAVELLER")) {
                this.traveller = getIntent().getExtras().getParcelable("SELECT_BOOKING_SINGLE_TRAVELLER");
                if(this.traveller!=null) {
                    removeTravellerOptionLayout.setVisibility(View.VISIBLE);
                    setTitle("Edit Traveller");
                }
            }
            this.bookingConfig = getIntent().getExtras().getParcelable("INTENT_KEY_SELECT_BOOKING_CONFIG");
            this.quota = getIntent().getExtras().getString("INTENT_KEY_SELECT_QUOTA");
            if (getIntent().getExtras().keySet().contains("INTENT_KEY_NO_PASSENGER_ADDED")) {
                this.noPassengerAdded = getIntent().getExtras().getBoolean("INTENT_KEY_NO_PASSENGER_ADDED");
            }
            populateForm();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Spinner labels kept in the same order as their codes in foodDetails and
     * getApplicableBerthTypes; submit maps a selected label back to its code by index.
     */
    public ArrayList<String> foodChoices = new ArrayList<String>();
    public ArrayList<String> berthChoices = new ArrayList<String>();

    /**
     * Copies the edited traveller into the fields and does nothing when adding. Gender codes other
     * than M and F select transgender. Food, berth, country, passport and checkbox values are
     * restored only above age 4, and country and passport only when the country list is already
     * cached; otherwise countryCode stays "IN". applyAgeRules runs last so that visibility matches
     * the restored values.
     */
    public final void populateForm(){
        if(traveller==null)
            return;

        addTravellerAgeEditText.setText(""+traveller.age);
        addTravellerNameEditText.setText(traveller.name);
        if(traveller.gender.equalsIgnoreCase("M")){
            addTravellerRadioButtonMale.setChecked(true);
        }else if (traveller.gender.equalsIgnoreCase("F")){
            addTravellerRadioButtonFemale.setChecked(true);
        }else{
            addTravellerRadioButtonTransgender.setChecked(true);
        }
        if(traveller.age>4) {
            addTravellerSelectFoodSpinner.setText(traveller.getFoodPrefFromCode());
            addTravellerSelectBerthSpinner.setText(FoodCodeMapper.getFoodLabel(traveller.berth_choice));
            if(countryListCache!=null) {
                for(IrctcCountryListResponse.Country x : countryListCache.countryList){
                    if(x.countryCode.equalsIgnoreCase(traveller.nationality)){
                        addTravellerSelectCountrySpinner.setText(x.country);
                        countryCode = x.countryCode.trim();
                        break;
                    }
                }
                if(traveller.passportNumber!=null && !traveller.passportNumber.isEmpty())
                    addTravellerPassportField.setText(traveller.passportNumber);
            }

            if(traveller.hasOptedForBerth)
                childBerthOptedCheckbox.setChecked(true);
            if(traveller.hasOptedForBedroll)
                bedrollOptedCheckbox.setChecked(true);

            if(bookingConfig.seniorCitizenApplicable.equalsIgnoreCase("true") && traveller.hasOptedForSeniorCitizenConcession)
                seniorCitizenConcessionCheckbox.setChecked(true);
        }

        applyAgeRules(""+traveller.age);
    }

    /**
     * Asks for confirmation before deleting; only the positive action runs deleteTraveller, and
     * nothing happens in add mode.
     */
    public final void confirmDeleteTraveller(){
        if(traveller==null)
            return;

        DialogHelper.showDialog(this, "DELETE TRAVELLER", Collections.singletonList("Are you sure you want to permanently delete " + traveller.name + " ?"), getString(R.string.delete_pnr_yes), () -> AddEditBookingTravellerFormActivity.this.deleteTraveller(), getString(R.string.delete_pnr_no), null);
    }
    /**
     * Returns Unit so it can serve as the confirm action passed to DialogHelper.
     */
    public final Unit deleteTraveller(){
        // Sends the delete request for the traveller's id and returns at once; the outcome is
        // handled in the callbacks.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        String requestHeader = "YOUR_API_KEY";
        Retrofit retrofit = ApiClients.getBranerenRetrofit();
        BranerenRetrofitIrctcBookingApiInterface retroInterface = retrofit.create(BranerenRetrofitIrctcBookingApiInterface.class);

        Call<ApiJsonResponse> addPassengerCall = retroInterface.deleteExistingPassengerWithObject(""+traveller.id, requestHeader, headers);
        showLoader();
        addPassengerCall.enqueue(new Callback<ApiJsonResponse>() {
            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                hideLoader();
                // On success the caller gets RESULT_OK with INTENT_KEY_PASSENGER_DELETED set to
                // true and the deleted id, so it can drop the traveller from its list. Failures
                // only show a toast and keep the screen open.
                if (!response.isSuccessful()) {
                    ToastHelper.showToastOnClick("Unable to delete traveller. Please try again", null);
                    return;
                }
                    ToastHelper.showToastOnClick("Traveller Deleted",null);
                BranerenUtils.logEventWithContext("TRAVELLER_DELETED", AddEditBookingTravellerFormActivity.this.getBaseContext());
                    Intent x = new Intent();
                    x.putExtra("INTENT_KEY_PASSENGER_DELETED",true);
                    x.putExtra("id",traveller.id);
                    setResult(RESULT_OK,x);
                finish();
            }

            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                hideLoader();
                Log.d("HERe", "HERE");
                ToastHelper.showToastOnClick("Unable to delete traveller. Please check your connection and try again", null);
            }
        });
        return Unit.INSTANCE;
    }
    /**
     * Shows the cached countries in a list dialog unless the activity is finishing, which covers a
     * fetch callback that arrives after the screen has started closing.
     */
    public final void showCountryPicker(){
        if (!this.isFinishing()) {
            new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .items(countryListCache.countryList)
                    .title("Select country")
                    .negativeText(R.string.cancel)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // The selected text is split on "-" into a name part and a code part,
                            // so each item's text must hold the country name, a hyphen, then the
                            // code.
                            String country = text.toString().split("-")[0].trim();
                            countryCode = text.toString().split("-")[1].trim();
                            addTravellerSelectCountrySpinner.setText(country);
                            // The passport field is shown for every choice except the exact text
                            // "india - in", ignoring case. applyAgeRules then rechecks concession
                            // and passport visibility for the new countryCode.
                            if(!text.toString().equalsIgnoreCase("india - in")){
                                addTravellerPassportField.setVisibility(View.VISIBLE);
                            }else{
                                addTravellerPassportField.setVisibility(View.GONE);
                            }
                            applyAgeRules(addTravellerAgeEditText.getText().toString());
                            dialog.dismiss();
                        }

                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }


}
