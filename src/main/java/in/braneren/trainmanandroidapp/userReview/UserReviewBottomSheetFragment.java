/*
 * Shows a bottom-sheet dialog that asks for a 1–5 star rating, adapts its text, image and inputs
 * to the stars chosen, and sends the result. Dialog text and the list of feedback chips come from
 * a JSON config read in onCreateView, which also builds the chip list. onViewCreated then wires
 * the rating bar and the close and submit buttons. For 1–3 stars, hitApiUserFeedback posts through
 * UserReviewViewModel only when at least one chip is picked or the comment is longer than three
 * characters; 4–5 stars open the app store page and post with an empty comment. A successful
 * response switches the sheet to a thank-you state through feedbackSubmitted, and after that the
 * submit button only dismisses the sheet.
 */
package in.braneren.trainmanandroidapp.userReview;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UserReviewBottomSheetBinding;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import hu.Lambda;

import app.support.DateTimeUtils;
import app.support.ToastHelper;
import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dagger.android.support.AndroidSupportInjection;

import kotlin.Unit;

/**
 * Acts as its own chip-click listener: FeedbackOptionsAdapter calls back onFeedbackOptionClick,
 * which edits feedbackOptionSelectedByUser.
 */
public final class UserReviewBottomSheetFragment extends BottomSheetDialogFragment implements OnFeedbackOptionClickListener {
    public static final int $stable = 8;
    /**
     * Set in onCreateView. Each access below checks it and throws an uninitialized-property
     * exception while it is still null, so no method that touches the views may run before view
     * creation.
     */
    private UserReviewBottomSheetBinding binding;
    /**
     * Becomes true only in feedbackSubmitted. After that the submit handler skips the store branch
     * and simply dismisses the sheet.
     */
    private boolean isReviewSubmitted;
    /**
     * Set on the first hitApiUserFeedback call and not cleared anywhere here, so one instance
     * posts at most one review.
     */
    private boolean isReviewPosting;
    private UserReviewViewModel userReviewViewModel;
    /**
     * Maps view ids to views already found under getView(). It is filled lazily by
     * _$_findCachedViewById.
     */
    public Map<Integer, View> _$_findViewCache;
    /**
     * Chips the user has toggled on. The list is created empty in onViewCreated and sent as it
     * stands in the review request.
     */
    private ArrayList<String> feedbackOptionSelectedByUser;
    /**
     * Chip labels from the config. It stays null when the config has no options list.
     */
    private ArrayList<String> feedbackOptions;
    /**
     * Android ID of the device, or an empty string when it cannot be read. It is sent as the
     * device identifier in every review request.
     */
    private final String device_id;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Null when the no-arg constructor is used, as when the framework recreates the fragment, so
     * feedbackSubmitted checks it before calling it.
     */
    private OnFeedbackSubmitted onFeedbackSubmitted;
    /**
     * Starts with the class defaults and is replaced only when the remote JSON is non-empty.
     */
    private UserReviewRemoteConfig userReviewRemoteConfig = new UserReviewRemoteConfig();

    /**
     * No-arg constructor that the framework uses to recreate the fragment. It leaves the submit
     * callback unset.
     */
    public UserReviewBottomSheetFragment() {
        this._$_findViewCache = new LinkedHashMap();
        this.device_id = readAndroidId();
    }

