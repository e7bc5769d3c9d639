/*
 * Builds a menu screen of text buttons, labels them through LanguageHelper, and routes each tap to
 * one of several targets: an activity, a child dialog, an email chooser, a share call, a store
 * page, a remote-configured web page, or a numeric code handed to a host SelectionListener. The
 * companion's newInstance stores the two host callbacks in fields before the fragment is attached.
 * onActivityCreated then sets labels and click listeners once the inflated layout exists. Button
 * lookups go through a per-instance view cache, so the layout from onCreateView must contain each
 * id used. The language dialog field is filled only by the change-language tap and is read back
 * when that dialog reports a selection.
 */
package app.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.support.RemoteConfigStore;
import app.support.InterstitialAdManager;
import app.support.LanguageHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.irctcBooking.helpAndSupport.BranerenBookingFAQActivity;
import in.braneren.trainmanandroidapp.irctcBooking.mybookings.MyIrctcBookingsActivity;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.refer.ReferAndEarnActivity;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetails.WalletDetailsActivity;
import in.braneren.trainmanandroidapp.more.britenor.BriteNorActivity;

import app.theme.ThemeDialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import news.widget.NewsSourceFragment;

import language.LanguageDialog;

import app.wallet.ui.WalletDetailsFragmentV2;

import app.listeners.SelectionListener;

import app.lifecycle.callbacks.LifecycleCallbacks;

import app.model.DeepLinkRouter;

/**
 * Serves both as the click listener for the menu buttons and as the language dialog's selection
 * listener, so one onClick dispatch and one callback cover the screen.
 */
public final class MoreFragment extends Fragment implements View.OnClickListener, LanguageDialog.LanguageSelectionListener {

    /**
     * Holder of newInstance, created once in the static initializer below.
     */
    public static final MoreFragment.MoreFragmentCompanion companion;
    /**
     * Visibility value that hideDebugOptions applies to the debug container; assigned once in the
     * static block.
     */
    public static final int hiddenVisibility;
    /**
     * Language dialog opened by the change-language button; it stays null until that tap, and
     * getDialogFragment throws while it is null.
     */
    public LanguageDialog dialogFragment;
    /**
     * Host callback that receives the numeric menu codes and the enabled flag; when it is null
     * those taps do nothing beyond any ad load.
     */
    public SelectionListener clickListener;
    /**
     * Host callback told about start and stop; it is null-checked before each use.
     */
    public LifecycleCallbacks moreFragmentEventListener;
    /**
     * Maps layout ids to views already found; filled lazily by _$_findCachedViewById.
     */
    public Map<Integer, View> viewCache;

