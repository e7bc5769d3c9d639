package app.booking.injection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import app.network.ApiClients;

import app.support.ToastHelper;
import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDestAddressField;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.ArrayList;
import java.util.HashMap;

import fare.ApiJsonResponse;
import fare.JsonArrayWrapper;
import fare.JsonValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui3.DebouncedTextWatcher;

import auth.TokenStore;

public class DestinationAddressView {

    /**
     * Inputs and containers looked up from the destination address layout passed to the
     * constructor; the layouts are toggled by hideAddressFields and showAddressFields, while the
     * inputs are read by validate.
     */
    private EditText addLineOneField, addLineTwoField, addLineThreeField, cityField, pinCodeField, stateField;
    private MaterialBetterSpinner postOfficeSpinner;
    private LinearLayout cityLayout, postOfficeLayout, stateLayout, addLineTwoLayout, addLineThreeLayout;
    private RelativeLayout addLineOneLayout;
    private ProgressBar pinCodeLoader;
    private ArrayAdapter<String> postOfficeAdapter;
    /**
     * Working list of post office names from the last successful post office lookup;
     * fetchPostOffices clears and refills it, and updatePostOffices copies it into the spinner
     * adapter.
     */
    private ArrayList<String> postOffices = new ArrayList<>();
    /**
     * Stays null until validate runs, so getAddress returns null before the first validation.
     */
    private IrctcBookingDestAddressField destinationAddress;
    private DebouncedTextWatcher pinCodeWatcher;

