/*
 * The constructor inflates the dialog's view once and routes its four tappable views into onClick,
 * so fields can be set before or after show builds the dialog around that view. A check goes
 * through verify: it cancels any earlier call, records the id in checkedUserId, shows progress and
 * enqueues the request with this object as the callback. onResponse and onFailure restore the
 * progress bar and button, then either hand the recorded id to the Listener or show an error. The
 * only in-flight request is the call field, which is shared by verify, dismiss and the callbacks.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import app.network.ApiClients;
import auth.TokenStore;
import signup.IrctcUserIdPrompt;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcUserIdValidationResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dialog in which the booking forms take the IRCTC user id a booking is made with. The id is
 * checked with the server; only an id the server accepts reaches the host. A user who forgot the
 * password, or has no IRCTC account, is handed on to the host's own dialogs.
 */
public class DisplayModule implements View.OnClickListener, Callback<IrctcUserIdValidationResponse> {

    /**
     * The dialog's calls on its host. The two booking forms name them differently: the fill form
     * overrides the first four names, the journey form the ones after them, which the first four
     * hand on to. Each does nothing unless the host overrides it.
     */
    public interface Listener {
        /**
         * The fill form receives this name. The default passes the same two values to
         * onUserIdVerified, so a journey form that overrides only the later names still gets the
         * result.
         */
        default void onIrctcIdVerified(String irctcId, boolean needsLogging) {
            onUserIdVerified(irctcId, needsLogging);
        }

        /**
         * By default the typed id, possibly empty, goes on to showForgotPasswordDialog.
         */
        default void onIrctcIdNeedsCaptcha(String userId) {
            showForgotPasswordDialog(userId);
        }

        /**
         * The default drops all three arguments and calls onConfirmDialog with FALSE, FALSE and
         * null.
         */
        default void onUserIdPromptRequested(Boolean forceSignUp, Boolean allowUserIdEdit, String irctcUserId) {
            onConfirmDialog(Boolean.FALSE, Boolean.FALSE, null);
        }

        /**
         * By default the message goes on to showToast unchanged.
         */
        default void showError(String errorMessage) {
            showToast(errorMessage);
        }

        default void onUserIdVerified(String userId, boolean allowExecute) {
        }

        default void showForgotPasswordDialog(String userId) {
        }

        default void onConfirmDialog(Boolean isLogin, Boolean isPassengerSelected, String whatsappNumberMessage) {
        }

        default void showToast(String errorMessage) {
        }
    }

    public final Context context;
    /**
     * True when the dialog was opened from the submit button: the host goes on with the booking
     * once the id is verified.
     */
    public final boolean executeAfterVerify;
    public final Listener listener;
    public final View rootView;
    public final EditText userIdField;
    public final TextView errorText;
    public final ProgressBar progressBar;
    public final Button verifyButton;
    /**
     * Stays null until show runs; dismiss checks for that.
     */
    public MaterialDialog dialog;
    /**
     * The request currently running, if any. verify and dismiss cancel it, so at most one reply is
     * awaited.
     */
    public Call<IrctcUserIdValidationResponse> call;
    /**
     * The id that was sent. The listener gets this value, not the field text, which the user may
     * have edited while the request ran.
     */
    public String checkedUserId;

    public DisplayModule(Context context, boolean executeAfterVerify, Listener listener) {
        this.context = context;
        this.executeAfterVerify = executeAfterVerify;
        this.listener = listener;
        // Inflated without a parent because customView in show attaches it to the dialog later.
        rootView = LayoutInflater.from(context).inflate(R.layout.irctc_user_id_dialog_layout, null, false);
        userIdField = rootView.findViewById(R.id.irctcUserIdDialogEditText);
        errorText = rootView.findViewById(R.id.irctcUserIdDialogErrorText);
        progressBar = rootView.findViewById(R.id.irctcUserIdDialogProgress);
        verifyButton = rootView.findViewById(R.id.irctcUserIdDialogVerifyButton);
        verifyButton.setOnClickListener(this);
        rootView.findViewById(R.id.irctcUserIdDialogForgotText).setOnClickListener(this);
        rootView.findViewById(R.id.irctcUserIdDialogSignupText).setOnClickListener(this);
        rootView.findViewById(R.id.irctcUserIdDialogCloseText).setOnClickListener(this);
        // The progress bar and the error stay hidden until a check starts or fails.
        progressBar.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
    }