    /**
     * Registers this fragment as click handler on each menu button so onClick can branch on the
     * view id. A lookup that finds no view returns null and the chained call throws
     * NullPointerException, so this must run after onCreateView has produced the layout.
     */
    public final void setUpClickListeners() {

        ((TextView) _$_findCachedViewById(R.id.myIrctcBookingsButtonProfile)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.tmCashButtonProfile)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.referralButtonProfile)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.helpSupportButtonProfile)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.melneTroSourceButton)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.ticketStatusButton)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.irctcQna)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.torvirixBookingTips)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.trainTips)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.trendsAnalysis)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.changeLanguage)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.helplineNumbers)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.faqs)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.checkYourSpeed)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.feedback)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.shareApp)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.rateUs)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.theme)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.newBriteNorAccount)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.termsAndConditionsButton)).setOnClickListener(this);
        ((TextView) _$_findCachedViewById(R.id.privacyPolicyButton)).setOnClickListener(this);
    }

    /**
     * The given root must contain the container id, because the findViewById result is used
     * without a null check.
     */
    public final void hideDebugOptions(View view) {
        View debugOptionsLayout = view.findViewById(R.id.homePageDebugOptionContainer);
        debugOptionsLayout.setVisibility(hiddenVisibility);
    }

    /**
     * Toggles the news source button from a remote config flag and sets each listed button's text
     * from LanguageHelper, so changed strings appear only when this runs again. The debug
     * container is hidden only if the fragment's view already exists.
     */
    public final void setUpLabels() {
        View view = getView();
        if (view != null) {
            hideDebugOptions(view);
        }
        Boolean melneTroEnabled = RemoteConfigStore.isMelneTroEnabled();
        // The Boolean from remote config must be non-null; this check throws before the unboxing
        // in the if below could.
        Intrinsics.checkNotNullExpressionValue(melneTroEnabled, "isMelneTroEnabled()");
        if (melneTroEnabled) {
            ((TextView) _$_findCachedViewById(R.id.melneTroSourceButton)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) _$_findCachedViewById(R.id.melneTroSourceButton)).setVisibility(View.GONE);
        }

        ((TextView) _$_findCachedViewById(R.id.myIrctcBookingsButtonProfile)).setText(LanguageHelper.getStringById(R.string.my_irctc_bookings));
        ((TextView) _$_findCachedViewById(R.id.tmCashButtonProfile)).setText(LanguageHelper.getStringById(R.string.tm_cash));
        ((TextView) _$_findCachedViewById(R.id.referralButtonProfile)).setText(LanguageHelper.getStringById(R.string.refer_and_earn));
        ((TextView) _$_findCachedViewById(R.id.helpSupportButtonProfile)).setText(LanguageHelper.getStringById(R.string.help_support));
        ((TextView) _$_findCachedViewById(R.id.melneTroSourceButton)).setText(LanguageHelper.getStringById(R.string.news_source));
        ((TextView) _$_findCachedViewById(R.id.ticketStatusButton)).setText(LanguageHelper.getStringById(R.string.ticket_status));
        ((TextView) _$_findCachedViewById(R.id.irctcQna)).setText(LanguageHelper.getStringById(R.string.irctc_qna));
        ((TextView) _$_findCachedViewById(R.id.torvirixBookingTips)).setText(LanguageHelper.getStringById(R.string.torvirix_booking_tips));
        ((TextView) _$_findCachedViewById(R.id.trainTips)).setText(LanguageHelper.getStringById(R.string.train_tips));
        ((TextView) _$_findCachedViewById(R.id.trendsAnalysis)).setText(LanguageHelper.getStringById(R.string.trends_analysis));
        ((TextView) _$_findCachedViewById(R.id.changeLanguage)).setText(LanguageHelper.getStringById(R.string.change_language));
        ((TextView) _$_findCachedViewById(R.id.helplineNumbers)).setText(LanguageHelper.getStringById(R.string.helpline_numbers));
        ((TextView) _$_findCachedViewById(R.id.faqs)).setText(LanguageHelper.getStringById(R.string.faqs));
        ((TextView) _$_findCachedViewById(R.id.checkYourSpeed)).setText(LanguageHelper.getStringById(R.string.check_your_speed));
        ((TextView) _$_findCachedViewById(R.id.feedback)).setText(LanguageHelper.getStringById(R.string.feedback));
        ((TextView) _$_findCachedViewById(R.id.shareApp)).setText(LanguageHelper.getStringById(R.string.share_app));
        ((TextView) _$_findCachedViewById(R.id.rateUs)).setText(LanguageHelper.getStringById(R.string.rate_us));
        ((TextView) _$_findCachedViewById(R.id.theme)).setText(LanguageHelper.getStringById(R.string.theme));
        ((TextView) _$_findCachedViewById(R.id.newBriteNorAccount)).setText(LanguageHelper.getStringById(R.string.link_your_irctc_account));

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Labels go first, then listeners; both read views through the cache, which works here
        // because onCreateView has already returned the inflated layout.
        this.setUpLabels();
        this.setUpClickListeners();
    }

    @Override
    public void onClick(View v) {
        // With no attached activity the tap is ignored, even for branches such as theme or speed
        // that would not use it.
        Activity activity = this.getActivity();
        if (activity != null) {
            // A null view leaves viewId null, so no branch matches and the tap does nothing.
            Integer viewId = v != null ? v.getId() : null;

            // The first three branches each load an interstitial ad with the activity before
            // starting their screen.
            if (viewId != null && viewId == R.id.myIrctcBookingsButtonProfile) {
                InterstitialAdManager.Companion.loadAd(activity);
                this.startActivity(new Intent((Context) activity, MyIrctcBookingsActivity.class));
            } else if (viewId != null && viewId == R.id.tmCashButtonProfile) {
                InterstitialAdManager.Companion.loadAd(activity);
                Intent intent = new Intent((Context) activity, WalletDetailsActivity.class);
                // Tags the wallet launch with a source string, under the key that
                // WalletDetailsFragmentV2 exposes.
                intent.putExtra(WalletDetailsFragmentV2.Companion.getSOURCE(), "wallet_details_from_more");
                this.startActivity(intent);
            } else if (viewId != null && viewId == R.id.referralButtonProfile) {
                InterstitialAdManager.Companion.loadAd(activity);
                this.startActivity(new Intent((Context) activity, ReferAndEarnActivity.class));
            } else {

                if (viewId != null && viewId == R.id.helpSupportButtonProfile) {
                    // Opens the FAQ activity with that activity's own EXTRA_TAG and SOURCE_VALUE
                    // pair.
                    Intent intent = new Intent(activity, BranerenBookingFAQActivity.class);
                    intent.putExtra(BranerenBookingFAQActivity.EXTRA_TAG, BranerenBookingFAQActivity.SOURCE_VALUE);
                    this.startActivity(intent);
                } else if (viewId != null && viewId == R.id.melneTroSourceButton) {
                    // Shows the news source picker as a child dialog under the tag "news_src".
                    NewsSourceFragment.companion.newInstance().show(getChildFragmentManager(), "news_src");
                } else if (viewId != null && viewId == R.id.feedback) {
                    // Stays empty if the package lookup throws; the exception is swallowed and the
                    // subject then ends in a bare "v". For example, a versionName of 5.2 makes the
                    // subject end in "v5.2".
                    String appVersion = "";
                    try {
                        PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                        Intrinsics.checkNotNullExpressionValue(pInfo, "activity_not_null.packag\u2026null.getPackageName(), 0)");
                        String versionName = pInfo.versionName;
                        Intrinsics.checkNotNullExpressionValue(versionName, "pInfo.versionName");
                        appVersion = versionName;
                    } catch (Exception e) {
                    }

                    // The body starts with three blank lines for the user's text, then OS release
                    // and device model between separator lines.
                    String androidversion = Build.VERSION.RELEASE;
                    String phonemodel = Build.MODEL;
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("text/email");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@railwise.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[FEEDBACK] Railwise Android App v" + appVersion);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n--------------------------------------------\nAndroid version: " + androidversion + "\nPhone : " + phonemodel + "\n--------------------------------------------");
                    // Wrapped in a chooser so the user picks the mail app, and launched for a
                    // result with request code 17.
                    this.startActivityForResult(Intent.createChooser(emailIntent, "Send email..."), 17);
                } else if (viewId != null && viewId == R.id.helplineNumbers) {
                    // Loads an ad, then forwards 1779 through handleActionError. The QnA, ticket
                    // status, booking tips, train tips, trends and FAQ branches below follow the
                    // same pattern with their own codes, so 1774 to 1780 each appear once.
                    InterstitialAdManager.Companion.loadAd(activity);
                    handleActionError(1779);
                } else if (viewId != null && viewId == R.id.shareApp) {
                    // Logs a tracking event, then hands an empty subject and a fixed text
                    // containing the app link to the shared utility.
                    Braneren.getInstance().trackEvent("tapOnShareAppButton", getString(R.string.trackingHomePage), "");
                    BranerenUtils.shareSubjectAndText("", "The best railways app for checking train PNR status with prediction, seat availability, fare, platform, coach and all other train info. App link: https://play.google.com/store/apps/details?id=com.example.railwise&referrer=utm_source%3Drailwise%26utm_medium%3Drailwise_android_app%26utm_content%3Drailwise_app_sharesms%26anid%3Dadmob", activity);
                } else if (viewId != null && viewId == R.id.rateUs) {
                    // Logs two tracking events, then opens a market details URI for the app's
                    // package. startActivity throws ActivityNotFoundException when no installed
                    // app handles that scheme.
                    Braneren.getInstance().trackEvent("tapOnRateAppMenuButton", getString(R.string.trackingHomePage), "");
                    Braneren.getInstance().trackEvent("tapOnRateButton", "HomePageAppRater", "");
                    this.startActivity((new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.example.railwise"))));
                } else if (viewId != null && viewId == R.id.torvirixBookingTips) {
                    InterstitialAdManager.Companion.loadAd(activity);
                    handleActionError(1776);
                } else if (viewId != null && viewId == R.id.ticketStatusButton) {
                    InterstitialAdManager.Companion.loadAd(activity);
                    handleActionError(1775);
                } else if (viewId != null && viewId == R.id.trainTips) {
                    InterstitialAdManager.Companion.loadAd(activity);
                    handleActionError(1777);
                } else if (viewId != null && viewId == R.id.trendsAnalysis) {
                    InterstitialAdManager.Companion.loadAd(activity);
                    handleActionError(1778);
                } else if (viewId != null && viewId == R.id.irctcQna) {
                    InterstitialAdManager.Companion.loadAd(activity);
                    handleActionError(1774);
                }else if (viewId != null && viewId == R.id.theme) {
                    // Shown as a child dialog under the tag "Theme".
                    ThemeDialogFragment themeDialogFragment =  new ThemeDialogFragment();
                    themeDialogFragment.show(getChildFragmentManager(),"Theme");
                 }
                else if (viewId != null && viewId == R.id.faqs) {
                    InterstitialAdManager.Companion.loadAd(activity);
                    handleActionError(1780);
                } else if (viewId != null && viewId == R.id.checkYourSpeed) {
                    // Only passes false to the host listener's onEnabledChanged, and nothing
                    // happens when no listener is set.
                    setLoading(false);
                } else if (viewId != null && viewId == R.id.changeLanguage) {
                    // Stores the new dialog before showing it, so onLangaugeSelectionSuccess
                    // dismisses this same instance; a second tap replaces the stored reference.
                    setDialogFragment(LanguageDialog.companion.newInstance(this));
                    getDialogFragment().show(getChildFragmentManager(), null);
                } else if (viewId != null && viewId == R.id.newBriteNorAccount) {
                    this.startActivity(new Intent(this.getActivity(), BriteNorActivity.class));
                } else if (viewId != null && viewId == R.id.termsAndConditionsButton) {
                    // A null or empty URL from remote config means no action. A null intent from
                    // DeepLinkRouter is also ignored, and the launch goes through the context
                    // rather than the fragment.
                    String termsCondition = RemoteConfigStore.getSigninTermCondition();
                    if (termsCondition != null && (termsCondition.length() != 0)) {
                        if (this.getContext() != null) {
                            Intent intent = DeepLinkRouter.buildIntentForUrl(termsCondition, getContext());
                            if (intent != null) {
                                Context context = getContext();
                                if (context != null) {
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                } else if (viewId != null && viewId == R.id.privacyPolicyButton) {
                    // Same flow as the terms branch, using the privacy policy URL from remote
                    // config.
                    String PrivacyPolicy = RemoteConfigStore.getSigninPrivacyPolicyUrl();
                    if (PrivacyPolicy != null && PrivacyPolicy.length() != 0) {
                        if (this.getContext() != null) {
                            Intent intent = DeepLinkRouter.buildIntentForUrl(PrivacyPolicy, getContext());
                            if (intent != null) {
                                Context context = getContext();
                                if (context != null) {
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        // The host is notified only after the superclass start has completed.
        super.onStart();
        if (moreFragmentEventListener != null) {
            moreFragmentEventListener.onMoreFragmentStarted();
        }
    }

    @Override
    public void onStop() {
        // Mirrors onStart: the host hears of the stop after the superclass has handled it.
        super.onStop();
        if (moreFragmentEventListener != null) {
            moreFragmentEventListener.onMoreFragmentStopped();
        }
    }

    public MoreFragment() {
        super();
        // Entries are only added and never removed in this class, so found views live as long as
        // the fragment object.
        this.viewCache = (Map) (new LinkedHashMap());
    }

    /**
     * Passes the flag straight to the host's onEnabledChanged and does nothing without a listener.
     */
    public final void setLoading(boolean isLoading) {
        SelectionListener listener = this.clickListener;
        if (listener != null) {
            listener.onEnabledChanged(isLoading);
        }
    }

    /**
     * Returns the language dialog, or throws an uninitialized-property exception if
     * change-language was never tapped; the return null after the throw call is not reached.
     */
    public final LanguageDialog getDialogFragment() {
        LanguageDialog dialog = this.dialogFragment;
        if (dialog != null) {
            return dialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogFragment");
        return null;
    }

    /**
     * Checks the cache first, then the current root view, and caches only non-null hits so a miss
     * is retried on the next call. It returns null when the fragment has no view yet or the id is
     * absent. For example, the first call for R.id.faqs searches and stores the view, and the
     * second call returns the map entry without searching.
     */
    public View _$_findCachedViewById(int key) {
        View view = this.viewCache.get(key);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null || (view = rootView.findViewById(key)) == null) {
                return null;
            }
            this.viewCache.put(key, view);
        }
        return view;
    }

    // Forwards a menu action code to the host listener.
    public final void handleActionError(int resId) {
        // Nothing is sent when no listener is set; otherwise the code reaches onIndexSelected
        // unchanged, so the helpline tap sends 1779.
        if (this.clickListener != null) {
            SelectionListener listener = this.clickListener;
            if (listener != null) {
                listener.onIndexSelected(resId);
            }
        }

    }

    public final void setDialogFragment(LanguageDialog dialogFragment) {
        // Throws on null, so this setter can never clear the field back to null.
        Intrinsics.checkNotNullParameter(dialogFragment, "<set-?>");
        this.dialogFragment = dialogFragment;
    }

    /**
     * Accepts null, unlike newInstance, which rejects it before calling here.
     */
    public final void setClickListener(SelectionListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Plain setter used by newInstance; a null value makes onStart and onStop skip the
     * notification.
     */
    public final void setMoreFragmentEventListener(LifecycleCallbacks moreFragmentEventListener) {
        this.moreFragmentEventListener = moreFragmentEventListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to the container; the fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onLangaugeSelectionSuccess(boolean languageSelected) {
        // Dismisses the dialog whatever the flag says. This requires the field to have been set by
        // the change-language tap, or getDialogFragment throws.
        this.getDialogFragment().dismiss();
    }

    static {
        // The marker argument is ignored; a single companion is created when the class
        // initializes.
        companion = new MoreFragment.MoreFragmentCompanion(null);
        hiddenVisibility = 8;
    }

    public static final class MoreFragmentCompanion {
        public MoreFragmentCompanion() {
        }

        /**
         * Both callbacks must be non-null or the checks throw. The arguments bundle stays empty,
         * and the callbacks are kept only in fields, not in the arguments.
         */
        public final MoreFragment newInstance(SelectionListener mClickListener, LifecycleCallbacks moreFragmentEventListener) {
            Intrinsics.checkNotNullParameter(mClickListener, "mClickListener");
            Intrinsics.checkNotNullParameter(moreFragmentEventListener, "moreFragmentEventListener");
            MoreFragment fragment = new MoreFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            fragment.setClickListener(mClickListener);
            fragment.setMoreFragmentEventListener(moreFragmentEventListener);
            return fragment;
        }

       /**
        * Takes a marker that is ignored and delegates to the no-argument constructor; the static
        * block calls it with null.
        */
       public MoreFragmentCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
