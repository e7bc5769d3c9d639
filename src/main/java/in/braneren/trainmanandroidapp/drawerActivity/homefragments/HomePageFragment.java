/*
 * Runs the app's home screen: it inflates a layout, builds helper view holders on it once the
 * activity exists, and reacts to callbacks from those holders, the options menu and a local
 * broadcast. A booking shortcut passes remote-config gates, a login check and an availability
 * request before the booking summary screen opens. Actions that need login store a pending action
 * code and open a sign-in sheet. They are replayed from onActivityResult when it sees request code
 * 211 and the user is logged in. onResume refreshes the screen and registers the status receiver,
 * onPause unregisters it, and onStop and onDetach save journey card data.
 */
package in.braneren.trainmanandroidapp.drawerActivity.homefragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import de.hdodenhof.circleimageview.CircleImageView;

import customtabs.CustomTabLauncher;

import app.support.DateTimeUtils;
import app.support.ToastHelper;
import app.support.OfflineServiceKeys;
import app.support.RemoteConfigStore;
import app.support.SessionManager;
import app.support.AppRatingDialog;
import app.support.EventManager;

import ads.HomeAdViewHolder;
import ads.CustomerCareWidget;
import ads.BlogListAdapter2;
import ads.SpeedListener;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.blogs.blogDetail.BlogDetailActivity;
import in.braneren.trainmanandroidapp.blogs.blogListing.BlogListObject;
import in.braneren.trainmanandroidapp.blogs.blogListing.BlogListTask;
import in.braneren.trainmanandroidapp.blogs.blogListing.BlogListingActivity;
import in.braneren.trainmanandroidapp.custom_ui.RippleBackground;
import in.braneren.trainmanandroidapp.custom_ui.TMFullScreenLoader;
import in.braneren.trainmanandroidapp.homePage.HomeBookingSectionViewHolder;
import in.braneren.trainmanandroidapp.homePage.prisaNo.PrisaNoData;
import in.braneren.trainmanandroidapp.homePage.prisaNo.PrisaNoManager;
import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingSummaryActivity;
import in.braneren.trainmanandroidapp.irctcBooking.models.RetryBookingBasicInfo;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;
import in.braneren.trainmanandroidapp.irctcBooking.mybookings.MyIrctcBookingsActivity;
import in.braneren.trainmanandroidapp.irctcBooking.shortcuts.BookingShortCutDM;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetails.WalletDetailsActivity;
import in.braneren.trainmanandroidapp.trainRoute.TrainSearchWithTabsActivity;
import in.braneren.trainmanandroidapp.branerenUserLogin.userProfile.BranerenUserProfileActivity;
import in.braneren.trainmanandroidapp.webview.InAppWebPageActivity;

import app.network.ApiClients;
import app.irctc.storage.PaymentAnalytics;
import app.booking.recent.RecentSearchesController;
import app.booking.recent.ShortcutDataManager;
import app.signin.ui.SignUpSignInBottomSheet;
import app.dialog.SingleButtonDialog;
import fare.ApiJsonResponse;
import fare.JsonConverter;
import home.promo.HorizontalPromoAdapter;
import callbacks.ReferralCodeListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import auth.TokenStore;
import language.LanguageDialog;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the listener interfaces so the view holders, adapters and dialogs it creates can call
 * back into it, with itself passed as the target.
 */
