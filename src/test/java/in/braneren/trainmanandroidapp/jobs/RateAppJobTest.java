/*
 * Tests the rating dialog that the rate-us deep link raises on a home that is already running, and
 * the review sheet opened from the PNR page's rating card. The dialog is taken as the latest one
 * shown: five stars turn its submit button into a store link, while a lower rating with a comment,
 * when signed in, is sent and closes the dialog. The last test checks that the review sheet, added
 * under the tag "tag", is restored after the activity is recreated.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import app.databinding.FragmentTrainBridaVioV2Binding;
import app.model.DeepLinkRouter;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;
import in.braneren.trainmanandroidapp.userReview.UserReviewBottomSheetFragment;
import in.braneren.trainmanandroidapp.zalteBexV2.ZalteBexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        // The link is delivered through newIntent to the running home rather than by starting a
        // new one, so it is the home's new-intent handling that shows the dialog.
        home.newIntent(DeepLinkRouter.buildIntentForUrl("https://www.railapp.example/rate-us", home.get()));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.bookingFeedbackRatingBar)).setRating(5f);
        Button submit = dialog.findViewById(R.id.bookingFeedbackSubmitBtn);
        // The first tap with five stars turns the button's text and the title into the store
        // prompt; a second tap on the same button starts the store.
        submit.performClick();
        waitFor(() -> "RATE US 5 STAR".contentEquals(submit.getText()));
        assertTrue(((TextView) dialog.findViewById(R.id.bookingFeedbackTitle)).getText().toString().contains("Play Store"));

        submit.performClick();
        // The store intent is read from the application's shadow rather than the activity's, and
        // it must use the market scheme with the app's package id.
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

    /** Stars given on the PNR page's rating card open the review sheet, which stays open when the screen turns. */
    @Test
    public void reviewSheetFromThePnrPageSurvivesTurningTheScreen() throws Exception {
        // Same form steps as PnrStatusJobTest.startPnrPage, but the controller is kept so the
        // activity can be recreated later.
        ZalteBexActivity form = Robolectric.buildActivity(ZalteBexActivity.class, new Intent()).setup().get();
        form.binding.sectionBottom.inputField.setText("2341567890");
        form.binding.sectionBottom.resultsLayout.performClick();
        ActivityController<TrainPnrDetailActivityV2> page =
                Robolectric.buildActivity(TrainPnrDetailActivityV2.class, shadowOf(form).getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> page.get().getSupportFragmentManager().findFragmentByTag("f0") != null));
        FragmentTrainBridaVioV2Binding views = (FragmentTrainBridaVioV2Binding)
                PnrStatusJobTest.field(page.get().getSupportFragmentManager().findFragmentByTag("f0"), "fragmentTrainBridaVioV2Binding");
        // Setting the card's rating alone opens the review sheet under the tag "tag".
        views.feedbackLayout.ratingBar.setRating(2f);
        assertTrue(waitFor(() -> page.get().getSupportFragmentManager().findFragmentByTag("tag") instanceof UserReviewBottomSheetFragment));

        // recreate tears the activity down and builds a new one from its saved state; page.get()
        // then returns the new instance, so the sheet is looked up again and must have a view.
        page.recreate();
        assertTrue(waitFor(() -> page.get().getSupportFragmentManager().findFragmentByTag("tag") instanceof UserReviewBottomSheetFragment));
        assertNotNull(page.get().getSupportFragmentManager().findFragmentByTag("tag").getView());
    }
}
