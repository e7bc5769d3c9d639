package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import app.model.DeepLinkRouter;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rating the app: the rate-us link brings the home forward with the rating dialog; five stars lead on to the store;
 * signed in, the rating and comment go to the server. */
@RunWith(RobolectricTestRunner.class)
public class RateAppJobTest extends AppTestSupport {

    @Test
    public void givesFiveStarsThenOpensTheStore() {
        ActivityController<TeldeZaMainActivityV2> home = SettingsJobTest.startHome();
        home.newIntent(DeepLinkRouter.buildIntentForUrl("https://www.railapp.example/rate-us", home.get()));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.bookingFeedbackRatingBar)).setRating(5f);
        Button submit = dialog.findViewById(R.id.bookingFeedbackSubmitBtn);
        submit.performClick();
        waitFor(() -> "RATE US 5 STAR".contentEquals(submit.getText()));
        assertTrue(((TextView) dialog.findViewById(R.id.bookingFeedbackTitle)).getText().toString().contains("Play Store"));

        submit.performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=in.braneren.trainmanandroidapp", store.getDataString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void signedInLowRatingSendsTheComment() {
        signIn();
        ActivityController<TeldeZaMainActivityV2> home = SettingsJobTest.startHome();
        home.newIntent(DeepLinkRouter.buildIntentForUrl("https://www.railapp.example/rate-us", home.get()));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.bookingFeedbackRatingBar)).setRating(3f);
        ((EditText) dialog.findViewById(R.id.bookingFeedbackDescriptionET)).setText("Seat availability was stale");
        dialog.findViewById(R.id.bookingFeedbackSubmitBtn).performClick();

        assertTrue(waitFor(() -> !dialog.isShowing()));
        assertEquals("Thank you", ShadowToast.getTextOfLatestToast());
    }
}
