/*
 * Decides when to ask the user to rate the app, and shows that request as a custom dialog. Callers
 * use showRatingDialogIfDue or the variant that takes a title. Both check isRatingDue, a timer
 * kept in shared preferences, before the dialog is inflated. The submit button works in two
 * stages. The first press sends the star rating and any typed text to the feedback API. After a
 * top rating the same button is relabelled, and a second press opens the Play Store listing.
 * showRatingDialog sets the view fields, and every click or callback needs them to be set first.
 */
package app.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;

import app.network.ApiClients;
import fare.ApiJsonResponse;
import auth.TokenStore;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens to the buttons and rating bar of its own dialog, so one instance holds only the views of
 * the most recently shown dialog.
 */
public class AppRatingDialog implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {
    public RatingBar ratingBar;
    public EditText feedbackEditText;
    public Button submitButton;
    public ProgressBar submitProgress;
    public TextView titleView;
    public Dialog dialog;

    public View reviewContainer;
    /**
     * Picked at random from reviewTemplates each time the dialog is shown. It stays null if the
     * picked index fails the validity check, and then the copy box is never revealed.
     */
    public String reviewTemplate;
    /**
     * The submit button takes this label after a top rating. onClick compares against it to switch
     * from sending feedback to opening the store.
     */
    public String rateUsLabel = "RATE US 5 STAR";

    public String[] reviewTemplates = RemoteConfigStore.getPlayStoreReviewTemplates();

