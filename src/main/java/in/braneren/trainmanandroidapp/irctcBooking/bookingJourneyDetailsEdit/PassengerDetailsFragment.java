/*
 * Collects the adult and infant passengers for a booking. It keeps three lists: added adults,
 * added infants and previously saved passengers. It rebuilds the row and chip views from these
 * lists every time one of them changes. Limits and allowed options come from
 * availabilityResponse.bkgCfg, with hard-coded defaults when a value cannot be parsed. Saved
 * passengers are synced both to IrctcJourneyPrefs and to the server through Retrofit calls that
 * carry a bearer token. availabilityResponse must be assigned before onCreateView, because
 * bindViews hands it to the form presenters and most methods dereference it.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import app.network.ApiClients;
import app.support.BookingLabels;
import app.support.RemoteConfigStore;
import app.support.ToastHelper;
import app.support.TripKeys;

import fare.ApiJsonResponse;
import com.google.gson.Gson;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.custom_ui.guideview.GuideView;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;

import java.util.ArrayList;
import java.util.HashMap;

import auth.TokenStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for the saved-passenger chips (PassengerFormUiState), the added-passenger
 * rows (RequestManagerModule) and the adult form presenter (StatusCallback), so edits, removals
 * and submissions from all of them arrive here.
 */
public class PassengerDetailsFragment extends Fragment implements View.OnClickListener, StatusCallback.Listener, PassengerFormUiState.Listener, RequestManagerModule.Listener {

    /**
     * The host activity must implement this interface or onAttach throws; it declares no methods,
     * so it only works as a type check.
     */
    public interface PassengerDetailsListener {
    }

    /**
     * Source of every booking rule used here: passenger and infant limits, quota, food, berth,
     * bedroll, senior-citizen and child-berth settings; it is never assigned in this class.
     */
    public TrainListAvailabilityIrctcResponse availabilityResponse;
    public PassengerDetailsListener listener;
    public LinearLayout existingPassengerContainer;
    public LinearLayout addTravellerMainContainer;
    public LinearLayout passengerAddEditContainer;
    public Button addTravellerButton, addInfantButton;
    public LinearLayout addPassengerButtonContainer;
    public LinearLayout addPassengerFormContainer;
    public LinearLayout addedPassengersContainer;
    /**
     * Adult form presenter, created in bindViews and shown by onClick when the add-traveller
     * button is pressed.
     */
    public StatusCallback passengerFormPresenter;
    public LinearLayout savedPassengersContainer;
    public HorizontalScrollView horizontalScrollContainer;
    public LinearLayout infantsMainContainer;
    public LinearLayout addInfantFormContainer;
    public LinearLayout addedInfantsContainer;
    /**
     * Infant form presenter, created in bindViews with the infant form container.
     */
    public CityStationSearchPresenter addInfantPresenter;
    public GuideView savedPassengerGuide;
    public GuideView addPassengerGuide;
    public TextView adultsLabel, noPassengersText;

    /**
     * Order matters: position i is shown as passenger number i+1 and is the index that
     * onPassengerEdited receives.
     */
    public ArrayList<IrctcBookingTravellerDetailObject> adultPassengers = new ArrayList<>();
    public ArrayList<IrctcBookingTravellerDetailObject> infantPassengers = new ArrayList<>();
    public ArrayList<IrctcBookingTravellerDetailObject> existingPassengers = new ArrayList<>();
    /**
     * Holds one module per adult row, in the same order as adultPassengers; refreshAdultPassengers
     * rebuilds it, and hasOpenForm scans it for rows being edited.
     */
    public ArrayList<RequestManagerModule> passengerViews = new ArrayList<>();
    /**
     * Appended to the class name to form the key of the flag recording that the add-passenger
     * guide was tapped.
     */
    public final String newPassKey = "NEW_PASS";
    /**
     * Appended to the class name to form the key of the flag recording that the saved-passenger
     * guide was tapped.
     */
    public final String existingPassKey = "EXISTING_PASS";

