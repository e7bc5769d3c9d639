package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.irctcBooking.irctcIdRecovery.IrctcIdRecoveryActivity;
import in.braneren.trainmanandroidapp.more.britenor.BriteNorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** IRCTC account jobs: link an IRCTC user id to the signed-in account (26), recover a forgotten IRCTC id (27). */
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
}
