/*
 * Runs the IRCTC signup screen. It builds form helpers over the inflated layout and, on a button
 * press, validates their sections in order into one IrctcSignupRequest. It then posts that request
 * with the stored bearer token. Validation stops at the first section that reports a problem and
 * scrolls to the offset it returns. The server reply becomes a toast, an error dialog or a status
 * dialog, and a registered reply ends the activity with RESULT_OK and the user name. The activity
 * is also the helpers' progress listener and drives the shared loader view.
 */
package in.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.network.ApiClients;
import app.support.DialogHelper;
import app.support.ToastHelper;

import auth.TokenStore;

import fare.JsonArrayWrapper;
import fare.JsonConverter;
import fare.JsonValue;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcSignupRequest;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcSignupResponse;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import signup.PersonalDetailsValidator;

public class IrctcSignupActivity extends BaseActivityBraneren implements IrctcSignupForm.SignupProgressListener, AddressFormValidator.AddressFormListener {

    public Button signupButton;
    public PersonalDetailsValidator personalDetailsValidator;
    public IrctcSignupForm identityValidator;
    public BranerenMaterialLoader loader;
    public AddressFormValidator residenceAddressForm, officeAddressForm;
    public ScrollView mainScrollView;
    public CheckBox officeAddressSameCheckbox;
    public LinearLayout officeAddressCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and then added to the base activity's container,
        // so it sits inside the base screen instead of replacing it.
        View contentView = inflater.inflate(R.layout.activity_irctc_signup, null, false);
        baseBranerenActivityMainLayoutContainer.addView(contentView);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();