    /**
     * Replaces the saved list and rebuilds one chip per saved passenger that is not already among
     * the adults, normalising food and berth choices on the way. Example: with three saved
     * passengers, two of which match added adults by nonzero id, only the third gets a chip and
     * the container stays visible. The container is hidden when the list is empty,
     * availabilityResponse is null, or no chip was added.
     */
    private void renderExistingPassengers(ArrayList<IrctcBookingTravellerDetailObject> newExisting) {
        this.existingPassengers = newExisting;
        savedPassengersContainer.removeAllViews();
        Boolean hasPersonAdded = false;
        if (existingPassengers.size() > 0 && availabilityResponse != null) {
            for (IrctcBookingTravellerDetailObject traveller : existingPassengers) {
                // Matching is by id only, so passengers with id 0 always get a chip even if
                // already added.
                if (isAlreadyAdded(traveller)) continue;
                // Food choice is cleared when food is disabled; when it is enabled and the choice
                // is not offered, it is reset to the first offered item, which needs a non-empty
                // list. This mutates the saved objects themselves.
                if (availabilityResponse.bkgCfg.foodChoiceEnabled.equalsIgnoreCase("false"))
                    traveller.food_choice = null;
                else if(availabilityResponse.bkgCfg.foodDetails != null && availabilityResponse.bkgCfg.foodDetails.contains(traveller.food_choice) == false)
                    traveller.food_choice = availabilityResponse.bkgCfg.foodDetails.get(0);
                // A berth choice that is not applicable to this booking falls back to "NC".
                if (!availabilityResponse.bkgCfg.getApplicableBerthTypes().contains(traveller.berth_choice))
                    traveller.berth_choice = "NC";
                // The chip is only shown if bind produced a root view; otherwise the traveller is
                // silently skipped.
                PassengerFormUiState formUiState = new PassengerFormUiState(getActivity(), this);
                formUiState.bind(traveller);
                if (formUiState.rootView != null) {
                    savedPassengersContainer.addView(formUiState.rootView);
                    hasPersonAdded = true;
                }
            }
            existingPassengerContainer.setVisibility(View.VISIBLE);
        } else existingPassengerContainer.setVisibility(View.GONE);

        // Covers the case where the loop ran but every traveller was skipped.
        if (hasPersonAdded == false) existingPassengerContainer.setVisibility(View.GONE);
    }

    /**
     * Stops savedPassengerGuide from being shown more than once per fragment instance; the stored
     * flag is only set when its target is tapped.
     */
    public boolean guideShown = false;

    /**
     * Builds and shows the add-passenger guide once per instance, and only while its stored flag
     * is false. Tapping the target sets the flag and chains straight into the saved-passenger
     * guide. Dismissing it elsewhere leaves the flag false, so a new fragment instance shows it
     * again.
     */
    public final void showAddPassengerGuide() {
        if (!isAdded()) return;
        if (addPassengerGuide == null) {
            boolean alreadyShown = RemoteConfigStore.getBooleanFlag(PassengerDetailsFragment.class.getName() + newPassKey);
            if (alreadyShown == false) {
                addPassengerGuide = new GuideView.Builder(getContext())
                        .setTitle("Add Passenger")
                        .setContentText("Click on this button\n to add adult passengers")
                        .setGravity(GuideView.Gravity.center)
                        .setDismissType(GuideView.DismissType.anywhere)
                        .setTargetView(addTravellerButton)
                        .setContentTextSize(15)
                        .setTitleTextSize(18)
                        .setTitleTypeface(Typeface.DEFAULT_BOLD)
                        .setContentTypeface(Typeface.DEFAULT_BOLD)
                        .setOnTargetClickListener(new GuideView.OnTargetClickListener() {
                            @Override
                            public void onTargetClick(View view) {
                                RemoteConfigStore.markPrefTrue(PassengerDetailsFragment.class.getName() + newPassKey);
                                showSavedPassengerGuide();
                            }
                        })
                        .build();
                addPassengerGuide.show();
            }
        }
    }

