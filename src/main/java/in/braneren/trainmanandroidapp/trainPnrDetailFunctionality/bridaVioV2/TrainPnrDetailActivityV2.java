/*
 * Hosts the PNR result screen. onCreate injects dependencies, builds the shared view model from
 * the injected factory and copies the PNR number and booking id from the intent into it. It then
 * sets up a two-page ViewPager2 whose header titles and underline stay in step with the current
 * page. Swipes reach showSelectedTab through the page callback and title taps reach it through
 * setCurrentItem, so one method updates the header. androidInjector passes fragment injection on
 * to fragmentProvider.
 */
package in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.bridavio.TrendingFragment;
import app.databinding.BridaVioBinding2;
import app.pnr.viewmodel.BridaVioViewModel;

import app.bridavio.TrainBridaVioFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import in.braneren.trainmanandroidapp.R;

import dagger.android.DispatchingAndroidInjector;

/**
 * The PNR result page: the PNR's details (TrainBridaVioFragment) and its train's trends
 * (TrendingFragment) in two tabs. The PNR number or the app's booking id comes in the intent and
 * goes into the view model the two tabs share.
 */
public class TrainPnrDetailActivityV2 extends AppCompatActivity implements HasAndroidInjector {
    public static final String KEY_PNR_NUMBER = "in.braneren.key.pnrnum";
    public static final String KEY_BOOKING_ID = "INTENT_KEY_IRCTC_TM_BOOKING_ID";

    /**
     * Both are read in onCreate and must be set by the time AndroidInjection.inject returns.
     */
    public DispatchingAndroidInjector<Fragment> fragmentProvider;
    public ViewModelProvider.Factory viewModelFactory;

    public BridaVioBinding2 binding;
    public BridaVioViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that fragments restored there find fragmentProvider
        // already set.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_train_pnr_detail_v2);
        // Scoped to this activity, so fragments asking with the activity as owner get this same
        // instance with the PNR already set.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(BridaVioViewModel.class);
        // Each extra is applied only when present; with neither, the view model gets no identifier
        // from here.
        if (getIntent() != null) {
            String pnr = getIntent().getStringExtra(KEY_PNR_NUMBER);
            if (pnr != null) {
                viewModel.setPnrNumber(pnr);
            }
            String bookingId = getIntent().getStringExtra(KEY_BOOKING_ID);
            if (bookingId != null) {
                viewModel.setBookingId(bookingId);
            }
        }

        binding.pnrDetailViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Any position other than 0 gives the trends page. The adapter creates pages with
                // no arguments, so they read what they need from the shared view model.
                return position == 0 ? new TrainBridaVioFragment() : new TrendingFragment();
            }

            @Override
            public int getItemCount() {
                // Must stay 2 to match the two header titles and the two branches above.
                return 2;
            }
        });
        binding.pnrDetailViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showSelectedTab(position);
            }
        });
        // setCurrentItem triggers onPageSelected, so a title tap updates the underline the same
        // way a swipe does.
        binding.tabLayoutBinding.titleText.setOnClickListener(v -> binding.pnrDetailViewPager.setCurrentItem(0));
        binding.tabLayoutBinding.subtitleText.setOnClickListener(v -> binding.pnrDetailViewPager.setCurrentItem(1));
        binding.viewCache.arrowIcon.setOnClickListener(v -> onBackPressed());
        // Sets the header for the first page straight away rather than waiting for a page
        // callback.
        showSelectedTab(0);
    }

    // The underline under the selected tab's title shows; the other hides.
    private void showSelectedTab(int position) {
        binding.tabLayoutBinding.divider.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.tabLayoutBinding.background.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public AndroidInjector<Object> androidInjector() {
        // Java cannot cast DispatchingAndroidInjector<Fragment> straight to
        // AndroidInjector<Object>, so the cast goes through a wildcard type; the unchecked warning
        // is suppressed above.
        return (AndroidInjector<Object>) (AndroidInjector<?>) fragmentProvider;
    }
}