    /**
     * Request headers shared by both pincode detail lookups; they hold an Authorization entry only
     * if a token existed when this object was built.
     */
    private HashMap<String, String> headers = new HashMap<>();
    /**
     * One Retrofit service instance, created per view, used for all three lookups.
     */
    private BranerenRetrofitIrctcBookingApiInterface api = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);

    /**
     * Sets up the pincode-driven flow: the stations give a default pincode, the pincode gives
     * state and city, and those give the post office list, each step started from the previous
     * one's callback.
     */
    public DestinationAddressView(Context context, View destinationAddressView, String fromStation, String toStation) {

        /** headers data **/
        if (TokenStore.getToken() != null) {
            // The token is read once here, so a token obtained later is not added to these
            // headers.
            headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        }

        /** init views **/
        addLineOneField = (EditText) destinationAddressView.findViewById(R.id.destAddLineOneET);
        addLineTwoField = (EditText) destinationAddressView.findViewById(R.id.destAddLineTwoET);
        addLineThreeField = (EditText) destinationAddressView.findViewById(R.id.destAddLineThreeET);
        pinCodeField = (EditText) destinationAddressView.findViewById(R.id.destAddPincodeET);
        pinCodeLoader = (ProgressBar) destinationAddressView.findViewById(R.id.destAddPincodeLoader);
        stateLayout = (LinearLayout) destinationAddressView.findViewById(R.id.destAddStateLayout);
        postOfficeLayout = (LinearLayout) destinationAddressView.findViewById(R.id.destAddPostOfficeLayout);
        cityLayout = (LinearLayout) destinationAddressView.findViewById(R.id.destAddCityLayout);
        addLineOneLayout = (RelativeLayout) destinationAddressView.findViewById(R.id.destAddLineOneLayout);
        addLineTwoLayout = (LinearLayout) destinationAddressView.findViewById(R.id.destAddLineTwoLayout);
        addLineThreeLayout = (LinearLayout) destinationAddressView.findViewById(R.id.destAddLineThreeLayout);

        // Each time the pincode text settles, the derived fields are reset and a new lookup
        // starts, so old city, post office and state values never stay next to a new pincode.
        pinCodeWatcher = new DebouncedTextWatcher(new Handler(Looper.getMainLooper()), new DebouncedTextWatcher.TextSettledListener() {
            @Override
            public void onTextSettled() {
                // This listener reads cityField, postOfficeSpinner and stateField only when it
                // runs, so they must be assigned before the pincode text first settles; the first
                // automatic pincode comes from the asynchronous request started further down,
                // after they are set.
                cityField.setText("");
                postOfficeSpinner.setText("");
                stateField.setText("");
                String pinCodeText = pinCodeField.getText().toString();
                // Only a six character value starts a lookup; for example "56003" has five
                // characters and gets the error text instead.
                if (BranerenUtils.hasValue(pinCodeText) && pinCodeText.length() == 6) {
                    fetchCityAndState(pinCodeText);
                } else {
                    // Any value of another length, including an empty field, marks the pincode
                    // field with an error and makes no network call.
                    pinCodeField.setError(Braneren.getAppContext().getString(R.string.pin_code_is_6_dig));
                }
            }
        });
        // Public add and remove methods let a caller detach the watcher, for example to set text
        // without starting a lookup, and attach it again later.
        addPinCodeWatcher();

        cityField = (EditText) destinationAddressView.findViewById(R.id.destAddCityET);
        postOfficeSpinner = (MaterialBetterSpinner) destinationAddressView.findViewById(R.id.destAddPostOfficeSpinner);
        // The adapter starts empty; updatePostOffices fills it after a successful lookup.
        postOfficeAdapter = new ArrayAdapter<>(context, R.layout.spinner_item_layout, new ArrayList<String>());
        postOfficeSpinner.setAdapter(postOfficeAdapter);
        stateField = (EditText) destinationAddressView.findViewById(R.id.destAddStateET);

        /** get pin code based on destination station **/
        fetchPincodeByDestination(fromStation, toStation);

        /** hide fields by default **/
        hideAddressFields();
    }

    /**
     * Called at the end of the constructor so that the address inputs stay hidden until a post
     * office lookup succeeds.
     */
    private void hideAddressFields() {
        cityLayout.setVisibility(View.GONE);
        postOfficeLayout.setVisibility(View.GONE);
        stateLayout.setVisibility(View.GONE);
        addLineOneLayout.setVisibility(View.GONE);
        addLineTwoLayout.setVisibility(View.GONE);
        addLineThreeLayout.setVisibility(View.GONE);
    }

    /**
     * When the list has entries, the adapter content is replaced and its first name is
     * preselected; when it is empty, only the spinner text is cleared and the adapter keeps its
     * previous entries.
     */
    private void updatePostOffices() {
        if (postOffices != null && !postOffices.isEmpty()) {
            // Clears any error left on the spinner by an earlier failed validation.
            postOfficeSpinner.setError(null);
            postOfficeAdapter.clear();
            postOfficeAdapter.addAll(postOffices);
            postOfficeAdapter.notifyDataSetChanged();
            postOfficeSpinner.setText(postOffices.get(0));
        } else {
            postOfficeSpinner.setText("");
        }
    }

    /**
     * Shows the fields filled by the lookups plus the first address line; lines two and three are
     * set GONE here as well, so they stay hidden.
     */
    private void showAddressFields() {
        cityLayout.setVisibility(View.VISIBLE);
        postOfficeLayout.setVisibility(View.VISIBLE);
        stateLayout.setVisibility(View.VISIBLE);
        addLineOneLayout.setVisibility(View.VISIBLE);
        addLineTwoLayout.setVisibility(View.GONE);
        addLineThreeLayout.setVisibility(View.GONE);
    }

    /**
     * Empty or missing values are ignored, so a failed server lookup with no cached pincode leaves
     * the field unchanged; setting text through the attached watcher starts the city and state
     * lookup.
     */
    public void setPincode(String pinCode) {
        if (BranerenUtils.hasValue(pinCode))
            pinCodeField.setText(pinCode);
    }

    /**
     * Copies every input into a new address object, then checks the fields in a fixed order and
     * reports only the first one that fails.
     */
    public boolean validate(final ScrollView scrollView) {

        /** collect entered address **/
        destinationAddress = new IrctcBookingDestAddressField();
        destinationAddress.setAddLineOne(addLineOneField.getText().toString());
        destinationAddress.setAddLineTwo(addLineTwoField.getText().toString());
        destinationAddress.setAddLineThree(addLineThreeField.getText().toString());
        destinationAddress.setPinCode(pinCodeField.getText().toString());
        destinationAddress.setCity(cityField.getText().toString());
        destinationAddress.setPostOffice(postOfficeSpinner.getText().toString());
        destinationAddress.setState(stateField.getText().toString());

        // A non-null message means a check failed; errorView is final so the scroll Runnable below
        // can capture it.
        String toastMsg = null;
        final EditText errorView;
        if (!BranerenUtils.hasValue(destinationAddress.getAddLineOne())) {
            toastMsg = "Please enter your address";
            errorView = addLineOneField;
            errorView.setError(toastMsg);
        } else if (!BranerenUtils.hasValue(destinationAddress.getPinCode()) || destinationAddress.getPinCode().length() != 6) {
            toastMsg = "Please enter six digit pincode";
            errorView = pinCodeField;
            errorView.setError(toastMsg);
        } else if (!BranerenUtils.hasValue(destinationAddress.getCity())) {
            toastMsg = "Please enter city";
            errorView = cityField;
            errorView.setError(toastMsg);
        } else if (!BranerenUtils.hasValue(destinationAddress.getPostOffice())) {
            toastMsg = "Please select a post office";
            errorView = postOfficeSpinner;
            errorView.setError(toastMsg);
        } else if (!BranerenUtils.hasValue(destinationAddress.getState())) {
            toastMsg = "Please enter state";
            errorView = stateField;
            errorView.setError(toastMsg);
        } else {
            errorView = null;
        }

        // On failure a toast is shown and the scroll view is moved so that the failing input is in
        // view.
        if (BranerenUtils.hasValue(toastMsg)) {
            ToastHelper.showToastOnClick(toastMsg, null);
            // Posting the scroll defers it to the message queue instead of running it during this
            // call.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // Scrolls to the bottom edge of the failing view as measured inside its
                    // parent.
                    scrollView.scrollTo(0, errorView.getBottom());
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Asks the server for a pincode for the from and to stations; any miss, empty value, error
     * response or network failure falls back to the pincode cached by the last successful post
     * office lookup.
     */
    public void fetchPincodeByDestination(final String fromStation, final String toStation) {
        api.getPincodeBasedOnDestination(fromStation, toStation)
                .enqueue(new Callback<ApiJsonResponse>() {
                    @Override
                    public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                        if (response.isSuccessful()) {
                            ApiJsonResponse jsonResponse = response.body();
                            if (jsonResponse != null) {
                                // Both keys must be present; only the data object's pincode is
                                // read.
                                if (jsonResponse.has("data") && jsonResponse.has("success")) {
                                    ApiJsonResponse dataObject = jsonResponse.get("data").asObject();
                                    if (dataObject.has("pincode") && dataObject.get("pincode") != null) {
                                        String pincode = dataObject.get("pincode").getString();
                                        if (BranerenUtils.hasValue(pincode)) {
                                            // Setting the text through setPincode starts the city
                                            // and state lookup through the watcher, if it is
                                            // attached.
                                            setPincode(pincode);
                                        } else {
                                            setPincode(RemoteConfigStore.getCachedPincode());
                                        }
                                    } else {
                                        setPincode(RemoteConfigStore.getCachedPincode());
                                    }
                                } else {
                                    setPincode(RemoteConfigStore.getCachedPincode());
                                }
                            } else {
                                setPincode(RemoteConfigStore.getCachedPincode());
                            }
                        } else {
                            setPincode(RemoteConfigStore.getCachedPincode());
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                        // A transport failure is handled the same way as an empty answer: the
                        // cached pincode is used.
                        setPincode(RemoteConfigStore.getCachedPincode());
                    }
                });
    }

    /**
     * Second lookup in the chain: sends the pincode and the resolved city and, on success, fills
     * city, state and post offices and shows the address fields; state is not sent but is applied
     * only when post offices are found.
     */
    private void fetchPostOffices(final String pinCode, final String state, final String city) {
        api.getPincodeDetailsFromIrctc(pinCode, city, headers)
                .enqueue(new Callback<ApiJsonResponse>() {
                    @Override
                    public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                        // The loader shown by fetchCityAndState is hidden here, whatever the
                        // response holds.
                        pinCodeLoader.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            ApiJsonResponse jsonResponse = response.body();
                            if (jsonResponse != null && jsonResponse.has("postofficeList")) {
                                // Entries from an earlier pincode are dropped before the new ones
                                // are added.
                                postOffices.clear();

                                // The server may return several names as an array or a single name
                                // as a plain value; both end up in the same list.
                                if (jsonResponse.get("postofficeList").isArray()) {
                                    try {
                                        JsonArrayWrapper postOfficeArray = jsonResponse.get("postofficeList").getArray();
                                        for (int i = 0; i < postOfficeArray.size(); i++) {
                                            postOffices.add(postOfficeArray.get(i).getString());
                                        }
                                    } catch (Exception e) {
                                        /** an unreadable list leaves no post offices **/
                                    }
                                } else {
                                    // A single value becomes a list of one entry.
                                    postOffices.add(jsonResponse.get("postofficeList").getString());
                                }

                                // An empty list, for example an empty array or an unreadable one,
                                // counts as failure and falls through to the error below.
                                if (!postOffices.isEmpty()) {
                                    if (BranerenUtils.hasValue(city)) {
                                        cityField.setText(city);
                                        // The first address line is prefilled with the city name
                                        // as a starting value the user can edit.
                                        addLineOneField.setText(city);
                                    }
                                    if (BranerenUtils.hasValue(state)) {
                                        stateField.setText(state);
                                    }
                                    updatePostOffices();
                                    showAddressFields();

                                    /** save fetched pincode as default  and access it next time on failure **/
                                    RemoteConfigStore.saveCachedPincode(pinCode);

                                    // Returning here skips the error that every other path
                                    // reaches.
                                    return;
                                }
                            }
                        }
                        // Reached on an error response, a missing body or key, or an empty list;
                        // the pincode text is kept so the user can retry.
                        pinCodeField.setError(Braneren.getAppContext().getString(R.string.unable_to_fetch_details));
                    }

                    @Override
                    public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                        // On a network failure the pincode text is cleared, and the error names
                        // either a fetch failure or a missing connection, depending on current
                        // connectivity.
                        pinCodeField.setText("");
                        pinCodeLoader.setVisibility(View.GONE);
                        if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                            pinCodeField.setError(Braneren.getAppContext().getString(R.string.unable_to_fetch_details));
                        } else {
                            pinCodeField.setError(Braneren.getAppContext().getString(R.string.please_check_your_internet_connection));
                        }
                    }
                });
    }

    /**
     * First lookup in the chain: gets the state and city for the pincode and passes them on to
     * fetchPostOffices; the loader stays visible until that second call ends.
     */
    private void fetchCityAndState(final String pinCode) {
        pinCodeLoader.setVisibility(View.VISIBLE);
        api.getPincodeDetailsFromIrctcWithoutCity(pinCode, headers)
                .enqueue(new Callback<ApiJsonResponse>() {
                    @Override
                    public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                        if (response.isSuccessful()) {
                            ApiJsonResponse jsonResponse = response.body();
                            // Both keys must be present, otherwise the error path at the end runs.
                            if (jsonResponse != null && jsonResponse.has("state") && jsonResponse.has("cityList")) {
                                String state = jsonResponse.get("state").getString();
                                String city;
                                JsonValue cityValue = jsonResponse.get("cityList");
                                try {
                                    // The city list may hold a single string; if reading it as a
                                    // string throws, it is read as an array and its first entry is
                                    // used.
                                    city = cityValue.getString();
                                } catch (Exception e) {
                                    // An empty array gives null, which is handled as a failure
                                    // below.
                                    city = cityValue.getArray().size() > 0 ? cityValue.getArray().get(0).getString() : null;
                                }
                                // The state is passed on without any check of its own;
                                // fetchPostOffices applies it only if it has a value.
                                if (city != null) {
                                    fetchPostOffices(pinCode, state, city);
                                    return;
                                }
                            }
                        }
                        // Only failure paths reach here, so the loader is hidden and an error is
                        // set on the pincode field.
                        pinCodeLoader.setVisibility(View.GONE);
                        pinCodeField.setError(Braneren.getAppContext().getString(R.string.unable_to_fetch_details));
                    }

                    @Override
                    public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                        // Same network failure handling as in fetchPostOffices: the text is
                        // cleared and the message depends on connectivity.
                        pinCodeField.setText("");
                        pinCodeLoader.setVisibility(View.GONE);
                        if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                            pinCodeField.setError(Braneren.getAppContext().getString(R.string.unable_to_fetch_details));
                        } else {
                            pinCodeField.setError(Braneren.getAppContext().getString(R.string.please_check_your_internet_connection));
                        }
                    }
                });
    }

    /**
     * Returns the object built by the last validate call, whether or not that validation passed.
     */
    public IrctcBookingDestAddressField getAddress() {
        return destinationAddress;
    }

    /**
     * While detached, changes to the pincode text start no lookup and do not clear the derived
     * fields.
     */
    public void removePinCodeWatcher() {
        pinCodeField.removeTextChangedListener(pinCodeWatcher);
    }

    /**
     * Also called by the constructor; adding it again while it is already attached would register
     * it twice.
     */
    public void addPinCodeWatcher() {
        pinCodeField.addTextChangedListener(pinCodeWatcher);
    }
}