    public void showRatingDialog(Context activityContext, String titleText) {
        // Closes a dialog still on screen from an earlier call, so two prompts never stack.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(activityContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        RelativeLayout customDialogView = (RelativeLayout) LayoutInflater.from(activityContext).inflate(R.layout.booking_success_app_rater, null, false);
        ratingBar = (RatingBar) customDialogView.findViewById(R.id.bookingFeedbackRatingBar);
        TextView reviewTemplateTV = (TextView) customDialogView.findViewById(R.id.review_template_content);
        int randomNumberInRange = new Random().nextInt(reviewTemplates.length);
        if (BranerenUtils.isValidArrayIndex(reviewTemplates, randomNumberInRange))
            reviewTemplate = reviewTemplates[randomNumberInRange];
        reviewTemplateTV.setText(reviewTemplate);
        reviewContainer = customDialogView.findViewById(R.id.review_template_container);
        // Stays hidden until showThankYouWithReviewPrompt reveals it after a top rating.
        reviewContainer.setVisibility(View.GONE);
        TextView copyReviewTemplateTV = (TextView) customDialogView.findViewById(R.id.copy_review_template);
        copyReviewTemplateTV.setOnClickListener(this);
        feedbackEditText = (EditText) customDialogView.findViewById(R.id.bookingFeedbackDescriptionET);
        submitProgress = (ProgressBar) customDialogView.findViewById(R.id.avLoaderIrctcForgotPwForm);
        titleView = (TextView) customDialogView.findViewById(R.id.bookingFeedbackTitle);
        // Without a non-empty title, the title text from the layout stays.
        if (BranerenUtils.hasValue(titleText)) titleView.setText(titleText);

        ratingBar.setOnRatingBarChangeListener(this);
        Button notNowButton = (Button) customDialogView.findViewById(R.id.bookingFeedbackNotNowBtn);
        submitButton = (Button) customDialogView.findViewById(R.id.bookingFeedbackSubmitBtn);
        notNowButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        dialog.setContentView(customDialogView);
        // show can throw BadTokenException when the activity's window is no longer valid. It is
        // caught so the caller does not crash, and the prompt is simply not shown.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    /**
     * Returns true at most once per window. The window defaults to 30 days and becomes 90 after
     * the user taps the store button. The very first call only records the time and returns false.
     * With a 30-day window and a last record 31 days ago, it stores the current time and returns
     * true. With a last record 10 days ago, it returns false and leaves the record unchanged.
     */
    public final boolean isRatingDue() {
        SharedPreferences prefs = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        long deltaTime = prefs.getLong("TM_APP_RATING_SHOW_TIME_WINDOW", TimeUnit.DAYS.toMillis(30));
        long lastShownAt = prefs.getLong("TM_APP_RATING_LAST_LAUNCH", -1);
        if (lastShownAt != -1) {
            long delta = System.currentTimeMillis() - lastShownAt;
            if (delta < deltaTime) {
                return false;
            }
            prefs.edit().putLong("TM_APP_RATING_LAST_LAUNCH", System.currentTimeMillis()).apply();
            return true;
        }
//        first launch: only record the time, don't show yet
        prefs.edit().putLong("TM_APP_RATING_LAST_LAUNCH", System.currentTimeMillis()).apply();
        return false;
    }

    /**
     * Passes a null title so the layout's default heading is kept.
     */
    public boolean showRatingDialogIfDue(Activity activity) {
        return showRatingDialogWithTitleIfDue(activity, null);
    }

    /**
     * The return value tells the caller whether a dialog was attempted.
     */
    public boolean showRatingDialogWithTitleIfDue(Activity activity, String title) {
        if (isRatingDue()) {
            showRatingDialog(activity, title);
            return true;
        }
        return false;
    }

    /**
     * Expects the doubled score from submitFeedback2, so 10 means a full 5.0 on the bar. A score
     * of 10 shows the review prompt and keeps the dialog open. Any lower score thanks the user and
     * closes the dialog.
     */
    public final void handleRating(int rating) {
        if (rating >= 10) {
            showThankYouWithReviewPrompt();
        } else if (dialog != null) {
            ToastHelper.showToastOnClick("Thank you", null);
            dialog.dismiss();
        }
    }

    public final void submitFeedback2() {
        // Doubles the bar value to an integer, so 3.5 stars becomes 7 and 5.0 becomes 10. Zero
        // means no star was chosen.
        final int rating = (int) (ratingBar.getRating() * 2);
        if (rating <= 0) {
            ToastHelper.showToastOnClick("Please click on a star to rate", null);
            return;
        }
        ApiJsonResponse apiJsonResponse = new ApiJsonResponse();
        apiJsonResponse.setInt("rating", rating);
        // An empty text box is sent as a null description, not as an empty string.
        apiJsonResponse.setString("description", feedbackEditText.getText().toString().isEmpty() ? null : feedbackEditText.getText().toString());
        // Without a stored token nothing is sent, and the rating moves the dialog on as if the
        // submission had succeeded.
        if (TokenStore.getToken() != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
            BranerenRetrofitIrctcBookingApiInterface api = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
            Call<ApiJsonResponse> call = api.submitFeedback(headers, apiJsonResponse);
            // Hides the button while the request runs so it cannot be pressed twice. Both
            // callbacks show it again.
            showSubmitProgress();
            call.enqueue(new Callback<ApiJsonResponse>() {
                @Override
                public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                    showSubmitButton();
                    // Only 200 and 201 count as success. Any other status keeps the dialog open
                    // for another try.
                    if (response.code() == 200 || response.code() == 201) {
                        handleRating(rating);
                    } else {
                        ToastHelper.showToastOnClick("Unable to submit feedback, please try again", null);
                    }
                }

                @Override
                public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                    showSubmitButton();
                    ToastHelper.showToastOnClick("Unable to submit feedback, please try again", null);
                }
            });
        } else {
            handleRating(rating);
        }
    }

    public final void showSubmitProgress() {
        submitButton.setVisibility(View.GONE);
        submitProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The submit button's current label picks its action. "submit" (any case) sends the
        // feedback, while the rate-us label, set after a top rating, leads to the store.
        if (viewId == R.id.bookingFeedbackSubmitBtn) {
            RemoteConfigStore.markRatingButtonClicked();
            String bText = submitButton.getText().toString();
            if (bText.equalsIgnoreCase("submit")) {
                submitFeedback2();
            } else if (bText.equalsIgnoreCase(rateUsLabel)) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                try {
                    Context context = Braneren.getAppContext();
                    //push the next rating prompt out to 90 days
                    SharedPreferences prefs = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
                    prefs.edit().putLong("TM_APP_RATING_SHOW_TIME_WINDOW", TimeUnit.DAYS.toMillis(90)).apply();

                    // The market scheme needs a store app to handle it. Without one, startActivity
                    // throws ActivityNotFoundException and a toast explains it.
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context, not from an activity.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.braneren.trainmanandroidapp"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    ToastHelper.showToastOnClick("Sorry, App store not found on device", null);
                }
            }
        } else if (viewId == R.id.bookingFeedbackNotNowBtn) {
            if (dialog != null) dialog.dismiss();
        } else if (viewId == R.id.copy_review_template) {
            // Copies the template chosen for this dialog so the user can paste it into a store
            // review.
            BranerenUtils.copyToClipboard("REVIEW", reviewTemplate, "Thank you. You can paste the same review on play store", Braneren.getAppContext());
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // A rating of 3.0 or below shows the text box to ask for details, and a higher rating
        // hides it. Text typed earlier is still sent even when the box is hidden.
        if (rating <= 3.0f) {
            feedbackEditText.setVisibility(View.VISIBLE);
        } else {
            feedbackEditText.setVisibility(View.GONE);
        }
    }

    public final void showSubmitButton() {
        submitProgress.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Turns the same dialog into a store prompt instead of opening a new one. The label change is
     * what makes the next submit click open the store.
     */
    public final void showThankYouWithReviewPrompt() {
        feedbackEditText.setVisibility(View.GONE);
        ratingBar.setVisibility(View.GONE);
        titleView.setText(Html.fromHtml("Thank you.<br>Please give us a review on <b>Play Store</b>"));
        if (BranerenUtils.hasValue(reviewTemplate)) reviewContainer.setVisibility(View.VISIBLE);
        submitButton.setText(rateUsLabel);
    }

}
