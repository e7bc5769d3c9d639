/*
 * Covers the refer-and-earn screen reached from More while signed in. referFromMore signs in,
 * opens More, taps the refer button and returns the started intent, which each test builds into
 * the activity. One test waits for the code from the server, shares it and opens the status
 * screen, which closes with a toast when nobody has been referred. The other taps the terms link
 * while the referral data is still null and checks that nothing starts until the data arrives.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.refer.ReferAndEarnActivity;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.refer.ReferralsStatusActivity;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Refer and earn from More, signed in: the user's referral code from the server, shared as a link; the referral status. */
@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnJobTest extends AppTestSupport {

    @Test
    public void sharesTheReferralCode() {
        Intent intent = referFromMore();
        ReferAndEarnActivity refer = Robolectric.buildActivity(ReferAndEarnActivity.class, intent).setup().get();
        TextView code = refer.findViewById(R.id.referral_code_text_view);
        // The code arrives from the server asynchronously, so the text is awaited rather than read
        // at once.
        assertTrue(waitFor(() -> "ASHA1001".contentEquals(code.getText())));

        refer.findViewById(R.id.share_row_item_whatsapp).performClick();
        // The share row starts a plain ACTION_SEND whose text must contain the code; the assertion
        // message is that text.
        Intent share = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("ASHA1001"));

        // Nobody has joined with the code yet: the status screen says so and closes.
        refer.findViewById(R.id.see_referral_status_text_view).performClick();
        Intent statusIntent = shadowOf(refer).getNextStartedActivity();
        // With no referrals, the status activity finishes itself once loaded and tells the user
        // why in a toast.
        ReferralsStatusActivity status = Robolectric.buildActivity(ReferralsStatusActivity.class, statusIntent).setup().get();
        assertTrue(waitFor(status::isFinishing));
        assertEquals("You have not referred anyone yet", ShadowToast.getTextOfLatestToast());
    }

    /** Terms and conditions tapped while the referral details still load: nothing opens yet, and the screen stays. */
    @Test
    public void termsTappedWhileLoadingKeepsTheScreen() {
        Intent intent = referFromMore();
        // The screen is made, its request sent; the server's answer is not in yet.
        ActivityController<ReferAndEarnActivity> controller = Robolectric.buildActivity(ReferAndEarnActivity.class, intent).create();
        ReferAndEarnActivity refer = controller.get();
        assertNull(refer.getViewModel().getAboutData().getValue());
        // Clearing intents started earlier means a null below can only come from this tap having
        // started nothing.
        shadowOf(refer).clearNextStartedActivities();
        refer.findViewById(R.id.t_and_c_text_view).performClick();
        assertNull(shadowOf(refer).getNextStartedActivity());
        // Running the rest of the lifecycle lets the answer arrive; the code then filling in shows
        // the early tap left the screen working.
        controller.start().postCreate(null).resume().visible();
        TextView code = refer.findViewById(R.id.referral_code_text_view);
        assertTrue(waitFor(() -> "ASHA1001".contentEquals(code.getText())));
    }

    /** Signed in, home's More, then its refer button: the intent it starts. */
    private static Intent referFromMore() {
        signIn();
        TeldeZaMainActivityV2 home = SettingsJobTest.startHome().get();
        home.findViewById(R.id.moreOption).performClick();
        // The refer button belongs to the More view, so it is awaited before the tap, and the
        // intent it starts is returned.
        assertTrue(waitFor(() -> home.findViewById(R.id.referralButtonProfile) != null));
        home.findViewById(R.id.referralButtonProfile).performClick();
        return shadowOf(home).getNextStartedActivity();
    }
}
