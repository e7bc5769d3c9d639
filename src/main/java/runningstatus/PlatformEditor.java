/*
 * Shows a dialog where the user types a corrected platform number and sends it to the
 * running-status API. The user's input is checked against a pattern on every edit, and the submit
 * button is enabled only for input that matches. On submit, the station's current platform, the
 * trimmed new value, the train number and the station code go to submitPlatform. submitPlatform
 * adds the device ANDROID_ID and the logged-in user id, then enqueues the request; any non-empty
 * server message comes back as a toast. The train number is read from the StatusScreen held in
 * view at click time.
 */
package runningstatus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.network.ApiClients;
import app.support.ToastHelper;
import app.support.UserProfilePrefs;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRunningStatusApiInterface;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.EditedPlatformData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RunningStatusAdvancedStationObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.SubmitPlatformResponse;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlatformEditor {
    /**
     * Read only when submit is clicked, through getRunningStatus().trainDetail.trainNumber, so it
     * and its running status must be non-null by then.
     */
    public StatusScreen view;

    public PlatformEditor(StatusScreen view) {
        this.view = view;
    }

    /**
     * Returns at once without a result because the request runs asynchronously; the caller learns
     * nothing about success, and there is no retry.
     */
    public final void submitPlatform(String oldPlatform, String newPlatform, String trainNo, String stnCode) {
        // Stays an empty string when the secure-settings lookup throws, and the request still goes
        // out with it.
        String androidId = "";
        try {
            androidId = android.provider.Settings.Secure.getString(
                    Braneren.getAppContext().getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
        }catch (Exception ignore){
        }
        BranerenUserSavedSearchesObject userBranerenUserSavedSearchesObject = UserProfilePrefs.getUserProfile();
        Integer userId = null;
        // userId stays null unless every link from profile to user id is present; the id string
        // must then parse as a decimal int.
        if (userBranerenUserSavedSearchesObject != null && userBranerenUserSavedSearchesObject.getData() != null
                && userBranerenUserSavedSearchesObject.getData().getUser() != null && userBranerenUserSavedSearchesObject.getData().getUser().getId() != null) {
            userId = Integer.parseInt(userBranerenUserSavedSearchesObject.getData().getUser().getId());
        }
        BranerenRunningStatusApiInterface branerenRunningStatusApiInterface = ApiClients.getBranerenRetrofit().create(BranerenRunningStatusApiInterface.class);
        // The constructor takes the new platform before the old one, the reverse of this method's
        // parameters.
        branerenRunningStatusApiInterface.submitPlatformNo(new EditedPlatformData(newPlatform, oldPlatform, trainNo, stnCode, androidId,userId))
                .enqueue(new Callback<SubmitPlatformResponse>() {
                    @Override
                    public void onResponse(Call<SubmitPlatformResponse> call, Response<SubmitPlatformResponse> response) {
                        // A toast appears only for a successful response whose body has a
                        // non-empty message; anything else passes silently.
                        if (response.isSuccessful() && response.body() != null && response.body().getMessage() != null && !response.body().getMessage().equals("")) {
                            ToastHelper.showToastOnClick(response.body().getMessage(),null);
                        }
                    }

                    @Override
                    public void onFailure(Call<SubmitPlatformResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Does nothing if activity or station is null; otherwise the dialog owns its listeners until
     * it is dismissed.
     */
    public void showPlatformDialog(Activity activity, RunningStatusAdvancedStationObject station) {
        if (activity == null || station == null) {
            return;
        }

        // Accepts one or two digits followed by zero, one or two letters: "3", "12", "4A" and
        // "10AB" match, while "123", "A1" and "1ABC" do not. The longest match is four characters,
        // so the length check below catches anything longer first.
        final Pattern pattern = Pattern.compile("^([0-9]{1,2})([A-Za-z]{2}\\z|[A-Za-z]{1}\\z|[A-Za-z]{0}\\z)");

        // pop alert for filling in the platform number
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.change_platform_layout);

        final MaterialEditText platformEdit = (MaterialEditText) dialog.findViewById(R.id.platform_edit_text);
        final ImageView closeButton = (ImageView) dialog.findViewById(R.id.close_dialog);
        final Button submitButton = (Button) dialog.findViewById(R.id.submit_button);
        final TextView behaviourText = (TextView) dialog.findViewById(R.id.train_behaviour);

        closeButton.setOnClickListener(v -> dialog.dismiss());
        behaviourText.setText("This train generally arrives at Platform " + station.platformNumber);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The dialog is shown before focus is requested, so the edit text is attached when the
        // soft keyboard is forced open.
        dialog.show();
        platformEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        // Submit starts disabled and dimmed, and only afterTextChanged can enable it.
        submitButton.setEnabled(false);
        submitButton.setAlpha(0.6f);
        platformEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The length test runs before the pattern, so "12345" gets the length message
                // rather than "Invalid platform number".
                if (text.length() >= 5) {
                    submitButton.setEnabled(false);
                    submitButton.setAlpha(0.6f);
                    platformEdit.setError("Platform no. length should be less than 5 characters");
                    return;
                }

                // Clearing the field only disables submit, with no error shown.
                if (text.isEmpty()) {
                    submitButton.setEnabled(false);
                    submitButton.setAlpha(0.6f);
                    return;
                }

                // Matching uses the raw text, but submission trims it, so " 3" is rejected here
                // even though its trimmed form would match.
                final Matcher matcher = pattern.matcher(s);
                if (matcher.matches()) {
                    submitButton.setEnabled(true);
                    submitButton.setAlpha(1.0f);
                } else {
                    platformEdit.setError("Invalid platform number");
                    submitButton.setEnabled(false);
                    submitButton.setAlpha(0.6f);
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection, the dialog stays open and shows the error on the field
                // instead of sending.
                if(BranerenUtils.isNetworkConnected(activity)) {
                    submitPlatform(station.platformNumber, platformEdit.getText().toString().trim(), view.getRunningStatus().trainDetail.trainNumber, station.stationCode);
                    dialog.dismiss();
                    // After dismissal, the keyboard is hidden from whichever activity view holds
                    // focus, because the dialog's own field is gone.
                    final View v1 = activity.getCurrentFocus();

                    if (v1 != null) {
                        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v1.getWindowToken(), 0);
                        v1.clearFocus();
                    }
                }
                else{
                    platformEdit.setError("No internet!");
                }
            }
        });
    }
}
