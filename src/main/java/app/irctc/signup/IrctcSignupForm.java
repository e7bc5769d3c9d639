/*
 * Drives the IRCTC signup form inside a given Activity. The constructor looks up the views, masks
 * both password fields, fills the question spinner and registers itself as the availability
 * button's click listener. validateSignupRequest checks the fields top to bottom and copies them
 * into an IrctcSignupRequest only when every check passes. The button asks the booking API
 * asynchronously whether a user id is free, swapping the button for a progress bar while the call
 * runs.
 */
package app.irctc.signup;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcSignupRequest;

import app.network.ApiClients;

import auth.TokenStore;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IrctcSignupForm implements View.OnClickListener {

    /**
     * Resolved from string resources when the class loads, so the app context must already exist.
     * Their order sets both the spinner order and the question code built in
     * validateSignupRequest.
     */
    public static final String[] securityQuestions = {
            Braneren.getAppContext().getString(R.string.whats_your_pet_name),
            Braneren.getAppContext().getString(R.string.what_was_name_of_first_school),
            Braneren.getAppContext().getString(R.string.who_was_childhood_hero),
            Braneren.getAppContext().getString(R.string.what_is_your_fav_past_time),
            Braneren.getAppContext().getString(R.string.whats_your_all_time_fav_sports_team),
            Braneren.getAppContext().getString(R.string.whats_your_fathers_middle_name),
            Braneren.getAppContext().getString(R.string.what_make_was_your_first_car_or_bike),
            Braneren.getAppContext().getString(R.string.where_did_your_first_meet_your_spouse)};

    public EditText userIdEditText;
    public EditText passwordEditText;
    public EditText retypePasswordEditText;
    public EditText securityAnswerEditText;

    public MaterialBetterSpinner questionSpinner;

    public Button checkAvailabilityButton;

    public ProgressBar progressBar;

    public RadioGroup genderRadioGroup;

    public RadioButton englishRadioButton;
    public RadioButton hindiRadioButton;

    /**
     * The activity must already show a layout holding these view ids, since every field here is
     * read later without null checks.
     */
    public IrctcSignupForm(Activity activity) {

        progressBar = activity.findViewById(R.id.userIdCheckAvlProgressIrctcSignup);
        userIdEditText = activity.findViewById(R.id.userIdEditTextIrctcSignup);
        passwordEditText = activity.findViewById(R.id.passwordIrctcSignup);
        retypePasswordEditText = activity.findViewById(R.id.retypePasswordIrctcSignup);
        securityAnswerEditText = activity.findViewById(R.id.securityAnswerIrctcSignup);
        checkAvailabilityButton = activity.findViewById(R.id.userIdCheckAvlButtonIrctcSignup);

        genderRadioGroup = activity.findViewById(R.id.addTravellerGenderRadioGroup);

        englishRadioButton = activity.findViewById(R.id.addTravellerRadioButtonEnglish);
        hindiRadioButton = activity.findViewById(R.id.addTravellerRadioButtonHindi);

        questionSpinner = activity.findViewById(R.id.chooseQuestionIrctcSignup);

        passwordEditText.setTypeface(Typeface.DEFAULT);
        passwordEditText.setTransformationMethod(new PasswordTransformationMethod());

        retypePasswordEditText.setTypeface(Typeface.DEFAULT);
        retypePasswordEditText.setTransformationMethod(new PasswordTransformationMethod());

        setupViews();
    }

    public final void setupViews() {
        // The adapter is built with the application context rather than the passed activity.
        ArrayAdapter<String> questionSpinnerAdapter = new ArrayAdapter<>(Braneren.getAppContext(), R.layout.spinner_item_layout, securityQuestions);
        questionSpinner.setAdapter(questionSpinnerAdapter);

        checkAvailabilityButton.setOnClickListener(this);
    }

    // Returns the Y position of the first invalid field, or -1 once the request has been filled in.
    public float validateSignupRequest(IrctcSignupRequest request) {

        String userName = userIdEditText.getText().toString().trim();
        // Length is checked after trimming, so "  ab " becomes "ab" with length 2 and is rejected.
        if (userName.isEmpty() || (userName.length() < 3) || userName.length() > 35) {
            userIdEditText.setError("user id must be between 3 to 35 character");
            userIdEditText.requestFocus();
            return userIdEditText.getY();
        }

        // The password is not trimmed, so spaces count, and only emptiness is checked.
        String password = passwordEditText.getText().toString();
        if (password.isEmpty()) {
            passwordEditText.setError("password cannot be empty");
            passwordEditText.requestFocus();
            return passwordEditText.getY();
        }

        String retypePassword = retypePasswordEditText.getText().toString();
        // Compared exactly, so trailing spaces in either field count as a mismatch.
        if (!retypePassword.equals(password)) {
            retypePasswordEditText.setError("passwords do not match");
            retypePasswordEditText.requestFocus();
            return retypePasswordEditText.getY();
        }

        List<String> questionList = Arrays.asList(securityQuestions);
        // The spinner text must equal one of the questions exactly after trimming; with nothing
        // chosen the text is empty and fails. Unlike the other fields, focus is not moved here.
        String question = questionSpinner.getText().toString().trim();
        if (!questionList.contains(question)) {
            questionSpinner.setError("must set a security question/answer");
            return questionSpinner.getY();
        }

        String securityAnswer = securityAnswerEditText.getText().toString().trim();
        if (securityAnswer.isEmpty()) {
            securityAnswerEditText.setError("security answer cannot be empty");
            securityAnswerEditText.requestFocus();
            return securityAnswerEditText.getY();
        }

        // The request is written only after all checks pass. On any failure it is left
        // untouched.
        request.userName = userName;
        request.passWord = password;
        // Both values are stored; they are equal at this point. For example, the third question,
        // index 2, yields code "03" on the next lines.
        request.cnfPassWord = retypePassword;
        // Question codes are one-based with a leading zero
        request.securityQuestion = "0" + (questionList.indexOf(question) + 1);
        request.securityAns = securityAnswer;
        // Any state other than English checked, including neither button checked, sends "hi".
        request.prefLanguage = englishRadioButton.isChecked() ? "en" : "hi";
        return -1F;
    }

    @Override
    public void onClick(View view) {

        // Only the availability button is handled; clicks from other views fall through silently.
        final int viewId = view.getId();
        if (viewId == R.id.userIdCheckAvlButtonIrctcSignup) {
            String userId = userIdEditText.getText().toString().trim();
            // Only emptiness is checked here, not the 3 to 35 character range that validation
            // applies.
            if (userId.isEmpty()) {
                userIdEditText.setError("User name field cannot be empty");
                return;
            }
            checkUserAvailability(userId);
        }
    }

    public final void checkUserAvailability(final String userId) {

        HashMap<String, String> headerMap = new HashMap<>();
        // The bearer token is read from TokenStore at click time, so each check uses the current
        // token.
        headerMap.put("Authorization", "Bearer " + TokenStore.getToken().access_token);

        // A new API proxy is created for every availability check.
        BranerenRetrofitIrctcBookingApiInterface api = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
        Call<JsonObject> call = api.checkUserAvailability(headerMap, userId);

        try {
            // Any exception while swapping views is ignored, so the request is still sent.
            showProgress();
        } catch (Exception ignored) {
        }

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (checkAvailabilityButton == null)
                    return;

                try {
                    hideProgress();
                } catch (Exception ignored) {
                }

                String message;
                // A missing body or missing useridAvailable key leaves the form unchanged apart
                // from hiding progress. The value is read as a string and compared ignoring case,
                // so "TRUE" also counts as available.
                if ((response.body() != null) && response.body().has("useridAvailable")) {
                    Boolean available = response.body().get("useridAvailable").getAsString().equalsIgnoreCase("true");
                    if (available) {
                        message = "Userid : " + userId + " is available";
                        showToast(message);
                    } else {
                        userIdEditText.setError("Not available");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                if (checkAvailabilityButton == null)
                    return;

                try {
                    hideProgress();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Reverses showProgress: the button returns and the progress bar is removed from layout.
     */
    public final void hideProgress() {

        checkAvailabilityButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public final void showProgress() {

        checkAvailabilityButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Passes null as the second argument of ToastHelper.showToastOnClick.
     */
    public final void showToast(String message) {
        ToastHelper.showToastOnClick(message, null);
    }
}
