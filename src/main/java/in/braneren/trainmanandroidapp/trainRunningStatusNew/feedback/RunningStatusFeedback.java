/*
 * Drives a running-status feedback form: the user picks one numbered reason, optionally attaches
 * up to four stations from a picker dialog, adds a comment and contact detail, and the result is
 * posted to the server. The constructor builds the station picker from the "station_list" extra,
 * then binds the views, resets them and attaches itself as click listener to every option. Clicks
 * go to onClick(View), which calls selectOption and setAddStationVisible; the picker's choices
 * arrive through onClick(DialogInterface, int). The submit click runs validateAndSubmit, then
 * submitFeedback, which reads selectedOption, addedStations and the text fields and sends them
 * asynchronously, swapping the submit label for a loading view until the reply.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew.feedback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.network.ApiClients;
import app.support.ContextProvider;
import app.support.ToastHelper;
import app.support.SessionManager;
import app.support.UserProfilePrefs;

import fare.ApiJsonResponse;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRunningStatusApiInterface;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Manages interaction mechanism of users for giving feedback about an incorrect runnning
 * status display of any train/journey
 */

public class RunningStatusFeedback implements View.OnClickListener, DialogInterface.OnClickListener {
    /**
     * Passed in by the caller; each String-valued entry is also copied into the submitted request
     * body, so it carries both the station list and any extra request fields.
     */
    public Bundle extras;
    /**
     * Gives the Context for dialogs, inflation and strings, and is told through
     * onFeedbackSubmitted only after the server accepts the feedback.
     */
    public FeedbackListener listener;

    // Dialog listing the train's stations for the user to pick from.
    // Only created when a station list was passed in.
    public AlertDialog.Builder stationDialogBuilder;

    // Used to populate the list of selectable stations in 'stationDialogBuilder'
    public ArrayAdapter<String> stationAdapter;

    // Views
    public View wrongParentView;
    public View wrongOptionView;
    public View wrongChildView;
    public View offlineSwitchView;
    public View singleOptionParentView;
    public View otherReasonView;
    public View addStationParentView;
    public ViewGroup stationContainer;
    public View submitLabel;
    public View loadingView;
    public MaterialEditText additionalCommentField;
    public MaterialEditText contactInfoField;

    /**
     * Maps option numbers 0 to 10 to their radio buttons; the keys are the same numbers held in
     * selectedOption and switched on in getSelectedReasonText.
     */
    public HashMap<Integer, RadioButton> radioButtons;

    // Keeps track of the currently selected option by user
    public int selectedOption = -1;

    // Keeps track of the stations for which the user is giving feedback about (at most 4)
    public ArrayList<String> addedStations;


    /**
     * Implemented by the host screen; onFeedbackSubmitted is called only from a successful
     * response in submitFeedback.
     */
    public interface FeedbackListener extends ContextProvider {
        void onFeedbackSubmitted();
    }


    /**
     * extras must not be null, since it is read at once for the station list.
     */
    public RunningStatusFeedback(FeedbackListener listener, View feebackMainView, Bundle extras) {
        this.listener = listener;
        radioButtons = new HashMap<>();
        addedStations = new ArrayList<>();
        this.extras = extras;

        // With a missing or empty list no adapter or builder is made, so the add-station section
        // can never be shown and showStationDialog does nothing.
        ArrayList<StationForRunningStatus> stationsList = extras.getParcelableArrayList("station_list");
        if (stationsList != null && stationsList.size() > 0) {
            stationAdapter = new ArrayAdapter<String>(listener.getContext2(), android.R.layout.select_dialog_singlechoice);
            for (StationForRunningStatus station : stationsList) {
                stationAdapter.add(station.stationDisplayName);
            }
            stationDialogBuilder = new AlertDialog.Builder(listener.getContext2(), R.style.AppCompatAlertDialogStyle);
            stationDialogBuilder.setTitle("Select");
            stationDialogBuilder.setCancelable(true);
            // Passing this makes picks in the list arrive at onClick(DialogInterface, int), with
            // which equal to the item's position in stationAdapter.
            stationDialogBuilder.setAdapter(stationAdapter, this);
        }

        bindViews(feebackMainView);
    }



