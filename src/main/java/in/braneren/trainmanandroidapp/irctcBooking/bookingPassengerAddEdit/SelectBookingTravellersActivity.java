/*
 * Lists the signed-in user's saved IRCTC passengers as selectable rows, lets the user add or edit
 * one in a form screen, and returns the chosen passengers to the caller. On every resume it
 * fetches the passenger list with a bearer token, adjusts food, berth and opt-in fields to match
 * the booking config from the intent, and redraws the rows sorted by name. existingTravellers
 * holds the current selection and drives the row ticks, the proceed-button count and the returned
 * result, while travellers holds the rows on screen. A proceed tap checks berth, ladies-quota and
 * infant/adult limits, stores links through the view model when a linking id is set, and finishes
 * with RESULT_OK. getDataFromIntent runs in onCreate, before the first fetch, because the fetch
 * callback reads bookingConfig.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.network.ApiClients;
import app.support.ToastHelper;

import teldeza.viewmodel.CybExtendedViewModel;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import javax.inject.Inject;

import auth.TokenStore;

import app.locale.ActivityLocaleHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the row listener, so TravellerRowView reports tick changes and edit taps back to
 * setTravellerSelected and onEditTravellerTap.
 */
public class SelectBookingTravellersActivity extends BaseActivityBraneren implements TravellerRowView.TravellerSelectionListener {

    @BindView(R.id.selectTravellersExistingContainer)
    public LinearLayout selectTravellersExistingContainer;
    @BindView(R.id.selectTravellersProceedButton)
    public Button selectTravellersProceedButton;
    /**
     * Read from the intent. The fetch callback, the rows and the proceed checks all dereference
     * it, so it is null only if the extra is missing.
     */
    public TrainListAvailabilityIrctcResponse.BookingConfig bookingConfig;

    /**
     * Rows currently on screen. renderTravellers replaces this with whatever list it is given, so
     * after a fetch it is the response list itself.
     */
    public ArrayList<IrctcBookingTravellerDetailObject> travellers = new ArrayList<>();
    public ArrayList<TravellerRowView> travellerRows = new ArrayList<>();
    /**
     * Current selection, matched to rows by id. It is seeded from the intent, changed by row taps
     * and form results, and returned on proceed.
     */
    public ArrayList<IrctcBookingTravellerDetailObject> existingTravellers = new ArrayList<>();
    /**
     * Ids reported deleted by the form screen. This class only appends to it.
     */
    public ArrayList deletedTravellerIds = new ArrayList();
    /**
     * Traveller passed in by the caller. After each fetch it replaces the fetched entry with the
     * same id, if one exists.
     */
    public IrctcBookingTravellerDetailObject singleTraveller;
    public String quota;
    /**
     * Set by back navigation so that the empty-selection toast is skipped when onBackPressed calls
     * onProceedButtonTap.
     */
    public boolean exiting = false;
    /**
     * Becomes true once any row was ticked from existingTravellers, which turns off the
     * auto-select of a lone traveller.
     */
    public boolean preselectedApplied = false;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public CybExtendedViewModel travellerViewModel = null;
    /**
     * -1 means no link, and every view-model database write is then skipped.
     */
    public Long linkingId = -1L;