    /**
     * Shown only after the add-passenger guide has been tapped and before its own flag is set. It
     * also needs createSavedPassengerGuide to have built the guide, which happens only when saved
     * chips existed at that time.
     */
    public final void showSavedPassengerGuide() {
        if (!isAdded()) return;
        boolean alreadyShown = RemoteConfigStore.getBooleanFlag(PassengerDetailsFragment.class.getName() + newPassKey);
        if (alreadyShown == false) return;
        alreadyShown = RemoteConfigStore.getBooleanFlag(PassengerDetailsFragment.class.getName() + existingPassKey);
        if (alreadyShown) return;
        if (savedPassengerGuide != null && guideShown == false) {
            savedPassengerGuide.show();
            guideShown = true;
        }
    }

    /**
     * Replaces the adult at index with the edited object, rebuilds the rows and persists it;
     * saveNewPassenger updates it when it has an id and creates it otherwise. An index beyond the
     * list is ignored.
     */
    @Override
    public void onPassengerEdited(IrctcBookingTravellerDetailObject traveller, int index) {
        if (adultPassengers.size() > index) {
            // Removal goes by object rather than by position, then the edited one is inserted at
            // the same position.
            adultPassengers.remove(adultPassengers.get(index));
            adultPassengers.add(index, traveller);
            refreshAdultPassengers();
            saveNewPassenger(traveller);
        }
    }

    /**
     * Writes the change to the local store first, then sends it to the server with the id in the
     * path and a Gson JSON body. The response is only logged, so the local copy holds the change
     * whether or not the server accepts it. TokenStore.getToken() must return a token here.
     */
    public final void updateExistingPassenger(IrctcBookingTravellerDetailObject pass) {
        IrctcJourneyPrefs.addPassenger(pass, getContext());
        HashMap map = new HashMap<String, String>();
        map.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        BranerenRetrofitIrctcBookingApiInterface requestInterface = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
        Call<IrctcBookingTravellerDetailObject> call = requestInterface.updateExistingPassengerWithObject("" + pass.id, "YOUR_API_KEY", map, new Gson().toJsonTree(pass).getAsJsonObject());
        call.enqueue(new Callback<IrctcBookingTravellerDetailObject>() {
            @Override
            public void onResponse(Call<IrctcBookingTravellerDetailObject> call, Response<IrctcBookingTravellerDetailObject> response) {
                Log.d("HERe", "HERE");
            }

            @Override
            public void onFailure(Call<IrctcBookingTravellerDetailObject> call, Throwable t) {
                Log.d("HERe", "HERE");
            }
        });
    }

    /**
     * Falls back to 6 adults and 2 infants when the config or its strings cannot be parsed. The
     * add area is hidden only when both counts equal their limits exactly. Example: limits 6 and 2
     * with 6 adults and 1 infant keeps it visible, because an infant can still be added.
     */
    public final void updateAddButtonVisibility() {
        int maxPass = 6;
        int maxInfant = 2;
        try {
            maxPass = Integer.parseInt(availabilityResponse.bkgCfg.maxPassengers.trim());
            maxInfant = Integer.parseInt(availabilityResponse.bkgCfg.maxInfants.trim());
        } catch (Exception e) {

        }
        if (adultPassengers.size() == maxPass && infantPassengers.size() == maxInfant) {
            passengerAddEditContainer.setVisibility(View.GONE);
        } else passengerAddEditContainer.setVisibility(View.VISIBLE);
        // Every call path that changes the counts passes through here, so the empty-state text
        // stays in step.
        updateNoPassengersText();
    }

    /**
     * Removing an adult rebuilds the rows and reloads the saved chips so that passenger's chip can
     * appear again. Removing an infant only rebuilds the infant rows. A null passenger, or one
     * found in neither list, changes nothing.
     */
    @Override
    public void onPassengerRemoved(IrctcBookingTravellerDetailObject passenger, RequestManagerModule module) {
        if (passenger != null && adultPassengers.contains(passenger)) {
            adultPassengers.remove(passenger);
            refreshAdultPassengers();
            if (passengerViews != null) passengerViews.remove(module);
            loadSavedPassengers();
        } else if (passenger != null && infantPassengers.contains(passenger)) {
            infantPassengers.remove(passenger);
            refreshInfantPassengers();
        }
    }