    // View clearing and binding and setting routines

    public final void bindViews(View parent) {
        // Every view must be found before resetOptions runs, since it sets their visibility
        // straight away.
        wrongParentView = parent.findViewById(R.id.rsFeedbackFormRSWrongParentView);
        wrongOptionView = parent.findViewById(R.id.rsFeedbackFormRSWrongOptionView);
        wrongChildView = parent.findViewById(R.id.rsFeedbackFormRSWrongChildOptionSubView);
        offlineSwitchView = parent.findViewById(R.id.rsFeedbackFormOfflineSwitchOptionView);
        singleOptionParentView = parent.findViewById(R.id.rsFeedbackFormSingleOptionParentView);
        otherReasonView = parent.findViewById(R.id.rsFeedbackFormSelectOtherReasonView);
        addStationParentView = parent.findViewById(R.id.rsFeedbackFormAddStationParentView);
        stationContainer = (ViewGroup) parent.findViewById(R.id.rsFeedbackFormAddedStationListParentView);
        submitLabel = parent.findViewById(R.id.rsFeedbackFormSubmitLabel);
        loadingView = parent.findViewById(R.id.rsFeedbackFormLoadingView);
        additionalCommentField = (MaterialEditText) parent.findViewById(R.id.rsFeedbackFormAdditionalCommentET);
        contactInfoField = (MaterialEditText) parent.findViewById(R.id.rsFeedbackFormContactInfoET);

        // Prefill the contact field with the user's email, or else phone number,
        // if he is logged in
        if (SessionManager.isLoggedIn()) {
            String email = UserProfilePrefs.getEmail();
            if (BranerenUtils.hasValue(email)) {
                contactInfoField.setText(email);
            } else {
                String phoneNo = UserProfilePrefs.getPhoneNumber();
                if (BranerenUtils.hasValue(phoneNo)) {
                    contactInfoField.setText(phoneNo);
                }
            }
        }

        // resetOptions runs before bindOptionViews fills radioButtons, so at this point
        // selectOption(-1) only sets selectedOption to -1 and touches no button.
        resetOptions();
        bindOptionViews(parent);
    }

    // Resets the options to bring the rendered view
    // to the initial 'setup' state, as on loading of this screen.
    // This is used when the user changes his mind and wants
    // to go back to the initial options to choose from
    public final void resetOptions() {
        // Hiding the station section with clearStations true also drops any stations already
        // picked along with their rows.
        showWrongParentOptions();
        setOfflineSwitchVisible(true);
        setSingleOptionVisible(true);
        setOtherReasonVisible(false);
        setAddStationVisible(false, true);
        selectOption(-1);
    }