    /**
     * Reads Settings.Secure ANDROID_ID through the app-wide context, so it does not depend on the
     * fragment being attached. A null value or any exception gives an empty string.
     */
    private static String readAndroidId() {
        try {
            String androidId = Settings.Secure.getString(Braneren.getAppContext().getContentResolver(), "android_id");
            return androidId != null ? androidId : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads the device ID the same way readAndroidId does, but inline. For a null ID the not-null
     * check throws a NullPointerException, which the catch turns into an empty string, so both
     * constructors end with the same value.
     */
    public UserReviewBottomSheetFragment(@NotNull OnFeedbackSubmitted onFeedbackSubmitted) {
        Intrinsics.checkNotNullParameter(onFeedbackSubmitted, "onFeedbackSubmitted");
        this._$_findViewCache = new LinkedHashMap();
        this.onFeedbackSubmitted = onFeedbackSubmitted;
        String androidId;
        try {
            androidId = Settings.Secure.getString(Braneren.getAppContext().getContentResolver(), "android_id");
            Intrinsics.checkNotNullExpressionValue(androidId, "{\n        Settings.Secur\u2026NDROID_ID\n        )\n    }");
        } catch (Exception e) {
            androidId = "";
        }
        this.device_id = androidId;
    }

    public final OnFeedbackSubmitted getOnFeedbackSubmitted() {
        return this.onFeedbackSubmitted;
    }

    public final void setOnFeedbackSubmitted(OnFeedbackSubmitted onFeedbackSubmitted) {
        Intrinsics.checkNotNullParameter(onFeedbackSubmitted, "<set-?>");
        this.onFeedbackSubmitted = onFeedbackSubmitted;
    }

    public final String getDevice_id() {
        return this.device_id;
    }

    /**
     * Throws when injection has not run yet, so calling it before onCreate fails loudly instead of
     * returning null.
     */
    public final ViewModelProvider.Factory getViewModelFactory$app_release() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        return null;
    }

    public final void setViewModelFactory$app_release(ViewModelProvider.Factory viewModelFactory) {
        Intrinsics.checkNotNullParameter(viewModelFactory, "<set-?>");
        this.viewModelFactory = viewModelFactory;
    }

    /**
     * Drops every cached view, so later lookups search the current view tree again.
     */
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Looks the id up in the cache first; on a miss it searches the current root view and stores
     * the hit. It returns null when the view is not created yet or the id is not under it. Misses
     * are not cached, so a later call searches again.
     */
    public View _$_findCachedViewById(int viewId) {
        Map<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            if (view == null) {
                return null;
            }
            cache.put(viewId, view);
        }
        return view;
    }

    /**
     * Called from the rating bar listener with the rating cut to an int, e.g. 3.5 becomes 3. The
     * first switch picks the reaction image. Any value outside 1–5, such as 0, hides the chips and
     * the comment box and shows the neutral star image. The second switch sets the subtitle, input
     * visibility and button text; it has no default, so for 0 the subtitle and button text keep
     * their previous values.
     */
    private final void updateUIAccordingToStars(int rating) {
        UserReviewBottomSheetBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        // Every call resets the button to the disabled background; the enabled state is set
        // separately for 4 and 5 stars.
        viewBinding.submitButton.setBackgroundResource(R.drawable.feedback_disable_button);
        int sourceImage;
        switch(rating) {
            case 1:
                sourceImage = R.drawable.ic_1_star_react;
                break;
            case 2:
                sourceImage = R.drawable.ic_2_star_react;
                break;
            case 3:
                sourceImage = R.drawable.ic_3_star_react;
                break;
            case 4:
                sourceImage = R.drawable.ic_4_star_react;
                break;
            case 5:
                sourceImage = R.drawable.ic_5_star_react;
                break;
            default:
                viewBinding = this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding = null;
                }

                viewBinding.feedbackOptionsList.setVisibility(View.GONE);
                viewBinding = this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding = null;
                }