    /**
     * Checks run in order: duplicate, ladies quota, option normalisation, child berth, adult
     * limit; only then is the passenger added. Reloading the saved chips afterwards hides the chip
     * just picked.
     */
    @Override
    public void onExistingPassengerSelected(IrctcBookingTravellerDetailObject pass) {
        Braneren.getInstance().trackEvent(BookingLabels.trainBooking, BookingLabels.chooseExistingPassenger, BookingLabels.chooseExistingPassenger);
        // check for passenger already added
        for (IrctcBookingTravellerDetailObject addedPass : adultPassengers) {
            // Sameness is decided by IrctcJourneyPrefs.isSamePassenger, not by isAlreadyAdded's id
            // comparison.
            if (IrctcJourneyPrefs.isSamePassenger(addedPass, pass)) {
                showMessage("Passenger already added");
                return;
            }
        }
        // In quota "LD", males aged 12 or more and gender "T" are rejected. Example: a male aged
        // 11 passes and one aged 12 is refused.
        if (availabilityResponse.quota.equalsIgnoreCase("LD")) {
            if (pass.gender.equalsIgnoreCase("M") && pass.age >= 12) {
                showMessage("Not allowed to add in ladies quota");
                return;
            } else if (pass.gender.equalsIgnoreCase("T")) {
                showMessage("Not allowed to add in ladies quota");
                return;
            }
        }
        // Each option is cleared unless its config string equals "true" ignoring case; this
        // mutates the same object the saved chip was bound to.
        if (!availabilityResponse.bkgCfg.seniorCitizenApplicable.equalsIgnoreCase("true"))
            pass.hasOptedForSeniorCitizenConcession = false;
        if (!availabilityResponse.bkgCfg.bedRollFlagEnabled.equalsIgnoreCase("true"))
            pass.hasOptedForBedroll = false;
        if (!availabilityResponse.bkgCfg.foodChoiceEnabled.equalsIgnoreCase("true"))
            pass.food_choice = null;
        // When a child berth is mandatory, anyone at or under the maximum child age has a berth
        // forced on. The age defaults to 11 if the config value is not numeric. Example:
        // maxChildAge "5" forces a berth for age 5 but not for age 6.
        if (availabilityResponse.bkgCfg.childBerthMandatory.equalsIgnoreCase("true")) {
            int childMaxAge = 11;
            if (BranerenUtils.isLongParseable(availabilityResponse.bkgCfg.maxChildAge.trim()))
                childMaxAge = Integer.parseInt(availabilityResponse.bkgCfg.maxChildAge.trim());
            if (pass.age <= childMaxAge) {
                pass.hasOptedForBerth = true;
                pass.opted_berth = true;
            }
        }


        // Defaults to 12 adults when maxPassengers is missing or not numeric.
        int maxAdults = 12;
        try {
            maxAdults = Integer.parseInt(availabilityResponse.bkgCfg.maxPassengers.trim());
        } catch (Exception e) {

        }
        if (adultPassengers.size() >= maxAdults) {
            showMessage("Not more than " + maxAdults + " adults could be added");
            return;
        }
        adultPassengers.add(pass);
        refreshAdultPassengers();
        loadSavedPassengers();
    }

