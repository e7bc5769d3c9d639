/*
 * Collects signup details from views found in the given activity, checks them, and copies them
 * into an IrctcSignupRequest. The constructor looks up every view and then wires click handling.
 * Tapping the date of birth field opens a bounded spinner date picker, and its result comes back
 * in onDateSet. Tapping the country or nationality field fetches a country list once, caches it,
 * and shows a picker dialog. The chosen date and the country and nationality ids live in fields
 * shared by these callbacks and validateAndFill, which the host calls to read the form. Progress
 * during the country fetch is reported through SignupProgressListener.
 */
package in.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import app.network.ApiClients;
import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcCountryListResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcSignupRequest;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import auth.TokenStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.Theme;

/**
 * Glue class to encapsulate and handle views, data behind Irctc signup form
 */

public class IrctcSignupForm implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * These codes are passed through loadCountries into the shared country dialog, so its
     * selection callback knows whether the country field or the nationality field was tapped. Any
     * code other than countryRequestCode is handled as nationality.
     */
    private final int countryRequestCode = 1200;
    private final int nationalityRequestCode = 1201;
    private Context context;
    private SignupProgressListener listener;
    /**
     * This stays null until a fetch returns a body with a non-null list. After that, every later
     * dialog is built from it without a network call.
     */
    private IrctcCountryListResponse countryListResponse;
    private EditText firstNameField, lastNameField, dobField;
    private EditText countryField, emailField, phoneIsdField, phoneField, nationalityField, aadharField;
    private MaterialBetterSpinner occupationSpinner;
    private RadioGroup genderGroup, maritalStatusGroup;
    private RadioButton maleButton, femaleButton, transgenderButton, marriedButton, unmarriedButton;
    private RelativeLayout dateContainer;
    /**
     * Only onDateSet sets this. While it is null, validateAndFill rejects the form at the date of
     * birth check.
     */
    private Date selectedDob;
    /**
     * Both ids start as the string "94" and change only when a dialog selection resolves, so a
     * form submitted without picking sends these starting values.
     */
    private String nationalityId = ""+94, countryId = ""+94;

    /**
     * These strings are built once when the class loads, so the app context from Braneren must
     * exist by then. The spinner shows them, validateAndFill accepts only text equal to one of
     * them, and the request gets that string's position plus one.
     */
    public static String[] occupations = {
            Braneren.getAppContext().getString(R.string.government),
            Braneren.getAppContext().getString(R.string.public_occupation),
            Braneren.getAppContext().getString(R.string.private_occupation),
            Braneren.getAppContext().getString(R.string.professional),
            Braneren.getAppContext().getString(R.string.self_employed),
            Braneren.getAppContext().getString(R.string.student),
            Braneren.getAppContext().getString(R.string.other),
    };

    /**
     * Lets the host show and hide a busy indicator around the country list fetch. Both calls are
     * skipped when the listener is null.
     */
    public interface SignupProgressListener {
        void showProgress(String message);
        void hideProgress();
    }

    /**
     * This must run after the activity's layout is set, because each view is looked up by id from
     * it. setupViews is called last because it dereferences the spinner and the clickable fields
     * looked up above.
     */
    public IrctcSignupForm(Activity activity, SignupProgressListener listener) {
        this.context = activity;
        this.listener = listener;
        firstNameField = activity.findViewById(R.id.firstNameIrctcSignupEditText);
        lastNameField = activity.findViewById(R.id.lastNameIrctcSignupEditText);
        dobField = activity.findViewById(R.id.etDateofbirthIrctcSignup);
        countryField = activity.findViewById(R.id.countryIrctcSignupEditText);
        emailField = activity.findViewById(R.id.emailIrctcSignupEditText);
        phoneIsdField = activity.findViewById(R.id.phoneIsdSignupEditText);
        phoneField = activity.findViewById(R.id.phoneIrctcSignupEditText);
        nationalityField = activity.findViewById(R.id.nationalityIrctcSignupEditText);
        aadharField = activity.findViewById(R.id.aadharIrctcSignupEditText);
        // date container and occupation spinner
        dateContainer = activity.findViewById(R.id.etTrainSearchDateContainer);
        occupationSpinner = activity.findViewById(R.id.chooseOccupationIrctcSignup);
        // radio group
        maritalStatusGroup = activity.findViewById(R.id.signupMaritalstatusRadioGroup);
        genderGroup = activity.findViewById(R.id.signupGenderRadioGroup);
        // radio buttons
        maleButton = activity.findViewById(R.id.signupRadioButtonMale);
        femaleButton = activity.findViewById(R.id.signupRadioButtonFemale);
        transgenderButton = activity.findViewById(R.id.signupRadioButtonTransgender);
        marriedButton = activity.findViewById(R.id.signupRadioButtonMaritalstatusMarried);
        unmarriedButton = activity.findViewById(R.id.signupRadioButtonMaritalstatusUnmarried);
        setupViews();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // GregorianCalendar takes a zero-based month, which matches monthOfYear from the picker,
        // so no adjustment is needed. The time is midnight in the default time zone.
        Calendar date = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        String formattedDataString = BranerenUtils.formatDayMonthYearDash(date.getTime());
        dobField.setText(formattedDataString);
        // The Date is stored as well as the displayed text because validateAndFill reads
        // selectedDob, not the field text, and formats it again in compact form for the request.
        selectedDob = date.getTime();
    }

    /**
     * Validates the signup form fields and fills the request with their values
     * @param request the request to fill when validation passes
     * @return  if validation failed returns the y position of the field triggered the error. -1 otherwise
     */
    public float validateAndFill(IrctcSignupRequest request) {
        // Checks run top to bottom and stop at the first failure, so each call reports one error.
        // The request is written only after every check passes, so it is left untouched on any
        // failure.
        String firstNameString = firstNameField.getText().toString().trim();
        if (firstNameString.isEmpty()) {
            firstNameField.setError("First name cannot be empty");
            firstNameField.requestFocus();
            return firstNameField.getY();
        }
        // Gender and marital status report through a toast rather than setError, and return the y
        // of the first button in each group.
        if (!maleButton.isChecked() && !femaleButton.isChecked() && !transgenderButton.isChecked()) {
            ToastHelper.showToastOnClick("Please select a valid gender", null);
            return maleButton.getY();
        }
        if (!marriedButton.isChecked() && !unmarriedButton.isChecked()) {
            ToastHelper.showToastOnClick("Please select a valid marital status", null);
            return marriedButton.getY();
        }
        if (selectedDob == null) {
            ToastHelper.showToastOnClick("Please select a date of birth", null);
            return dobField.getY();
        }
        List<String> occupationsList = Arrays.asList(occupations);
        String occupation = occupationSpinner.getText().toString().trim();
        // Spinner text that is not exactly one of the occupations strings fails here, and that
        // includes empty text.
        if (!occupationsList.contains(occupation)) {
            occupationSpinner.setError("Select a valid occupation");
            return occupationSpinner.getY();
        }
        String email = emailField.getText().toString().trim();
        // Phone is checked only after the email passes, so an invalid email is reported before an
        // empty phone. An empty email also goes to the else branch.
        if (!email.isEmpty() && BranerenUtils.matchesEmailPattern(email)) {
            String phone = phoneField.getText().toString().trim();
            if (phone.isEmpty()) {
                phoneField.setError("Fill a valid phone number");
                phoneField.requestFocus();
                return phoneField.getY();
            }
            request.firstName = firstNameString;
            request.lastName = lastNameField.getText().toString().trim();
            request.gender = maleButton.isChecked() ? "M" : (femaleButton.isChecked() ? "F" :
                    (transgenderButton.isChecked() ? "T" : null));
            request.martialStatus = marriedButton.isChecked() ? "M" : (unmarriedButton.isChecked() ? "U" : null);
            request.dob = BranerenUtils.formatCompactDate(selectedDob);
            // For example, the sixth string in occupations sits at index 5 and is sent as "6".
            request.occupation = ""+(occupationsList.indexOf(occupation)+1);        // 1 indexed in API
            request.nationalityId = nationalityId;
            // Integer.parseInt throws NumberFormatException when countryId is not a decimal
            // integer, and by then the fields above are already set on the request. nationalityId
            // goes as a string.
            request.countryId = Integer.parseInt(countryId);
            request.email = email;
            request.mobile = phone;
            request.landlineNumber = phone;
            // The id number is copied as typed, without trimming or checks, including when it is
            // empty.
            request.uidNumber = aadharField.getText().toString();
        } else {
            emailField.setError("Fill a valid email id");
            emailField.requestFocus();
            return emailField.getY();
        }

        return -1;
    }

    public void showDatePicker() {
        // The picker allows birth dates from 135 years ago up to 15 years ago, both measured from
        // today, and opens on the newest allowed date.
        Calendar min = Calendar.getInstance();
        min.add(Calendar.YEAR, -135);
        Calendar max = Calendar.getInstance();
        max.add(Calendar.YEAR, -15);
        int uiMode = AppCompatDelegate.getDefaultNightMode();
        // Night mode counts as on when the AppCompat default forces it. It is also on when that
        // default follows the system and the app configuration reports night. Any other mode gives
        // the day theme.
        boolean isNightMode = (uiMode == AppCompatDelegate.MODE_NIGHT_YES)
                || (uiMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM &&
                (Braneren.getAppContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                        == Configuration.UI_MODE_NIGHT_YES);
        // The two theme values go to the picker library unchanged, one for night and one for day.
        int themeCode = isNightMode ? 4 : 5;
        new SpinnerDatePickerDialogBuilder()
                .context(context)
                .callback(this)
                .showTitle(true)
                .dialogTheme(themeCode)
                .defaultDate(max.get(Calendar.YEAR), max.get(Calendar.MONTH), max.get(Calendar.DAY_OF_MONTH))
                .maxDate(max.get(Calendar.YEAR), max.get(Calendar.MONTH), max.get(Calendar.DAY_OF_MONTH))
                .minDate(min.get(Calendar.YEAR), min.get(Calendar.MONTH), min.get(Calendar.DAY_OF_MONTH))
                .build()
                .show();
    }

    private void loadCountries(final int requestCode) {
        // A null context means the form can no longer show dialogs, so the tap is ignored.
        if (context == null) {
            // context has been yielded
            return;
        }
        // After a successful fetch, later taps skip the network call and the progress indicator
        // entirely.
        if (countryListResponse != null) {
            showCountryDialog(requestCode);
            return;
        }
        if (listener != null) {
            listener.showProgress("Getting country list");
        }
        Map<String, String> headers = new HashMap<>();
        // TokenStore.getToken() must hold a token here, and its access_token is sent as a bearer
        // credential.
        headers.put("Authorization","Bearer "+ TokenStore.getToken().access_token);
        ApiClients.getBranerenRetrofit()
                .create(BranerenRetrofitIrctcBookingApiInterface.class)
                .getCountryListFromIrctc("YOUR_IRCTC_API_KEY", headers)
                .enqueue(new Callback<IrctcCountryListResponse>() {
                    // A failed call only hides the progress indicator. No dialog opens and nothing
                    // is cached, so the next tap tries again.
                    @Override
                    public void onFailure(Call<IrctcCountryListResponse> call, Throwable t) {
                        if (listener != null) {
                            listener.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(Call<IrctcCountryListResponse> call, Response<IrctcCountryListResponse> response) {
                        if (listener != null) {
                            listener.hideProgress();
                        }
                        // A missing body or list leaves countryListResponse null, so the next tap
                        // fetches again rather than opening an empty dialog.
                        if (response.body() == null || response.body().countryList == null) {
                            return;
                        }
                        countryListResponse = response.body();
                        // move India to the top of the list
                        for (IrctcCountryListResponse.Country c : countryListResponse.countryList) {
                            if (c.countryCode.trim().equalsIgnoreCase("in")) {
                                countryListResponse.countryList.remove(c);
                                countryListResponse.countryList.add(0, c);
                                break;
                            }
                        }
                        // The dialog opens with the request code that triggered the fetch, so the
                        // tapped field receives the selection.
                        showCountryDialog(requestCode);
                    }
                });
    }

    private void showCountryDialog(final int requestCode) {
        if (context == null) {
            return;
        }
        // Items come from the cached list, so this must run only after countryListResponse is set,
        // and loadCountries calls it only then.
        new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .items(countryListResponse.countryList)
                .title("Select country")
                .negativeText(R.string.cancel)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        String s = text.toString();
                        // id stays the current countryId when the text has no "-" or no entry's
                        // trimmed code matches. For example, "Foo - ab" splits into "Foo " and "
                        // ab", giving the code "ab", which is compared ignoring case.
                        String id = countryId;
                        // resolve the country id from the part of the selected text after "-"
                        if (text.toString().contains("-")) {
                            // The part after the first "-" is the entry's country code, as
                            // Country.toString writes it, so it is matched against countryCode.
                            String code = text.toString().split("-")[1].trim();
                            for (IrctcCountryListResponse.Country country : countryListResponse.countryList) {
                                if (code.equalsIgnoreCase(country.countryCode.trim())) {
                                    id = country.countryId;
                                    break;
                                }
                            }
                        }
                        // A pick for one field also fills the other field when that one is still
                        // empty, so a single pick can set both ids. A field that already has text
                        // is never overwritten from the other side.
                        if (requestCode == countryRequestCode) {
                            countryField.setText(s);
                            countryId = id;
                            // update nationality if empty
                            if (nationalityField.getText().toString().isEmpty()) {
                                nationalityField.setText(s);
                                nationalityId = id;
                            }
                        } else {
                            nationalityField.setText(s);
                            nationalityId = id;
                            // update country if empty
                            if (countryField.getText().toString().isEmpty()) {
                                countryField.setText(s);
                                countryId = id;
                            }
                        }
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void setupViews() {
        // The spinner lists the same occupations array that validateAndFill checks against, so any
        // item chosen from the list passes that check.
        ArrayAdapter<String> occupationsArrayAdapter = new ArrayAdapter<>(context, R.layout.spinner_item_layout, occupations);
        occupationSpinner.setAdapter(occupationsArrayAdapter);
        // This object handles clicks for all three fields, and onClick tells them apart by view
        // id.
        dobField.setOnClickListener(this);
        countryField.setOnClickListener(this);
        nationalityField.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The error marker is cleared as soon as the picker opens, before a date is chosen, so
            // it goes away even if the picker is cancelled.
            case R.id.etDateofbirthIrctcSignup:
                showDatePicker();
                // remove the error arrow
                dobField.setError(null);
                break;
            // Country and nationality share one loader and differ only in the request code passed
            // on.
            case R.id.countryIrctcSignupEditText:
                loadCountries(countryRequestCode);
                break;
            case R.id.nationalityIrctcSignupEditText:
                loadCountries(nationalityRequestCode);
                break;
        }
    }
}
