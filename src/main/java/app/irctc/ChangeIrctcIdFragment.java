/*
 * A screen fragment where the user types an account user ID and taps one button to check it and
 * then proceed, with all state held in a view model scoped to the parent fragment. onViewCreated
 * builds a text watcher, wires the click listeners and then subscribes observers. Clicks and edits
 * mostly write LiveData values rather than touching views. The observers turn the validity,
 * checking, verification-type and error values into button text, enabled states and visible
 * layouts.
 */
package app.irctc;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.Braneren;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class ChangeIrctcIdFragment extends Fragment {
    public final Lazy viewModel;
    public TextWatcher userIdTextWatcher;

    /**
     * Codes compared with the view model's verification type in observeViewModel. 1 marks the ID
     * verified, 2 and 3 decide which one of email or phone resend is enabled, and 0 clears
     * fetching and both resend flags.
     */
    public final int stateProcessing = 3;
    public final int stateRetry = 2;
    public int stateReset = 0;
    public final int stateVerified = 1;

    public ChangeIrctcIdFragment() {
        // The view model is shared with the parent fragment and created on first use.
        this.viewModel = LazyKt.lazy(() -> {
            // This runs on the first getViewModel call, so the fragment must be hosted in a parent
            // fragment by then, or requireParentFragment throws IllegalStateException.
            Fragment requireParentFragment = ChangeIrctcIdFragment.this.requireParentFragment();
            return new ViewModelProvider(requireParentFragment).get(IrctcAccountViewModel.class);
        });
    }

    public final IrctcAccountViewModel getViewModel() {
        return (IrctcAccountViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_irctc_id, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The watcher must exist before setupListeners registers this.userIdTextWatcher; otherwise
        // a null watcher would be added to the field.
        createTextWatcher();
        setupListeners();
        observeViewModel();

    }

    public final void createTextWatcher() {
        this.userIdTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Button button = (Button) _$_findCachedViewById(R.id.verifyButtonIrctcIDchange);
                EditText editText = (EditText) _$_findCachedViewById(R.id.etIrctcIDUserIdField);

                // The verify button is usable only while the field holds at least one character.
                button.setEnabled(editText.getText().length() > 0);
                // Any edit marks the ID unverified, so the userIdValid observer hides both the
                // success and invalid layouts until a new check succeeds.
                getViewModel().getUserIdValid().setValue(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    public final void setupListeners() {
        ((ImageView) _$_findCachedViewById(R.id.closeButtonIrctcPopupButton)).setOnClickListener(v -> getViewModel().getOtpSendFailed().setValue(true));

        ((Button) _$_findCachedViewById(R.id.verifyButtonIrctcIDchange)).setOnClickListener(v -> {
            // The value is null before any check; Boolean.TRUE.equals treats that as false, so the
            // first tap always takes the checking branch.
            Boolean isValid = getViewModel().getUserIdValid().getValue();
            if (Boolean.TRUE.equals(isValid)) {
                // postValue delivers later on the main thread, while the setValue on otpSendFailed
                // that follows notifies observers at once.
                getViewModel().getSubmitEnabled().postValue(true);
                getViewModel().getOtpSendFailed().setValue(true);
                TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.tilUserId);
                textInputLayout.setErrorTextColor(ColorStateList.valueOf(ContextCompat.getColor(Braneren.getAppContext(), R.color.orange_color_app)));
                TextInputLayout textInputLayout2 = (TextInputLayout) _$_findCachedViewById(R.id.tilUserId);
                // A blank error marks the field in the error colour without showing a message.
                textInputLayout2.setError(" ");
            } else {
                // The analytics event is logged only when a resend is pending and both email and
                // phone resend flags are true; a null flag counts as false.
                if (getViewModel().getResendPending() && Boolean.TRUE.equals(getViewModel().getEmailResendEnabled().getValue()) && Boolean.TRUE.equals(getViewModel().getPhoneResendEnabled().getValue())) {
                    BranerenUtils.logEventWithContext("IRCTC_ACC_CREATED_AND_VERIFIED", getContext());
                }
                // Setting this first makes the checkingUserId observer disable the field and
                // button before the check starts.
                this.getViewModel().getCheckingUserId().setValue(true);

                EditText userIdEditText = (EditText) _$_findCachedViewById(R.id.etIrctcIDUserIdField);
                String userId = userIdEditText.getText().toString();
                // An empty ID is never sent to checkUserValidity.
                if (userId.length() > 0) {
                    IrctcAccountViewModel irctcAccountViewModel = this.getViewModel();
                    irctcAccountViewModel.checkUserValidity(userId);
                }

            }
        });

        EditText userIdLabel = (EditText) _$_findCachedViewById(R.id.etIrctcIDUserIdField);
        TextWatcher usertextWatcher = this.userIdTextWatcher;
        // Text changes are watched only from here on, after the click listeners exist.
        userIdLabel.addTextChangedListener(usertextWatcher);
    }


    public final void observeViewModel() {
        getViewModel().getUserIdValid().observe(getViewLifecycleOwner(), pressed -> {

            // A true value shows the success layout and re-enables the button that checkingUserId
            // disabled; false hides both result layouts.
            if (pressed) {
                ((Button) _$_findCachedViewById(R.id.verifyButtonIrctcIDchange)).setText(R.string.proceed);
                ((Button) _$_findCachedViewById(R.id.verifyButtonIrctcIDchange)).setEnabled(true);
                LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.layout_verification_success);
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                ((Button) _$_findCachedViewById(R.id.verifyButtonIrctcIDchange)).setText(R.string.proceed);
                LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(R.id.layout_invalid_irctc_id);
                linearLayout2.setVisibility(View.GONE);
                LinearLayout linearLayout3 = (LinearLayout) _$_findCachedViewById(R.id.layout_verification_success);
                linearLayout3.setVisibility(View.GONE);
            }
        });

        getViewModel().getCheckingUserId().observe(getViewLifecycleOwner(), pressed -> {
            EditText etIrctcIDUserIdField = (EditText) _$_findCachedViewById(R.id.etIrctcIDUserIdField);
            // Both controls are locked while the flag is true and unlocked when it becomes false.
            etIrctcIDUserIdField.setEnabled(!pressed);

            Button verifyButton = (Button) _$_findCachedViewById(R.id.verifyButtonIrctcIDchange);
            verifyButton.setEnabled(!pressed);
        });

        getViewModel().getVerificationType().observe(getViewLifecycleOwner(), state -> {
            // state is an Integer, so the null check comes before each unboxing comparison. For
            // example, state 1 sets fetching and userIdValid to true, and the first observer then
            // shows the success layout.
            if (state != null && state == this.stateVerified) {
                getViewModel().getFetching().setValue(true);
                getViewModel().getUserIdValid().setValue(true);

            } else if (state != null && state == this.stateRetry) {
                // State 2 enables phone resend only; state 3 below does the reverse for email.
                getViewModel().getEmailResendEnabled().postValue(false);
                getViewModel().getPhoneResendEnabled().postValue(true);

            } else if (state != null && state == this.stateProcessing) {
                getViewModel().getEmailResendEnabled().postValue(true);
                getViewModel().getPhoneResendEnabled().postValue(false);
            } else if (state != null && state == this.stateReset) {
                getViewModel().getFetching().setValue(false);
                getViewModel().getPhoneResendEnabled().setValue(false);
                getViewModel().getEmailResendEnabled().setValue(false);
            }
        });

        getViewModel().getUserIdError().observe(getViewLifecycleOwner(), pressed -> {
            TextView tvInvalidUserId = (TextView) _$_findCachedViewById(R.id.tv_invalid_user_id);
            // The error text is shown and the invalid layout made visible; a later false
            // userIdValid hides it again.
            tvInvalidUserId.setText(pressed);
            LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.layout_invalid_irctc_id);
            linearLayout.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Maps a view id to the view found for it, so repeated lookups skip findViewById.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    // Finds a view of the fragment's layout once and caches it by id.
    public View _$_findCachedViewById(int i) {
        // For example, a lookup before onCreateView returns null and caches nothing, so a later
        // call with the same id searches the view tree again.
        View view = this._$_findViewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            if (view == null) {
                return null;
            }
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
