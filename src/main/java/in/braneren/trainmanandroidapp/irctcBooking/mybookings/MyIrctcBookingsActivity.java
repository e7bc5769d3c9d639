/*
 * Shows the signed-in user's bookings list, asking for sign-in first when no token is stored.
 * onResume is the entry point and calls showBookingsFragment. That method either adds the bookings
 * fragment once to the container or opens the sign-in bottom sheet. When the sheet finishes,
 * finishSigninSignupBottomSheet hands off to onActivityResult, which either shows the list or
 * shows a toast and finishes. A language change in the current session first causes one relaunch
 * of the activity.
 */
package in.braneren.trainmanandroidapp.irctcBooking.mybookings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.dialog.WelcomeOfferPopup;
import app.signin.ui.SignUpSignInBottomSheet;
import app.support.RemoteConfigStore;
import app.support.SessionManager;
import app.support.ToastHelper;

import auth.TokenStore;

import bookings.ui.MyBookingsV2Fragment;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;

public class MyIrctcBookingsActivity extends BaseActivityBraneren {

    /**
     * One sheet instance is kept for the activity's life, so finishSigninSignupBottomSheet
     * dismisses the same sheet that showSigninBottomSheet showed.
     */
    public SignUpSignInBottomSheet bottomSheet = SignUpSignInBottomSheet.newInstance();

    public final void showSigninBottomSheet() {
        Bundle bundle = new Bundle();
        bundle.putInt(SignUpSignInBottomSheet.Companion.getArgUserLoginState(),
                SignUpSignInBottomSheet.Companion.getCodeS());

        bottomSheet.setArguments(bundle);

        // Showing a fragment that is already added would fail, so repeated calls while the sheet
        // is up only replace its arguments.
        if (!bottomSheet.isAdded()) {
            bottomSheet.show(getSupportFragmentManager(), null);
        }

        overridePendingTransition(R.anim.model_view_activity_transition, R.anim.no_change_transition);
    }

    public final void showBookingsFragment() {
        // With no token the list cannot be loaded, so the sign-in sheet is shown instead and the
        // list waits until after sign-in.
        if (TokenStore.getToken() == null) {
            showSigninBottomSheet();
            return;
        }

        MyBookingsV2Fragment bookingsFrag = new MyBookingsV2Fragment();
        String className = MyBookingsV2Fragment.class.getName();

        // The list is added once; later calls keep the one already in the container.
        if (getSupportFragmentManager().findFragmentByTag(className) != null) {
            return;
        }

        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.bookingsFrameLayout, bookingsFrag, className);

        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_irctc_bookings);
        setTitle("My Bookings");
    }


    @Override
    public void finishSigninSignupBottomSheet(boolean success) {
        bottomSheet.dismiss();

        if (success) {
            WelcomeOfferPopup
                    .shared
                    .show(getSupportFragmentManager());
        }
        // Passes the sheet's code with RESULT_OK into onActivityResult, so the next step is
        // decided there from the session state rather than from success.
        onActivityResult(SignUpSignInBottomSheet.Companion.getCodeW(), Activity.RESULT_OK, new Intent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 211 is acted on; any other code reaches only the superclass.
        if (requestCode == 211) {
            if (SessionManager.isLoggedIn()) {
                showBookingsFragment();
            } else {
                showToast("You cannot see your bookings without signing in");
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (RemoteConfigStore.hasLangChangedCurrentSession()) {
            // The has_recreated extra is set on the relaunching intent, so the next resume takes
            // the other branch and shows the list instead of relaunching again.
            if (!getIntent().getBooleanExtra("has_recreated", false)) {
                Intent intent = getIntent();
                intent.putExtra("has_recreated", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                showBookingsFragment();
            }
        } else {
            showBookingsFragment();
        }
    }

    public final void showToast(String message) {
        ToastHelper.showToastOnClick(message, null);
    }
}