    /**
     * Copies the form's opted flags into the fields used for saving. Ages under 5 take the infant
     * path: limited by maxInfants (default 2), never sent to the server, and the form closes on
     * success. Example: age 4 is an infant, age 5 an adult.
     */
    @Override
    public void onNewPassengerSubmitted(IrctcBookingTravellerDetailObject pass) {
        Braneren.getInstance().trackEvent(BookingLabels.trainBooking, BookingLabels.trainBookInfant, BookingLabels.trainBookInfant);
        // new Passenger to save
        pass.opted_berth = pass.hasOptedForBerth;
        pass.opted_ss_concession = pass.hasOptedForSeniorCitizenConcession;
        pass.passport_number = pass.passport_number;
        pass.bedroll_choice = pass.hasOptedForBedroll;
        if (pass.age < 5) {
            int maxInfant = 2;
            try {
                maxInfant = Integer.parseInt(availabilityResponse.bkgCfg.maxInfants.trim());
            } catch (Exception e) {

            }
            if (infantPassengers.size() >= maxInfant) {
                showMessage("Not more than " + maxInfant + " infants could be added");
                return;
            }
            infantPassengers.add(pass);
            refreshInfantPassengers();
            showPassengerButtons();
            return;
        }
        // Saving happens before the adult limit check, so a passenger refused for the limit is
        // still stored locally and on the server.
        saveNewPassenger(pass);
        int maxAdults = 12;
        try {
            maxAdults = Integer.parseInt(availabilityResponse.bkgCfg.maxPassengers);
        } catch (Exception e) {

        }
        // On refusal the method returns before showPassengerButtons, so the form stays open.
        if (adultPassengers.size() >= maxAdults) {
            showMessage("Not more than " + maxAdults + " adults could be added");
            return;
        }
        adultPassengers.add(pass);
        refreshAdultPassengers();
        showPassengerButtons();
    }

    /**
     * The guide is built only if saved chips are already present when this runs; loadInitialData
     * calls it right after loadSavedPassengers. Tapping its target sets the saved-passenger flag.
     */
    public final void createSavedPassengerGuide() {
        if (savedPassengersContainer == null) return;
        if (savedPassengersContainer != null && savedPassengersContainer.getChildCount() > 0) {
            savedPassengerGuide = new GuideView.Builder(getContext())
                    .setTitle("Tap to add")
                    .setContentText("Click on this button\n to directly add previously saved passengers")
                    .setGravity(GuideView.Gravity.center)
                    .setDismissType(GuideView.DismissType.anywhere)
                    .setTargetView(horizontalScrollContainer)
                    .setContentTextSize(15)
                    .setTitleTextSize(18)
                    .setTitleTypeface(Typeface.DEFAULT_BOLD)
                    .setContentTypeface(Typeface.DEFAULT_BOLD)
                    .setOnTargetClickListener(new GuideView.OnTargetClickListener() {
                        @Override
                        public void onTargetClick(View view) {
                            RemoteConfigStore.markPrefTrue(PassengerDetailsFragment.class.getName() + existingPassKey);
                        }
                    })
                    .build();
        }
    }

    /**
     * The catch absorbs a failure such as noPassengersText being unbound before bindViews.
     */
    public final void updateNoPassengersText() {
        try {
            if (infantPassengers.size() == 0 && adultPassengers.size() == 0) noPassengersText.setVisibility(View.VISIBLE);
            else noPassengersText.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    /**
     * Only nonzero ids count, so a passenger not yet saved on the server never matches.
     */
    public final Boolean isAlreadyAdded(IrctcBookingTravellerDetailObject pass) {
        for (IrctcBookingTravellerDetailObject addedPass : adultPassengers) if (addedPass.id != 0 && addedPass.id == pass.id)
            return true;
        return false;
    }

    /**
     * Reports unsaved input: either add form visible, or any adult row module in edit mode. Infant
     * rows are not tracked in passengerViews, so their edits are not seen.
     */
    public boolean hasOpenForm() {
        if (addPassengerFormContainer != null && addPassengerFormContainer.getVisibility() == View.VISIBLE)
            return true;
        if (addInfantFormContainer != null && addInfantFormContainer.getVisibility() == View.VISIBLE)
            return true;
        if (passengerViews != null && passengerViews.size() > 0)
            for (RequestManagerModule module : passengerViews) if (module != null && module.isEditing())
                return true;
        return false;
    }

    /**
     * Deletes the saved passenger on the server by id; the result is only logged.
     */
    public final void deleteExistingPassenger(IrctcBookingTravellerDetailObject pass) {
        HashMap map = new HashMap<String, String>();
        map.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        BranerenRetrofitIrctcBookingApiInterface requestInterface = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
        Call<ApiJsonResponse> call = requestInterface.deleteExistingPassengerWithObject("" + pass.id, "YOUR_API_KEY", map);
        call.enqueue(new Callback<ApiJsonResponse>() {
            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                Log.d("HERe", "HERE");
            }

            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                Log.d("HERe", "HERE");
            }
        });
    }

