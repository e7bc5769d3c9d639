/*
 * Checks the profile screen reached three ways: built directly while signed in, opened from the
 * home's app-bar icon, and opened from the profile deep link while signed out. Each test first
 * waits for the name field to fill, since the profile loads asynchronously, before acting on the
 * screen. Sign-out is confirmed through SessionManager, and the signed-out path completes the
 * sheet's phone-and-code sign-in using the code the test server recorded for the phone.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.model.DeepLinkRouter;
import app.support.SessionManager;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.branerenUserLogin.userProfile.BranerenUserProfileActivity;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Job 30: the signed-in user opens their profile from the home app bar, sees their details and logs out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest extends AppTestSupport {

    @Test
    public void showsProfileAndLogsOut() {
        signIn();
        // Built straight from an intent naming the activity, skipping the home; signIn above gives
        // it a session to load.
        BranerenUserProfileActivity profile = Robolectric.buildActivity(BranerenUserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BranerenUserProfileActivity.class)).setup().get();
        TextView name = profile.findViewById(R.id.tvNameProfilePage);
        assertTrue(waitFor(() -> "Asha Verma".contentEquals(name.getText())));
        // The phone row is checked with contains rather than equals, so text around the number
        // still passes.
        assertTrue(profile.phoneRow.valueView.getText().toString().contains(PHONE));

        profile.findViewById(R.id.signOutButtonProfile).performClick();
        // Signing out finishes the screen; the session check afterwards shows the logout reached
        // SessionManager.
        assertTrue(waitFor(profile::isFinishing));
        assertFalse(SessionManager.isLoggedIn());
    }

    @Test
    public void refusedEmailShowsWhy() {
        signIn();
        TeldeZaMainActivityV2 home = IrctcAccountJobTest.openHome();
        home.findViewById(R.id.iv_irctc_id).performClick();
        // Robolectric only records the started intent, so it is read from the home's shadow and
        // built into the profile activity by hand.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BranerenUserProfileActivity.class.getName(), next.getComponent().getClassName());
        BranerenUserProfileActivity profile = Robolectric.buildActivity(BranerenUserProfileActivity.class, next).setup().get();
        TextView name = profile.findViewById(R.id.tvNameProfilePage);
        assertTrue(waitFor(() -> "Asha Verma".contentEquals(name.getText())));

        // Edit mode is entered first so the email field can be changed; the address lacks a dot
        // after the @ and is refused on save, as the toast shows.
        profile.findViewById(R.id.btnEditProfilePage).performClick();
        profile.emailRow.editField.setText("asha@example");
        profile.findViewById(R.id.btnSaveChangesProfilePage).performClick();
        assertTrue(waitFor(() -> "Enter a valid email address".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void profileLinkSignsInThenShowsProfile() {
        // Signed out, the profile's link opens the profile with the sign-in sheet over it.
        Intent link = DeepLinkRouter.buildIntentForUrl("https://www.railapp.example/userprofile", RuntimeEnvironment.getApplication());
        // The router maps the profile URL to the profile activity even while signed out.
        assertEquals(BranerenUserProfileActivity.class.getName(), link.getComponent().getClassName());
        BranerenUserProfileActivity profile = Robolectric.buildActivity(BranerenUserProfileActivity.class, link).setup().get();
        // The sheet is a fragment whose view is made later, so the wait covers both its view and
        // its phone field.
        assertTrue(waitFor(() -> profile.signInSheet.getView() != null
                && profile.signInSheet.getView().findViewById(R.id.phoneNumberEditText) != null));
        View sheet = profile.signInSheet.getView();
        ((EditText) sheet.findViewById(R.id.phoneNumberEditText)).setText(PHONE);
        ((CheckBox) sheet.findViewById(R.id.privacy_policy_tnc_checkbox)).setChecked(true);
        sheet.findViewById(R.id.getOtpButton).performClick();
        // Asking for the code makes the test server record one for the phone, and the code field
        // appears; no submit tap follows, so entering the code is what completes sign-in here.
        assertTrue(waitFor(() -> StubServer.get().codeSentTo(PHONE) != null && sheet.findViewById(R.id.otpVerificationEditText) != null));
        ((EditText) sheet.findViewById(R.id.otpVerificationEditText)).setText(StubServer.get().codeSentTo(PHONE));
        // Once signed in through the sheet, the profile shows the user's details.
        TextView name = profile.findViewById(R.id.tvNameProfilePage);
        assertTrue(waitFor(() -> "Asha Verma".contentEquals(name.getText())));
    }
}