        setupSubviews();
        setTitle("Signup for IRCTC");
    }

    public final void setupSubviews() {
        loader = findViewById(R.id.irctcSignupBranerenLoader);
        officeAddressSameCheckbox = findViewById(R.id.irctc_signup_office_address_same_checkbox);
        signupButton = findViewById(R.id.signupIrctcMainButton);
        mainScrollView = findViewById(R.id.signupIrctcMainScrollView);
        personalDetailsValidator = new PersonalDetailsValidator(this);
        // The activity is passed as the listener, so these helpers call back into showProgress and
        // hideProgress.
        identityValidator = new IrctcSignupForm(this, this);

        LinearLayout residenceAddressCard = findViewById(R.id.residenceAddressCardSignup);
        residenceAddressForm = new AddressFormValidator(this, residenceAddressCard, this);
        officeAddressCard =  findViewById(R.id.officeAddressCardSignup);
        officeAddressForm =  new AddressFormValidator(this, officeAddressCard, this);


        officeAddressSameCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box hides the office card; unchecking reveals it and scrolls down
                // toward it.
                if (isChecked) {
                    officeAddressCard.setVisibility(View.GONE);
                } else {
                    officeAddressCard.setVisibility(View.VISIBLE);
                    mainScrollView.smoothScrollTo(0, mainScrollView.getBottom());
                }
            }
        });

        signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitSignup();
            }
        });
    }

    public final void submitSignup() {
        IrctcSignupRequest signupRequest = new IrctcSignupRequest();

        // Each validator fills its part of the request and returns a float. Zero or more is a
        // scroll offset to the failing field, -2 means stop without scrolling, and any other
        // negative value lets validation go on. For example, a return of 350 scrolls to y 350 and
        // sends nothing.
        float scrollY = personalDetailsValidator.validate(signupRequest);
        if (scrollY >= 0) {
            mainScrollView.smoothScrollTo(0,(int) scrollY);
            return;
        } else if (scrollY == -2) {
            return;
        }

        // Only offsets are checked for this section; a -2 from it does not stop the flow.
        scrollY = identityValidator.validateAndFill(signupRequest);
        if (scrollY >= 0) {
            mainScrollView.smoothScrollTo(0, (int) scrollY);
            return;
        }


        scrollY = residenceAddressForm.validateAddress(signupRequest, true);
        if (scrollY >= 0) {
            mainScrollView.smoothScrollTo(0, (int) scrollY);
            return;
        } else if (scrollY == -2) {
            return;
        }

        if (!officeAddressSameCheckbox.isChecked()) {
            // For a separate office address its own form is validated with false, and only an
            // offset stops the flow; on success the copy flag is set to "N".
            scrollY = officeAddressForm.validateAddress(signupRequest, false);
            if (scrollY >= 0) {
                mainScrollView.smoothScrollTo(0, (int)scrollY);
                return;
            }
            signupRequest.copyAddressResToOff = "N";
        } else {
            // When the box is checked the residence form is run again with false and its return
            // value is not checked; the copy flag is then "Y".
            residenceAddressForm.validateAddress(signupRequest, false);
            signupRequest.copyAddressResToOff = "Y";
        }

        sendSignupRequest(signupRequest);
    }

    public final void sendSignupRequest(final IrctcSignupRequest signupRequest) {
        showProgress("Signing you up");

        HashMap<String, String> headers = new HashMap<>();
        // Requires a stored token, since its access_token is read directly to build the header.
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        Retrofit retrofit = ApiClients.getBranerenRetrofit();

        Call<IrctcSignupResponse> call = retrofit.create(BranerenRetrofitIrctcBookingApiInterface.class).makeIrctcSignupRequestWithUserDetails(headers, signupRequest);
        call.enqueue(new Callback<IrctcSignupResponse>() {
            @Override
            public void onResponse(Call<IrctcSignupResponse> call, Response<IrctcSignupResponse> response) {
                // The loader is hidden first on every response path, and onFailure also hides it.
                hideProgress();
                if (response.body() != null) {
                    // An error string is toasted but does not end the checks below, so an
                    // errorList dialog or a status outcome can follow it.
                    if (response.body().error != null) {
                        showToast(response.body().error);
                    }

                    if (response.body().errorList != null){
                        ArrayList<String> errors = new ArrayList<>();
                        JsonConverter converter = new JsonConverter();
                        // errorList is converted to a JSON value that may be an array or a single
                        // string. Array entries that cannot be read as strings are skipped, and
                        // any other shape leaves the list empty, so the dialog has no message
                        // text.
                        JsonValue value = converter.convert(response.body().errorList);
                        if (value.isArray()) {
                            JsonArrayWrapper array = value.getArray();
                            for (int i = 0; i < array.size(); i++) {
                                try {
                                    errors.add(array.get(i).getString());
                                } catch (Exception e) {

                                }
                            }
                        } else if (value.isString()) {
                            try {
                               errors.add(value.getString());
                            } catch (Exception e) {

                            }
                        }

                        // The errors are joined one per line; for example, two entries a and b
                        // show as a, a line break, then b.
                        String message = TextUtils.join("\n", errors);

                        DialogHelper.showDismissDialog(IrctcSignupActivity.this, "Following errors occured", message, true);

                    } else if (response.body().status != null) {
                        // status is non-null here, while regFlag may be null. Only a
                        // case-insensitive "true" counts as registered.
                        if ("true".equalsIgnoreCase(response.body().regFlag)) {
                            showToast(response.body().status);

                            // The caller receives the submitted user name under
                            // EDIT_ACTIVITY_SIGNEDUP_USER_ID together with RESULT_OK.
                            Intent response_intent = new Intent();
                            response_intent.putExtra("EDIT_ACTIVITY_SIGNEDUP_USER_ID", signupRequest.userName);
                            setResult(RESULT_OK, response_intent);
                            finish();
                            overridePendingTransition(R.anim.no_change_transition, R.anim.model_view_activity_transition_slide_down);

                        } else {
                            // The user is not registered: the status text goes into a dialog and
                            // the form stays open for correction.
                            DialogHelper.showDismissDialog(IrctcSignupActivity.this, "MESSAGE", response.body().status, true);
                        }
                    }  else {
                        // A body with neither errorList nor status gets the generic retry toast.
                        showToast("Not able to signup at the moment. Try again");
                    }

                } else {
                    showToast("Not able to signup at the moment. Try again");
                }
            }

            @Override
            public void onFailure(Call<IrctcSignupResponse> call, Throwable t) {
                hideProgress();
                showToast("Not able to signup at the moment. Try again");
            }
        });
    }

    public final void showToast(String message) {
        ToastHelper.showToastOnClick(message, null);
    }

    @Override
    public void showProgress(String message) {
        loader.setTitle(message);
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loader.setVisibility(View.GONE);
    }
}