    // Sets up the views (radio buttons), and click listeners for each option presented
    // to the user
    public final void bindOptionViews(View parentView) {
        // Key 0 is the parent "wrong status" radio; tapping its row opens the child options
        // instead of calling selectOption, so 0 never becomes selectedOption through a click.
        RadioButton radioButton = (RadioButton) parentView.findViewById(R.id.rsFeedbackFormRSWrongOptionViewRB);
        radioButtons.put(0, radioButton);
        wrongOptionView.setOnClickListener(this);

        View view = parentView.findViewById(R.id.rsFeedbackFormRSWrongChildOptionNotArrived);
        radioButton = (RadioButton) parentView.findViewById(R.id.rsFeedbackFormRSWrongChildOptionNotArrivedRB);
        radioButtons.put(1, radioButton);
        view.setOnClickListener(this);

        view = parentView.findViewById(R.id.rsFeedbackFormRSWrongChildOptionDeparted);
        radioButton = (RadioButton) parentView.findViewById(R.id.rsFeedbackFormRSWrongChildOptionDepartedRB);
        radioButtons.put(2, radioButton);
        view.setOnClickListener(this);

        view = parentView.findViewById(R.id.rsFeedbackFormRSWrongChildOptionIntermediate);
        radioButton = (RadioButton) parentView.findViewById(R.id.rsFeedbackFormRSWrongChildOptionIntermediateRB);
        radioButtons.put(3, radioButton);
        view.setOnClickListener(this);

        view = parentView.findViewById(R.id.rsFeedbackFormRSWrongChildOptionSchedule);
        radioButton = (RadioButton) parentView.findViewById(R.id.rsFeedbackFormRSWrongChildOptionScheduleRB);
        radioButtons.put(4, radioButton);
        view.setOnClickListener(this);

        view = parentView.findViewById(R.id.rsFeedbackFormRSWrongChildOptionTopMsg);
        radioButton = (RadioButton) parentView.findViewById(R.id.rsFeedbackFormRSWrongChildOptionTopMsgRB);
        radioButtons.put(5, radioButton);
        view.setOnClickListener(this);

        radioButton = (RadioButton) parentView.findViewById(R.id.rsFeedbackFormOfflineSwitchOptionViewRB);
        radioButtons.put(6, radioButton);
        offlineSwitchView.setOnClickListener(this);

        view = parentView.findViewById(R.id.rsFeedbackFormRSStatusNowShown);
        radioButton = (RadioButton) parentView.findViewById(R.id.rsFeedbackFormRSStatusNowShownRB);
        radioButtons.put(7, radioButton);
        view.setOnClickListener(this);

        view = parentView.findViewById(R.id.rsFeedbackFormRSStatuSlow);
        radioButton = (RadioButton) parentView.findViewById(R.id.rsFeedbackFormRSStatuSlowRB);
        radioButtons.put(8, radioButton);
        view.setOnClickListener(this);

        view = parentView.findViewById(R.id.rsFeedbackFormRSUI);
        radioButton = (RadioButton) parentView.findViewById(R.id.rsFeedbackFormRSUIRB);
        radioButtons.put(9, radioButton);
        view.setOnClickListener(this);

        view = parentView.findViewById(R.id.rsFeedbackFormOther);
        radioButton = (RadioButton) parentView.findViewById(R.id.rsFeedbackFormOtherRB);
        radioButtons.put(10, radioButton);
        view.setOnClickListener(this);

        otherReasonView.setOnClickListener(this);

        parentView.findViewById(R.id.rsFeedbackFormAddStationClickActionView).setOnClickListener(this);

        parentView.findViewById(R.id.rsFeedbackFormSubmitContainer).setOnClickListener(this);
    }

    // Show top level options, out of which some
    // hold sub level options. If they are selected, then
    // the top level options list is replaced with
    // sub level options list
    public final void showWrongParentOptions() {
        wrongParentView.setVisibility(View.VISIBLE);
        wrongOptionView.setVisibility(View.VISIBLE);
        wrongChildView.setVisibility(View.GONE);
    }

    // Shows the appropriate sub level options list, and hides the top level
    // options list - from where one of which was already selected
    // by the user
    public final void showWrongChildOptions() {
        // Hides the top-level choices and shows the child choices along with the way back to
        // resetOptions.
        wrongOptionView.setVisibility(View.GONE);
        setOfflineSwitchVisible(false);
        setSingleOptionVisible(false);
        wrongChildView.setVisibility(View.VISIBLE);
        setOtherReasonVisible(true);
        setAddStationVisible(false, true);
        // The field is cleared without unchecking any button, so validateAndSubmit asks for a
        // fresh choice among the child options.
        selectedOption = -1;
    }

