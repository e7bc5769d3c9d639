/*
 * Covers sign-in with a one-time code sent to a phone. askCodeFromHome and sheet find the
 * SignUpSignInBottomSheet attached to home, enter a phone, tick the terms box and request a code.
 * StubServer records the code per phone, so the test can read it back and type it. The tests sign
 * in and expect the home screen, or enter a wrong code and expect a toast and no session. A third
 * signs up a new phone with name and email, then expects the welcome offer and a profile showing
 * the saved details.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dialog.WelcomeOfferDialog;
import app.signin.ui.SignUpSignInBottomSheet;
import app.support.SessionManager;
import auth.TokenStore;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.branerenUserLogin.userProfile.BranerenUserProfileActivity;
import in.braneren.trainmanandroidapp.onboarding.OnBoardingActivity;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Job 29: the user signs in with the one-time code sent to their phone, through the onboarding OTP screens. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest extends AppTestSupport {

    @Test
    public void signsInWithOneTimeCodeAndGoesHome() {
        OnBoardingActivity activity = signIn();
        // An access token in TokenStore shows the server accepted the code.
        assertNotNull(TokenStore.getToken().access_token);
        // The known user's details come back, so the onboarding ends and the home screen opens.
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(TeldeZaMainActivityV2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the app's start: home's profile icon, signed out, opens the sign-in sheet; the phone step sends a code. */
    private static View askCodeFromHome(TeldeZaMainActivityV2 home, String phone) {
        home.findViewById(R.id.iv_irctc_id).performClick();
        // Waiting for both the sheet and its phone field covers a sheet that is attached before
        // its layout is inflated.
        assertTrue(waitFor(() -> sheet(home) != null && sheet(home).requireView().findViewById(R.id.phoneNumberEditText) != null));
        View view = sheet(home).requireView();
        ((EditText) view.findViewById(R.id.phoneNumberEditText)).setText(phone);
        ((CheckBox) view.findViewById(R.id.privacy_policy_tnc_checkbox)).setChecked(true);
        view.findViewById(R.id.getOtpButton).performClick();
        // The code step counts as reached only when the server has recorded a code for this phone
        // and the code field exists in the same view.
        assertTrue(waitFor(() -> StubServer.get().codeSentTo(phone) != null && view.findViewById(R.id.otpVerificationEditText) != null));
        return view;
    }

    /**
     * Returns only a sheet whose view exists, so callers can call requireView without it throwing;
     * null means none is shown yet.
     */
    private static SignUpSignInBottomSheet sheet(TeldeZaMainActivityV2 home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignUpSignInBottomSheet && f.getView() != null) return (SignUpSignInBottomSheet) f;
        }
        return null;
    }

    @Test
    public void wrongCodeSaysSoAndSignsNobodyIn() {
        TeldeZaMainActivityV2 home = IrctcAccountJobTest.openHome();
        View sheet = askCodeFromHome(home, PHONE);
        String code = StubServer.get().codeSentTo(PHONE);
        EditText otp = sheet.findViewById(R.id.otpVerificationEditText);
        // Types a code that cannot match: "111111" if the server sent "000000", otherwise
        // "000000". No button is pressed, so the test relies on a full code being submitted as
        // soon as it is typed.
        otp.setText(code.equals("000000") ? "111111" : "000000");
        // The refused code is cleared from the field, the server's reason is shown and nobody is signed in.
        assertTrue(waitFor(() -> otp.length() == 0));
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertFalse(SessionManager.isLoggedIn());
    }

    @Test
    public void newUserSignsUpWithNameAndEmailAndSeesTheWelcomeOffer() {
        // a fresh start, nobody signed in: the home offers its sign-in sheet
        TeldeZaMainActivityV2 home = homeFromSplash();
        // On a fresh start the sheet opens by itself; unlike askCodeFromHome, no icon is tapped.
        assertTrue(waitFor(() -> sheet(home) != null && sheet(home).requireView().findViewById(R.id.phoneNumberEditText) != null));
        View form = sheet(home).requireView();
        String phone = "9123456780";
        ((EditText) form.findViewById(R.id.phoneNumberEditText)).setText(phone);
        ((CheckBox) form.findViewById(R.id.privacy_policy_tnc_checkbox)).setChecked(true);
        form.findViewById(R.id.getOtpButton).performClick();
        assertTrue(waitFor(() -> StubServer.get().codeSentTo(phone) != null && form.findViewById(R.id.otpVerificationEditText) != null));
        ((EditText) form.findViewById(R.id.otpVerificationEditText)).setText(StubServer.get().codeSentTo(phone));
        // A new user gets the details step: the name and email go each into its own field, no error shown yet.
        assertTrue(waitFor(() -> form.findViewById(R.id.submitButton) != null && form.findViewById(R.id.submitButton).isShown()));
        // The email error and title views start hidden. The two inputs are told apart by their
        // hints, since the full name goes into the field with the id passwordInput.
        assertEquals(View.GONE, form.findViewById(R.id.emailError).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.titleText).getVisibility());
        assertEquals("Full name", ((EditText) form.findViewById(R.id.passwordInput)).getHint().toString());
        assertEquals("Email", ((EditText) form.findViewById(R.id.emailInput)).getHint().toString());
        ((EditText) form.findViewById(R.id.passwordInput)).setText("Ravi Kumar");
        ((EditText) form.findViewById(R.id.emailInput)).setText("ravi@example.com");
        // Success is seen as a WelcomeOfferDialog attaching to home's fragment manager.
        form.findViewById(R.id.submitButton).performClick();
        // the sheet closes and the welcome offer of the remote config shows
        assertTrue(waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof WelcomeOfferDialog) return true;
            return false;
        }));
        assertTrue(SessionManager.isLoggedIn());

        // Signed in, the profile icon opens the profile, which shows what the server saved.
        home.findViewById(R.id.iv_irctc_id).performClick();
        // Once signed in, the same icon starts BranerenUserProfileActivity instead of opening the
        // sheet.
        assertTrue(waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BranerenUserProfileActivity.class.getName(), next.getComponent().getClassName());
        BranerenUserProfileActivity profile = Robolectric.buildActivity(BranerenUserProfileActivity.class, next).setup().get();
        TextView name = profile.findViewById(R.id.tvNameProfilePage);
        // The name arrives from the server later, so it is polled. The email is read directly
        // through emailRow once the name is shown.
        assertTrue(waitFor(() -> "Ravi Kumar".contentEquals(name.getText())));
        assertEquals("ravi@example.com", profile.emailRow.valueView.getText().toString());
    }
}
