package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.dialog.WelcomeOfferDialog;
import app.signin.ui.SignUpSignInBottomSheet;
import app.support.SessionManager;
import auth.TokenStore;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.onboarding.OnBoardingActivity;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Job 29: the user signs in with the one-time code sent to their phone, through the onboarding OTP screens. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest extends AppTestSupport {

    @Test
    public void signsInWithOneTimeCodeAndGoesHome() {
        OnBoardingActivity activity = signIn();
        assertNotNull(TokenStore.getToken().access_token);
        // The known user's details come back, so the onboarding ends and the home screen opens.
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(TeldeZaMainActivityV2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeSignsNobodyIn() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        assertTrue(waitFor(() -> activity.findViewById(R.id.phoneNumberEditText) != null));
        ((EditText) activity.findViewById(R.id.phoneNumberEditText)).setText(PHONE);
        ((CheckBox) activity.findViewById(R.id.privacy_policy_tnc_checkbox)).setChecked(true);
        activity.findViewById(R.id.getOtpButton).performClick();
        assertTrue(waitFor(() -> StubServer.get().codeSentTo(PHONE) != null
                && activity.findViewById(R.id.otpVerificationEditText) != null));
        String code = StubServer.get().codeSentTo(PHONE);
        EditText otp = activity.findViewById(R.id.otpVerificationEditText);
        otp.setText(code.equals("000000") ? "111111" : "000000");
        // The refused code is cleared from the field and nobody is signed in.
        assertTrue(waitFor(() -> otp.length() == 0));
        assertFalse(SessionManager.isLoggedIn());
    }

    @Test
    public void newUserSignedUpFromTheHomeSheetSeesTheWelcomeOffer() {
        // a fresh start, nobody signed in: the home offers its sign-in sheet
        TeldeZaMainActivityV2 home = homeFromSplash();
        assertTrue(waitFor(() -> sheet(home) != null && sheet(home).getView() != null
                && sheet(home).getView().findViewById(R.id.phoneNumberEditText) != null));
        View form = sheet(home).getView();
        String phone = "9123456780";
        ((EditText) form.findViewById(R.id.phoneNumberEditText)).setText(phone);
        ((CheckBox) form.findViewById(R.id.privacy_policy_tnc_checkbox)).setChecked(true);
        form.findViewById(R.id.getOtpButton).performClick();
        assertTrue(waitFor(() -> StubServer.get().codeSentTo(phone) != null && form.findViewById(R.id.otpVerificationEditText) != null));
        ((EditText) form.findViewById(R.id.otpVerificationEditText)).setText(StubServer.get().codeSentTo(phone));
        // a new account: the details step, then the sheet closes and the welcome offer of the remote config shows
        assertTrue(waitFor(() -> form.findViewById(R.id.submitButton) != null && form.findViewById(R.id.submitButton).isShown()));
        ((EditText) form.findViewById(R.id.passwordInput)).setText("Ravi Kumar");
        form.findViewById(R.id.submitButton).performClick();
        assertTrue(waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof WelcomeOfferDialog) return true;
            return false;
        }));
        assertTrue(SessionManager.isLoggedIn());
    }

    private static SignUpSignInBottomSheet sheet(TeldeZaMainActivityV2 home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignUpSignInBottomSheet) return (SignUpSignInBottomSheet) f;
        }
        return null;
    }
}
