package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.irctcBooking.irctcIdRecovery.IrctcIdRecoveryActivity;
import in.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen.IrctcSignupActivity;
import in.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen.IrctcSignupForm;
import signup.SignupOptions;
import in.braneren.trainmanandroidapp.more.britenor.BriteNorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** IRCTC account jobs: link an IRCTC user id to the signed-in account (26), recover a forgotten IRCTC id (27),
 * create an IRCTC account (28). */
@RunWith(RobolectricTestRunner.class)
public class IrctcAccountJobTest extends AppTestSupport {

    @Test
    public void linksVerifiedIrctcId() {
        signIn();
        BriteNorActivity activity = Robolectric.buildActivity(BriteNorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BriteNorActivity.class)).setup().get();
        RecyclerView accounts = activity.findViewById(R.id.accountsList);
        assertTrue(waitFor(() -> accounts.getAdapter().getItemCount() == 1));

        ((EditText) activity.findViewById(R.id.userIdInput)).setText("priya_s");
        activity.findViewById(R.id.submitButton).performClick();
        assertTrue(waitFor(() -> accounts.getAdapter().getItemCount() == 2));
        assertEquals("priya_s", IrctcJourneyPrefs.getValidIrctcId(activity));
    }

    @Test
    public void recoversForgottenIrctcId() {
        signIn();
        IrctcIdRecoveryActivity activity = Robolectric.buildActivity(IrctcIdRecoveryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IrctcIdRecoveryActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.irctcIdRecoveryContactField)).setText(PHONE);
        activity.findViewById(R.id.irctcIdRecoveryFormDOB).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "14-05-1990".contentEquals(((EditText) activity.findViewById(R.id.irctcIdRecoveryFormDOB)).getText())));

        Button proceed = activity.findViewById(R.id.irctcIdRecoveryFormProceedBtn);
        proceed.performClick();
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
        type(activity, R.id.securityQuestionIrctcSignup, SignupOptions.securityQuestions[0]);
        type(activity, R.id.securityAnswerIrctcSignupEditText, "Bruno");
        type(activity, R.id.firstNameIrctcSignupEditText, "Asha");
        type(activity, R.id.lastNameIrctcSignupEditText, "Verma");
        ((RadioButton) activity.findViewById(R.id.signupRadioButtonFemale)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.signupRadioButtonMaritalstatusUnmarried)).setChecked(true);
        activity.findViewById(R.id.etDateofbirthIrctcSignup).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> ((EditText) activity.findViewById(R.id.etDateofbirthIrctcSignup)).length() > 0));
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
        assertTrue(waitFor(activity::isFinishing));
        assertEquals("asha_travels", shadowOf(activity).getResultIntent().getStringExtra("EDIT_ACTIVITY_SIGNEDUP_USER_ID"));
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