                viewBinding.commentInput.setVisibility(View.GONE);
                sourceImage = R.drawable.ic_star_rating;
        }

        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        // One drawable is set for every branch; the switch above only chooses the resource id.
        viewBinding.reactionImage.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), sourceImage));
        UserReviewBottomSheetBinding starBinding;
        // Ratings 1 to 3 reveal the chip list and the comment box and keep the plain submit label,
        // so the user can explain the low score.
        switch(rating) {
            case 1:
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.subtitleText.setText((CharSequence)this.userReviewRemoteConfig.getOneStarSubtitle());
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.feedbackOptionsList.setVisibility(View.VISIBLE);
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.commentInput.setVisibility(View.VISIBLE);
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.submitButton.setText((CharSequence)this.getString(R.string.submit));
                break;
            case 2:
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.subtitleText.setText((CharSequence)this.userReviewRemoteConfig.getTwoStarSubtitle());
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.feedbackOptionsList.setVisibility(View.VISIBLE);
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.commentInput.setVisibility(View.VISIBLE);
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.submitButton.setText((CharSequence)this.getString(R.string.submit));
                break;
            case 3:
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.subtitleText.setText((CharSequence)this.userReviewRemoteConfig.getThreeStarSubtitle());
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.feedbackOptionsList.setVisibility(View.VISIBLE);
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.commentInput.setVisibility(View.VISIBLE);
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.submitButton.setText((CharSequence)this.getString(R.string.submit));
                break;
            // Ratings 4 and 5 hide the inputs and relabel the button as a store prompt. The submit
            // handler sends these users to the store because their int rating is above 3.
            case 4:
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.subtitleText.setText((CharSequence)this.userReviewRemoteConfig.getFourStarSubtitle());
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.feedbackOptionsList.setVisibility(View.GONE);
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.commentInput.setVisibility(View.GONE);
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.submitButton.setText((CharSequence)this.getString(R.string.rate_us_on_the_playstore));
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                // Made clickable and focusable for the store prompt; the 1–3 star branches leave
                // these states unchanged.
                starBinding.submitButton.setEnabled(true);
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.submitButton.setFocusable(true);
                break;
            case 5:
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.subtitleText.setText((CharSequence)this.userReviewRemoteConfig.getFiveStarSubtitle());
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.feedbackOptionsList.setVisibility(View.GONE);
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.commentInput.setVisibility(View.GONE);
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.submitButton.setText((CharSequence)this.getString(R.string.rate_us_on_the_playstore));
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.submitButton.setEnabled(true);
                starBinding = this.binding;
                if (starBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    starBinding = null;
                }

                starBinding.submitButton.setFocusable(true);
        }

    }

    /**
     * Runs once the server reports success. It turns the sheet into its thank-you state, stores a
     * local record of the rating, notifies the caller and logs analytics. Because
     * isReviewSubmitted is set first, the next submit tap just dismisses the sheet.
     */
    private final void feedbackSubmitted() {
        this.isReviewSubmitted = true;
        UserReviewBottomSheetBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        viewBinding.submitButton.setText((CharSequence)this.getString(R.string.got_it));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        viewBinding.titleText.setText((CharSequence)this.getString(R.string.thanks_for_your_feedback));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        viewBinding.subtitleText.setText((CharSequence)this.getString(R.string.we_re_on_a_continuous_journey_to_enhance_your_overall_experience));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        viewBinding.reactionImage.setImageDrawable(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_thanks_for_feedback));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        viewBinding.ratingBar.setVisibility(View.GONE);
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        viewBinding.commentInput.setVisibility(View.GONE);
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        viewBinding.feedbackOptionsList.setVisibility(View.GONE);
        // Records submitted=true, the int rating and the current time in milliseconds. Gson
        // serializes the record to JSON, which is passed to RemoteConfigStore.
        FeedbackLocalModel feedbackLocalModel = new FeedbackLocalModel(true, (int) this.binding.ratingBar.getRating(), System.currentTimeMillis());
        RemoteConfigStore.sendFeedbackSubmitted(new Gson().toJson(feedbackLocalModel));
        if (this.onFeedbackSubmitted != null) {
            this.onFeedbackSubmitted.onFeedbackSaved();
        }
        BranerenUtils.logEventWithContext("ratings_submit_successful", this.getContext());
        // Logs one extra event for each whole-star rating; a 0 rating logs only the generic
        // success event.
        switch((int) this.binding.ratingBar.getRating()) {
            case 1:
                BranerenUtils.logEventWithContext("ratings_submit_1_star", this.getContext());
                break;
            case 2:
                BranerenUtils.logEventWithContext("ratings_submit_2_star", this.getContext());
                break;
            case 3:
                BranerenUtils.logEventWithContext("ratings_submit_3_star", this.getContext());
                break;
            case 4:
                BranerenUtils.logEventWithContext("ratings_submit_4_star", this.getContext());
                break;
            case 5:
                BranerenUtils.logEventWithContext("ratings_submit_5_star", this.getContext());
        }
    }

    /**
     * Posts the review once, then watches the view model's response LiveData with this fragment as
     * lifecycle owner. The guard makes repeated taps, including on the store path, return early.
     * The request holds the device id, the int rating, the selected chips, the comment (empty on
     * the store path) and the current time, formatted by DateTimeUtils without a zone.
     */
    private final void hitApiUserFeedback(String comments) {
        if (this.isReviewPosting) {
            return;
        }
        this.isReviewPosting = true;
        UserReviewViewModel viewModel = this.userReviewViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userReviewViewModel");
            viewModel = null;
        }

        String deviceId = this.device_id;
        UserReviewBottomSheetBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        // Truncated to an int, e.g. a 4.5 star rating is sent as 4.
        Integer rating = (int) viewBinding.ratingBar.getRating();
        ArrayList<String> selectedOptions = this.feedbackOptionSelectedByUser;
        if (selectedOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedbackOptionSelectedByUser");
            selectedOptions = null;
        }

        String timestamp = DateTimeUtils.formatIsoTimeNoZone(System.currentTimeMillis());
        viewModel.postUserReview(new UserReviewRequest(deviceId, rating, selectedOptions, comments, timestamp));
        viewModel = this.userReviewViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userReviewViewModel");
            viewModel = null;
        }

        // Observed after the post is started. LiveData also delivers its current value, if it has
        // one, as soon as the observer becomes active.
        LiveData userReviewResponse = viewModel.getUserReviewResponse();

        // Adapter that lets a Kotlin Function1 receive the response; the generic invoke casts its
        // argument and forwards it to the typed one.
        final class UserReviewResponseHandler extends Lambda implements Function1 {

            UserReviewResponseHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((UserReviewResponse) o);
                return Unit.INSTANCE;
            }

            /**
             * Treats a null response, or one whose success flag is null or false, as a failure: it
             * logs the failure event, closes the sheet and shows a short toast. Only success ==
             * true moves on to feedbackSubmitted.
             */
            public final void invoke(UserReviewResponse response) {
                Log.d("UserReview Response", String.valueOf(response));
                if (response != null) {
                    Boolean success = response.getSuccess();
                    if (!(success != null ? success : false)) {
                        BranerenUtils.logEventWithContext("ratings_submit_unsuccessful", UserReviewBottomSheetFragment.this.getContext());
                        UserReviewBottomSheetFragment.this.dismiss();
                        Toast.makeText(UserReviewBottomSheetFragment.this.requireContext(), (CharSequence)"Something went wrong, Please try again later", Toast.LENGTH_SHORT).show();
                    } else {
                        UserReviewBottomSheetFragment.this.feedbackSubmitted();
                    }
                } else {
                    BranerenUtils.logEventWithContext("ratings_submit_unsuccessful", UserReviewBottomSheetFragment.this.getContext());
                    UserReviewBottomSheetFragment.this.dismiss();
                    Toast.makeText(UserReviewBottomSheetFragment.this.requireContext(), (CharSequence)"Something went wrong, Please try again later", Toast.LENGTH_SHORT).show();
                }

            }

        }

        Function1 responseHandler = new UserReviewResponseHandler();
        // The observer is tied to this fragment's lifecycle, so LiveData removes it once the
        // fragment is destroyed.
        userReviewResponse.observe(this, o -> responseHandler.invoke(o));
    }

    /**
     * Called by FeedbackOptionsAdapter when a chip toggles. It adds the label on select and
     * removes the first equal string on deselect, so selecting the same label twice without
     * deselecting stores it twice. It throws if a chip is tapped before onViewCreated has created
     * the list.
     */
    @Override
    public void onFeedbackOptionClick(String option, boolean select) {
        Intrinsics.checkNotNullParameter(option, "option");
        if (select) {
            ArrayList<String> feedbackOptionSelectedByUser = this.feedbackOptionSelectedByUser;
            if (feedbackOptionSelectedByUser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feedbackOptionSelectedByUser");
                feedbackOptionSelectedByUser = null;
            }

            feedbackOptionSelectedByUser.add(option);
        } else {
            ArrayList<String> feedbackOptionSelectedByUser = this.feedbackOptionSelectedByUser;
            if (feedbackOptionSelectedByUser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feedbackOptionSelectedByUser");
                feedbackOptionSelectedByUser = null;
            }

            feedbackOptionSelectedByUser.remove(option);
        }

    }

    /**
     * Builds the chip list from the config. A FlexboxLayoutManager lays the chips out in wrapping
     * rows, centered on both axes, and FeedbackOptionsAdapter reports toggles back to this
     * fragment. The binding must already be inflated. If the config carried no options,
     * feedbackOptions stays null and the check below throws.
     */
    private final void setUpUiData() {
        ArrayList<String> options = this.userReviewRemoteConfig.getOptions();
        if (options != null) {
            this.feedbackOptions = options;
        }

        FlexboxLayoutManager flexBoxLayoutManager = new FlexboxLayoutManager(this.requireContext());
        // These are Flexbox library constants: wrap 1 is WRAP, direction 0 is ROW, and justify 2
        // and align 2 are both CENTER.
        flexBoxLayoutManager.setFlexWrap(1);
        flexBoxLayoutManager.setFlexDirection(0);
        flexBoxLayoutManager.setJustifyContent(2);
        flexBoxLayoutManager.setAlignItems(2);
        UserReviewBottomSheetBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ArrayList<String> feedbackOptions = this.feedbackOptions;
        if (feedbackOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedbackOptions");
            feedbackOptions = null;
        }

        viewBinding.feedbackOptionsList.setAdapter((RecyclerView.Adapter)(new FeedbackOptionsAdapter(context, feedbackOptions, (OnFeedbackOptionClickListener)this)));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }

        viewBinding.feedbackOptionsList.setLayoutManager((RecyclerView.LayoutManager)flexBoxLayoutManager);
    }

    private final String getDateTime(long timestampSeconds) {
        String formatted = "";

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
            Date date = new Date(timestampSeconds * (long)1000);
            formatted = dateFormat.format(date);
        } catch (Exception e) {
            ;
        }

        return formatted;
    }

    /**
     * Loads the dialog text config, then builds the chip list, so it must run after the binding is
     * inflated. The Firebase value is used when it is not null; otherwise the copy kept by
     * RemoteConfigStore is used. A null or empty string keeps the default UserReviewRemoteConfig.
     * Any other string is parsed by Gson, and malformed JSON makes fromJson throw.
     */
    private final void getUserReviewRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        String configJson;
        if (remoteConfig.getString("user_review_dialog_static_text") != null) {
            configJson = remoteConfig.getString("user_review_dialog_static_text");
        } else {
            configJson = RemoteConfigStore.getUserReviewConfig();
        }

        // 1 marks a missing or empty config, e.g. "" gives 1 and skips parsing.
        byte emptyFlag = 0;
        if (configJson == null || ((CharSequence)configJson).length() == 0) {
            emptyFlag = 1;
        }

        if (emptyFlag == 0 && configJson != null) {
            Object parsedConfig = (new Gson()).fromJson(configJson, UserReviewRemoteConfig.class);
            Intrinsics.checkNotNullExpressionValue(parsedConfig, "Gson().fromJson(\n       …ava\n                    )");
            this.userReviewRemoteConfig = (UserReviewRemoteConfig)parsedConfig;
        }

        this.setUpUiData();
    }

    /**
     * Injects before super.onCreate, so viewModelFactory is set by the time onCreateView reads it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Opens fully expanded; state 3 is BottomSheetBehavior.STATE_EXPANDED.
        BottomSheetDialog dialog = new BottomSheetDialog(this.requireContext(), this.getTheme());
        dialog.getBehavior().setState(3);
        return (Dialog)dialog;
    }

    /**
     * Inflates the layout, loads the config and fills the chip list, then creates the view model.
     * The config step uses the binding, so inflation has to come first.
     */
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = UserReviewBottomSheetBinding.inflate(inflater, container, false);
        this.getUserReviewRemoteConfig();
        // The view model lives in this fragment's ViewModelStore, so it is kept across
        // configuration changes of this fragment.
        this.userReviewViewModel = new ViewModelProvider(this, this.getViewModelFactory$app_release()).get(UserReviewViewModel.class);
        UserReviewBottomSheetBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        View root = viewBinding.getRoot();
        return root;
    }

    /**
     * Wires the sheet: the rating listener, an optional preset rating from the arguments, the
     * empty chip selection list, and the close and submit clicks.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        UserReviewBottomSheetBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // The listener is set before the preset rating below, so a non-zero preset also runs
        // updateUIAccordingToStars.
        binding.ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> updateUIAccordingToStars((int) rating));

        Bundle arguments = getArguments();

        // getInt returns 0 when the key is absent, so arguments without "rating" set the bar to 0.
        if (arguments != null && Integer.valueOf(arguments.getInt("rating")) != null) {
            UserReviewBottomSheetBinding ratingBarBinding = this.binding;
            if (ratingBarBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                ratingBarBinding = null;
            }

            ratingBarBinding.ratingBar.setRating(this.requireArguments().getInt("rating"));
        }

        // Created after the adapter already exists from onCreateView; both chip clicks and the
        // submit handler need it to be set.
        this.feedbackOptionSelectedByUser = new ArrayList();

        // Set listeners for close and submit actions
        UserReviewBottomSheetBinding closeBtnBinding = this.binding;
        if (closeBtnBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            closeBtnBinding = null;
        }

        closeBtnBinding.closeButton.setOnClickListener(v -> {
            dismiss();
        });

        // Set listener for submit button
        UserReviewBottomSheetBinding submitBinding = this.binding;
        if (submitBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            submitBinding = null;
        }

        // The submit tap depends on state. Before submission, a rating above 3 opens the store and
        // posts with no comment. After submission it closes the sheet. Otherwise it needs a chip
        // or a comment of at least four characters: e.g. "good" passes, while "ok" with no chip
        // shows the prompt toast.
        submitBinding.submitButton.setOnClickListener(v -> {
            UserReviewBottomSheetBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }

            if ((int) binding3.ratingBar.getRating() > 3 && !this.isReviewSubmitted) {
                // Open Play Store for positive ratings
                try {
                    // Opens the store listing through a market URI from the application context;
                    // NEW_TASK is required because that context is not an activity. The review is
                    // posted only if startActivity does not throw.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.braneren.trainmanandroidapp"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Braneren.getAppContext().startActivity(intent);
                    hitApiUserFeedback("");
                } catch (android.content.ActivityNotFoundException anfe) {
                    // ActivityNotFoundException here means no app handles market links, and
                    // nothing is posted in that case.
                    ToastHelper.showToastOnClick("Sorry, App store not found on device",null);
                }
            } else if (isReviewSubmitted) {
                dismiss();
            } else if (!feedbackOptionSelectedByUser.isEmpty() || binding3.commentInput.getText().length() > 3) {
                // Handle review submission
                UserReviewBottomSheetBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding4 = null;
                }

                // Posts the raw comment text, which is empty when only chips were chosen.
                hitApiUserFeedback(binding4.commentInput.getText().toString());
            } else {
                Toast.makeText(requireContext(), "Please select at least a option or enter comment to submit your feedback.", Toast.LENGTH_SHORT).show();
            }
        });


    }
}
