/*
 * Builds the dialog's view once in the constructor and acts as click listener for its three
 * actions; the caller shows rootView in a dialog of its own. Each tap first asks the listener to
 * dismiss the dialog and then reports the choice. Only the proceed action can log an event. Beyond
 * its final fields, the helper keeps no state.
 */
package app.irctc.signup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;

/**
 * Content of the dialog shown before a booking goes on: it asks whether the user has an IRCTC
 * account and offers to continue, to create one or to recover the user ID. Each choice is handed to
 * the listener, which also closes the dialog.
 */
public final class SignupDialogHelper implements View.OnClickListener {

    public interface Listener {
        void onSignedUp();

        void onIrctcSignUpTapped();

        void onForgotIrctcIdTapped();

        void dismissConfirmDialog();
    }

    public final View rootView;
    public final Listener listener;
    public final boolean logEventOnProceed;

    public SignupDialogHelper(Context context, String whatsappNotificationMessage, Boolean logEventOnProceed,
                              Boolean isSignedUp, Listener listener) {
        this.listener = listener;
        // The nullable Boolean flags count as set only when equal to TRUE; null and false both
        // mean off.
        this.logEventOnProceed = Boolean.TRUE.equals(logEventOnProceed);
        // Inflated without a parent, so the root's layout parameters are decided by whatever
        // container the caller adds it to.
        rootView = LayoutInflater.from(context).inflate(R.layout.irctc_signup_confirm_dialog, null, false);

        TextView messageText = rootView.findViewById(R.id.signupConfirmMessage);
        // A blank message hides its text view entirely instead of leaving an empty line.
        if (BranerenUtils.hasValue(whatsappNotificationMessage)) {
            messageText.setText(whatsappNotificationMessage);
        } else {
            messageText.setVisibility(View.GONE);
        }

        Button proceedButton = rootView.findViewById(R.id.signupConfirmProceed);
        Button createAccountButton = rootView.findViewById(R.id.signupConfirmCreateAccount);
        TextView forgotIdText = rootView.findViewById(R.id.signupConfirmForgotId);
        proceedButton.setOnClickListener(this);
        createAccountButton.setOnClickListener(this);
        forgotIdText.setOnClickListener(this);
        // An account holder is not offered to create another one.
        if (Boolean.TRUE.equals(isSignedUp)) {
            createAccountButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The view id picks the action, and a click from any other view does nothing. On proceed,
        // the event is logged before the dismiss and the signed-up callback.
        if (id == R.id.signupConfirmProceed) {
            if (logEventOnProceed) {
                BranerenUtils.logEvent("irctc_account_confirmed");
            }
            listener.dismissConfirmDialog();
            listener.onSignedUp();
        } else if (id == R.id.signupConfirmCreateAccount) {
            listener.dismissConfirmDialog();
            listener.onIrctcSignUpTapped();
        } else if (id == R.id.signupConfirmForgotId) {
            listener.dismissConfirmDialog();
            listener.onForgotIrctcIdTapped();
        }
    }
}
