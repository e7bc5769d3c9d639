/*
 * Presents the passenger and contact form for a train booking and turns it into a
 * fare-with-passengers request. The launching intent supplies the train, journey date and searched
 * date. setupSubviews wires the views and hosts a PassengerDetailsFragment that owns the passenger
 * list, while prefillContactFields restores saved contact data and re-verifies a stored IRCTC user
 * id. The execute button runs didTapOnExecuteBookingButton, which validates the form, builds an
 * IrctcBookingWithPassengersObject and may first ask about a split coach or a child fare; the
 * object then passes through resolveGstCityThenSubmit, which fills the GST city from the pincode
 * when needed, into submitBookingRequest, which opens the booking summary on success. User id,
 * signup and forgot-password dialogs call back into this activity through the listener interfaces
 * it implements.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;

import auth.TokenStore;
import app.alravia.AlraViaHolder;
import app.network.ApiClients;
import signup.IrctcUserIdPrompt;
import app.support.DialogHelper;
import app.support.LanguageHelper;
import app.support.RemoteConfigStore;
import app.support.SearchIntentKeys;
import app.support.ToastHelper;
import app.support.TripKeys;
import app.support.UserProfilePrefs;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;
import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingPendingActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingSummaryActivity;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestGSTInfoObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestInfantDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingRequestPassengerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcUserIdValidationResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.RetryBookingBasicInfo;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen.IrctcSignupActivity;
import in.braneren.trainmanandroidapp.wego.models.ExpandableLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Collects passengers, contact details and booking preferences for an IRCTC booking,
 * then requests the fare with passengers and opens the booking summary.
 */
public class IrctcBookingJourneyDetailEditActivity extends BaseActivityBraneren implements View.OnClickListener, PassengerDetailsFragment.PassengerDetailsListener, DisplayModule.Listener, IrctcUserIdPrompt.PromptListener, ForgotPasswordDialog.ForgotPasswordCallback, FormValidationUiState.FormListener {

    public final String refundRulesPath = "/static/irctc_refund_rules.pdf";
    /**
     * Appended the same way to open the travel insurance terms PDF when the insurance cost label
     * is tapped.
     */
    public final String insuranceTermsPath = "/static/InsuranceTermCondition.pdf";
    public TextView hideShowButton;
    /**
     * Set true at the end of onCreate and false in onDestroy; the delayed task from
     * scheduleDeferredCheck reads it so it does nothing once the activity is destroyed.
     */
    public boolean isActive = false;

    public android.widget.TextView boardingStationChangeButton;
    public android.widget.TextView userIdActionText;
    public android.widget.LinearLayout userIdContainer;
    public android.widget.TextView userIdText;
    public TextView contactMobileClearView;
    public TextView cancellationPolicyText;

    public TextView contactEmailClearView;
    public TextView userAddressClearTextView, userCityClearTextView;
    public LinearLayout dateAlertBanner;
    public ScrollView scrollView;
    /**
     * Selected train from the intent; its fetchedResponse supplies the quota, booking config and
     * insurance charge, and setupSubviews and the submit path dereference it without a null check,
     * so it must be present for the screen to build.
     */
    public TrainListBranerenResponse.Train train;
    /**
     * Journey date from the intent, formatted for the fare and boarding station calls and compared
     * against the availability days.
     */
    public Date journeyDate;
    /**
     * Date string the user originally searched with; when present, showDateChangedAlert compares
     * it with the formatted journeyDate.
     */
    public String searchedDate;
    public LinearLayout mainContainer;
    public LinearLayout passengerInfoContainer;
    public ExpandableLayout additionalPrefLayout;
    public CardView additionalPreferenceCard;
    public LinearLayout additionalPrefHeaderLayout;
    public TextView travelInsuranceCostLabel;
    public LinearLayout insuranceContainer;
    public Button executeButton;
    public CheckBox autoUpgradeCheckBox, travelInsuranceCheckBox;
    public CheckBox termsCheckBox;
    public EditText mobileEditText, coachIdEditText, emailEditText, addressEditText, cityEditText;
    public BranerenMaterialLoader materialLoader;
    /**
     * Cached boarding station list; set by showBoardingStationPicker so later taps on the change
     * button reuse it instead of calling the API again.
     */
    public IrctcBoardingStationListResponse boardingStationResponse;
    /**
     * Holds text shaped "station, code (time)"; the submit path splits it on the comma and on " ("
     * to get the boarding station name and code, so anything written here must keep that shape.
     */
    public TextView boardingStationText;
    /**
     * Request code passed to startActivityForResult for the signup screen and matched in
     * onActivityResult.
     */
    public final int signupRequestCode = 1122;
    /**
     * Current user id sheet from showIrctcUserIdSheet; onUserIdConfirmed forwards ids to it, and
     * onUserIdVerified cancels and clears it.
     */
    public DisplayModule fareFetcher;
    /**
     * True while the fare-with-passengers call is in flight so a second submit does not enqueue
     * another call; both callbacks reset it.
     */
    public Boolean isFareCallInProgress = false;
    /**
     * Dialog wrapping the IrctcUserIdPrompt view, kept so dismissUserIdPrompt can close it.
     */
    public com.afollestad.materialdialogs.MaterialDialog dialog;
    public IrctcUserIdPrompt userIdPrompt;
    public ForgotPasswordDialog forgotPasswordDialog;
    /**
     * Holds the GST section views; its validateForm runs before the request is built and its
     * inputs fill gstDetails.
     */
    public AlraViaHolder alraViaHolder;
    /**
     * Booking built while the split-coach dialog is open; acceptSplitCoach or declineSplitCoach
     * stamps the answer on it and submits it.
     */
    public IrctcBookingWithPassengersObject pendingBooking = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View activityView = inflater.inflate(R.layout.activity_irctc_booking_journey_detail_edit, null, false);
        // The inflated layout goes into the base activity's container rather than being set as the
        // content view.
        baseBranerenActivityMainLayoutContainer.addView(activityView);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();