    /**
     * Safe to call before either guide exists; null guides are skipped.
     */
    public void dismissGuides() {
        if (addPassengerGuide != null) addPassengerGuide.dismiss();
        if (savedPassengerGuide != null) savedPassengerGuide.dismiss();
    }

    /**
     * Asks for confirmation, then removes the passenger locally and re-renders the chips before
     * the server call. Only passengers with a nonzero id are deleted remotely, since id 0 ones
     * exist only in the local store.
     */
    @Override
    public void onDeleteRequested(final IrctcBookingTravellerDetailObject pass) {
        new MaterialDialog.Builder(getContext())
                .theme(Theme.LIGHT)
                .title("Confirm")
                .content("Delete saved passenger with name " + pass.name + "?")
                .positiveText("DELETE")
                .negativeText("CANCEL")
                .onPositive((dialog, which) -> {
                    IrctcJourneyPrefs.removePassenger(pass, getContext());
                    loadSavedPassengers();
                    if (pass.id != 0) deleteExistingPassenger(pass);
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Merges the server list into the local store, then re-renders. A null or empty body, or a
     * failed call, leaves the local list and chips as they are. Because the call is asynchronous,
     * chips are first rendered from the local store alone and then again after this returns.
     */
    public final void fetchExistingPassengers() {
        HashMap map = new HashMap<String, String>();
        map.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        BranerenRetrofitIrctcBookingApiInterface requestInterface = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
        Call<ArrayList<IrctcBookingTravellerDetailObject>> call = requestInterface.getPassengersListForIrctcUser("YOUR_API_KEY", map);
        call.enqueue(new Callback<ArrayList<IrctcBookingTravellerDetailObject>>() {
            @Override
            public void onResponse(Call<ArrayList<IrctcBookingTravellerDetailObject>> call, Response<ArrayList<IrctcBookingTravellerDetailObject>> response) {
                if (response.body() != null && response.body().size() > 0) {
                    for (IrctcBookingTravellerDetailObject traveller : response.body())
                        IrctcJourneyPrefs.addPassenger(traveller, getContext());
                    loadSavedPassengers();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<IrctcBookingTravellerDetailObject>> call, Throwable t) {

            }
        });
    }

    /**
     * Returns a new list with adults first, then infants; changing it does not affect the
     * fragment's own lists.
     */
    public ArrayList<IrctcBookingTravellerDetailObject> allPassengers() {
        ArrayList<IrctcBookingTravellerDetailObject> allPassengers = new ArrayList<>();
        allPassengers.addAll(adultPassengers);
        allPassengers.addAll(infantPassengers);
        return allPassengers;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time, so listener is non-null while attached.
        if (context instanceof PassengerDetailsListener) {
            listener = (PassengerDetailsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Re-checks the limit before opening a form (default 12 adults or 2 infants), so a full list
     * shows a message instead. Opening a form hides the add buttons until showPassengerButtons
     * restores them.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.addTravellerButonMain) {
            int maxAdults = 12;
            try {
                maxAdults = Integer.parseInt(availabilityResponse.bkgCfg.maxPassengers.trim());
            } catch (Exception e) {

            }
            if (adultPassengers.size() >= maxAdults) {
                showMessage("Not more than " + maxAdults + " adults could be added");
                return;
            }
            addPassengerFormContainer.setVisibility(View.VISIBLE);
            addPassengerButtonContainer.setVisibility(View.GONE);
            passengerFormPresenter.show();
        } else if (v.getId() == R.id.addInfantButonMain) {
            int maxInfant = 2;
            try {
                maxInfant = Integer.parseInt(availabilityResponse.bkgCfg.maxInfants.trim());
            } catch (Exception e) {

            }
            if (infantPassengers.size() >= maxInfant) {
                showMessage("Not more than " + maxInfant + " infants could be added");
                return;
            }
            addInfantFormContainer.setVisibility(View.VISIBLE);
            addPassengerButtonContainer.setVisibility(View.GONE);
            addInfantPresenter.show();
        }
    }

    /**
     * Nothing is needed when a form is shown.
     */
    @Override
    public void onFormShown() {

    }

    /**
     * Nothing is needed when a form is hidden.
     */
    @Override
    public void onFormHidden() {

    }

    /**
     * Views must be bound before loadInitialData, because rendering writes into the bound
     * containers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_irctc_booking_journey_passenger_detail, container, false);
        bindViews(rootView);
        loadInitialData();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is not kept referenced.
        listener = null;
    }

    /**
     * If either guide has not been tapped yet, both are tried after a delay of
     * TripKeys.requestCode milliseconds, with keep-screen-on switched off before and on after.
     * Both show methods return at once when the fragment is no longer added, so a late run does
     * nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean alreadyShown = RemoteConfigStore.getBooleanFlag(PassengerDetailsFragment.class.getName() + newPassKey);
        boolean existingShown = RemoteConfigStore.getBooleanFlag(PassengerDetailsFragment.class.getName() + existingPassKey);
        if (alreadyShown == false || existingShown == false) {
            BranerenUtils.setKeepScreenOn(false, getActivity());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAddPassengerGuide();
                    showSavedPassengerGuide();
                    BranerenUtils.setKeepScreenOn(true, getActivity());
                }
            }, TripKeys.requestCode);
        }
    }

    /**
     * Infants alone do not count; without adults it falls back to whether a form is open.
     */
    public boolean hasPassengers() {
        if (adultPassengers != null && adultPassengers.size() > 0) return true;
        return hasOpenForm();
    }

    /**
     * Starts the server fetch, renders from the local store at once, then tries to build the
     * saved-passenger guide from the chips just rendered.
     */
    public final void loadInitialData() {
        fetchExistingPassengers();
        loadSavedPassengers();
        createSavedPassengerGuide();
    }

    /**
     * Rebuilds every adult row and passengerViews from scratch, numbered from 1. The boolean true
     * marks rows as adults. Example: two adults give rows "1" and "2" and a visible adults label.
     */
    public final void refreshAdultPassengers() {
        passengerViews.clear();
        addedPassengersContainer.removeAllViews();
        for (int i = 0; i < adultPassengers.size(); i++) {
            IrctcBookingTravellerDetailObject traveller = adultPassengers.get(i);
            RequestManagerModule requestManagerModule = new RequestManagerModule(getContext(), this, availabilityResponse);
            requestManagerModule.bind(traveller, "" + (i + 1), true, availabilityResponse.bkgCfg);
            addedPassengersContainer.addView(requestManagerModule.rootView);
            passengerViews.add(requestManagerModule);
        }
        if (adultPassengers.size() > 0) adultsLabel.setVisibility(View.VISIBLE);
        else adultsLabel.setVisibility(View.GONE);
        updateAddButtonVisibility();
    }

    /**
     * Infant rows are rebuilt only when there are infants; with none, the container is hidden but
     * its old rows stay in it. Infant modules are not kept in passengerViews.
     */
    public final void refreshInfantPassengers() {
        updateAddButtonVisibility();
        if (infantPassengers.size() > 0) {
            infantsMainContainer.setVisibility(View.VISIBLE);
            addedInfantsContainer.removeAllViews();
            for (int i = 0; i < infantPassengers.size(); i++) {
                IrctcBookingTravellerDetailObject traveller = infantPassengers.get(i);
                RequestManagerModule requestManagerModule = new RequestManagerModule(getContext(), this, availabilityResponse);
                requestManagerModule.bind(traveller, "" + (i + 1), false, availabilityResponse.bkgCfg);
                addedInfantsContainer.addView(requestManagerModule.rootView);
            }
        } else infantsMainContainer.setVisibility(View.GONE);
    }

    /**
     * A nonzero id means the passenger is already on the server, so it is updated instead.
     * Otherwise it is created. On success the server copy is stored and its id written back to
     * pass, so later edits take the update path. On failure the passenger is stored locally with
     * id 0. A response with no body changes nothing.
     */
    public final void saveNewPassenger(IrctcBookingTravellerDetailObject pass) {
        if (pass.id != 0) {
            updateExistingPassenger(pass);
            return;
        }
        HashMap map = new HashMap<String, String>();
        map.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        BranerenRetrofitIrctcBookingApiInterface requestInterface = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
        Call<IrctcBookingTravellerDetailObject> call = requestInterface.addNewPassengerWithObject("YOUR_API_KEY", map, new Gson().toJsonTree(pass).getAsJsonObject());
        call.enqueue(new Callback<IrctcBookingTravellerDetailObject>() {
            @Override
            public void onResponse(Call<IrctcBookingTravellerDetailObject> call, Response<IrctcBookingTravellerDetailObject> response) {
                Log.d("HERe", "HERE");
                if (response.body() != null) {
                    IrctcJourneyPrefs.addPassenger(response.body(), getContext());
                    pass.id = response.body().id;
                    loadSavedPassengers();
                }
            }

            @Override
            public void onFailure(Call<IrctcBookingTravellerDetailObject> call, Throwable t) {
                Log.d("HERe", "HERE");
                IrctcJourneyPrefs.addPassenger(pass, getContext());
                loadSavedPassengers();
            }
        });
    }

    /**
     * Closes both forms and brings back the add buttons; the presenters call this through the
     * listener.
     */
    @Override
    public void showPassengerButtons() {
        addInfantFormContainer.setVisibility(View.GONE);
        addPassengerFormContainer.setVisibility(View.GONE);
        addPassengerButtonContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up all containers and buttons and wires the click handler. The presenters receive
     * availabilityResponse as it is at this moment, so it must already be set.
     */
    public final void bindViews(View rootView) {
        addedPassengersContainer = (LinearLayout) rootView.findViewById(R.id.finalAddedPassengersContainer);
        passengerAddEditContainer = (LinearLayout) rootView.findViewById(R.id.passengerAddEditContainer);
        savedPassengersContainer = (LinearLayout) rootView.findViewById(R.id.bookingChoiceSavedPassengerscontainer);
        existingPassengerContainer = (LinearLayout) rootView.findViewById(R.id.chooseExistingPassengerContainerAddTraveller);
        horizontalScrollContainer = (HorizontalScrollView) rootView.findViewById(R.id.horizontalScrollContainer);
        addTravellerMainContainer = (LinearLayout) rootView.findViewById(R.id.addTravellerAndFormMainContainer);
        addedInfantsContainer = (LinearLayout) rootView.findViewById(R.id.finalAddedInfantsContainer);
        infantsMainContainer = (LinearLayout) rootView.findViewById(R.id.infantsMainContainer);
        adultsLabel = (TextView) rootView.findViewById(R.id.adultsMainLabelPass);
        noPassengersText = (TextView) rootView.findViewById(R.id.noPassengersAddedText);
        addInfantFormContainer = (LinearLayout) rootView.findViewById(R.id.addTravellerInfantFormcontainer);
        addPassengerFormContainer = (LinearLayout) rootView.findViewById(R.id.addTravellerPassengerFormcontainer);
        addPassengerButtonContainer = (LinearLayout) rootView.findViewById(R.id.addTravellerPassengerButtonContainer);
        addTravellerButton = (Button) rootView.findViewById(R.id.addTravellerButonMain);
        addInfantButton = (Button) rootView.findViewById(R.id.addInfantButonMain);
        addTravellerButton.setOnClickListener(this);
        addInfantButton.setOnClickListener(this);
        passengerFormPresenter = new StatusCallback(addPassengerFormContainer, this, availabilityResponse, this, getContext());
        addInfantPresenter = new CityStationSearchPresenter(addInfantFormContainer, this, availabilityResponse, this);
    }

    /**
     * Every user-facing refusal in this class goes through this toast.
     */
    @Override
    public void showMessage(String message) {
        ToastHelper.showToastOnClick(message, null);
    }

    public final void loadSavedPassengers() {
        // Reads the local store and renders the result through the callback; all saved-chip
        // refreshes here go through this method.
        IrctcJourneyPrefs.loadPassengers(this.getContext(), list -> renderExistingPassengers(list));
    }
}
