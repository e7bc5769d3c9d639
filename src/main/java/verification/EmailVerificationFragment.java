/*
 * A fragment that shows one of two messages, depending on whether emailVerifyPayload was set, and
 * a button that reports to the hosting UserInfoListener. The caller sets emailVerifyPayload and
 * emailId on the instance before the view is built, because onCreateView reads them only once. The
 * listener is taken from the host context on attach and cleared on detach, so a click after detach
 * does nothing.
 */
package verification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import in.braneren.trainmanandroidapp.R;

import signin.UserInfoListener;

/**
 * The sign-in screen's email step (state 104): opened from the email's link with its payload, or
 * with the address a verification mail went to. The account service that checks the payload is a
 * sign-in service and is not rebuilt (a stand-in step): the fragment keeps the payload and leads
 * on to the email and password sign-in.
 */
public class EmailVerificationFragment extends Fragment {

    /**
     * Read only in onCreateView, so setting it after the view exists leaves the message unchanged.
     */
    public String emailVerifyPayload;
    public String emailId;

    /**
     * Null when the host does not implement UserInfoListener; the click handler checks for that.
     */
    public UserInfoListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UserInfoListener) {
            listener = (UserInfoListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_verification, container, false);
        TextView message = view.findViewById(R.id.emailVerificationMessage);
        // A payload means the link was opened; otherwise the mail is still on its way to emailId.
        if (emailVerifyPayload != null) {
            message.setText(R.string.email_verification_link_opened);
        } else {
            // A null emailId still shows the sent message, with an empty address.
            message.setText(getString(R.string.email_verification_sent, emailId == null ? "" : emailId));
        }
        Button signInButton = view.findViewById(R.id.emailVerificationSignInButton);
        signInButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSignupStarted();
            }
        });
        return view;
    }
}