        // Intent data must be read before the header and subviews are built, since both use train
        // and journeyDate; prefillContactFields then needs the EditTexts that setupSubviews looks
        // up.
        getDataFromIntent();
        setupActionBarHeader();
        setupSubviews();
        prefillContactFields();
        showAvailableDateBanner();
        scheduleDeferredCheck();
        isActive = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on every resume so the rebook banner follows the current retry info from
        // remote config.
        showAddPassengerBanner();
        sendAnalyticsData();
    }

    public final void sendAnalyticsData() {
        Braneren application = (Braneren) getApplication();
        application.trackScreenView("Train Booking Passenger Edit Screen");
    }

    public final void prefillContactFields() {
        // A saved id is not shown directly; it is re-verified, and the user id row only changes if
        // the server confirms it.
        if (!IrctcJourneyPrefs.getValidIrctcId(this).isEmpty()) {
            verifyIrctcUserId(IrctcJourneyPrefs.getValidIrctcId(this));
        }
        // Email prefers the value saved from an earlier submit on this screen and falls back to
        // the profile email; mobile follows the same order.
        if (!IrctcJourneyPrefs.getEmailFilled(this).isEmpty()) {
            emailEditText.setText(IrctcJourneyPrefs.getEmailFilled(this));
        } else if (!UserProfilePrefs.getEmail().isEmpty()) {
            emailEditText.setText(UserProfilePrefs.getEmail());
        }
        if (!IrctcJourneyPrefs.getMobileFilled(this).isEmpty()) {
            mobileEditText.setText(IrctcJourneyPrefs.getMobileFilled(this));
        } else if (!UserProfilePrefs.getPhoneNumber().isEmpty()) {
            mobileEditText.setText(UserProfilePrefs.getPhoneNumber());
        }
        // Address and city come only from the saved journey prefs, with no profile fallback.
        addressEditText.setText(IrctcJourneyPrefs.getValidAddress(this));
        cityEditText.setText(IrctcJourneyPrefs.getValidCity(this));
    }

    public final void verifyIrctcUserId(final String irctcUserId) {
        HashMap<String, String> headers = new HashMap<String, String>();
        // The verification, pincode and fare calls each send a bearer header built from the stored
        // access token; the boarding station call sends none.
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        showMaterialLoader(Braneren.getAppContext().getString(R.string.verify_irctc_id));
        final BranerenRetrofitIrctcBookingApiInterface branerenRetrofitIrctcBookingApiInterface = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
        Call<IrctcUserIdValidationResponse> responseCall = branerenRetrofitIrctcBookingApiInterface.checkUserValidityForIrctc(irctcUserId, true, headers);
        responseCall.enqueue(new Callback<IrctcUserIdValidationResponse>() {
            @Override
            public void onResponse(Call<IrctcUserIdValidationResponse> call, Response<IrctcUserIdValidationResponse> response) {
                // The loader is hidden before the body is inspected so it disappears whatever the
                // outcome.
                hideLoader();
                if (response.body() != null) {
                    String apiResponse = response.body().status;
                    if (apiResponse != null) {
                        // The status is a "#"-separated string: the row updates only when it has
                        // at least four parts, the second part is not "0" and the first is "1".
                        // For example "1#2#a#b" marks the id as verified, while "1#0#a#b" or "1#2"
                        // leave the row as it was.
                        String update[] = apiResponse.split("#");
                        if (update.length >= 4 && !update[1].equalsIgnoreCase("0")) {
                            if (update[0].equalsIgnoreCase("1")) {
                                userIdText.setText(irctcUserId);
                                userIdActionText.setText(R.string.edit);
                                userIdText.setTextColor(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(Braneren.getAppContext(), R.color.dorado))));
                                userIdContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<IrctcUserIdValidationResponse> call, Throwable t) {
                // A failed call leaves the user id row untouched, with no message.
                hideLoader();
            }
        });
    }

    public final void getDataFromIntent() {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                // The date is cast from a serializable extra and the train read as a Parcelable;
                // missing extras leave these fields null.
                journeyDate = (Date) bundle.get("INTENT_KEY_DATE_IRCTC_BOOKING");
                train = bundle.getParcelable("INTENT_KEY_TRAIN_IRCTC_BOOKING");
                searchedDate = bundle.getString("INTENT_KEY_SEARCHED_DATE_IRCTC_BOOKING");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.boardingStationChangeIrctcBookingform:
                fetchBoardingStations();
                break;
            case R.id.userCityClearTextView:
                cityEditText.setText("");
                break;
            case R.id.userAddressClearTextView:
                addressEditText.setText("");
                break;
            case R.id.contactEmailClearTextView:
                // Clearing the field also removes any error left by the focus-change or submit
                // validation.
                emailEditText.setError(null);
                emailEditText.setText("");
                break;
            case R.id.contactMobileClearTextView:
                mobileEditText.setError(null);
                mobileEditText.setText("");
                break;
            case R.id.additionalPrefTopHeaderLayout:
                // Toggling fires the expand listener set in setupSubviews, which switches the
                // Hide/Show label.
                additionalPrefLayout.toggle();
                break;
            case R.id.irctcUserIdEditIrctcBookingform:
                // false means the booking is not resumed after verification; the submit path opens
                // the same sheet with true.
                showIrctcUserIdSheet(false);
                break;

            case R.id.travelInsuranceCostLabel:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // If no installed app can view a PDF, ActivityNotFoundException is caught and a
                // toast says so instead of crashing.
                intent.setDataAndType(Uri.parse("https://" + BranerenUtils.baseUrl + insuranceTermsPath), "application/pdf");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast(getString(R.string.no_pdf_reader_insurance));
                }
                break;


            case R.id.irctc_travel_info_terms_and_conditions:
                // Tapping the checkbox removes the error marker that the submit path sets when the
                // terms were left unchecked.
                termsCheckBox.setError(null);
                break;

            case R.id.cancellationPolicyTextView:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse("https://" + BranerenUtils.baseUrl + refundRulesPath), "application/pdf");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast(getString(R.string.no_pdf_reader_cancellation));
                }
                break;

            case R.id.bExecuteTrainBookIrctcPassengerForm:
                didTapOnExecuteBookingButton();
                break;
            default:
                break;
        }
    }

    public void didTapOnExecuteBookingButton() {
        // Looked up by the tag used when setupSubviews added the fragment; without it there is
        // nothing to submit.
        final PassengerDetailsFragment passengerDetailsFragment = (PassengerDetailsFragment) getSupportFragmentManager().findFragmentByTag("CURRENT_FRAGMENT_TAG_IRCTC");
        if (passengerDetailsFragment == null) {
            return;
        }
        // A passenger form still being edited blocks submit, and the view scrolls to the top where
        // the passenger list sits.
        if (passengerDetailsFragment.hasOpenForm()) {
            ToastHelper.showToastOnClick(getString(R.string.please_save_all_pass), null);
            scrollView.smoothScrollTo(0, 0);
            return;
        }

        ArrayList<IrctcBookingTravellerDetailObject> passengerDetailObjects = passengerDetailsFragment.allPassengers();

        // Each rule below stops at its first failure, shows its message and returns without
        // building the request.
        if (passengerDetailObjects != null && passengerDetailObjects.size() != 0) {
            Boolean hasSelectedBerthForAtleastOnePassenger = false;
            Boolean hasLadyPassengerWithBerth = false;
            Boolean hasChildWithBerth = false;


            // Child age limit defaults to 11 and is replaced by the booking config value when that
            // parses as a number.
            int childMaxAge = 11;

            if (BranerenUtils.isLongParseable(train.fetchedResponse.bkgCfg.maxChildAge.trim())) {
                childMaxAge = Integer.parseInt(train.fetchedResponse.bkgCfg.maxChildAge.trim());
            }
            // Ages up to 4 are skipped here; ages from 5 to childMaxAge count only if a berth was
            // opted, and older passengers always count. With childMaxAge 11, a 3-year-old plus a
            // 10-year-old without a berth fail the check, while adding a 30-year-old passes it.
            for (IrctcBookingTravellerDetailObject irctcPassengerObject : passengerDetailObjects) {
                if (irctcPassengerObject.age > 4 && irctcPassengerObject.age <= childMaxAge) {
                    if (irctcPassengerObject.hasOptedForBerth) {
                        hasSelectedBerthForAtleastOnePassenger = true;
                        if (irctcPassengerObject.gender.equalsIgnoreCase("F")) {
                            hasLadyPassengerWithBerth = true;
                        }
                    }
                } else if (irctcPassengerObject.age > childMaxAge) {
                    hasSelectedBerthForAtleastOnePassenger = true;
                    if (irctcPassengerObject.gender.equalsIgnoreCase("F")) {
                        hasLadyPassengerWithBerth = true;
                    }
                }
            }

            if (!hasSelectedBerthForAtleastOnePassenger) {
                showToast(getString(R.string.atleast_one_pass_with_berth));
                return;
            }


            // In the "ld" quota at least one female passenger must have been counted above: a
            // 30-year-old man with a 7-year-old girl without a berth pass the berth check but are
            // stopped here.
            if (train.fetchedResponse.quota.equalsIgnoreCase("ld") && !hasLadyPassengerWithBerth) {
                showToast(getString(R.string.atleast_one_lad_pass_with_berth));
                return;
            }

            // validateForm returns a message to show, or null when the GST section passes.
            String gstError = alraViaHolder.validateForm(train);
            if (gstError != null) {
                showToast(gstError);
                return;
            }

            String emailString = emailEditText.getText().toString();
            // Whitespace-only email is rejected and an empty field is allowed; anything else must
            // match the email pattern, while a valid mobile number is always required.
            if (emailString.length() > 0) {// something has been filled in the email field by user
                if (emailString.trim().length() == 0) {
                    emailEditText.setError(getString(R.string.enter_valid_email));
                    emailEditText.requestFocus();
                    return;
                }
            }
            if (!emailString.trim().isEmpty()) {
                if (!BranerenUtils.matchesEmailPattern(emailString.trim())) {
                    emailEditText.setError(getString(R.string.enter_valid_email));
                    emailEditText.requestFocus();
                    return;
                }
            }
            // The trimmed email and mobile are what go into the request.
            String email = emailString.trim();
            String mobile = mobileEditText.getText().toString().trim();
            if (!BranerenUtils.isValidMobileNumber(mobile)) {
                mobileEditText.setError(getString(R.string.enter_valid_phone));
                mobileEditText.requestFocus();
                return;
            }

            String city = cityEditText.getText().toString().trim();
            String address = addressEditText.getText().toString().trim();

            String[] bordingStationText;
            String actualStation = null;
            // City must be longer than three characters after trimming: "Pune" passes, while "Goa"
            // falls to the else branch that marks the city field.
            if (city.length() > 3) {
                // A non-empty address is saved for prefill and given a trailing ", " so address
                // plus city reads "12 MG Road, Pune"; an empty address leaves just "Pune".
                if (!address.isEmpty()) {
                    IrctcJourneyPrefs.setValidAddress(address, this);
                    address = address + ", ";
                }

                // setError("") puts the error marker on the checkbox without text; tapping the box
                // clears it.
                if (!termsCheckBox.isChecked()) {
                    showToast(getString(R.string.need_to_check_cancellation_refund_policy));
                    termsCheckBox.setError("");
                    return;
                }

                String wsUserId = userIdText.getText().toString();
                // The row still shows the tap_to_fill placeholder, so the id sheet opens with
                // true, which makes onUserIdVerified call this method again once the id is
                // verified.
                if (wsUserId.equalsIgnoreCase(getString(R.string.tap_to_fill))) { //irctc user id not found show alert
                    showToast(getString(R.string.valid_irctc_id_fill));
                    scrollView.smoothScrollTo(0, 0);
                    showIrctcUserIdSheet(true);
                    return;
                } else {
                    // Text "Delhi, NDLS (06:00)" splits into "Delhi" and " NDLS (06:00)"; cutting
                    // at " (" and trimming gives boardingStation "NDLS" and boardingStationFull
                    // "Delhi".
                    bordingStationText = boardingStationText.getText().toString().split(",");
                    actualStation = bordingStationText[1].split(" \\(")[0];
                }

                //Fill booking request object!
                IrctcBookingWithPassengersObject irctcBookingWithPassengersObject = new IrctcBookingWithPassengersObject();
                // Auto upgradation is sent as the string "true" or "false", while the insurance
                // choice stays a boolean.
                irctcBookingWithPassengersObject.autoUpgradationSelected = autoUpgradeCheckBox.isChecked() ? "true" : "false";
                irctcBookingWithPassengersObject.travelInsuranceOpted = travelInsuranceCheckBox.isChecked();
                irctcBookingWithPassengersObject.boardingStation = actualStation.trim();
                irctcBookingWithPassengersObject.boardingStationFull = bordingStationText[0].trim();
                irctcBookingWithPassengersObject.reservationUptoStation = train.dcode;
                irctcBookingWithPassengersObject.reservationUptoStationFull = train.dstation;
                irctcBookingWithPassengersObject.email = email;
                irctcBookingWithPassengersObject.mobileNumber = mobile;
                // The numeric code from getBerthPreference is sent as a string; an empty coach id
                // is sent as null.
                irctcBookingWithPassengersObject.reservationChoice = getBerthPreference() + "";
                irctcBookingWithPassengersObject.coachId = coachIdEditText.getText().toString().isEmpty() ? null : coachIdEditText.getText().toString();

                irctcBookingWithPassengersObject.address = address + city;
                irctcBookingWithPassengersObject.wsUserLogin = wsUserId;

                // Defaults 11, 60 and 58 are replaced by the booking config values that parse,
                // then passed to the passenger request builder.
                int childAge = 11;
                int srctznAge = 60;
                int srctnwAge = 58;
                if (BranerenUtils.isLongParseable(train.fetchedResponse.bkgCfg.maxChildAge.trim())) {
                    childAge = Integer.parseInt(train.fetchedResponse.bkgCfg.maxChildAge.trim());
                }

                if (BranerenUtils.isLongParseable(train.fetchedResponse.bkgCfg.srctznAge.trim())) {
                    srctznAge = Integer.parseInt(train.fetchedResponse.bkgCfg.srctznAge.trim());
                }

                if (BranerenUtils.isLongParseable(train.fetchedResponse.bkgCfg.srctnwAge.trim())) {
                    srctnwAge = Integer.parseInt(train.fetchedResponse.bkgCfg.srctnwAge.trim());
                }


                int passengerCount = 0;
                int infantCount = 0;
                IrctcBookingRequestInfantDetailObject irctcBookingRequestInfantDetailObject;
                IrctcBookingRequestPassengerDetailObject irctcBookingRequestPassengerDetailObject;
                // Travellers under 5 go to infantList and the rest to passengerList, each with its
                // own 1-based running number: ages 30, 2 and 8 give passengers 1 and 2 and infant
                // 1.
                for (IrctcBookingTravellerDetailObject irctcPassengerObject : passengerDetailObjects) {
                    if (irctcPassengerObject.age < 5) {
                        infantCount++;
                        irctcBookingRequestInfantDetailObject = IrctcBookingRequestInfantDetailObject.getObjectForDetails(irctcPassengerObject, infantCount);
                        irctcBookingWithPassengersObject.infantList.add(irctcBookingRequestInfantDetailObject);
                    } else {
                        passengerCount++;
                        irctcBookingRequestPassengerDetailObject = IrctcBookingRequestPassengerDetailObject.getPassengerObjectFromPassenger(irctcPassengerObject, passengerCount, srctznAge, srctnwAge, childAge);
                        irctcBookingWithPassengersObject.passengerList.add(irctcBookingRequestPassengerDetailObject);
                        // Set for a non-infant at or below the child age who opted for a berth; it
                        // later brings up the full fare notice.
                        if (irctcPassengerObject.age <= childAge) {
                            if (irctcPassengerObject.hasOptedForBerth) {
                                hasChildWithBerth = true;
                            }
                        }
                    }
                }

                Boolean shouldAskForSplitCoach = false;

                // Only in the SS and GN quotas, and only when the whole list has exactly two
                // travellers who both qualify (men 60 or older, women 45 or older), is the
                // split-coach question asked. A 62-year-old man with a 50-year-old woman qualify;
                // with a 40-year-old woman they do not.
                if (train.fetchedResponse.quota.equalsIgnoreCase("SS") || train.fetchedResponse.quota.equalsIgnoreCase("GN")) {

                    int seniorCount = 0;
                    for (IrctcBookingTravellerDetailObject irctcPassengerObject : passengerDetailObjects) {
                        if ((irctcPassengerObject.gender.equalsIgnoreCase("M") && irctcPassengerObject.age >= 60) || (irctcPassengerObject.gender.equalsIgnoreCase("F") && irctcPassengerObject.age >= 45)) {
                            seniorCount++;
                        }

                        if (seniorCount == 2 && passengerDetailObjects.size() == 2) {
                            shouldAskForSplitCoach = true;
                        }
                    }

                }

                // GST details are attached only when the GST section is expanded and a GST number
                // is filled; city and state are left to resolveGstCityThenSubmit.
                if (alraViaHolder.expandLayout.isExpanded() && !alraViaHolder.gstNumberInput.getText().toString().trim().isEmpty()) {
                    IrctcBookingRequestGSTInfoObject irctcBookingRequestGSTInfoObject = new IrctcBookingRequestGSTInfoObject();
                    irctcBookingRequestGSTInfoObject.gstIn = alraViaHolder.gstNumberInput.getText().toString().trim();
                    irctcBookingRequestGSTInfoObject.nameOnGst = alraViaHolder.companyNameInput.getText().toString().trim();
                    irctcBookingRequestGSTInfoObject.flat = alraViaHolder.flatNumberInput.getText().toString().trim();
                    irctcBookingRequestGSTInfoObject.street = alraViaHolder.streetNameInput.getText().toString().trim();
                    irctcBookingRequestGSTInfoObject.pin = alraViaHolder.pincodeInput.getText().toString().trim();
                    irctcBookingWithPassengersObject.gstDetails = irctcBookingRequestGSTInfoObject;
                }

                // The split-coach question takes precedence over the child fare notice; the
                // booking is parked in pendingBooking because the answer arrives later in
                // acceptSplitCoach or declineSplitCoach.
                if (shouldAskForSplitCoach) {
                    pendingBooking = irctcBookingWithPassengersObject;

                    app.dialog.DialogHelper.showDialog(
                            IrctcBookingJourneyDetailEditActivity.this,
                            LanguageHelper.getStringById(R.string.split_coach_info_title),
                            Arrays.asList(
                                    LanguageHelper.getStringById(R.string.split_coach_info_description_opt_1),
                                    LanguageHelper.getStringById(R.string.split_coach_info_description_opt_2)),
                            LanguageHelper.getStringById(R.string.yes), this::acceptSplitCoach,
                            LanguageHelper.getStringById(R.string.no), this::declineSplitCoach);

                } else if (hasChildWithBerth) {
                    // Submission continues only from this notice's confirm button, which resolves
                    // GST and submits before closing the dialog.
                    com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback lowerBirthCitiConfirmListener = new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
                            resolveGstCityThenSubmit(irctcBookingWithPassengersObject);
                            dialog.dismiss();
                        }
                    };
                    DialogHelper.showCallbackDialog(IrctcBookingJourneyDetailEditActivity.this, getString(R.string.important), getString(R.string.full_fare_for_child_opted),
                            false, lowerBirthCitiConfirmListener);

                } else {
                    resolveGstCityThenSubmit(irctcBookingWithPassengersObject);
                }
                // Contact and city are stored as soon as the request is built, before any dialog
                // is answered or the network call returns.
                IrctcJourneyPrefs.setEmailAndMobileFilled(emailEditText.getText().toString(), mobile, this);
                IrctcJourneyPrefs.setValidCity(city, this);

            } else {
                // A city of three characters or fewer is marked on the field and focused; nothing
                // is submitted.
                cityEditText.setError(getString(R.string.enter_valid_city));
                cityEditText.requestFocus();
            }
        } else {
            // Reached when the fragment returns a null or empty passenger list.
            ToastHelper.showToast(getString(R.string.add_atleast_one_pass), true);
            scrollView.smoothScrollTo(0, 0);
        }
    }

    public final void resolveGstCityThenSubmit(final IrctcBookingWithPassengersObject irctcBookingWithPassengersObject) {
        // A pincode lookup runs only when GST details exist without a city; otherwise the request
        // goes straight to submitBookingRequest.
        if (irctcBookingWithPassengersObject.gstDetails != null && irctcBookingWithPassengersObject.gstDetails.city == null) {
            //check city and state here!
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
            final BranerenRetrofitIrctcBookingApiInterface branerenRetrofitIrctcBookingApiInterface = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
            Call<fare.ApiJsonResponse> pincodeResponseCall = branerenRetrofitIrctcBookingApiInterface.getPincodeDetailsFromIrctcWithoutCity(irctcBookingWithPassengersObject.gstDetails.pin, headers);
            showMaterialLoader(getString(R.string.validating_pincode_for_gst));
            pincodeResponseCall.enqueue(new Callback<fare.ApiJsonResponse>() {
                @Override
                public void onResponse(Call<fare.ApiJsonResponse> call, Response<fare.ApiJsonResponse> response) {
                    hideLoader();
                    if (response.body() != null) {
                        // Both "state" and "cityList" must be present; cityList may be a single
                        // string or an array whose first entry is used, so ["Pune", "Pimpri"]
                        // gives "Pune".
                        if (response.body().has("state") && response.body().has("cityList")) {
                            irctcBookingWithPassengersObject.gstDetails.state = response.body().get("state").getAsString();
                            if (response.body().get("cityList").isPrimitive()) {
                                irctcBookingWithPassengersObject.gstDetails.city = response.body().get("cityList").getAsString();
                            } else {
                                try {
                                    irctcBookingWithPassengersObject.gstDetails.city = response.body().get("cityList").getAsArray().get(0).getAsString();
                                } catch (Exception e) {
                                    showToast(getString(R.string.not_getting_city_for_gst));
                                }
                            }
                            submitBookingRequest(irctcBookingWithPassengersObject);
                        } else {
                            // Without state and city list the booking is not submitted; the user
                            // sees the pincode message and can try again.
                            showToast(getString(R.string.not_getting_pincode_for_gst));
                        }
                    } else {
                        showToast(getString(R.string.not_getting_pincode_for_gst));
                    }
                }

                @Override
                public void onFailure(Call<fare.ApiJsonResponse> call, Throwable t) {
                    hideLoader();
                    showToast(getString(R.string.not_getting_pincode_for_gst));
                }
            });
        } else {
            submitBookingRequest(irctcBookingWithPassengersObject);
        }
    }

    public final void submitBookingRequest(final IrctcBookingWithPassengersObject irctcBookingWithPassengersObject) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        BranerenRetrofitIrctcBookingApiInterface branerenRetrofitIrctcBookingApiInterface = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
        // The app version name is sent with the request; if it cannot be read, an empty string is
        // sent.
        String appVersion = "";
        try {
            appVersion = Braneren.getAppContext().getPackageManager().getPackageInfo(Braneren.getAppContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        irctcBookingWithPassengersObject.versionCode = appVersion;
        // Serialising with Gson to a JsonObject lets reservationMode be added to the body without
        // being a field of the request class.
        JsonObject converter = new com.google.gson.Gson().toJsonTree(irctcBookingWithPassengersObject).getAsJsonObject();
        converter.addProperty("reservationMode", "MOBILE_ANDROID");
        // Train number, origin, destination and class come from the train, the date from
        // journeyDate, and the quota from the fetched availability response.
        Call<TrainListAvailabilityIrctcResponseWithPassenger> responseCall = branerenRetrofitIrctcBookingApiInterface.getFareAvlForTrainFromIrctcWithPassengers(train.tcode, BranerenUtils.formatCompactDate(journeyDate), train.ocode, train.dcode, train.getSelectedClassCode(), train.fetchedResponse.quota, converter, headers);
        if (isFareCallInProgress) return;
        isFareCallInProgress = true;
        showMaterialLoader(Braneren.getAppContext().getString(R.string.please_wait));
        responseCall.enqueue(new Callback<TrainListAvailabilityIrctcResponseWithPassenger>() {
            @Override
            public void onResponse(Call<TrainListAvailabilityIrctcResponseWithPassenger> call, Response<TrainListAvailabilityIrctcResponseWithPassenger> response) {
                hideLoader();
                isFareCallInProgress = false;
                if (response.body() != null) {
                    String errorMessage = response.body().errorMessage;
                    // A body with errorMessage set is shown as a toast; only a body without one
                    // opens the summary.
                    if (errorMessage != null) {
                        showToast(errorMessage);
                        return;
                    }
                    BranerenUtils.logEventWithContext("OPEN_BOOKING_SUMMARY", IrctcBookingJourneyDetailEditActivity.this);
                    Intent intent = new Intent(IrctcBookingJourneyDetailEditActivity.this, IrctcBookingSummaryActivity.class);
                    // Both the response and the request object go to the summary screen, so it has
                    // the fare and the passenger details together.
                    intent.putExtra("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER", response.body());
                    intent.putExtra("INTENT_KEY_IRCTC_REQUEST_OBJ", irctcBookingWithPassengersObject);
                    startActivity(intent);
                } else {
                    Log.d("HERE", "HERE");
                    showToast(getString(R.string.could_not_register_booking));
                }
            }

            @Override
            public void onFailure(Call<TrainListAvailabilityIrctcResponseWithPassenger> call, Throwable t) {
                isFareCallInProgress = false;
                Log.d("HERE", "HERE");
                showToast(getString(R.string.could_not_register_booking));
                hideLoader();
            }
        });
    }

    public final void fetchBoardingStations() {
        // A cached list opens the picker at once; only the first tap calls the API.
        if (boardingStationResponse != null) {
            showBoardingStationPicker(boardingStationResponse);
        } else {
            showMaterialLoader(Braneren.getAppContext().getString(R.string.get_boarding_stations));
            BranerenRetrofitIrctcBookingApiInterface branerenRetrofitIrctcBookingApiInterface = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
            Call<IrctcBoardingStationListResponse> responseCall = branerenRetrofitIrctcBookingApiInterface.getIrctcBoardingStationsList(train.tcode, BranerenUtils.formatCompactDate(journeyDate), train.ocode, train.dcode, train.getSelectedClassCode());
            responseCall.enqueue(new Callback<IrctcBoardingStationListResponse>() {
                @Override
                public void onResponse(Call<IrctcBoardingStationListResponse> call, Response<IrctcBoardingStationListResponse> response) {
                    hideLoader();
                    if (response.body() != null) {
                        showBoardingStationPicker(response.body());
                    } else {
                        showToast(getString(R.string.get_boarding_station_err));
                    }
                }

                @Override
                public void onFailure(Call<IrctcBoardingStationListResponse> call, Throwable t) {
                    hideLoader();
                    showToast(getString(R.string.get_boarding_station_err));
                }
            });
        }
    }

    public final void showBoardingStationPicker(final IrctcBoardingStationListResponse irctcBoardingStationListResponse) {
        // Stored so fetchBoardingStations reuses the list on later taps.
        boardingStationResponse = irctcBoardingStationListResponse;
        new com.afollestad.materialdialogs.MaterialDialog.Builder(IrctcBookingJourneyDetailEditActivity.this)
                .theme(com.afollestad.materialdialogs.Theme.LIGHT)
                .items(boardingStationResponse.boardingStationList)
                .title(Braneren.getAppContext().getString(R.string.select_station))
                .negativeText(R.string.cancel)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Replacing " -" with "," turns an item such as "Delhi - NDLS (06:00)"
                        // into "Delhi, NDLS (06:00)", the shape the submit path splits on the
                        // comma.
                        boardingStationText.setText(text.toString().replaceAll(" -", ","));
                        dialog.dismiss();
                    }
                })
                .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Case-insensitive: "AVAILABLE-0012" gives true, "NOT AVAILABLE" gives false because the
     * negative phrase is checked first, and null or "RAC 5" give false.
     */
    public final boolean isSeatAvailable(String availableStatus) {
        boolean isSeatAvailable = false;
        if (availableStatus != null) {
            availableStatus = availableStatus.toLowerCase();
            if (!availableStatus.contains("not available")) {
                if (availableStatus.contains("available")) {
                    isSeatAvailable = true;
                }
            }
        }
        return isSeatAvailable;
    }

    public final void setupSubviews() {
        scrollView = (ScrollView) findViewById(R.id.irctcBookingDetailEditScrollView);
        mainContainer = (LinearLayout) findViewById(R.id.irctcBookingDetailEditMainContainer);
        passengerInfoContainer = (LinearLayout) findViewById(R.id.passengerInfoFragmentContainer);
        additionalPrefHeaderLayout = (LinearLayout) findViewById(R.id.additionalPrefTopHeaderLayout);
        dateAlertBanner = (LinearLayout) findViewById(R.id.dateAlertBannerViewEditACtivity);
        materialLoader = (BranerenMaterialLoader) findViewById(R.id.loaderBookingEditJourneyDetail);
        additionalPrefLayout = (ExpandableLayout) findViewById(R.id.expandlayoutAdditionalPReference);
        hideShowButton = (TextView) findViewById(R.id.hideShowButtonAdditionalPreference);
        boardingStationText = (TextView) findViewById(R.id.boardingStationTextViewIrctcBookingform);
        additionalPreferenceCard = (CardView) findViewById(R.id.additionalPreferenceBaseCard);
        // Default boarding station is the train's origin, written in the same "station, code
        // (time)" shape the picker produces.
        if (train != null) {
            boardingStationText.setText((train.ostation + ", " + train.ocode + " (" + train.depart + ")"));
        }
        boardingStationChangeButton = (TextView) findViewById(R.id.boardingStationChangeIrctcBookingform);
        boardingStationChangeButton.setOnClickListener(this);

        userIdActionText = (TextView) findViewById(R.id.irctcUserIdEditTextViewBookingform);
        userIdContainer = (LinearLayout) findViewById(R.id.irctcUserIdEditIrctcBookingform);
        userIdText = (TextView) findViewById(R.id.irctcUserIdTextViewIrctcBookingform);

        userIdContainer.setOnClickListener(this);
        additionalPrefHeaderLayout.setOnClickListener(this);

        additionalPrefLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
            @Override
            public void onExpandChanged(ExpandableLayout expandableLayout, View view, boolean b) {
                if (b) {
                    hideShowButton.setText(getString(R.string.hide));
                } else {
                    hideShowButton.setText(getString(R.string.show));
                }
            }

            @Override
            public void onExpandProgress(ExpandableLayout expandableLayout, View view, float v, boolean b) {

            }
        });
        contactEmailClearView = (TextView) findViewById(R.id.contactEmailClearTextView);
        contactMobileClearView = (TextView) findViewById(R.id.contactMobileClearTextView);
        userAddressClearTextView = (TextView) findViewById(R.id.userAddressClearTextView);
        userCityClearTextView = (TextView) findViewById(R.id.userCityClearTextView);
        userCityClearTextView.setOnClickListener(this);
        userAddressClearTextView.setOnClickListener(this);
        contactEmailClearView.setOnClickListener(this);
        contactMobileClearView.setOnClickListener(this);

        emailEditText = (EditText) findViewById(R.id.contactEmailEditText);
        coachIdEditText = (EditText) findViewById(R.id.preferedCoachIdField);

        addressEditText = (EditText) findViewById(R.id.userAddressEditText);
        cityEditText = (EditText) findViewById(R.id.userCityEditText);
        mobileEditText = (EditText) findViewById(R.id.mobileEditText);

        // Built from the GST expandable layout; the submit path reads its fields and expanded
        // state.
        alraViaHolder = new AlraViaHolder(findViewById(R.id.expandlayoutAlraVia));

        executeButton = (Button) findViewById(R.id.bExecuteTrainBookIrctcPassengerForm);
        executeButton.setOnClickListener(this);

        travelInsuranceCostLabel = (TextView) findViewById(R.id.travelInsuranceCostLabel);
        insuranceContainer = (LinearLayout) findViewById(R.id.irctc_travel_info_insuarance_checkbox_container);
        autoUpgradeCheckBox = (CheckBox) findViewById(R.id.irctc_travel_info_auto_upgrade_checkbox);
        travelInsuranceCheckBox = (CheckBox) findViewById(R.id.irctc_travel_info_insuarance_checkbox);
        termsCheckBox = (CheckBox) findViewById(R.id.irctc_travel_info_terms_and_conditions);
        termsCheckBox.setOnClickListener(this);
        cancellationPolicyText = (TextView) findViewById(R.id.cancellationPolicyTextView);
        cancellationPolicyText.setOnClickListener(this);

        // passengerInfoContainer
        PassengerDetailsFragment passengerDetailsFragment = new PassengerDetailsFragment();
        passengerDetailsFragment.availabilityResponse = train.fetchedResponse;
        getSupportFragmentManager().beginTransaction().replace(R.id.passengerInfoFragmentContainer, passengerDetailsFragment, "CURRENT_FRAGMENT_TAG_IRCTC").commit();
        String travelInsuranceEnabled = train.fetchedResponse.bkgCfg.travelInsuranceEnabled;

        // The insurance row is shown only when the config value is "true" in any case; otherwise
        // it is hidden.
        if (travelInsuranceEnabled != null && travelInsuranceEnabled.equalsIgnoreCase("true"))
        {
            insuranceContainer.setVisibility(View.VISIBLE);
            travelInsuranceCostLabel.setText("(" + getString(R.string.rs) + " " + train.fetchedResponse.travelInsuranceCharge + Braneren.getAppContext().getString(R.string.slash_person));
            travelInsuranceCostLabel.setOnClickListener(this);
            // The box is checked first, then set to whether the charge parses to zero: "0" leaves
            // it checked, "35" unchecks it, and an unparseable charge keeps the earlier check.
            try {
                travelInsuranceCheckBox.setChecked(true);
                double travelInsuranceCost = Double.parseDouble(train.fetchedResponse.travelInsuranceCharge);
                travelInsuranceCheckBox.setChecked(travelInsuranceCost == 0 ? true : false);
            } catch (NumberFormatException nfe) {
                //ignore
            }
        } else
            {
            insuranceContainer.setVisibility(View.GONE);
            }

        // The alert only runs when the intent carried a searched date.
        if (searchedDate != null) {
            showDateChangedAlert(searchedDate, BranerenUtils.formatDayMonthYearDash(journeyDate));
        }

        // Field errors appear when focus leaves, using the same rules as the submit path, but
        // nothing is blocked here.
        mobileEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (!focused) {
                    String mobile = mobileEditText.getText().toString().trim();
                    if (!BranerenUtils.isValidMobileNumber(mobile)) {
                        mobileEditText.setError(getString(R.string.enter_valid_phone));
                    }
                }
            }
        });

        emailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (!focused) {
                    String emailString = emailEditText.getText().toString();
                    if (emailString.length() > 0) {// something has been filled in the email field by user
                        if (emailString.trim().length() == 0) {
                            emailEditText.setError(getString(R.string.enter_valid_email));
                        } else if (!emailString.trim().isEmpty()) {
                            if (!BranerenUtils.matchesEmailPattern(emailString.trim())) {
                                emailEditText.setError(getString(R.string.enter_valid_email));
                            }
                        }
                    }
                }
            }
        });

        // When the config says "false", the two radio buttons tied to lowerBerthApplicable are
        // hidden; the other choices stay.
        String lowerBerthApplicable = train.fetchedResponse.bkgCfg.lowerBerthApplicable;
        if (lowerBerthApplicable != null) {
            if (lowerBerthApplicable.equalsIgnoreCase("false")) {
                RadioButton rb = (RadioButton) findViewById(R.id.bookPrefBerthSelection1LB);
                rb.setVisibility(View.GONE);
                rb = (RadioButton) findViewById(R.id.bookPrefBerthSelection2LB);
                rb.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the code of the first checked button in the order None, 1LB, 2LB, Confirm; when none
     * is checked it returns 99, the same as None.
     */
    public final short getBerthPreference() {
        RadioButton rb = (RadioButton) findViewById(R.id.bookPrefBerthSelectionNone);
        if (rb.isChecked()) {
            return 99;
        }
        rb = (RadioButton) findViewById(R.id.bookPrefBerthSelection1LB);
        if (rb.isChecked()) {
            return 2;
        }
        rb = (RadioButton) findViewById(R.id.bookPrefBerthSelection2LB);
        if (rb.isChecked()) {
            return 3;
        }

        rb = (RadioButton) findViewById(R.id.bookPrefBerthSelectionConfirm);
        if (rb.isChecked()) {
            return 4;
        }
        return 99;
    }

    /**
     * Compares trimmed strings ignoring case; when they differ, both dates are shown as day-month
     * text in the banner.
     */
    public final void showDateChangedAlert(String searchedDate, String actualSearchedDate) {
        if (!searchedDate.trim().equalsIgnoreCase(actualSearchedDate.trim())) {
            TextView textView = (TextView) findViewById(R.id.dateChangedAlertText);
            String selectedDate = BranerenUtils.formatDayMonth(BranerenUtils.parseDayMonthYearDashed(actualSearchedDate));
            textView.setText(getString(R.string.searched_for_and_selected_for, BranerenUtils.formatDayMonth(BranerenUtils.parseDayMonthYearDashed(searchedDate)), selectedDate));
            dateAlertBanner.setVisibility(View.VISIBLE);
            // After 10 seconds the banner is hidden and the fragment's adult passengers are
            // refreshed, if the fragment is still found.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    dateAlertBanner.setVisibility(View.GONE);
                    PassengerDetailsFragment passengerDetailsFragment = (PassengerDetailsFragment) getSupportFragmentManager().findFragmentByTag("CURRENT_FRAGMENT_TAG_IRCTC");
                    if (passengerDetailsFragment != null) {
                        passengerDetailsFragment.refreshAdultPassengers();
                    }
                }
            }, 10000);
        }
    }

    /**
     * Shows the additional preference card only when the availability list has an entry for the
     * journey date whose status passes isSeatAvailable.
     */
    public final void showAvailableDateBanner() {
        if (train == null || train.fetchedResponse == null) {
            return;
        }
        ArrayList<TrainListAvailabilityIrctcResponse.AvailabilityDayBasis> availabilityDayList = train.fetchedResponse.availabilityDayList;
        String journeyDateString = BranerenUtils.formatDayMonthYearDash(journeyDate);
        if (availabilityDayList == null || availabilityDayList.size() <= 0 || journeyDateString == null) {
            return;
        }
        for (TrainListAvailabilityIrctcResponse.AvailabilityDayBasis availabilityDayBasis : availabilityDayList) {
            if (availabilityDayBasis == null) continue;
            // Each entry date is parsed and reformatted so both sides use the same day-month-year
            // string; entries that fail to format are skipped.
            Date date = BranerenUtils.parseDayMonthYearDashed(availabilityDayBasis.availablityDate);
            String dateString = BranerenUtils.formatDayMonthYearDash(date);
            if (dateString == null) continue;
            if (dateString.equals(journeyDateString)) {
                if (isSeatAvailable(availabilityDayBasis.availablityStatus)) {
                    additionalPreferenceCard.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
    }

    public final void setupActionBarHeader() {
        setTitle("");
        getSupportActionBar().setDisplayOptions(20);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.train_irctc_passenger_detail_edit_activity_header);
        View customNav = getSupportActionBar().getCustomView();
        if (customNav != null && train != null) {
            TextView trainName = (TextView) customNav.findViewById(R.id.trainNameCodeIrctcDetailEditFormHeader);
            TextView subDetails = (TextView) customNav.findViewById(R.id.minorDetailsIrctcDetailEditFormHeader);

            // The header reads "code - name", then class, quota and weekday date, with class and
            // quota both mapped through quotaCodeToName.
            String trainNameString = train.tcode + " - " + train.tname;
            String subDetailsString = BranerenUtils.quotaCodeToName(train.getSelectedClassCode()) + " | " + BranerenUtils.quotaCodeToName(train.fetchedResponse.quota.trim()) + " | " + BranerenUtils.formatDateWithWeekday(journeyDate);
            trainName.setText(trainNameString);
            subDetails.setText(subDetailsString);
        }
    }

    public final void showIrctcUserIdSheet(boolean executeAfterVerify) {
        // A new DisplayModule replaces any earlier one; executeAfterVerify comes back as
        // allowExecute in onUserIdVerified.
        fareFetcher = new DisplayModule(this, executeAfterVerify, this);
        fareFetcher.show(this);
    }

    public final void showMaterialLoader(String msg) {
        // Each network call in this activity shows the loader with its own message and hides it in
        // both callbacks.
        materialLoader.setTitle(msg);
        materialLoader.setVisibility(View.VISIBLE);
    }

    public final void hideLoader() {
        materialLoader.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the signup screen that carries a user id reopens the id
        // prompt prefilled with it, with forced sign-up and id editing both off.
        if (requestCode == signupRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                String userId = data.getExtras().getString("EDIT_ACTIVITY_SIGNEDUP_USER_ID", null);
                if(userId != null){
                    showUserIdPrompt(false, false, userId);
                }
            }
        }
    }

    @Override
    public void onUserIdVerified(String userId, boolean allowExecute) {
        userIdText.setText(userId);
        userIdActionText.setText(getString(R.string.edit));
        userIdText.setTextColor(Color.parseColor("#" + Integer.toHexString(ContextCompat.getColor(Braneren.getAppContext(), R.color.dorado))));
        if (fareFetcher != null) {
            fareFetcher.cancel();
        }
        fareFetcher = null;
        userIdContainer.setVisibility(View.VISIBLE);
        IrctcJourneyPrefs.setValidIrctcId(userId, this);
        if (allowExecute) {
            didTapOnExecuteBookingButton();
        }
    }

    @Override
    public void openSignupScreen() {
        Intent intent = new Intent(this, IrctcSignupActivity.class);
        startActivityForResult(intent, signupRequestCode);
    }

    @Override
    public void dismissUserIdPrompt() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onPendingBookingRequested() {
        openPendingBookingIfAny();
    }

    @Override
    public void onUserIdConfirmed(String userId) {
        if (forgotPasswordDialog != null) {
            forgotPasswordDialog.dismiss();
        }
        if (fareFetcher != null) {
            fareFetcher.confirmUserId(userId);
        }
    }

    @Override
    public void onUserIdPromptRequested(final Boolean forceSignUp, final Boolean allowUserIdEdit, String irctcUserId) {
        showUserIdPrompt(forceSignUp, allowUserIdEdit, irctcUserId);
    }

    public final void showUserIdPrompt(final Boolean forceSignUpOption, final Boolean allowUserIdEdit, String irctcUserId) {
        // The dialog ignores back presses and outside taps; it closes through dismissUserIdPrompt.
        userIdPrompt = new IrctcUserIdPrompt(this, irctcUserId, forceSignUpOption, allowUserIdEdit, this);
        dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this).canceledOnTouchOutside(false).theme(com.afollestad.materialdialogs.Theme.LIGHT).cancelable(false).customView(userIdPrompt.contentView, true).show();
    }

    @Override
    public void showForgotPasswordDialog(String userId) {
        // Any earlier forgot-password dialog is dismissed first so only one is shown.
        if (forgotPasswordDialog != null) {
            forgotPasswordDialog.dismiss();
        }
        forgotPasswordDialog = new ForgotPasswordDialog(IrctcBookingJourneyDetailEditActivity.this, null, true, this);
        forgotPasswordDialog.showDialog(this);
    }

    public final void openPendingBookingIfAny() {
        // Opens the pending booking screen for the retry booking id from remote config, if one
        // exists.
        RetryBookingBasicInfo retryBookingBasicInfo = RemoteConfigStore.getRetryBookingBasicInfo();
        if (retryBookingBasicInfo != null) {
            Intent intent = new Intent(this, IrctcBookingPendingActivity.class);
            intent.putExtra(SearchIntentKeys.intentPendingRebook, true);
            intent.putExtra("INTENT_KEY_TM_BOOKING_ID", retryBookingBasicInfo.tmBookingId);
            this.startActivity(intent);
        }
    }

    @Override
    public void onError(String msg) {
        ToastHelper.showToastOnClick(msg, null);
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onProceed() {
    }

    public final void scheduleDeferredCheck() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs 8 seconds after onCreate; the isActive check stops it once onDestroy
                    // has run.
                    if (!isActive) return;
                    PassengerDetailsFragment f = (PassengerDetailsFragment) getSupportFragmentManager().findFragmentByTag("CURRENT_FRAGMENT_TAG_IRCTC");
                    if (f != null && f.hasPassengers()) {
                        getIntent().getStringExtra(TripKeys.intentKeyThisScreenSource);
                    }
                } catch (Exception ignored) {
                }
            }
        }, 8000L);
    }

    @Override
    public void showToast(String errorMessage) {
        ToastHelper.showToastOnClick(errorMessage, null);
    }

    public final void showAddPassengerBanner() {
        // The rebook banner is shown only when the retry info allows it and matches this train
        // number, origin and destination codes ignoring case; any exception while checking hides
        // it.
        RetryBookingBasicInfo retryBookingBasicInfo = RemoteConfigStore.getRetryBookingBasicInfo();
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.addPassengerRebookBanner);
        try {
            if (retryBookingBasicInfo != null && retryBookingBasicInfo.canShowForAddPassenger()) {
                if (retryBookingBasicInfo.train_number.equalsIgnoreCase(train.tcode) && retryBookingBasicInfo.toCode.equalsIgnoreCase(train.dcode) && retryBookingBasicInfo.fromCode.equalsIgnoreCase(train.ocode)) {
                    FormValidationUiState formValidationUiState = new FormValidationUiState(contentLayout, this);
                    formValidationUiState.bind(retryBookingBasicInfo);
                    contentLayout.setVisibility(View.VISIBLE);
                } else {
                    contentLayout.setVisibility(View.GONE);
                }
            } else {
                contentLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns kotlin.Unit so it fits where it is passed as this::acceptSplitCoach; it stamps "Y"
     * on the parked booking and continues to GST resolution and submission.
     */
    public final kotlin.Unit acceptSplitCoach() {
        if (pendingBooking != null) {
            pendingBooking.ssQuotaSplitCoach = "Y";
            resolveGstCityThenSubmit(pendingBooking);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Same as acceptSplitCoach but stamps "N"; with no parked booking both do nothing.
     */
    public final kotlin.Unit declineSplitCoach() {
        if (pendingBooking != null) {
            pendingBooking.ssQuotaSplitCoach = "N";
            resolveGstCityThenSubmit(pendingBooking);
        }
        return kotlin.Unit.INSTANCE;
    }
}
