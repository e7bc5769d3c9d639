/*
 * Hosts the wallet screen: on creation it shows a sign-in bottom sheet or, once a token exists,
 * places the wallet fragment into its container. Login completion is routed back through
 * onActivityResult, which either repeats the token check or closes the screen. The WalletView
 * callbacks act as navigation hooks that open a URL in a custom tab or start the transactions,
 * train search, refer and invite screens. A shared ViewModel and a view cache back lazily built
 * presenter objects, and a support bottom sheet is shown from the options menu and dismissed in
 * onStop.
 */
package in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetails;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.wallet2.WalletAboutSection;
import app.wallet2.WalletBalanceCard;
import app.wallet2.WalletDetailsPresenter;
import app.wallet2.WalletView;
import app.wallet2.WalletViewModel;

import app.wallet.ui.WalletDetailsFragmentV2;

import app.support.SessionManager;
import app.support.ToastHelper;

import helpsupport.SupportBottomSheet;

import app.signin.ui.SignUpSignInBottomSheet;

import app.dialog.WelcomeOfferPopup;

import auth.TokenStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import androidx.browser.customtabs.CustomTabsIntent;

import customtab.CustomTabOpener;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.inviteContacts.InviteContactsActivity;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.refer.ReferAndEarnActivity;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.transactions.WalletTransactionListActivity;
import in.braneren.trainmanandroidapp.trainRoute.TrainSearchWithTabsActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WalletDetailsActivity extends AppCompatActivity implements
        WalletView,
        SignUpSignInBottomSheet.SignInSignUpListener {

    /**
     * Only read in setRefreshing, where a null value makes that call do nothing.
     */
    public MenuItem optionsMenuItem;
    /**
     * Maps view ids to views found by getCachedView; ids whose lookup failed are not stored, so
     * they are searched for again on the next call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Built on the first getValue and then reused; ViewModelProvider scopes the model to this
     * activity, so the same instance outlives configuration changes.
     */
    public final Lazy<WalletViewModel> walletViewModel = LazyKt.lazy(new Function0<WalletViewModel>() {

        @Override
        public final WalletViewModel invoke() {
            return new ViewModelProvider(WalletDetailsActivity.this).get(WalletViewModel.class);
        }
    });

    /**
     * Support sheet, created on first use by either the options menu handler or onStop.
     */
    public final Lazy<SupportBottomSheet> analyticsTracker = LazyKt.lazy(new Function0<SupportBottomSheet>() {

        @Override
        public final SupportBottomSheet invoke() {
            return new SupportBottomSheet(WalletDetailsActivity.this);
        }
    });

    /**
     * Each of the three presenter fields below builds its object on first access from the root
     * CoordinatorLayout, this activity and the shared view model, so the content view must already
     * be set before any of them is first read.
     */
    public final Lazy<WalletBalanceCard> walletPresenter = LazyKt.lazy(new Function0<WalletBalanceCard>() {

        @Override
        public final WalletBalanceCard invoke() {
            CoordinatorLayout layout = (CoordinatorLayout) getCachedView(in.braneren.trainmanandroidapp.R.id.walletDetailsRootView);
            WalletDetailsActivity activity = WalletDetailsActivity.this;
            WalletViewModel viewModel = viewModelOf(activity);
            WalletBalanceCard balanceCard = new WalletBalanceCard(layout, activity, viewModel);
            return balanceCard;
        }
    });

    public final Lazy<WalletDetailsPresenter> transactionsPresenter = LazyKt.lazy(new Function0<WalletDetailsPresenter>() {

        @Override
        public final WalletDetailsPresenter invoke() {
            CoordinatorLayout layout = (CoordinatorLayout) getCachedView(in.braneren.trainmanandroidapp.R.id.walletDetailsRootView);

            WalletDetailsActivity activity = WalletDetailsActivity.this;
            WalletViewModel viewModel = viewModelOf(activity);
            return new WalletDetailsPresenter(layout, activity, viewModel);
        }
    });

    public final Lazy<WalletAboutSection> referralPresenter = LazyKt.lazy(new Function0<WalletAboutSection>() {

        @Override
        public final WalletAboutSection invoke() {
            CoordinatorLayout layout = (CoordinatorLayout) getCachedView(in.braneren.trainmanandroidapp.R.id.walletDetailsRootView);
            WalletDetailsActivity activity = WalletDetailsActivity.this;
            WalletViewModel viewModel = viewModelOf(activity);
            return new WalletAboutSection(layout, activity, viewModel);
        }
    });

    /**
     * One sheet instance is created with the activity and reused by showLoginSheet and
     * finishSigninSignupBottomSheet.
     */
    public final SignUpSignInBottomSheet loginBottomSheet = SignUpSignInBottomSheet.Companion.newInstance();

    public final WalletViewModel getWalletViewModel() {
        return this.walletViewModel.getValue();
    }

    public final SupportBottomSheet getAnalyticsTracker() {
        return this.analyticsTracker.getValue();
    }

    @Override
    public void setRefreshing(boolean z) {
        // The menu item's visibility follows z only while customer care is open; otherwise the
        // call has no effect.
        if (BranerenUtils.isCustomerCareOpen(true)) {
            MenuItem menuItem = this.optionsMenuItem;
            if (menuItem != null) {
                menuItem.setVisible(z);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop; if the sheet was never shown, the lazy getter creates it here just
        // to dismiss it.
        getAnalyticsTracker().dismiss();
    }

    @Override
    public void showMessage(final String url) {
        CustomTabsIntent customTabIntent = new CustomTabsIntent.Builder().build();
        final WalletDetailsActivity activity = this;
        // The fallback lambda ignores the activity and Uri it receives and retries the original
        // url string through openUrl.
        CustomTabOpener.open(this, customTabIntent, Uri.parse(url),
                (customTabActivity, customTabUri) -> openUrl(url, activity, customTabActivity, customTabUri));
    }

    @Override
    public void hideProgress() {
        // Serves as a navigation hook that opens the wallet transaction list.
        startActivity(new Intent(this, WalletTransactionListActivity.class));
    }

    @Override
    public void showProgress() {
        BranerenUtils.logEventWithContext("WALLET_DETAILS_BUTTON_TICKET", this);
        Intent intent = new Intent(this, TrainSearchWithTabsActivity.class);
        // Tab index 1 is passed under INTENT_KEY_OPENING_TAB for TrainSearchWithTabsActivity to
        // read.
        intent.putExtra("INTENT_KEY_OPENING_TAB", 1);
        this.startActivity(intent);
    }

    @Override
    public void showRetry() {
        // Logs the refer button event before opening the refer-and-earn screen.
        BranerenUtils.logEventWithContext("WALLET_DETAILS_BUTTON_REFER", this);
        this.startActivity(new Intent(this, ReferAndEarnActivity.class));
    }

    @Override
    public void onLoaded() {
        this.startActivity(new Intent(this, InviteContactsActivity.class));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(in.braneren.trainmanandroidapp.R.layout.activity_wallet_details);
        // Must come after setContentView, because the fragment is placed into walletContainer from
        // that layout.
        this.showWalletFragment();

    }

    public final void showWalletFragment() {
        // A null token means the login sheet is shown instead, and the fragment is not added until
        // onActivityResult calls this method again.
        if (TokenStore.getToken() == null) {
            showLoginSheet();

            return;
        }
        Bundle extras = getIntent().getExtras();
        // If the intent has extras but no source key, source becomes a single space; if there are
        // no extras at all, String.valueOf turns the null into the text "null".
        String source = String.valueOf(extras != null
                ? extras.getString(WalletDetailsFragmentV2.Companion.getSOURCE(), " ")
                : null);
        WalletDetailsFragmentV2 fragment = WalletDetailsFragmentV2.Companion.newInstance(source);
        // Using replace with a class-name tag keeps at most one wallet fragment in the container
        // when this runs again after login.
        String tag = fragment.getClass().getName();
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(in.braneren.trainmanandroidapp.R.id.walletContainer, fragment, tag);
        // Allows the commit even after the activity state is saved, as can happen when called from
        // a result callback; the transaction is then not kept if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    public final void showLoginSheet() {
        ToastHelper.showToastOnClick("Please login to continue", null);
        Bundle arguments = new Bundle();
        SignUpSignInBottomSheet.Companion companion = SignUpSignInBottomSheet.Companion;
        // Marks the sheet's login state with getCodeS and tags the request with the source
        // "tm_cash".
        arguments.putInt(companion.getArgUserLoginState(), companion.getCodeS());
        arguments.putString(companion.getArgSource(), "tm_cash");
        loginBottomSheet.setArguments(arguments);
        SignUpSignInBottomSheet sheet = this.loginBottomSheet;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        sheet.show(fragmentManager, null);
        // Applies the enter and exit animations for the sheet opening.
        this.overridePendingTransition(in.braneren.trainmanandroidapp.R.anim.model_view_activity_transition, in.braneren.trainmanandroidapp.R.anim.no_change_transition);
    }

    @Override
    public void finishSigninSignupBottomSheet(boolean b) {
        loginBottomSheet.dismiss();
        if (b) {
            WelcomeOfferPopup popup = WelcomeOfferPopup.shared;
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            popup.show(fragmentManager);
        }
        // Passes RESULT_OK (-1) with an empty intent into onActivityResult, which reacts only to
        // request code 211, so the login check runs again only if getCodeW returns that value.
        this.onActivityResult(SignUpSignInBottomSheet.Companion.getCodeW(), -1, new Intent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 211, a signed-in user gets the wallet fragment, which checks the token
        // again; otherwise the screen closes after a toast.
        if (requestCode == 211) {
            Boolean loggedIn = SessionManager.isLoggedIn();
            if (loggedIn) {
                this.showWalletFragment();
            } else {
                ToastHelper.showToastOnClick("You need to be logged in to continue", null);
                this.finish();
            }
        }

    }

    // Opens the URL with a plain VIEW intent.
    public static final void openUrl(String url, WalletDetailsActivity activity, Activity customTabActivity, Uri customTabUri) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastHelper.showToastOnClick("Sorry, no browser found on the device", null);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, so items other than the call and home ids are consumed without
        // reaching super.
        if (item.getItemId() == in.braneren.trainmanandroidapp.R.id.wallet_details_menu_call_customer) {
            this.getAnalyticsTracker().show("WALLET_DETAILS");
        } else if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return true;
    }

    /**
     * Static accessor used by the lazy presenter builders to reach the shared view model.
     */
    public static final WalletViewModel viewModelOf(WalletDetailsActivity activity) {
        return activity.getWalletViewModel();
    }

    /**
     * Returns the cached view for id, otherwise falls back to findViewById and stores only a
     * non-null result; returns null when the layout has no such view.
     */
    public View getCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }
}