    /**
     * Shows or hides the parent of the single-choice options numbered 7 to 10.
     */
    public final void setSingleOptionVisible(boolean visible) {
        singleOptionParentView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setOfflineSwitchVisible(boolean visible) {
        offlineSwitchView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setOtherReasonVisible(boolean visible) {
        otherReasonView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    // Sets the visibility of the 'add station' section
    public final void setAddStationVisible(boolean visible, boolean clearStations) {
        // Asking to show the section is ignored when no station list was given, but hiding it
        // always goes ahead.
        if (visible && stationDialogBuilder == null) {
            // No station list was passed in, so there is nothing to pick from
            return;
        }

        addStationParentView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The list and the displayed rows are cleared together so they stay matched; a false flag
        // keeps both, so stations survive a switch between options.
        if (clearStations) {
            addedStations.clear();
            stationContainer.removeAllViews();
        }
    }


    /**
     * Exactly one button is kept checked by setting every button in the map; an option with no
     * key, such as -1, leaves all of them unchecked.
     */
    public final void selectOption(int option) {
        Set<Map.Entry<Integer, RadioButton>> entries = radioButtons.entrySet();
        for (Map.Entry<Integer, RadioButton> entry : entries) {
            RadioButton radioButton = entry.getValue();
            int key = entry.getKey();
            radioButton.setChecked(key == option);
        }

        selectedOption = option;
    }



    // Network and error handling routines for submitting feedback to server

    public final void showLoading() {
        // The visibility of these two views also serves as the busy flag checked by submitFeedback
        // and validateAndSubmit.
        submitLabel.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        loadingView.setVisibility(View.GONE);
        submitLabel.setVisibility(View.VISIBLE);
    }


    /**
     * Builds the request body and sends it asynchronously; the loading view stays up until one of
     * the callbacks runs.
     */
    public final void submitFeedback() {
        // A visible loading view means a request is still in flight, so a second tap sends
        // nothing.
        if (loadingView.getVisibility() == View.VISIBLE) {
            return; // making sure that we don't allow multiple clicks
        }

        // The platform, version and type values are fixed strings sent unchanged with every
        // request.
        ApiJsonResponse paramObject = new ApiJsonResponse();
        paramObject.put("platform", "android");
        paramObject.put("version", "10.1.5.6");
        paramObject.put("type", "negative");
        try {
            // Any exception from reading the device ID only leaves device_id out and does not stop
            // the submission.
            String deviceId = Settings.Secure.getString(Braneren.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            paramObject.put("device_id", deviceId);
        } catch (Exception e) {
            // Ignore
        }

        // Each extra is cast to String; a Parcelable list or any other non-String value throws
        // ClassCastException and is skipped, so only String extras reach the body.
        Set<String> keys = extras.keySet();
        for (String key : keys) {
            try {
                paramObject.put(key, (String) extras.get(key));
            } catch (Exception e) {
                // Skip values that are not strings
            }
        }
        paramObject.put("contact", contactInfoField.getText().toString());

        // Adding additional station if any

        if (addedStations != null && addedStations.size() > 0) {
            // Joins the names with ", " and no trailing separator, for example ["A", "B", "C"]
            // gives "A, B, C".
            StringBuilder stationsString = new StringBuilder();
            for (int i = 0; i < addedStations.size(); i++) {
                if (i == addedStations.size() - 1) {
                    stationsString.append(addedStations.get(i));
                    continue;
                }
                stationsString.append(addedStations.get(i)).append(", ");
            }

            // The stations are sent whenever the list is non-empty, whatever option is selected,
            // since choosing an option that hides the section does not clear the list.
            paramObject.put("stations", stationsString.toString());
        }

        String comment = additionalCommentField.getText().toString();
        if (BranerenUtils.hasValue(comment)) {
            paramObject.put("comment", comment);
        }

        // Turns the option number into its reason string, so the server gets text and not the
        // number.
        paramObject.put("reason", getSelectedReasonText());

        // Shown before enqueue so that a quick second tap already finds the busy state.
        showLoading();

        Call<ApiJsonResponse> call = ApiClients.getBranerenRetrofit().create(BranerenRunningStatusApiInterface.class).submitFeedback(paramObject);
        call.enqueue(new Callback<ApiJsonResponse>() {
            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                hideLoading();
                // Only a 2xx response counts as success; any other status just restores the submit
                // label and shows a generic error, and the form keeps its input.
                if (response.isSuccessful()) {
                    listener.onFeedbackSubmitted();
                } else {
                    ToastHelper.showToastOnClick(listener.getContext2().getString(R.string.general_error), null);
                }
            }

            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                hideLoading();
                // A transport failure is reported as a connectivity problem when no network is
                // available, otherwise as a generic error.
                if (BranerenUtils.isNetworkConnected(listener.getContext2())) {
                    ToastHelper.showToastOnClick(listener.getContext2().getString(R.string.general_error), null);
                } else {
                    ToastHelper.showToastOnClick(listener.getContext2().getString(R.string.please_check_your_internet_connection), null);
                }
            }
        });
    }


    /**
     * Runs the checks in a fixed order and shows a toast for the first one that fails; only when
     * all pass does it call submitFeedback.
     */
    public final void validateAndSubmit() {
        // The submit label is hidden while loading, so a tap during a request is ignored here.
        if (submitLabel.getVisibility() != View.VISIBLE) {
            return;
        }

        // Check if an option has been selected or not
        if (selectedOption == -1) {
            ToastHelper.showToastOnClick("Please select an option", null);
            return;
        }

        // Validate the additional stations if required
        if (selectedOption == 1 || selectedOption == 2 || selectedOption == 6) {
            // Options 1, 2 and 6 are the ones that open the station section, so they need at least
            // one picked station.
            if (addedStations.size() == 0) {
                ToastHelper.showToastOnClick("Please add at least one station", null);
                return;
            }
        }

        // Option 10 is "other", which has no meaning of its own, so a comment is required.
        if (selectedOption == 10) {
            if (!BranerenUtils.hasValue(additionalCommentField.getText().toString())) {
                ToastHelper.showToastOnClick("Please write your feedback in additional comments", null);
                return;
            }
        }

        // The contact must be non-empty and match either the email pattern or the mobile-number
        // check; otherwise the same toast is shown for both cases.
        String contact = contactInfoField.getText().toString();
        if (BranerenUtils.hasValue(contact)) {
            if (BranerenUtils.matchesEmailPattern(contact) || BranerenUtils.isValidMobileNumber(contact)) {
                submitFeedback();
            } else {
                ToastHelper.showToastOnClick("Please add a valid email address or phone number", null);
                return;
            }
        } else {
            ToastHelper.showToastOnClick("Please add a valid email address or phone number", null);
            return;
        }
    }





    // Helper methods

    public final String getSelectedReasonText() {
        // Cases 1 to 10 match the keys in radioButtons and the cases in onClick(View).
        switch (selectedOption) {
            case 1:
                return Braneren.getAppContext().getString(R.string.rs_feedback_option_not_arrived);

            case 2:
                return Braneren.getAppContext().getString(R.string.rs_feedback_option_departed);

            case 3:
                return Braneren.getAppContext().getString(R.string.rs_feedback_option_intermediate);

            case 4:
                return Braneren.getAppContext().getString(R.string.rs_feedback_option_schedule);

            case 5:
                return Braneren.getAppContext().getString(R.string.rs_feedback_option_top_msg);

            case 6:
                return Braneren.getAppContext().getString(R.string.rs_feedback_option_offline);

            case 7:
                return Braneren.getAppContext().getString(R.string.rs_feedback_option_never_shown);

            case 8:
                return Braneren.getAppContext().getString(R.string.rs_feedback_option_slow);

            case 9:
                return Braneren.getAppContext().getString(R.string.rs_feedback_option_ui);

            case 10:
                return Braneren.getAppContext().getString(R.string.other);

            // Also covers -1 and the parent option 0, which validateAndSubmit does not let through
            // in normal use.
            default:
                return "unknown";
        }
    }




    // Click listeners

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the position in stationAdapter, filled in the same order as the station_list
        // extra.
        final String station = stationAdapter.getItem(which);

        // The duplicate check runs before the limit check, so with four stations already added,
        // picking one of them shows "Already added" and picking a new one shows the limit message.
        if (addedStations.size() > 0) {
            for (String stationStr : addedStations) {
                if (stationStr.equals(station)) {
                    ToastHelper.showToastOnClick("Already added", null);
                    return;
                }
            }

            if (addedStations.size() == 4) {
                ToastHelper.showToastOnClick("Maximum 4 stations can be added", null);
                return;
            }
        }

        // The list entry is added before the row is inflated so that addedStations and
        // stationContainer stay matched.
        addedStations.add(station);

        // Inflated with the container as parent for layout params but not attached, then added
        // explicitly below.
        final View row = LayoutInflater.from(listener.getContext2()).inflate(R.layout.station_item_rs_feedback_layout, stationContainer, false);
        TextView stationNameTV = (TextView) row.findViewById(R.id.stationNameRSFeedbackItemTV);
        stationNameTV.setText(station);
        // The listener keeps its own row and station name, so removing one row takes away only
        // that view and its list entry.
        row.findViewById(R.id.stationRSFeedbackItemRemoveView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stationContainer.removeView(row);
                removeStation(station);
            }
        });
        stationContainer.addView(row);
    }

    /**
     * Duplicates are refused when adding, so removing the first equal entry removes exactly the
     * station for that row.
     */
    public void removeStation(String station) {
        addedStations.remove(station);
    }



    /**
     * The same listener serves every option row, the back-to-options view, the add-station view
     * and the submit container, told apart by view ID.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rsFeedbackFormRSWrongOptionView:
                showWrongChildOptions();
                break;

            case R.id.rsFeedbackFormRSWrongChildOptionNotArrived:
                selectOption(1);
                // Keeps stations already picked, so switching among options 1, 2 and 6 does not
                // lose them.
                setAddStationVisible(true, false);
                break;

            case R.id.rsFeedbackFormRSWrongChildOptionDeparted:
                selectOption(2);
                setAddStationVisible(true, false);
                break;

            case R.id.rsFeedbackFormRSWrongChildOptionIntermediate:
                selectOption(3);
                // Hides the station section without clearing it, so earlier picks stay in
                // addedStations.
                setAddStationVisible(false, false);
                break;

            case R.id.rsFeedbackFormRSWrongChildOptionSchedule:
                selectOption(4);
                setAddStationVisible(false, false);
                break;

            case R.id.rsFeedbackFormRSWrongChildOptionTopMsg:
                selectOption(5);
                setAddStationVisible(false, false);
                break;

            case R.id.rsFeedbackFormOfflineSwitchOptionView:
                selectOption(6);
                setAddStationVisible(true, false);
                break;

            case R.id.rsFeedbackFormRSStatusNowShown:
                selectOption(7);
                setAddStationVisible(false, false);
                break;

            case R.id.rsFeedbackFormRSStatuSlow:
                selectOption(8);
                setAddStationVisible(false, false);
                break;

            case R.id.rsFeedbackFormRSUI:
                selectOption(9);
                setAddStationVisible(false, false);
                break;

            case R.id.rsFeedbackFormOther:
                selectOption(10);
                setAddStationVisible(false, false);
                break;

            // Returns to the top-level choices and clears both the selection and any added
            // stations.
            case R.id.rsFeedbackFormSelectOtherReasonView:
                resetOptions();
                break;

            case R.id.rsFeedbackFormAddStationClickActionView:
                showStationDialog();
                break;

            case R.id.rsFeedbackFormSubmitContainer:
                validateAndSubmit();
                break;
        }
    }

    /**
     * A new dialog is built and shown from the same builder on each call; without a station list
     * nothing happens.
     */
    public final void showStationDialog() {
        if (stationDialogBuilder != null) {
            stationDialogBuilder.show();
        }
    }
}
