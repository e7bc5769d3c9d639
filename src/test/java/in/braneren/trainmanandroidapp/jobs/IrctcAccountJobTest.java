/*
 * Robolectric tests that drive the IRCTC account screens against StubServer and check what each
 * one shows. The flows covered are linking an id from the More tab, verifying an unverified id
 * through the code sheet (including after a rotation), recovering a forgotten id, and creating an
 * account. Every test calls signIn first and then works through real views: it clicks, types and
 * waits until an asserted condition holds. The helpers openHome and openLinking build the start-up
 * chain, shownIds and verifyStep read state back from the screen, and StubServer's recorded codes
 * tie the server side to what is typed.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.irctc.ChangeIrctcIdDialog;
import app.irctc.VerifyChangedIrctcIdFragment;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.SplashScreen;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.irctcBooking.irctcIdRecovery.IrctcIdRecoveryActivity;
import in.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen.IrctcSignupActivity;
import in.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen.IrctcSignupForm;
import signup.SignupOptions;
import in.braneren.trainmanandroidapp.more.britenor.BriteNorActivity;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** IRCTC account jobs: link an IRCTC user id to the signed-in account (26), recover a forgotten IRCTC id (27),
 * create an IRCTC account (28). */
@RunWith(RobolectricTestRunner.class)
public class IrctcAccountJobTest extends AppTestSupport {