    @BindView(R.id.irctcBookingDetailEditLoader)
    public BranerenMaterialLoader irctcBookingDetailEditLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate and before any view is inflated or string read.
        ActivityLocaleHelper.applyLocale(this);

        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.activity_select_booking_travellers, null, false);
        // The layout goes into the base activity's container instead of through setContentView.
        // ButterKnife.bind must come after this, or the ids it looks up would not be in the view
        // tree.
        baseBranerenActivityMainLayoutContainer.addView(myView);

        dissableToggleLetfHomeButtonToWorkLikeBackButton();
        ButterKnife.bind(this);
        setTitle(getString(R.string.select_travellers));
        // Relies on viewModelFactory having been injected before this line.
        travellerViewModel = new ViewModelProvider(this, viewModelFactory).get(CybExtendedViewModel.class);

        // May call finish and return early when there are no extras. onCreate still continues to
        // the next line.
        getDataFromIntent();

        exiting = false;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Fetches on every resume, including the return from the add/edit form, so the list is
        // always re-read from the server.
        fetchPassengers();

    }

    /**
     * Loads the user's passengers, mirrors each one into IrctcJourneyPrefs, adjusts them to
     * bookingConfig, renders them, and refreshes the linked database rows. A null body and a
     * network failure both end in onPassengersUnavailable.
     */
    public final void fetchPassengers() {

        HashMap headerParams = new HashMap();
        // TokenStore.getToken() must return a token here; its access_token goes into the header.
        headerParams.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        Call<ArrayList<IrctcBookingTravellerDetailObject>> allPassengersCall = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class).getPassengersListForIrctcUser("YOUR_APP_ID", headerParams);
        // The loader is shown before the call is queued, and both callbacks hide it.
        showLoader();
        allPassengersCall.enqueue(new Callback<ArrayList<IrctcBookingTravellerDetailObject>>() {
            @Override
            public void onResponse(Call<ArrayList<IrctcBookingTravellerDetailObject>> call, Response<ArrayList<IrctcBookingTravellerDetailObject>> response) {

                hideLoader();

                if (response.body() != null) {
                    for (IrctcBookingTravellerDetailObject object : response.body()) {
                        IrctcJourneyPrefs.addPassenger(object, SelectBookingTravellersActivity.this);
                    }

                    ArrayList<IrctcBookingTravellerDetailObject> traveller = response.body();

                    for (IrctcBookingTravellerDetailObject s : traveller) {

                        // Only travellers aged 5 or more are adjusted. Younger ones keep their
                        // food and berth values as received.
                        if (s.age >= 5) {
                            // Food choice is cleared when disabled. Otherwise a value not offered
                            // is replaced by the first offered one: with foodDetails ["A","B"], a
                            // food_choice of "C" becomes "A", and a null list leaves the value
                            // unchanged.
                            if (bookingConfig.foodChoiceEnabled.equalsIgnoreCase("false")) {
                                s.food_choice = null;
                            } else {
                                ArrayList<String> foodDetails = bookingConfig.foodDetails;
                                if (foodDetails != null && !foodDetails.contains(s.food_choice)) {
                                    s.food_choice = bookingConfig.foodDetails.get(0);
                                }
                            }

                            // A berth preference that is not among the applicable berth types is
                            // replaced with "NC".
                            if (!(bookingConfig.getApplicableBerthTypes().contains(s.berth_choice))) {
                                s.berth_choice = "NC";
                            }
                        }

                        // Copies the server flags into the has* fields, which the rows and the
                        // proceed checks read.
                        s.hasOptedForBerth = s.opted_berth;
                        s.hasOptedForBedroll = s.bedroll_choice;
                        s.hasOptedForSeniorCitizenConcession = s.opted_ss_concession;
                    }

                    // The response list becomes travellers, and it is sorted in place by name.
                    renderTravellers(traveller);

                    // With a link, the database mapping for this link is replaced by the freshly
                    // fetched list.
                    if (travellerViewModel != null && linkingId != -1) {
                        travellerViewModel.deletePassengersMapped(linkingId);
                        travellerViewModel.saveAllPassengersIntoDB(traveller);
                    }

                    // The passed-in traveller is applied only when its id appears in the response.
                    // addOrUpdateTraveller then swaps it into the row list and also adds it to the
                    // selection.
                    if (singleTraveller != null) {
                        for (IrctcBookingTravellerDetailObject t : traveller) {
                            if (t.id == singleTraveller.id) {
                                addOrUpdateTraveller(singleTraveller);
                                break;
                            }
                        }
                    }

                } else {
                    onPassengersUnavailable();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<IrctcBookingTravellerDetailObject>> call, Throwable t) {
                hideLoader();
                onPassengersUnavailable();
            }
        });
    }

    /**
     * Called after the loader is hidden, for both a null body and a failure.
     */
    public final void onPassengersUnavailable() {
    }

    public final void showLoader() {
        irctcBookingDetailEditLoader.setVisibility(View.VISIBLE);
    }

    public final void hideLoader() {
        irctcBookingDetailEditLoader.setVisibility(View.GONE);
    }

    /**
     * Puts the traveller in the selection and in the shown rows, replacing an entry with the same
     * non-zero id, or appending when none matches. An id of 0 never matches. For example, with
     * selected ids [3, 7], id 7 replaces index 1, while id 0 is appended.
     */
    public final void addOrUpdateTraveller(IrctcBookingTravellerDetailObject traveller) {

        Boolean alreadymapped = false;

        if (traveller.id != 0) {
            for (IrctcBookingTravellerDetailObject mappedObject : existingTravellers) {
                if (mappedObject.id == traveller.id) {
                    alreadymapped = true;
                    // List.set is not a structural change, so calling it inside the for-each over
                    // the same list does not break the iteration.
                    int pos = existingTravellers.indexOf(mappedObject);
                    existingTravellers.set(pos, traveller);
                }
            }
        }

        if (!alreadymapped) {
            existingTravellers.add(traveller);
        }


        if (traveller.id != 0) {
            for (IrctcBookingTravellerDetailObject t : travellers) {
                if (t.id != 0 && t.id == traveller.id) {
                    //traveller already exists
                    int travellerIndex = travellers.indexOf(t);
                    // A match is replaced in place and rendered right away. The return keeps the
                    // append below from adding it a second time.
                    travellers.set(travellerIndex, traveller);
                    renderTravellers(travellers);
                    return;
                }
            }
        }
        travellers.add(traveller);
        renderTravellers(travellers);
    }

    /**
     * Sorts the given list in place by name, ignoring case (every name must be non-null), makes it
     * the travellers field, and rebuilds one row per traveller from scratch.
     */
    public final void renderTravellers(ArrayList<IrctcBookingTravellerDetailObject> travellers) {
        this.travellers = travellers;

        Collections.sort(travellers, new Comparator<IrctcBookingTravellerDetailObject>() {
            @Override
            public int compare(IrctcBookingTravellerDetailObject t1, IrctcBookingTravellerDetailObject t2) {
                return t1.name.compareToIgnoreCase(t2.name);
            }
        });

        selectTravellersExistingContainer.removeAllViews();
        // A fresh row list, so the tick marking and button count see only the rows built in this
        // pass.
        travellerRows = new ArrayList<>();

        for (IrctcBookingTravellerDetailObject traveller : travellers) {
            TravellerRowView travellerRowTemp = new TravellerRowView(this, this);
            travellerRowTemp.bind(traveller, bookingConfig);
            selectTravellersExistingContainer.addView(travellerRowTemp.rowView);
            travellerRows.add(travellerRowTemp);
        }

        // Ticks from the selection come first, so preselectedApplied is known before the
        // lone-traveller check.
        markSelectedRows();

        // Exactly one row and nothing preselected: the row is ticked and its traveller is appended
        // to existingTravellers through setTravellerSelected.
        if (this.travellers.size() == 1 && !preselectedApplied) {
            //Pre select single traveller
            travellerRows.get(0).setSelected(true);
            setTravellerSelected(true, this.travellers.get(0));
        }
    }


    /**
     * Ticks every row whose non-zero id is in the selection. The button label is refreshed only
     * when the selection is non-empty.
     */
    public final void markSelectedRows() {
        if (existingTravellers != null && existingTravellers.size() != 0) {
            for (TravellerRowView rowView : travellerRows) {
                for (IrctcBookingTravellerDetailObject object : existingTravellers) {
                    if (rowView.traveller.id != 0 && rowView.traveller.id == object.id) {
                        rowView.setSelected(true);
                        preselectedApplied = true;
                    }
                }
            }
            updateProceedButton();
        }
    }

    /**
     * Finds the selected entry with this id, then drops it from the selection and, using
     * List.remove(Object), from travellers. An id of 0, or an id not in the selection, changes
     * nothing but still re-renders.
     */
    public final void removeTraveller(int travellerId) {
        IrctcBookingTravellerDetailObject removedObject = null;
        if (travellerId != 0) {

            for (IrctcBookingTravellerDetailObject deletedObj : existingTravellers
            ) {
                if (deletedObj.id == travellerId) {
                    removedObject = deletedObj;
                    break;
                }
            }
        }

        if (removedObject != null) {
            existingTravellers.remove(removedObject);
            deletedTravellerIds.add(travellerId);
            travellers.remove(removedObject);
        }

        renderTravellers(travellers);
        updateProceedButton();
    }

    /**
     * Counts ticked rows. Two ticked rows give the upper-cased proceed string followed by " (2
     * selected)", and none gives the bare string.
     */
    public final void updateProceedButton() {

        int selectedTravellersCount = 0;
        for (TravellerRowView rowView : travellerRows) {
            if (rowView.isSelected()) {
                selectedTravellersCount += 1;
            }
        }

        if (selectedTravellersCount > 0) {
            selectTravellersProceedButton.setText(getString(R.string.proceed).toUpperCase() + " (" + selectedTravellersCount + " selected)");
        } else {
            selectTravellersProceedButton.setText(getString(R.string.proceed).toUpperCase());
        }
    }

    /**
     * Reads the link id, booking config, quota, selection and optional single traveller. Without
     * any extras the screen finishes with RESULT_CANCELED.
     */
    public final void getDataFromIntent() {

        if (getIntent() == null || getIntent().getExtras() == null) {
            //No extras, quietly exit this screen
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        if (getIntent().hasExtra("INTENT_KEY_CYB_LINKING")) {
            // A missing extra keeps the -1 default, so database writes stay off.
            linkingId = getIntent().getLongExtra("INTENT_KEY_CYB_LINKING", -1);
        }

        bookingConfig = getIntent().getExtras().getParcelable("INTENT_KEY_SELECT_BOOKING_CONFIG");
        quota = getIntent().getExtras().getString("INTENT_KEY_SELECT_QUOTA");
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                // Replaces the list wholesale; when the extra is absent an empty list is used
                // instead.
                existingTravellers = getIntent().getExtras().getParcelableArrayList("INTENT_KEY_EXISTING_TRAVELLERS");
                if (existingTravellers == null) {
                    existingTravellers = new ArrayList<>();
                }
            }
        }

        // Stored for the fetch callback, which merges it only if the server list has the same id.
        if (getIntent().hasExtra("SELECT_BOOKING_SINGLE_TRAVELLER")) {
            singleTraveller = (IrctcBookingTravellerDetailObject) getIntent().getParcelableExtra("SELECT_BOOKING_SINGLE_TRAVELLER");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.selectTravellersProceedButton)
    public void onProceedButtonTap() {

        if (existingTravellers == null || existingTravellers.size() == 0) {
            if (!exiting) {
                ToastHelper.showToast(getString(R.string.add_atleast_one_pass), true);
            }
            return;
        }

        // This is the same list as existingTravellers, not a copy, so the flag changes below also
        // change the selection.
        ArrayList<IrctcBookingTravellerDetailObject> selectedTravellers = existingTravellers;

        Boolean isAtleastOneOfSelectedTravellersHasBerth = false;
        Boolean isAtleastOneOfLadiesSelectedTravellersHasBerth = false;
        int infantCount = 0;
        int adultCount = 0;
        // 11 is used unless maxChildAge trims to a number.
        int maxChildAgeLimit = 11;

        if (BranerenUtils.isLongParseable(bookingConfig.maxChildAge.trim())) {
            maxChildAgeLimit = Integer.parseInt(bookingConfig.maxChildAge.trim());
        }

        for (IrctcBookingTravellerDetailObject traveller : selectedTravellers) {
            // Ages run in bands: under 5 is an infant, 5 up to the limit is a child, and above the
            // limit is an adult. A child counts toward the berth flags only if it opted for a
            // berth, but an adult always counts. With a limit of 11, an 8-year-old who opted
            // counts, a 30-year-old counts, and a 3-year-old does not.
            if (traveller.age > 4 && traveller.age <= maxChildAgeLimit) {
                //Child berth check
                if (traveller.hasOptedForBerth) {
                    isAtleastOneOfSelectedTravellersHasBerth = true;
                    if (traveller.gender.equalsIgnoreCase("F")) {
                        isAtleastOneOfLadiesSelectedTravellersHasBerth = true;
                    }
                }
            } else if (traveller.age > maxChildAgeLimit) {
                //Adult berth check
                isAtleastOneOfSelectedTravellersHasBerth = true;
                if (traveller.gender.equalsIgnoreCase("F")) {
                    isAtleastOneOfLadiesSelectedTravellersHasBerth = true;
                }
            }

            // Children are counted with adults. Ages 3, 8 and 30 give infantCount 1 and adultCount
            // 2.
            if (traveller.age < 5) {
                //This person is infant, he will not be counted in to adults
                infantCount += 1;
            } else {
                //Adult

                adultCount += 1;

                //RE check if senior citizen is applicable
                if (!(bookingConfig.seniorCitizenApplicable.equalsIgnoreCase("true"))) {
                    traveller.hasOptedForSeniorCitizenConcession = false;
                }

                //re check bedroll is applicable
                if (!(bookingConfig.bedRollFlagEnabled.equalsIgnoreCase("true"))) {
                    traveller.hasOptedForBedroll = false;
                }

                //re-check food choice is applicable
                if (!(bookingConfig.foodChoiceEnabled.equalsIgnoreCase("true"))) {
                    traveller.food_choice = null;
                }

                // Forces a berth on any non-infant at or under the child age limit. The berth
                // flags for this traveller were already set above, so this change does not affect
                // them during this tap.
                if ((bookingConfig.childBerthMandatory.equalsIgnoreCase("true"))) {
                    int maxAgeLimit = 11;

                    if (BranerenUtils.isLongParseable(bookingConfig.maxChildAge.trim())) {
                        maxAgeLimit = Integer.parseInt(bookingConfig.maxChildAge.trim());
                    }

                    if (traveller.age <= maxAgeLimit) {
                        traveller.hasOptedForBerth = true;
                        traveller.opted_berth = true;
                    }
                }
            }
        }

        // At least one selected passenger must end up with a berth.
        if (!isAtleastOneOfSelectedTravellersHasBerth) {
            ToastHelper.showToastOnClick(getString(R.string.atleast_one_pass_with_berth), null);
            return;
        }


        // Ladies quota ("ld", any case) rejects males aged 12 or more, and any passenger with
        // gender "T". Younger males are allowed. quota must be non-null.
        if (quota.equalsIgnoreCase("ld")) {
            for (IrctcBookingTravellerDetailObject traveller : selectedTravellers) {
                if (traveller.gender.equalsIgnoreCase("M")) {
                    if (traveller.age >= 12) {
                        ToastHelper.showToastOnClick("Only Lady passenger allowed to add in ladies quota", null);
                        return;
                    }
                } else if (traveller.gender.equalsIgnoreCase("T")) {
                    ToastHelper.showToastOnClick("Only Lady passenger allowed to add in ladies quota", null);
                    return;
                }
            }
        }


        if (quota.equalsIgnoreCase("ld")) {
            if (!isAtleastOneOfLadiesSelectedTravellersHasBerth) {
                //At least one lady (child/adult) needs to have berth
                ToastHelper.showToastOnClick(getString(R.string.atleast_one_lad_pass_with_berth), null);
                return;
            }
        }

        // These defaults stay when parsing fails. maxPassengers is parsed without trimming, so
        // surrounding spaces also fall back to 6.
        int maxInfantAllowed = 2;
        int maxAdultsAllowed = 6;

        try {
            maxInfantAllowed = Integer.parseInt(bookingConfig.maxInfants.trim());
        } catch (Exception e) {
        }

        try {
            maxAdultsAllowed = Integer.parseInt(bookingConfig.maxPassengers);
        } catch (Exception e) {
        }

        // The limits are inclusive: with 2 allowed, a third infant is rejected.
        if (infantCount > maxInfantAllowed) {
            ToastHelper.showToastOnClick("Not more than " + maxInfantAllowed + " infants (0-4 yrs) could be added", null);
            return;
        }

        if (adultCount > maxAdultsAllowed) {
            ToastHelper.showToastOnClick("Not more than " + maxAdultsAllowed + " adults could be added", null);
            return;
        }

        // Logs one event for each selected passenger, then a single summary event.
        for (int i = 0; i < selectedTravellers.size(); i++) {
            BranerenUtils.logEventWithContext("TRAVELLER_ADDED_AND_PROCEED_CLICKED", Braneren.getAppContext());
        }
        BranerenUtils.logEventWithContext("TRAVELLERS_SELECTED_FOR_BOOKING", Braneren.getAppContext());

        // Each selected id is linked to linkingId, and the link's status is set to 3, before the
        // passenger count is stored.
        if (travellerViewModel != null && linkingId != -1) {
            if (!selectedTravellers.isEmpty()) {
                for (int j = 0; j < selectedTravellers.size(); j++) {
                    int travellerId = selectedTravellers.get(j).id;
                    travellerViewModel.saveKeyIntoIntermediateTable(linkingId, travellerId);
                }
            }
            travellerViewModel.updateBookingStatusBasedOnCybId(linkingId, 3);
        }

        if (travellerViewModel != null && linkingId != -1) {
            int paxCount = selectedTravellers.size();
            travellerViewModel.updatePassengerCount(linkingId, paxCount);
        }

        Intent resultData = new Intent();
        resultData.putExtra("SELECT_BOOKING_SELECTED_TRAVELLERS", selectedTravellers);
        setResult(RESULT_OK, resultData);
        finish();
    }

    @Override
    public void setTravellerSelected(boolean isSelected, IrctcBookingTravellerDetailObject traveller) {

        if (!isSelected) {
            int pos = -1;
            for (IrctcBookingTravellerDetailObject object : existingTravellers) {
                pos += 1;
                if (object.id == traveller.id) {
                    break;
                }
            }

            if (pos != -1) {
                existingTravellers.remove(pos);
            }

        } else {
            existingTravellers.add(traveller);
        }

        updateProceedButton();
    }

    @Override
    public void onEditTravellerTap(IrctcBookingTravellerDetailObject traveller) {
        Intent intent = new Intent(this, AddEditBookingTravellerFormActivity.class);
        intent.putExtra("SELECT_BOOKING_SINGLE_TRAVELLER", traveller);
        intent.putExtra("INTENT_KEY_SELECT_BOOKING_CONFIG", bookingConfig);
        intent.putExtra("INTENT_KEY_SELECT_QUOTA", quota);
        startActivityForResult(intent, 909);
    }

    @OnClick(R.id.selectTravellersAddTravelrCard)
    public void onAddNewTravellerTap() {
        Intent intent = new Intent(this, AddEditBookingTravellerFormActivity.class);
        intent.putExtra("INTENT_KEY_SELECT_BOOKING_CONFIG", bookingConfig);
        intent.putExtra("INTENT_KEY_SELECT_QUOTA", quota);
        startActivityForResult(intent, 909);
        BranerenUtils.logEventWithContext("ADD_TRAVELLER_CLICKED", this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // onBackPressed already sets exiting. The extra assignment here runs after it has
            // returned.
            onBackPressed();
            exiting = true;
            return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {

        exiting = true;
        Intent intent = new Intent();
        BranerenUtils.logEventWithContext("ADD_TRAVELLER_BACK_CLICKED", this);
        // Passes the caller's flag back unchanged, false if it was absent.
        intent.putExtra("INTENT_KEY_CHECK_ON_RESULT", getIntent().getBooleanExtra("INTENT_KEY_CHECK_ON_RESULT", false));

        if (travellers.isEmpty()) {

            intent.putExtra("ZERO_SAVED_TRAVELLER", true);

        } else {
            onProceedButtonTap();
        }

        setResult(RESULT_CANCELED, intent);

        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 909 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            IrctcBookingTravellerDetailObject traveller = data.getParcelableExtra("SELECT_BOOKING_SINGLE_TRAVELLER");
            if (traveller != null) {
                addOrUpdateTraveller(traveller);
            }

            if ((data.getBooleanExtra("INTENT_KEY_PASSENGER_DELETED", false))) {
                removeTraveller(data.getIntExtra("id", 0));
            }
        }
    }
}
