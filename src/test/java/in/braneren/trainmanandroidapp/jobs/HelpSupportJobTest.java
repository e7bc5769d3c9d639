/*
 * Checks help and support reached from the home screen. The first test follows More to the FAQ
 * screen and waits for the server's FAQ rows. It then goes on to the support form and checks that
 * submitting starts a chooser wrapping an ACTION_SEND mail whose body begins with the typed query.
 * The second test taps the support tab and checks the care number and mail shown in the sheet that
 * opens. Robolectric records started activities without launching them, so each next screen is
 * taken from the shadow's queue and built with setup().
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.helpAndSupport.BranerenBookingFAQActivity;
import in.braneren.trainmanandroidapp.irctcBooking.helpAndSupport.BranerenHelpAndSupport;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Help and support from More: the booking FAQ from the server, then the support form that mails a query. */
@RunWith(RobolectricTestRunner.class)
public class HelpSupportJobTest extends AppTestSupport {

    @Test
    public void readsFaqThenMailsAQuery() {
        TeldeZaMainActivityV2 home = SettingsJobTest.startHome().get();
        home.findViewById(R.id.moreOption).performClick();
        // The More page's content appears only after the click, so the button is looked up once it
        // exists.
        assertTrue(waitFor(() -> home.findViewById(R.id.helpSupportButtonProfile) != null));
        home.findViewById(R.id.helpSupportButtonProfile).performClick();
        Intent faqIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(BranerenBookingFAQActivity.class.getName(), faqIntent.getComponent().getClassName());

        BranerenBookingFAQActivity faq = Robolectric.buildActivity(BranerenBookingFAQActivity.class, faqIntent).setup().get();
        RecyclerView list = faq.findViewById(R.id.bookingFaqList);
        // getChildCount counts laid-out rows, so three means all FAQ entries from the server are
        // bound and shown.
        assertTrue(waitFor(() -> list.getChildCount() == 3));
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.faqItemQuestionTV)).getText().toString().startsWith("How do I book"));

        faq.findViewById(R.id.bookingFaqContactButton).performClick();
        Intent supportIntent = shadowOf(faq).getNextStartedActivity();
        BranerenHelpAndSupport support = Robolectric.buildActivity(BranerenHelpAndSupport.class, supportIntent).setup().get();
        ((EditText) support.findViewById(R.id.helpSupportMessageEditText)).setText("Refund not received");
        support.findViewById(R.id.helpSupportSubmitQueryButton).performClick();
        // The form starts a chooser, and the actual mail intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(support).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Refund not received"));
    }

    @Test
    public void supportTabOffersTheCareNumberAndMail() {
        TeldeZaMainActivityV2 home = SettingsJobTest.startHome().get();
        home.findViewById(R.id.support).performClick();
        // The sheet shows up as a dialog some time after the tap. getLatestDialog can be null or
        // an older dialog until then.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("9000000000", ((TextView) sheet.findViewById(R.id.tv_phone_no)).getText().toString());
        assertEquals("booking@mail.example", ((TextView) sheet.findViewById(R.id.tv_email)).getText().toString());
    }
}
