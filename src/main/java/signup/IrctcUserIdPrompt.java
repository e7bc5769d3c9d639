/*
 * Inflates the prompt's view, pre-fills and locks the id field according to the flags, and wires
 * each button to the listener. Verify trims the id and checks it with the server using the stored
 * bearer token, showing the spinner and disabling the button until the reply. A valid reply
 * dismisses the prompt before onUserIdVerified. An invalid or failed reply leaves the prompt open
 * with an error on the field.
 */
package signup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.network.ApiClients;

import auth.TokenStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcUserIdValidationResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dialog content that asks for the IRCTC user id a booking is made with. The id is checked with
 * the server before the host takes it; a user without an id can open IRCTC sign-up, and one who
 * forgot it the forgot-id flow.
 */
public class IrctcUserIdPrompt {

    /**
     * Every outcome reaches the host through this listener; the prompt itself never closes or
     * shows a dialog.
     */
    public interface PromptListener {
        void onUserIdVerified(String userId, boolean allowExecute);

        void openSignupScreen();

        void dismissUserIdPrompt();

        void onPendingBookingRequested();

        void showForgotPasswordDialog(String userId);
    }

    public final View contentView;
    public final EditText userIdField;
    public final Button verifyButton;
    public final ProgressBar progressBar;
    public final PromptListener listener;

    public IrctcUserIdPrompt(Activity activity, String irctcUserId, Boolean forceSignUpOption, Boolean allowUserIdEdit, PromptListener listener) {
        this.listener = listener;
        // The view is inflated with no parent, so the host must place contentView in its own
        // dialog.
        contentView = LayoutInflater.from(activity).inflate(R.layout.irctc_user_id_prompt_layout, null, false);
        userIdField = contentView.findViewById(R.id.irctcUserIdPromptEditText);
        verifyButton = contentView.findViewById(R.id.irctcUserIdPromptVerifyButton);
        progressBar = contentView.findViewById(R.id.irctcUserIdPromptProgress);
        TextView signupButton = contentView.findViewById(R.id.irctcUserIdPromptSignupButton);
        TextView forgotButton = contentView.findViewById(R.id.irctcUserIdPromptForgotText);
        TextView cancelButton = contentView.findViewById(R.id.irctcUserIdPromptCancelText);

        // With id "abc" and allowUserIdEdit FALSE, the field is disabled, but a null
        // allowUserIdEdit leaves it editable because only an explicit FALSE locks it. With no id,
        // the field is always editable and the sign-up option always shows.
        if (irctcUserId != null) {
            userIdField.setText(irctcUserId);
        }
        // A known id that may not be edited can only be confirmed as it is.
        userIdField.setEnabled(irctcUserId == null || !Boolean.FALSE.equals(allowUserIdEdit));
        // Forcing the sign-up option shows it even when an id is already known.
        signupButton.setVisibility(irctcUserId == null || Boolean.TRUE.equals(forceSignUpOption) ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(View.GONE);

        // The field is read and trimmed at tap time, so edits made after construction are what
        // gets checked.
        verifyButton.setOnClickListener(v -> verify(userIdField.getText().toString().trim()));
        signupButton.setOnClickListener(v -> {
            // The prompt is dismissed before the sign-up screen is opened.
            listener.dismissUserIdPrompt();
            listener.openSignupScreen();
        });
        // The current id is passed as typed and trimmed, possibly empty, with no check made here.
        forgotButton.setOnClickListener(v -> listener.showForgotPasswordDialog(userIdField.getText().toString().trim()));
        cancelButton.setOnClickListener(v -> listener.dismissUserIdPrompt());
    }

    public final void verify(final String userId) {
        // An id that is empty after trimming stops here, so no request is sent.
        if (userId.isEmpty()) {
            userIdField.setError("Enter your IRCTC user id");
            return;
        }
        setVerifying(true);
        HashMap<String, String> headers = new HashMap<>();
        // This needs a signed-in user, because the header is built from the stored token's
        // access_token.
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class)
                .checkUserValidityForIrctc(userId, true, headers)
                .enqueue(new Callback<IrctcUserIdValidationResponse>() {
                    @Override
                    public void onResponse(Call<IrctcUserIdValidationResponse> call, Response<IrctcUserIdValidationResponse> response) {
                        // Both paths restore the spinner and button first, so the user can retry.
                        setVerifying(false);
                        // An HTTP error gives a null body, which counts as an invalid id rather
                        // than a failed request.
                        if (isValid(response.body())) {
                            // The prompt is dismissed before the host is told, and allowExecute is
                            // always true on this path.
                            listener.dismissUserIdPrompt();
                            listener.onUserIdVerified(userId, true);
                        } else {
                            userIdField.setError("This IRCTC user id is not valid");
                        }
                    }

                    @Override
                    public void onFailure(Call<IrctcUserIdValidationResponse> call, Throwable t) {
                        setVerifying(false);
                        userIdField.setError("Could not check the user id, please try again");
                    }
                });
    }

    /**
     * The status reads "valid#...": the id is accepted when it has at least four '#' parts, the
     * first is "1" and the second is not "0", as the journey form checks a saved id.
     */
    public static boolean isValid(IrctcUserIdValidationResponse body) {
        // A missing body or status means the id is not accepted.
        if (body == null || body.status == null) {
            return false;
        }
        String[] parts = body.status.split("#");
        // "1#ok#x#y" passes, "1#0#x#y" fails on its second part, and "1#ok#x" fails with only
        // three parts. split drops trailing empty parts, so "1#ok##" also fails.
        return parts.length >= 4 && parts[0].equalsIgnoreCase("1") && !parts[1].equalsIgnoreCase("0");
    }

    public final void setVerifying(boolean verifying) {
        progressBar.setVisibility(verifying ? View.VISIBLE : View.GONE);
        // Disabling the button keeps a second request from starting while one is running.
        verifyButton.setEnabled(!verifying);
    }
}