    public void show(Activity activity) {
        // An outside touch never closes the dialog. Back closes it only when it was not opened
        // from the submit button.
        dialog = new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .customView(rootView, true)
                .canceledOnTouchOutside(false)
                .cancelable(!executeAfterVerify)
                .show();
    }

    public void showWithUserId(Activity activity, String userId) {
        show(activity);
        setUserId(userId);
    }

    public void setUserId(String userId) {
        // A null id becomes empty text. The cursor is placed after the last character, and any
        // earlier error is cleared.
        userIdField.setText(userId == null ? "" : userId);
        userIdField.setSelection(userIdField.getText().length());
        errorText.setVisibility(View.GONE);
    }

    /**
     * Takes the id the forgot-password flow confirmed and checks it at once.
     */
    public void confirmUserId(String userId) {
        setUserId(userId);
        // The field text is re-read and trimmed, so surrounding spaces in the given id are not
        // sent.
        verify(userIdField.getText().toString().trim());
    }

    public void dismiss() {
        // Cancelling sends the call to onFailure, which sees isCanceled and reports nothing.
        if (call != null) {
            call.cancel();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void cancel() {
        dismiss();
    }

    /**
     * userId must be non-null. An empty id shows the inline error and sends no request.
     */
    public final void verify(String userId) {
        if (userId.isEmpty()) {
            showInlineError(context.getString(R.string.valid_irctc_id_err));
            return;
        }
        if (call != null) {
            call.cancel();
        }
        checkedUserId = userId;
        errorText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // The button stays disabled until onResponse or onFailure enables it again.
        verifyButton.setEnabled(false);
        HashMap<String, String> headers = new HashMap<>();
        // Sends the stored access token as a Bearer header for the validity check.
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        call = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class)
                .checkUserValidityForIrctc(userId, true, headers);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<IrctcUserIdValidationResponse> call, Response<IrctcUserIdValidationResponse> response) {
        progressBar.setVisibility(View.GONE);
        verifyButton.setEnabled(true);
        // Retrofit's body is null on an HTTP error status. Whether a body counts as valid is
        // decided entirely by IrctcUserIdPrompt.isValid.
        if (IrctcUserIdPrompt.isValid(response.body())) {
            // The dialog stays open here; closing it is left to the host. executeAfterVerify is
            // passed as needsLogging.
            listener.onIrctcIdVerified(checkedUserId, executeAfterVerify);
        } else {
            showInlineError(context.getString(R.string.irctc_user_id_dialog_invalid));
        }
    }

    @Override
    public void onFailure(Call<IrctcUserIdValidationResponse> call, Throwable t) {
        progressBar.setVisibility(View.GONE);
        verifyButton.setEnabled(true);
        // Calls cancelled by dismiss or by a newer verify also land here. They reset the progress
        // bar and button but raise no error.
        if (!call.isCanceled()) {
            listener.showError(context.getString(R.string.irctc_user_id_dialog_failed));
        }
    }

    /**
     * The message stays visible until setUserId or the next verify hides it.
     */
    public final void showInlineError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The trimmed text is read once and shared by every branch.
        String userId = userIdField.getText().toString().trim();
        if (id == R.id.irctcUserIdDialogVerifyButton) {
            verify(userId);
        } else if (id == R.id.irctcUserIdDialogForgotText) {
            // The current text is handed on even when it is empty.
            listener.onIrctcIdNeedsCaptcha(userId);
        } else if (id == R.id.irctcUserIdDialogSignupText) {
            // Sign-up is forced and the id is editable. An empty id is passed as null.
            listener.onUserIdPromptRequested(Boolean.TRUE, Boolean.TRUE, userId.isEmpty() ? null : userId);
        } else if (id == R.id.irctcUserIdDialogCloseText) {
            dismiss();
        }
    }
}
