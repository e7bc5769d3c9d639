/*
 * Hosts the IRCTC train search form fragment and turns a submitted search into a launch of the
 * train list screen. On creation it adds the layout, builds the view model when a factory was
 * injected, then creates the fragment, copies station and date extras from the launching intent
 * into its arguments and commits it. A search first goes through the view model's recent-search
 * insert, whose callback may supply a linking id before the list opens. Without a view model the
 * list opens directly. The linking id is kept in a field, so it carries over to later searches
 * from the same screen.
 */
package in.braneren.trainmanandroidapp.irctcBooking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.support.BookingLabels;
import app.support.SearchIntentKeys;
import app.support.ToastHelper;
import app.support.TrainSearchIntentKeys;

import app.ui.recent.TrainSearchFormIrctcFragment;

import app.locale.ActivityLocaleHelper;

import teldeza.viewmodel.CybExtendedViewModel;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;

import javax.inject.Inject;

import kotlin.Unit;

public class TrainsSearchFormIrctcActivity extends BaseActivityBraneren implements TrainSearchFormIrctcFragment.OnSearchListener {
    public TrainSearchFormIrctcFragment searchFragment;
    public CybExtendedViewModel viewModel;

    @Inject public ViewModelProvider.Factory viewModelFactory;
    // -1 means no CYB linking id is set
    public Long cybLinkingId=-1L;

    /**
     * Callback run by insertFromRecentSearch. It stores cybId only when it is neither null nor the
     * -1 marker, so a null or -1 result keeps any id from an earlier search, and then opens the
     * list. The Unit return type lets this method be the lambda body handed to the view model.
     */
    private Unit retrySearchWithId(TrainRecentSearchIrctcQuery query, boolean allottingParticularClass, Long cybId){
        if (cybId != null && !cybId.equals(-1L)){
            cybLinkingId=cybId;
        }
        openTrainList(query, allottingParticularClass);
        return null;
    }

    @Override
    public void onSearch(TrainRecentSearchIrctcQuery query, boolean allottingParticularClass) {
        // When no factory was injected the view model is null, so the recent-search insert and the
        // linking id lookup are both skipped.
        if (viewModel!=null) {
            viewModel.insertFromRecentSearch(query, (cybId) -> retrySearchWithId(query, allottingParticularClass, cybId));
        }else{
            openTrainList(query, allottingParticularClass);
        }
    }
    /**
     * Reads optional extras from the launching intent and passes only those that
     * BranerenUtils.hasValue accepts as fragment arguments. It must run after searchFragment is
     * created and before the transaction commits, so the arguments are in place before the
     * fragment is added. With searchFragment null nothing is passed.
     */
    public final void passSearchArguments(){
        String stationFrom = getIntent().getStringExtra(TrainSearchIntentKeys.stationFromKey);
        String stationTo = getIntent().getStringExtra(TrainSearchIntentKeys.stationToKey);
        String searchDate = getIntent().getStringExtra(TrainSearchIntentKeys.searchDateKey);

        if (searchFragment != null) {
            Bundle bundle = new Bundle();
            if (BranerenUtils.hasValue(stationFrom)) {
                bundle.putString(TrainSearchFormIrctcFragment.ARGUMENT_STATION_FROM, stationFrom);
            }
            if (BranerenUtils.hasValue(stationTo)) {
                bundle.putString(TrainSearchFormIrctcFragment.ARGUMENT_STATION_TO, stationTo);
            }
            if (BranerenUtils.hasValue(searchDate)) {
                bundle.putString(TrainSearchFormIrctcFragment.ARGUMENT_SEARCH_DATE, searchDate);
            }
            searchFragment.setArguments(bundle);
        }
    }

    /**
     * Starts the train list screen with the query as an extra, adding the linking id only when one
     * was stored. The search is then recorded through both analytics calls after the launch.
     */
    public final void openTrainList(TrainRecentSearchIrctcQuery trainRecentSearchIrctcQuery, boolean allottingParticularClass) {
        Intent trainListIrctcActivityIntent = new Intent(this, TrainListIrctcActivityV2.class);
        if (cybLinkingId != null && !cybLinkingId.equals(-1L)){
            trainListIrctcActivityIntent.putExtra("INTENT_KEY_CYB_LINKING",cybLinkingId);
        }
        trainListIrctcActivityIntent.putExtra(SearchIntentKeys.intentTrainlistIrctcSearchQueryKey, trainRecentSearchIrctcQuery);
        startActivity(trainListIrctcActivityIntent);
        Braneren.getInstance().trackEventWithValue(BookingLabels.trainSearch, BookingLabels.trainSearchEntry, BookingLabels.fromHomeBookOption, BookingLabels.defaultSource);
        BranerenUtils.logEventWithContext("BOOKING_SEARCH", this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLocaleHelper.attach(this);
        super.onCreate(savedInstanceState);
        // The screen layout is inflated without a parent and then added to the container supplied
        // by the base activity.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vew = inflater.inflate(R.layout.activity_trains_search_form_irctc, null, false);
        baseBranerenActivityMainLayoutContainer.addView(vew);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();
        // Injection is expected to fill viewModelFactory before this point; if it is still null,
        // viewModel stays null and searches bypass the recent-search step.
        if (viewModelFactory!=null){
            ViewModelProvider viewModelProvider= new ViewModelProvider(this, viewModelFactory);
            viewModel= viewModelProvider.get(CybExtendedViewModel.class);
        }

        setupSubviews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume moves focus to the placeholder view and then records a screen view, so the
        // view is counted on every return to this screen, not only on first open.
        findViewById(R.id.dummyLayoutToFocus).requestFocus();
        sendAnalyticsData();

    }



    public final void setupSubviews() {
        // A new fragment is created on each onCreate call and replaces whatever sits in the
        // container, under the tag FRAG_TAG.
        searchFragment = new TrainSearchFormIrctcFragment();
        passSearchArguments();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainerTrainSearchFormIrctc,searchFragment,"FRAG_TAG")
                .commit();
    }

    @Override
    public void showError(String message) {
        ToastHelper.showToastOnClick(message,null);
    }

    public final void sendAnalyticsData(){
        Braneren branerenApplication = (Braneren)getApplication();
        branerenApplication.trackScreenView("Train Search Form Screen");
    }
}