public class HomePageFragment extends Fragment implements View.OnClickListener,
        HomeAdViewHolder.ActivityProvider,
        HorizontalPromoAdapter.PromoClickListener,
        RecentSearchesController.ShortcutClickListener,
        HomeBookingSectionViewHolder.BookingListener,
        SpeedListener,
        ReferralCodeListener,
        LanguageDialog.LanguageSelectionListener,
        SignUpSignInBottomSheet.SignInSignUpListener {


    /**
     * Layout root from onCreateView; refreshHome and the blog loader look up views through it, so
     * they need onCreateView to have run.
     */
    public View rootView;
    /**
     * Set only in onCreateOptionsMenu, so it stays null until the menu is built, which
     * updateProfileImage checks for.
     */
    public CircleImageView profileImage;
    public HomeBookingSectionViewHolder bookingSection;
    public RecentSearchesController trainSearchForm;
    public CustomerCareWidget bookingShortcuts;
    public TrainRunningStatusOfflineUpdateBroadcastReceiver statusReceiver;
    /**
     * One sheet instance is created with the fragment and reused for every login prompt; its
     * arguments are set again before each show.
     */
    public SignUpSignInBottomSheet signinSheet = SignUpSignInBottomSheet.newInstance();

    public boolean isLoading = false;
    /**
     * True until the first refreshHome finishes, so the blog reload check is skipped on that first
     * call only.
     */
    public Boolean isFirstResume = true;
    /**
     * Found in initViews; setLoading uses it directly, so setLoading needs initViews to have run
     * first.
     */
    public TMFullScreenLoader fullScreenLoader;
    /**
     * Null-checked at each use in this class; when present, refreshHome resumes it, the receiver
     * forwards train numbers to it, and onStop and onDetach save its journey cards.
     */
    public PrisaNoManager prisaNoManager;
    public LinearLayout rebookBanner;
    public LanguageDialog languageSheet;
    /**
     * Action to resume after login: 1 opens my bookings, 2 opens the wallet; the starting value -1
     * matches neither branch in onActivityResult, so nothing runs.
     */
    public int pendingAction = -1;

    @Override
    public void onPromoClicked(JSONObject promo) {
        Intent iURL = new Intent(getActivity(), TrainSearchWithTabsActivity.class);
        iURL.putExtra("INTENT_KEY_OPENING_TAB", 1);
        launchForResult(iURL);
    }

    /**
     * Hands the host activity to the holders; it is null while the fragment is detached.
     */
    public Activity getActivity2() {
        return getActivity();
    }

    @Override
    public Context getContext2() {
        return getContext();
    }

    @Override
    public void onReferralCode(String code) {
        CustomTabLauncher.Builder builder = new CustomTabLauncher.Builder();
        builder.setToolbarColor(BranerenUtils.parseColorOrDefault("#337ab7"));
        builder.setToolbarTextColor(getContext2().getResources().getColor(R.color.white));
        CustomTabLauncher customTabLauncher = builder.build();
        if (getActivity() != null) {
            customTabLauncher.launchUrl(getActivity(), Uri.parse("https://" + code));
        }
    }

    @Override
    public void onShortcutClicked(BookingShortCutDM shortcut) {
        if (RemoteConfigStore.isIrctcBookingDisabled()) {
            ToastHelper.showToastOnClick(getString(R.string.booking_temporarily_disabled), null);
            return;
        }
        // The blocked times come as one string of ranges joined by '::', each range using '-'
        // between its ends; a value like A-B::C-D gives two passes, and the first range containing
        // the current time stops the flow.
        for (final String bookingNotAllowed : RemoteConfigStore.getBookingNotAllowedTime().split("::")) {
            // An exception while checking one range is swallowed, so that range neither blocks
            // booking nor stops the remaining ranges from being checked.
            try {
                if (BranerenUtils.isCurrentTimeInRange(bookingNotAllowed, "-")) {
                    SingleButtonDialog.show(requireContext(),
                            getString(R.string.booking_not_allowed),
                            "Booking on Braneren is not allowed between " + DateTimeUtils.parseTimeRange(bookingNotAllowed, "-"),
                            null, null);
                    return;
                }
            } catch (Exception ignored) {
            }
        }
        // The login check runs only while attached; a detached fragment falls through to the
        // request.
        if (getActivity() != null && !SessionManager.isLoggedIn()) {
            showLoginSheet();
            return;
        }
        BranerenUtils.logEventWithContext("HOME_BOOK_SC_CLICKED", getContext());

        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Authorization", "Bearer " + TokenStore.getToken().access_token);


        BranerenRetrofitIrctcBookingApiInterface mService = ApiClients.getBranerenRetrofit()
                .create(BranerenRetrofitIrctcBookingApiInterface.class);

        // The shortcut's saved passenger data is converted to a JSON object that becomes the
        // request body, with reservation mode, platform and version fields added to it.
        ApiJsonResponse jsonResponse = new JsonConverter()
                .convert(shortcut.getPassengers())
                .getAsJsonObject();
        jsonResponse.put("reservationMode", "MOBILE_ANDROID");
        jsonResponse.put("platform", "android");
        jsonResponse.put("version", "10.1.5.6");

        // Train code, compactly formatted date, origin and destination codes, selected class and
        // the quota from the earlier fetched response identify the journey whose fare and
        // availability are asked for.
        Call<TrainListAvailabilityIrctcResponseWithPassenger> call = mService.getFareAvlForTrainFromIrctcWithPassengers(
                shortcut.getTrain().tcode,
                BranerenUtils.formatCompactDate(shortcut.getDate()),
                shortcut.getTrain().ocode,
                shortcut.getTrain().dcode,
                shortcut.getTrain().getSelectedClassCode(),
                shortcut.getTrain().fetchedResponse.quota,
                jsonResponse,headerParams);

        // The loader is shown before the call is queued and hidden first in both callbacks, so it
        // clears on success, error and network failure alike.
        setLoading(true);
        call.enqueue(new Callback<TrainListAvailabilityIrctcResponseWithPassenger>() {
            @Override
            public void onResponse(Call<TrainListAvailabilityIrctcResponseWithPassenger> call, Response<TrainListAvailabilityIrctcResponseWithPassenger> response) {
                setLoading(false);
                // The answer can arrive after the fragment has left its activity, and is then dropped.
                if (HomePageFragment.this.getActivity() == null) return;
                // Retrofit leaves the body null for non-success responses, which falls to the
                // generic could-not-register toast; a body carrying errorMessage shows that
                // message instead.
                if (response.body() != null) {
                    TrainListAvailabilityIrctcResponseWithPassenger trainListAvailabilityIrctcResponseWithPassenger = response.body();
                    if (trainListAvailabilityIrctcResponseWithPassenger.errorMessage != null) {
                        ToastHelper.showToastOnClick(trainListAvailabilityIrctcResponseWithPassenger.errorMessage, null);
                    } else {
                        BranerenUtils.logEventWithContext("OPEN_BOOKING_SUMMARY", getContext());
                        BranerenUtils.logEventWithContext("add_to_cart", getContext());
                        // Building and logging the analytics bundle is wrapped so any exception
                        // there never stops the navigation to the summary screen that follows.
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("train", shortcut.getTrain().tcode);
                            bundle.putString("class", shortcut.getTrain().preSelectedClass);
                            bundle.putString("from", trainListAvailabilityIrctcResponseWithPassenger.from);
                            bundle.putString("to", trainListAvailabilityIrctcResponseWithPassenger.to);
                            // The date entry is added only when the shortcut has a date.
                            if(shortcut.getDate()!= null) {
                                bundle.putString("date", EventManager.INSTANCE.formatServerDate(shortcut.getDate()));
                            }
                            bundle.putString("quota", shortcut.getTrain().selectedQuotaCode);
                            // Bundle keeps the last value per key, so this entry replaces the
                            // preselected class written above and the event carries the selected
                            // class code.
                            bundle.putString("class", shortcut.getTrain().getSelectedClassCode());
                            bundle.putInt("passenger_count", shortcut.getPassengers().passengerList.size());
                            bundle.putString("booking_id", trainListAvailabilityIrctcResponseWithPassenger.tm_booking_id);
                            bundle.putString("travel_insurance_optd", String.valueOf(shortcut.getPassengers().travelInsuranceOpted));
                            bundle.putString("src", "home_shortcut");
                            EventManager.INSTANCE.logEventWithBundle("proceed_to_book", bundle);
                        }catch (Exception ignored){

                        }

                        // Records the shortcut as the booking source for the new booking id before
                        // the summary screen opens.
                        PaymentAnalytics.setBookingSourcePrefix(response.body().tm_booking_id,
                                "BOOKING_SRC_SHORTCUT");

                        // The summary screen receives the availability response, the passenger
                        // request and the shortcut itself, plus a flag marking the shortcut as the
                        // source.
                        Intent intent = new Intent(getContext(), IrctcBookingSummaryActivity.class);
                        intent.putExtra("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER", response.body());
                        intent.putExtra("INTENT_KEY_IRCTC_REQUEST_OBJ", shortcut.getPassengers());
                        intent.putExtra("INTENT_KEY_BOOKING_SHORTCUT", shortcut);
                        intent.putExtra("INTENT_KEY_SRC_SHORTCUT", true);
                        startActivity(intent);
                    }
                } else
                    ToastHelper.showToastOnClick(getString(R.string.could_not_register_booking), null);
            }

            @Override
            public void onFailure(Call<TrainListAvailabilityIrctcResponseWithPassenger> call, Throwable t) {
                setLoading(false);
                // Same detached check as onResponse: getString needs an attached fragment, so the
                // toast is skipped once the activity is gone.
                if (HomePageFragment.this.getActivity() == null) return;
                ToastHelper.showToastOnClick(getString(R.string.could_not_register_booking), null);
            }
        });
    }

    @Override
    public void onSpeedChanged(String link) {
        if (getContext() != null) {
            BranerenUtils.logEventWithContext("HOME_PAGE_ALERT_CLICK", getContext());
            InAppWebPageActivity.Companion.open(link, getContext(), true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned view itself.
        rootView = inflater.inflate(R.layout.home_page_activity_new_layout, container, false);
        return rootView;
    }

    @Override
    public void onLangaugeSelectionSuccess(boolean success) {
        // Dismisses the sheet whatever the flag says; languageSheet is set when the language menu
        // item opens it.
        languageSheet.dismiss();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Called from every onResume. Resumes the journey manager, or without one constructs a WebView
     * inside a try so a failure there is ignored; then refreshes the profile icon and search form,
     * may reload blogs, and updates the rebook banner.
     */
    public final void refreshHome() {
        if (prisaNoManager == null) {
            try {
                new WebView(getContext());
            } catch (Exception ignored) {
            }
        } else {
            prisaNoManager.onResume();
        }
        updateProfileImage();
        if (trainSearchForm != null) {
            // Rebinds the form to the current view lifecycle, passing whether home shortcuts are
            // stored as collapsed.
            trainSearchForm.bindLifecycle(getViewLifecycleOwner(), ShortcutDataManager.INSTANCE.isHomePageShortcutsCollapsed());
        }
        if (!isFirstResume) {
            // on later resumes load blogs if they are still hidden
            View blogContainer = rootView.findViewById(R.id.homepageBlogsContainer);
            // The loader makes this container visible only after a non-empty list, so GONE here
            // means no list has been shown yet.
            if (blogContainer != null && blogContainer.getVisibility() == View.GONE)
                loadHomeBlogs();
        }
        updateRebookBanner();
        // Cleared last, so the blog check above is skipped on the first call only.
        isFirstResume = false;
    }

    /**
     * Fills and shows the banner from the remote-config retry info when it exists and allows
     * showing, otherwise hides it; rebookBanner must already be set by initViews.
     */
    public final void updateRebookBanner() {
        RetryBookingBasicInfo rebookingBasicInfo = RemoteConfigStore.getRetryBookingBasicInfo();
        if (rebookingBasicInfo != null && rebookingBasicInfo.canShow()) {
            ((TextView) rebookBanner.findViewById(R.id.rebookBannerFromStation)).setText(rebookingBasicInfo.fromStation);
            ((TextView) rebookBanner.findViewById(R.id.rebookBannerToStation)).setText(rebookingBasicInfo.toStation);
            TextView extraDetailsView = rebookBanner.findViewById(R.id.rebookBannerExtraDetails);
            // Example: 2 adults gives "2 Adults | " followed by the name returned for the class
            // code, then " | Payment done"; with 0 adults the adults part is left out.
            String extraDetails = (rebookingBasicInfo.adultsCount > 0 ? rebookingBasicInfo.adultsCount + " Adults | " : "") +
                    BranerenUtils.quotaCodeToName(rebookingBasicInfo.classCode);
            extraDetails += " | Payment done";
            extraDetailsView.setText(extraDetails);
            rebookBanner.setVisibility(View.VISIBLE);
        } else rebookBanner.setVisibility(View.GONE);
    }

    @Override
    public void onWalletClick() {
        if (!SessionManager.isLoggedIn()) {
            pendingAction = 2;
            showLoginSheet();
        } else
            launchForResult(new Intent(getActivity(), WalletDetailsActivity.class));
    }

    @Override
    public void onMyBookingClick() {
        if (!SessionManager.isLoggedIn()) {
            pendingAction = 1;
            showLoginSheet();
        } else
            launchForResult(new Intent(getActivity(), MyIrctcBookingsActivity.class));
    }

    @Override
    public void finishSigninSignupBottomSheet(boolean isSuccess) {
        signinSheet.dismiss();
        onActivityResult(SignUpSignInBottomSheet.Companion.getCodeW(), Activity.RESULT_OK, new Intent());
    }

    /**
     * Fetches the blog list in a background task; when a non-empty list arrives while still
     * attached, it is shown as a horizontal list and its container revealed, while a null or empty
     * list or an error leaves the container as it was.
     */
    public final void loadHomeBlogs() {
        new BlogListTask(getActivity()) {

            @Override
            public void didRecieveResponseWithList(ArrayList<BlogListObject> listOfBlogs) {
                if (HomePageFragment.this.getActivity() == null) return;
                if (listOfBlogs != null && listOfBlogs.size() > 0) {
                    RecyclerView recyclerView = rootView.findViewById(R.id.homePageBlogListRV);
                    // disable nested scrolling
                    BranerenUtils.setNestedScrolling(false, recyclerView);
                    recyclerView.setLayoutManager(new LinearLayoutManager(HomePageFragment.this.getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // A blog tap opens the detail screen by slug; the adapter's view-all item and
                    // the container's view-all button both open the full listing through
                    // launchForResult.
                    BlogListAdapter2 adapter = new BlogListAdapter2(HomePageFragment.this.getContext(), listOfBlogs) {


                        @Override
                        public void didSelectBlogWithSlug(String slug) {
                            Intent iURL = new Intent(HomePageFragment.this.getActivity(), BlogDetailActivity.class);
                            iURL.putExtra("slugBlogDetail", slug);
                            BranerenUtils.logEventWithContext("HOME_BLOG_CLICKED", HomePageFragment.this.getContext());
                            startActivity(iURL);
                        }

                        @Override
                        public void onViewAllClick() {
                            Intent iURL = new Intent(HomePageFragment.this.getActivity(), BlogListingActivity.class);
                            launchForResult(iURL);
                        }

                    };
                    recyclerView.setAdapter(adapter);
                    rootView.findViewById(R.id.homepageBlogsContainer).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.homepageBlogsContainerViewAll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BranerenUtils.logEventWithContext("HOME_BLOG_VIEW_ALL", HomePageFragment.this.getContext());
                            Intent blogIntent = new Intent(HomePageFragment.this.getActivity(), BlogListingActivity.class);
                            launchForResult(blogIntent);
                        }
                    });
                }
            }

            @Override
            public void didGetErrorWithException(Exception e) {

            }
        }.execute();
    }

    public void openRateApp() {
        AppRatingDialog appRatingDialog = new AppRatingDialog();
        appRatingDialog.showRatingDialog(getContext(), null);
    }

    /**
     * Logs a tracking event, then hands a fixed promotional text with the store address and an
     * empty subject to the share helper.
     */
    public final void shareApp() {
        Braneren.getInstance().trackEvent("tapOnShareAppMenuButton", getString(R.string.trackingHomePage), "");
        BranerenUtils.shareSubjectAndText("", "Now book train ticket via Braneren. Check PNR status, train status, seat availability, fare, platform no and coach details. " +
                "Download now:- https://play.google.com/store/apps/details?id=in.braneren.trainmanandroidapp", getActivity());
    }

    /**
     * true registers the receiver for the offline running-status action, creating it once and
     * reusing it; false unregisters it and only logs if the unregister call throws.
     */
    public final void registerStatusReceiver(boolean isShouldRegister) {
        if (isShouldRegister) {
            if (statusReceiver == null)
                statusReceiver = new TrainRunningStatusOfflineUpdateBroadcastReceiver();
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(statusReceiver, new IntentFilter(OfflineServiceKeys.intentOfflineRunningUpdateBroadcast));
        } else {
            try {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(statusReceiver);
            } catch (Exception noRecExc) {
                Log.d("ERROR", "never registered");
            }
        }
    }

    /**
     * Needs getView to be non-null, so it runs from onActivityCreated after onCreateView; the
     * helpers all work on the same root view.
     */
    public final void initViews() {
        View v = getView();
        fullScreenLoader = v.findViewById(R.id.full_screen_loader);
        rebookBanner = v.findViewById(R.id.rebookBanner);
        ViewGroup trainSearchContainer = v.findViewById(R.id.homePageTrainSearchFormCard);
        trainSearchForm = new RecentSearchesController(v, this);
        bookingShortcuts = new CustomerCareWidget(getContext(), v);
        bookingSection = new HomeBookingSectionViewHolder(v, this);
        // As a lifecycle observer the booking section receives the fragment's lifecycle events
        // without this fragment forwarding them.
        getLifecycle().addObserver(bookingSection);
    }

    /**
     * Shows a toast, sets the sheet's login-state argument, shows the sheet as a child fragment
     * and sets the activity transition; getActivity must be non-null here.
     */
    public final void showLoginSheet() {
        ToastHelper.showToastOnClick("Please login to continue", null);
        Bundle bundle = new Bundle();
        bundle.putInt(SignUpSignInBottomSheet.Companion.getArgUserLoginState(),
                SignUpSignInBottomSheet.Companion.getCodeS());
        signinSheet.setArguments(bundle);
        signinSheet.show(getChildFragmentManager(), null);
        getActivity().overridePendingTransition(R.anim.model_view_activity_transition, R.anim.no_change_transition);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // after login, continue the action that asked for it
        if (requestCode == 211 && SessionManager.isLoggedIn()) {
            int action = pendingAction;
            // Calling the click handlers again works because the user is now logged in, so they
            // take their open-screen branch.
            if (action == 1) {
                onMyBookingClick();
            } else if (action == 2) {
                onWalletClick();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHome();
        registerStatusReceiver(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home_page, menu);
        final MenuItem rateAppItem = menu.findItem(R.id.action_rateAppMenu);
        final String iconUrl = FirebaseRemoteConfig.getInstance().getString("home_page_rate_icon");
        if (BranerenUtils.hasValue(iconUrl)) {
            // Loads with the application context, and the item becomes visible only when the image
            // is ready, so a failed load leaves its visibility unchanged.
            Glide.with(Braneren.getAppContext()).load(iconUrl)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                            rateAppItem.setIcon(resource);
                            rateAppItem.setVisible(true);
                        }
                    });
        } else {
            rateAppItem.setIcon(getResources().getDrawable(R.drawable.ic_star_rate_small));
            rateAppItem.setVisible(true);
        }
        final RelativeLayout shareActionView = (RelativeLayout) menu.findItem(R.id.action_shareAppMenu).getActionView();
        final RippleBackground ripple = (RippleBackground) shareActionView.findViewById(R.id.ripple);
        // The ripple shows while the home_page highlight flag is set; the first share tap clears
        // the flag, so later menu builds hide it.
        if (RemoteConfigStore.canShowHighlight("home_page")) {
            ripple.setVisibility(View.VISIBLE);
            ripple.startRippleAnimation();
        } else ripple.setVisibility(View.GONE);
        shareActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View shareApp) {
                RemoteConfigStore.setCanShowHighlight("home_page", false);
                ripple.stopRippleAnimation();
                ripple.setVisibility(View.GONE);
                shareApp();
            }
        });
        final MenuItem profileMenu = menu.findItem(R.id.action_profile_page);
        View actionView = profileMenu.getActionView();
        profileImage = actionView.findViewById(R.id.menu_item_profile_image);
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here a stored token counts as signed in; the login branch leaves pendingAction
                // as it is.
                if (TokenStore.getToken() != null) {
                    Intent profileIntent = new Intent(getContext(), BranerenUserProfileActivity.class);
                    launchForResult(profileIntent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(SignUpSignInBottomSheet.Companion.getArgUserLoginState(),
                            SignUpSignInBottomSheet.Companion.getCodeS());
                    signinSheet.setArguments(bundle);
                    signinSheet.show(getChildFragmentManager(), null);
                    getActivity().overridePendingTransition(R.anim.model_view_activity_transition, R.anim.no_change_transition);
                }
            }
        });
        updateProfileImage();
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Starts from the activity when attached, so the result goes to the activity, otherwise from
     * the fragment; both use request code 17.
     */
    public final void launchForResult(Intent intent) {
        if (getActivity() != null)
            getActivity().startActivityForResult(intent, 17);
        else
            startActivityForResult(intent, 17);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Rate returns true at once; language selection breaks out and falls to the superclass
        // call, which also handles every other item.
        switch (item.getItemId()) {
            case R.id.action_rateAppMenu: {
                openRateApp();
                return true;
            }
            case R.id.action_change_language: {
                // Kept in languageSheet so onLangaugeSelectionSuccess can dismiss it.
                languageSheet = LanguageDialog.newInstance(this);
                languageSheet.show(getChildFragmentManager(), null);
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets to the blank picture only when there is no token; with a token the current image is
     * left untouched.
     */
    public void updateProfileImage() {
        if (profileImage == null)
            return;
        if (TokenStore.getToken() == null) {
            profileImage.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
        }
    }

    public final void setLoading(boolean isLoading) {
        fullScreenLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        registerStatusReceiver(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (prisaNoManager != null && prisaNoManager.journeyCards != null)
            PrisaNoData.saveAllJourneyDataToLocal(prisaNoManager.journeyCards);
        if (bookingShortcuts != null)
            bookingShortcuts.onDetach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (prisaNoManager != null && prisaNoManager.journeyCards != null)
            PrisaNoData.saveAllJourneyDataToLocal(prisaNoManager.journeyCards);
    }

    @Override
    public void onDestroy() {
        // Sets the refresh flag for journey data before the superclass teardown runs.
        RemoteConfigStore.setRefreshPrisaNo(true);
        super.onDestroy();
    }
    /*RECEIVER TO UPDATE CARDS FOR TRAIN STATUS UPDATE*/

    public class TrainRunningStatusOfflineUpdateBroadcastReceiver extends BroadcastReceiver {
        /**
         * Waits 1000 ms on the main thread, then forwards a trimmed, non-empty train number from
         * the broadcast extras to the journey manager; broadcasts without that extra, or arriving
         * while there is no manager, are dropped.
         */
        @Override
        public void onReceive(Context context, final Intent intent) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (prisaNoManager != null) {
                        if (intent.getExtras() != null && intent.getExtras().containsKey(OfflineServiceKeys.intentOfflineRunningServiceTrainNumKey)) {
                            // Trimming before the empty check means a number made only of spaces
                            // is ignored.
                            String trainNum = intent.getExtras().getString(OfflineServiceKeys.intentOfflineRunningServiceTrainNumKey).trim();
                            if (!trainNum.isEmpty())
                                prisaNoManager.onBroadcastReceived(trainNum);
                        }
                    }
                }
            }, 1000);
        }
    }
}