    /** The app's start: the launcher splash, then the home it opens, each built with setup(). */
    static TeldeZaMainActivityV2 openHome() {
        // Robolectric records the intent the splash starts instead of launching it, so the test
        // waits until one has been recorded.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        // getNextStartedActivity consumes the recorded intent, which peek does not, and home is
        // built from that exact intent so it starts with whatever the splash passed.
        return Robolectric.buildActivity(TeldeZaMainActivityV2.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Home, More, "Link your IRCTC account". */
    private static BriteNorActivity openLinking() {
        TeldeZaMainActivityV2 home = openHome();
        home.findViewById(R.id.moreOption).performClick();
        // The More view's link entry exists only after the tab click is processed, hence the wait
        // before clicking it.
        assertTrue(waitFor(() -> home.findViewById(R.id.newBriteNorAccount) != null));
        home.findViewById(R.id.newBriteNorAccount).performClick();
        // The click only records an intent; its target is checked before the linking screen is
        // built from it by hand.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BriteNorActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BriteNorActivity.class, next).setup().get();
    }

    /** The ids the linked-accounts list shows. */
    private static List<String> shownIds(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // RecyclerView children are only the rows currently laid out, not every adapter item, so
        // an id scrolled out of view would not appear here.
        for (int i = 0; i < list.getChildCount(); i++) {
            ids.add(((TextView) list.getChildAt(i).findViewById(R.id.alreadyLinkedIrctcTV)).getText().toString());
        }
        return ids;
    }

    @Test
    public void linksVerifiedIrctcId() {
        signIn();
        BriteNorActivity activity = openLinking();
        RecyclerView accounts = activity.findViewById(R.id.accountsList);
        // The already linked id that the server seeds must load first, so later list checks start
        // from a known list.
        assertTrue(waitFor(() -> shownIds(accounts).contains("ashaverma")));

        // An id IRCTC does not know: its error is shown and nothing is left to verify.
        ((EditText) activity.findViewById(R.id.userIdInput)).setText("nobody_here");
        activity.findViewById(R.id.submitButton).performClick();
        assertTrue(waitFor(() -> "User ID nobody_here does not exist with IRCTC".equals(ShadowToast.getTextOfLatestToast())));
        // Running pending main-looper work commits any dialog the failed lookup might have opened
        // before the fragment check below.
        shadowOf(Looper.getMainLooper()).idle();
        // No ChangeIrctcIdDialog means the unknown id never reached the verification step.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ChangeIrctcIdDialog));

        ((EditText) activity.findViewById(R.id.userIdInput)).setText("priya_s");
        activity.findViewById(R.id.submitButton).performClick();
        assertTrue(waitFor(() -> shownIds(accounts).contains("priya_s")));
        assertEquals("IRCTC user ID priya_s linked successfully", ShadowToast.getTextOfLatestToast());
        // A successful link also stores the id as the valid id in the journey preferences.
        assertEquals("priya_s", IrctcJourneyPrefs.getValidIrctcId(activity));

        // An id already linked, in another case and with spaces: the server says so, and the list keeps one row for it.
        ((EditText) activity.findViewById(R.id.userIdInput)).setText("  ASHAVERMA ");
        activity.findViewById(R.id.submitButton).performClick();
        // The message names the id trimmed and lower-cased: "  ASHAVERMA " becomes ashaverma.
        assertTrue(waitFor(() -> "IRCTC user ID ashaverma is already linked to your account".equals(ShadowToast.getTextOfLatestToast())));
        // A second screen built from the same intent reads the list again, so the check covers the
        // stored links and not only the rows of the first screen.
        BriteNorActivity again = Robolectric.buildActivity(BriteNorActivity.class, activity.getIntent()).setup().get();
        RecyclerView reloaded = again.findViewById(R.id.accountsList);
        assertTrue(waitFor(() -> shownIds(reloaded).contains("priya_s")));
        // The count ignores case, so a second row that differs only in case would make it 2 and
        // fail.
        assertEquals(1, shownIds(reloaded).stream().filter("ashaverma"::equalsIgnoreCase).count());
    }

    @Test
    public void verifiesAnUnverifiedIdThenLinksIt() {
        signIn();
        BriteNorActivity activity = openLinking();
        RecyclerView accounts = activity.findViewById(R.id.accountsList);
        assertTrue(waitFor(() -> shownIds(accounts).contains("ashaverma")));

        // meena_t has verified neither its mobile nor its email: the verification sheet has IRCTC send a code to each.
        ((EditText) activity.findViewById(R.id.userIdInput)).setText("meena_t");
        activity.findViewById(R.id.submitButton).performClick();
        // All three must hold at once: the verify step has a view, and a code was recorded for
        // both the phone and the email.
        assertTrue(waitFor(() -> verifyStep(activity) != null && StubServer.get().codeSentTo("9822233344") != null
                && StubServer.get().codeSentTo("meena.t@example.com") != null));
        View sheet = verifyStep(activity).requireView();
        // The phone is masked down to its last four digits, so 9822233344 ends as XXXXXX3344.
        assertTrue(((TextView) sheet.findViewById(R.id.tv_verification_for_phone)).getText().toString().endsWith("XXXXXX3344"));
        assertTrue(((TextView) sheet.findViewById(R.id.tv_verification_for_email)).getText().toString().endsWith("m***@example.com"));
        ((EditText) sheet.findViewById(R.id.etIrctcrphoneotp)).setText(StubServer.get().codeSentTo("9822233344"));
        ((EditText) sheet.findViewById(R.id.etIrctcrmailotp)).setText(StubServer.get().codeSentTo("meena.t@example.com"));
        // Proceed becomes visible only after the typed codes are accepted.
        sheet.findViewById(R.id.buttonVerifyOtp).performClick();
        assertTrue(waitFor(() -> sheet.findViewById(R.id.buttonProceedOtp).getVisibility() == View.VISIBLE));

        sheet.findViewById(R.id.buttonProceedOtp).performClick();
        assertTrue(waitFor(() -> shownIds(accounts).contains("meena_t")));
        assertEquals("meena_t", IrctcJourneyPrefs.getValidIrctcId(activity));
    }

    @Test
    public void verificationSheetComesBackAfterRotation() {
        signIn();
        // Keeping the ActivityController makes recreate() available, since openLinking returns
        // just the activity, whose intent is reused here.
        ActivityController<BriteNorActivity> screen = Robolectric.buildActivity(BriteNorActivity.class, openLinking().getIntent()).setup();
        assertTrue(waitFor(() -> shownIds(screen.get().findViewById(R.id.accountsList)).contains("ashaverma")));
        // rkumar88 has verified its mobile but not its email.
        ((EditText) screen.get().findViewById(R.id.userIdInput)).setText("rkumar88");
        screen.get().findViewById(R.id.submitButton).performClick();
        // Only an email code is awaited, because this id has already verified its mobile.
        assertTrue(waitFor(() -> verifyStep(screen.get()) != null && StubServer.get().codeSentTo("rajesh.k@example.com") != null));

        // The device turns while the sheet is open: the screen and its sheet are built again, still at the verify step.
        BriteNorActivity turned = screen.recreate().get();
        assertTrue(waitFor(() -> verifyStep(turned) != null));
        View sheet = verifyStep(turned).requireView();
        assertTrue(((TextView) sheet.findViewById(R.id.tv_verification_for_email)).getText().toString().endsWith("r***@example.com"));
        ((EditText) sheet.findViewById(R.id.etIrctcrmailotp)).setText(StubServer.get().codeSentTo("rajesh.k@example.com"));
        sheet.findViewById(R.id.buttonVerifyOtp).performClick();
        assertTrue(waitFor(() -> sheet.findViewById(R.id.buttonProceedOtp).getVisibility() == View.VISIBLE));
        // The rebuilt screen hears the verified id (what it then does with it is its own), and the sheet closes.
        sheet.findViewById(R.id.buttonProceedOtp).performClick();
        // Success is judged only by the dialog being removed from the rebuilt screen's fragments.
        assertTrue(waitFor(() -> turned.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ChangeIrctcIdDialog)));
    }

    /**
     * The verify step lives in the child fragment manager of ChangeIrctcIdDialog. Only a child
     * whose view exists is returned, so callers can requireView. The result is null while the step
     * has no view or no such dialog is open.
     */
    private static VerifyChangedIrctcIdFragment verifyStep(BriteNorActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChangeIrctcIdDialog) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof VerifyChangedIrctcIdFragment && child.getView() != null) return (VerifyChangedIrctcIdFragment) child;
                }
            }
        }
        return null;
    }

    @Test
    public void recoversForgottenIrctcId() {
        signIn();
        // Started directly with an explicit intent rather than through the menus.
        IrctcIdRecoveryActivity activity = Robolectric.buildActivity(IrctcIdRecoveryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IrctcIdRecoveryActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.irctcIdRecoveryContactField)).setText(PHONE);
        activity.findViewById(R.id.irctcIdRecoveryFormDOB).performClick();
        // Clicking the date field shows a DatePickerDialog, taken as the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 4 is May and the field reads 14-05-1990 in
        // day-month-year order.
        picker.updateDate(1990, 4, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "14-05-1990".contentEquals(((EditText) activity.findViewById(R.id.irctcIdRecoveryFormDOB)).getText())));

        Button proceed = activity.findViewById(R.id.irctcIdRecoveryFormProceedBtn);
        proceed.performClick();
        // The proceed button's own text turning to DONE is the only sign of success checked.
        assertTrue(waitFor(() -> "DONE".contentEquals(proceed.getText())));
    }

    @Test
    public void createsIrctcAccount() {
        signIn();
        IrctcSignupActivity activity = Robolectric.buildActivity(IrctcSignupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IrctcSignupActivity.class)).setup().get();
        type(activity, R.id.userNameIrctcSignupEditText, "asha_travels");
        type(activity, R.id.passwordIrctcSignupEditText, "Secret123");
        type(activity, R.id.confirmPasswordIrctcSignupEditText, "Secret123");
        // The first of SignupOptions' security questions is typed, so the value is one the form
        // offers.
        type(activity, R.id.securityQuestionIrctcSignup, SignupOptions.securityQuestions[0]);
        type(activity, R.id.securityAnswerIrctcSignupEditText, "Bruno");
        type(activity, R.id.firstNameIrctcSignupEditText, "Asha");
        type(activity, R.id.lastNameIrctcSignupEditText, "Verma");
        ((RadioButton) activity.findViewById(R.id.signupRadioButtonFemale)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.signupRadioButtonMaritalstatusUnmarried)).setChecked(true);
        // The date-of-birth dialog is accepted with its default date, so the wait below asks only
        // for a non-empty field.
        activity.findViewById(R.id.etDateofbirthIrctcSignup).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> ((EditText) activity.findViewById(R.id.etDateofbirthIrctcSignup)).length() > 0));
        // The third entry of the form's own occupation list is typed, keeping the value among its
        // choices.
        type(activity, R.id.chooseOccupationIrctcSignup, IrctcSignupForm.occupations[2]);
        type(activity, R.id.emailIrctcSignupEditText, "asha@example.com");
        type(activity, R.id.phoneIrctcSignupEditText, PHONE);
        type(activity, R.id.addressIrctcSignupEditText, "12 MG Road");
        type(activity, R.id.pinCodeIrctcSignupEditText, "110001");
        type(activity, R.id.cityIrctcSignupEditText, "New Delhi");
        type(activity, R.id.stateIrctcSignupEditText, "Delhi");
        type(activity, R.id.postOfficeIrctcSignupEditText, "Connaught Place");
        ((CheckBox) activity.findViewById(R.id.irctc_signup_office_address_same_checkbox)).setChecked(true);

        activity.findViewById(R.id.signupIrctcMainButton).performClick();
        // A successful signup finishes the activity, and its result intent carries the new user
        // id.
        assertTrue(waitFor(activity::isFinishing));
        assertEquals("asha_travels", shadowOf(activity).getResultIntent().getStringExtra("EDIT_ACTIVITY_SIGNEDUP_USER_ID"));
    }

    /**
     * type casts the view found by id to EditText, so an id for any other view type throws
     * ClassCastException.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
