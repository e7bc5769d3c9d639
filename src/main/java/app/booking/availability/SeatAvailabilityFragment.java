/*
 * Shows a scrollable grid of seat availability for one train, with a row for each running date and
 * a cell for each travel class, and turns a tapped cell into a live search or a booking. Train
 * detail arrives from a view model scoped to the activity; once the fragment is resumed, the saved
 * station and quota choice is restored, and dates are paged in twenty at a time from a
 * cached-availability endpoint. A tapped cell either starts a scrape through
 * AvailabilitySearchManager, whose callbacks fill the shared caches and clear loading markers, or
 * goes through validation, a session check and a confirmation sheet before the booking form opens.
 * Every cache or selection change ends in refreshAdapter, which rebuilds all rows.
 */
package app.booking.availability;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import auth.TokenStore;

import app.availability.ScraperConfig;
import app.availability.SearchRequestData;
import app.availability.SearchResponseFormat;
import app.availability.SearchView;

import app.talmerix.ZenleVioBanner;

import app.model.ResultCallback2;

import app.route.CoachPositionViewModel;
import app.route.TrainDetailFormattedModelForCoachPosition;

import app.ixlabex.IxlaBexConfirmationBottomSheet;

import app.dialog.SingleButtonDialog;

import teldeza.viewmodel.CybExtendedViewModel;

import app.network.ApiClients;

import app.network2.UncachedJsonObjectRequest;

import availability.rows.AvailabilityRowModel;
import availability.rows.FareFetcher;

import app.signin.ui.SignUpSignInBottomSheet;

import app.support.EventManager;
import app.support.DateTimeUtils;
import app.support.DialogHelper;
import app.support.NoOpUtils;
import app.support.RemoteConfigStore;
import app.support.RemoteFlags;
import app.support.SessionManager;
import app.support.ToastHelper;
import app.support.TripKeys;
import app.support.UserProfilePrefs;

import app.webengage.WebEngageUtils;

import app.mivotro.ZenleVioBottomSheet;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitTrainsAvailabilityInterface;
import in.braneren.trainmanandroidapp.api.BranerenUserLoginInterface;
import in.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader;
import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailFormActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel;
import in.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;
import in.braneren.trainmanandroidapp.trainFullDetailPage.SavedTrainDetailObject;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.scrapper.AvailabilitySearchManager;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.RoutesItem;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.ScheduleItem;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.TrainFullDetailObject;
import in.braneren.trainmanandroidapp.trainSearchFunctionality.CL_TrainObject;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeatAvailabilityFragment extends Fragment implements SearchView, SignUpSignInBottomSheet.SignInSignUpListener, IxlaBexConfirmationBottomSheet.Result {

    /**
     * Marks one date and class that a live search is covering. While any entry in dateFilters
     * matches a cell, rebuildRows draws that cell as loading and searchAvailability ignores taps
     * on it.
     */
    public class DateFilter {
        public Date date;
        public String label;

        public DateFilter(Date date, String label) {
            this.date = date;
            this.label = label;
        }

        /**
         * Labels compare ignoring case and dates compare by calendar day only, so a filter for the
         * 5th with label "3A" matches the 5th at 18:00 with "3a". A null label matches only a
         * filter whose label is also null, with both dates null or on the same day. A null date
         * with a label matches only a filter whose date is null.
         */
        public boolean matches(Date date, String label) {
            if (label == null) {
                if (this.label == null) {
                    if (date == null) {
                        return this.date == null;
                    } else if (this.date != null) {
                        return DateTimeUtils.allOnSameDay(this.date, date);
                    }
                }
                return false;
            }

            if (date == null) {
                if (this.date == null && this.label != null) {
                    return label.equalsIgnoreCase(this.label);
                }
                return false;
            }

            return label.equalsIgnoreCase(this.label)
                    &&
                    DateTimeUtils.allOnSameDay(this.date, date);
        }
    }

    /**
     * The fields below hold view references and state that is shared by the selection, paging,
     * search and booking paths, and each callback reads them at the time it runs.
     */
    public RecyclerView recyclerView;
    public WebView hiddenWebView;
    public AvailabilitySearchManager searchManager;
    public TextView fromText, toText, quotaText;
    public View headerView;
    public TrainFullDetailObject trainDetail;
    /**
     * Index into trainDetail.getRoutes() for the route on show; every class list, running-days
     * code and schedule lookup goes through it.
     */
    public int routeIndex = 0;
    /**
     * Stops of the selected route only. stationNames is filled from it in the same order, so an
     * index in one list is valid in the other.
     */
    public ArrayList<ScheduleItem> schedule;
    public String fromCode, fromName, toCode, toName, quota;
    public ArrayList<String> stationNames;
    /**
     * Flat list handed to the adapter, rebuilt from scratch on every refreshAdapter; the scroll
     * listener compares its size with the last visible position.
     */
    public ArrayList<AvailabilityRowModel> rows;
    public AvailabilityAdapter routeAdapter;
    public BranerenMaterialLoader loader;
    /**
     * Fare lookup from FareFetcher, read as class code, then quota, then fare string. It is
     * replaced by an empty object before each fetch so header cells show no stale fare.
     */
    public JSONObject extraInfo;
    public boolean isFetching = false;
    /**
     * Date key, formatted by formatDayMonthYearDash, to a JSONObject of class code to availability
     * array. An entry, even an empty one, exists only for dates on which the train runs from the
     * chosen station within the loaded window.
     */
    public HashMap<String, JSONObject> cachedAvlByDate = new HashMap<>();
    /**
     * Quota, then class, then date key, to the day basis from a live search. A cell that has a
     * basis books directly on tap instead of searching again.
     */
    public HashMap<String, HashMap<String, HashMap<String, TrainListAvailabilityIrctcResponse.AvailabilityDayBasis>>> basisByQuota = new HashMap<>();
    /**
     * Half of a paging step: loadMoreDates advances dayOffset by twice this value, 20 days, and
     * asks the endpoint for 20 days.
     */
    public final int pageSize = 10;
    /**
     * Quota, then class, then date key, to the whole live search response. bookAvailabilityRow
     * reuses an entry here instead of calling the availability API again.
     */
    public final LinkedHashMap<String, HashMap<String, HashMap<String, TrainListAvailabilityIrctcResponse>>> responsesByQuota = new LinkedHashMap<>();
    /**
     * Number of calendar days, counted from today, that rebuildRows lays out and that
     * loadMoreDates has already requested.
     */
    public int dayOffset = 0;

    public MaterialDialog materialDialog;
    /**
     * Loading markers added by addDatesForRoute and removed by removeDateFilters when a search
     * ends; onStop clears them all.
     */
    public ArrayList<DateFilter> dateFilters;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public CybExtendedViewModel assuranceViewModel;
    public CoachPositionViewModel tripViewModel;
    public SignUpSignInBottomSheet loginFragment = SignUpSignInBottomSheet.newInstance();
    public String logTag = "TrainDetailMainActivity";

    /**
     * Guards resetCacheAndLoad so it runs once for each train detail, whether onResume or
     * onTripDetailLoaded gets there first.
     */
    public boolean initialized = false;

    public static SeatAvailabilityFragment newInstance() {
        return new SeatAvailabilityFragment();
    }

    /**
     * Injection has to happen before onCreateView; if viewModelFactory stays null, no view model
     * is obtained, nothing is observed and the train detail never arrives.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.train_detail_availability_map_fragment_layout, container, false);

        // Both view models are scoped to the activity, so this fragment receives the same
        // instances the host activity has filled in.
        if (viewModelFactory != null && getActivity() != null) {
            tripViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(CoachPositionViewModel.class);
            assuranceViewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(CybExtendedViewModel.class);
        }

        // Views and searchManager are created before observing, because a LiveData that already
        // holds a value delivers it once the owner is active, and onTripDetailLoaded builds the
        // recycler from these views.
        initialSetup(view);
        observeViewModels();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without train detail nothing can load, so the flag is cleared and onTripDetailLoaded
        // starts the load once the fragment is resumed. With detail present, the first resume
        // after it arrived starts it here.
        if (trainDetail == null) {
            initialized = false;
        } else if (!initialized) {
            initialized = true;
            resetCacheAndLoad();
        }

        // Screen tracking and the banner happen only while the fragment is visible, so a hidden
        // tab neither reports itself nor asks for an ad.
        if (getActivity() != null && isVisible()) {
            FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());

            if (!RemoteConfigStore.isNeedToBlockAd()) {
                loadBannerAdIfEnabled();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        //reset the rejected dates
        if (dateFilters != null) {
            dateFilters.clear();
        }

        try {
            refreshAdapter();
        } catch (Exception e) {
        }

        if (searchManager != null) {
            searchManager.reset();
        }

        // The remaining work saves the chosen from, to and quota, and it needs a train code to
        // find the saved record.
        if (trainDetail == null) return;

        TrainDetailDataManager.loadSavedTrainObject(trainDetail.getTrainCode(), SavedTrainDetailObject.class, new ResultCallback2() {
            @Override
            public void onSuccess(Object object) {
                SavedTrainDetailObject savedTrainDetailObject = (SavedTrainDetailObject) object;
                if (savedTrainDetailObject != null) {
                    // The choice is written back only for a single-route train and only when a
                    // saved record already exists; nothing is created here.
                    if (trainDetail.getRoutes().size() == 1) {
                        savedTrainDetailObject.selectedFromStationCode = fromCode;
                        savedTrainDetailObject.selectedToStationCode = toCode;
                        savedTrainDetailObject.selectedQuotaCode = quota;
                        TrainDetailDataManager.saveTrainDetail(savedTrainDetailObject);
                    }
                }
            }

            @Override
            public void onError(Exception e, String errorMessage) {

            }
        });
    }

    /**
     * A new map instance replaces the old one rather than clearing it. The actual reload waits for
     * the saved-record lookup in loadSavedTrainDetail.
     */
    public final void resetCacheAndLoad() {
        cachedAvlByDate = new HashMap<>();
        loadSavedTrainDetail();
    }

    /**
     * Success and error both end in applySavedSelection then reloadAll; on error a null record
     * makes the selection fall back to the first and last stop with the GN quota.
     */
    public final void loadSavedTrainDetail() {
        if (trainDetail != null && trainDetail.getTrainCode() != null) {
            TrainDetailDataManager.loadSavedTrainObject(trainDetail.getTrainCode(), SavedTrainDetailObject.class, new ResultCallback2() {
                @Override
                public void onError(Exception e, String errorMessage) {
                    applySavedSelection(null);
                    reloadAll();
                }

                @Override
                public void onSuccess(Object object) {
                    SavedTrainDetailObject savedTrainDetailObject = (SavedTrainDetailObject) object;
                    applySavedSelection(savedTrainDetailObject);
                    reloadAll();
                }
            });
        }
    }

    /**
     * Needs schedule to be non-empty, which loadRouteSchedule ensures for a loaded train. Station
     * names are appended, not replaced, on every call. There are three cases: codes already set by
     * the view model only get their names resolved; a saved record with a quota restores codes and
     * quota; otherwise defaults apply.
     */
    public final void applySavedSelection(SavedTrainDetailObject savedObject) {
        for (ScheduleItem scheduleItem : schedule) {
            stationNames.add(scheduleItem.getSname());
        }

        // toCode is assumed non-null whenever fromCode is set, since both come from the same view
        // model update.
        if (fromCode != null && !fromCode.isEmpty()) {
            for (ScheduleItem scheduleItem : schedule) {
                if (fromCode.equalsIgnoreCase(scheduleItem.getScode())) {
                    fromName = scheduleItem.getSname();
                }
                if (toCode.equalsIgnoreCase(scheduleItem.getScode())) {
                    toName = scheduleItem.getSname();
                }
            }
            return;
        }

        if (savedObject != null) {
            String savedQuota = savedObject.selectedQuotaCode;
            if (savedQuota != null) {
                toCode = savedObject.selectedToStationCode;
                fromCode = savedObject.selectedFromStationCode;
                quota = savedQuota;
                // Only a non-special saved quota passes the remote scraper URL to
                // searchManager.forwardStatus; showQuotaPicker makes the same choice when the
                // quota changes.
                if (searchManager != null && !BranerenUtils.isSpecialQuota(savedQuota)) {
                    searchManager.forwardStatus(RemoteConfigStore.getAvailabilityScrapperUrl());
                }

                String savedFromName = null;
                String savedToName = null;
                for (ScheduleItem scheduleItem : schedule) {
                    if (fromCode.equalsIgnoreCase(scheduleItem.getScode())) {
                        savedFromName = scheduleItem.getSname();
                    }
                    if (toCode.equalsIgnoreCase(scheduleItem.getScode())) {
                        savedToName = scheduleItem.getSname();
                    }
                }

                // A saved code that is missing from this route's stops falls back to the first
                // stop for from and the last stop for to, each on its own.
                if (savedFromName != null) {
                    fromName = savedFromName;
                } else {
                    fromCode = schedule.get(0).getScode();
                    fromName = schedule.get(0).getSname();
                }

                if (savedToName != null) {
                    toName = savedToName;
                    return;
                }

                toCode = schedule.get(schedule.size() - 1).getScode();
                toName = schedule.get(schedule.size() - 1).getSname();
                return;
            }
        }

        // No saved quota means nothing usable was saved, so the whole run from first stop to last
        // stop with quota GN is used.
        fromName = schedule.get(0).getSname();
        fromCode = schedule.get(0).getScode();
        toCode = schedule.get(schedule.size() - 1).getScode();
        toName = schedule.get(schedule.size() - 1).getSname();
        quota = "GN";
    }

    /**
     * Runs once for each created view. The search manager drives the hidden WebView and reports
     * back through the SearchView callbacks, and registering it as a lifecycle observer lets it
     * follow this fragment's lifecycle.
     */
    public final void initialSetup(View view) {
        headerView = view.findViewById(R.id.train_detail_avail_map_header);
        recyclerView = view.findViewById(R.id.gridRecyclerViewTrainDetailAvailability);
        loader = view.findViewById(R.id.seatCalendarFragmentLoader);
        hiddenWebView = view.findViewById(R.id.hiddenWebviewTrainDetail);
        bannerContainer = view.findViewById(R.id.ta_listing_banner_container);

        dateFilters = new ArrayList<>();
        stationNames = new ArrayList<>();
        searchManager = new AvailabilitySearchManager(hiddenWebView, this);
        getLifecycle().addObserver(searchManager);
    }

    public final void observeViewModels() {
        if (tripViewModel != null && getContextOrNull() != null) {
            // The activity is the lifecycle owner, so updates keep arriving for as long as the
            // activity lives, not only while this view exists.
            tripViewModel.getTrainDetailObject().observe(getActivity(), this::onTripDetailLoaded);
        }
    }


    /**
     * Each update replaces the train, route and stations and resets the quota to GN. The load
     * starts here only if the fragment is already resumed and has not loaded yet; otherwise
     * onResume starts it.
     */
    private void onTripDetailLoaded(TrainDetailFormattedModelForCoachPosition trainDetailFormattedModelForCoachPosition) {
        trainDetail = trainDetailFormattedModelForCoachPosition.getTrainFullDetailObject();
        routeIndex = trainDetailFormattedModelForCoachPosition.getSelectedRoutePosition();
        fromCode = trainDetailFormattedModelForCoachPosition.getFromStationSelectedTrainList();
        toCode = trainDetailFormattedModelForCoachPosition.getToStationSelectedTrainList();
        quota = "GN";
        loadRouteSchedule();

        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && !initialized) {
            initialized = true;
            resetCacheAndLoad();
        }
    }

    /**
     * setupRecycler runs before schedule is assigned because it only reads the route's class list;
     * schedule is first read later, in applySavedSelection and in click handlers.
     */
    public final void loadRouteSchedule() {
        if (trainDetail == null) {
            return;
        }

        setupRecycler();
        schedule = new ArrayList<>(trainDetail.getRoutes().get(routeIndex).getRouteListWithOnlyStopages());
    }

    /**
     * The order matters. The header needs resolved names, and clearCache calls loadMoreDates,
     * which pages forward from dayOffset, so dayOffset must be 0 first for the window to start at
     * today.
     */
    public final void reloadAll() {
        setupStationSpinners();
        loadFareInfo();
        dayOffset = 0;
        clearCache();
        refreshAdapter();
    }

    public final void loadFareInfo() {
        if (getActivity() == null) {
            return;
        }

        // The fare fetch is asynchronous; header cells stay without a fare until deliverFare
        // replaces this object and redraws. A fare error is ignored and leaves the headers without
        // fares.
        extraInfo = new JSONObject();

        FareFetcher fetcher = new FareFetcher(getActivity(), trainDetail.getTrainCode(), fromCode, toCode) {
            @Override
            public void deliverFare(JSONObject fields) {
                extraInfo = fields;
                refreshAdapter();
            }

            @Override
            public void deliverError(Exception exception) {
            }
        };

        fetcher.fetchFare();
    }

    /**
     * After the clear, loadMoreDates fills the first page with empty entries for running dates and
     * then requests their cached availability.
     */
    public final void clearCache() {
        //clear cache and load first x dates
        cachedAvlByDate.clear();
        loadMoreDates();
    }

    /**
     * The click listeners are attached again on each reload; setOnClickListener replaces the
     * earlier ones, so pickers do not stack.
     */
    public final void setupStationSpinners() {
        if (headerView == null) {
            return;
        }

        fromText = headerView.findViewById(R.id.fromStationSpinnerTrainAvail);
        toText = headerView.findViewById(R.id.toStationSpinnerTrainAvail);
        quotaText = headerView.findViewById(R.id.quotaSpinnerTrainAvail);

        RelativeLayout fromStationView = (RelativeLayout) headerView.findViewById(R.id.fromStationSpinnerTrainAvailContainer);
        RelativeLayout toStationView = (RelativeLayout) headerView.findViewById(R.id.toStationSpinnerTrainAvailContainer);
        RelativeLayout quotaView = (RelativeLayout) headerView.findViewById(R.id.quotaSpinnerTrainAvailContainer);

        fromStationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStationPicker(getStationList(true), true);
            }
        });

        toStationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStationPicker(getStationList(false), false);
            }
        });

        quotaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuotaPicker();
            }
        });

        updateStationTexts();

        headerView.setVisibility(View.VISIBLE);
    }

    public final void updateStationTexts() {
        fromText.setText(fromName);
        toText.setText(toName);
        quotaText.setText(BranerenUtils.quotaCodeToName(quota));
    }

    /**
     * The list for "to" holds the stations after the current from station, and the list for "from"
     * holds the stations before the current to station. With names [A, B, C, D], from B gives [C,
     * D] and to C gives [A, B]. Fewer than two stops returns null, and showStationPicker then
     * shows nothing. The result is a subList view backed by stationNames.
     */
    public final List<String> getStationList(Boolean checkFrom) {
        List<String> stationList = null;
        if (schedule.size() < 2) {
            return null;
        }

        if (!checkFrom) {
            if (stationNames.contains(fromText.getText())) {
                int posFrom = stationNames.indexOf(fromText.getText());
                stationList = stationNames.subList(posFrom + 1, stationNames.size());
            } else {
                stationList = stationNames.subList(1, stationNames.size());
            }
        } else {
            if (stationNames.contains(toText.getText())) {
                int posTo = stationNames.indexOf(toText.getText());
                stationList = stationNames.subList(0, posTo);
            } else {
                stationList = stationNames.subList(0, stationNames.size());
            }
        }

        return stationList;
    }

    public final void showStationPicker(final List<String> slist, final Boolean checkFrom) {
        try {
            if (slist != null && !slist.isEmpty() && getActivity() != null) {
                new MaterialDialog.Builder(getActivity()).title(checkFrom ? R.string.select_from_station : R.string.select_to_station).items(slist).theme(com.afollestad.materialdialogs.Theme.LIGHT).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (text == null) return;

                        // The picked name is mapped back to a code through its index in
                        // stationNames, which is valid in schedule because both lists were filled
                        // in the same order.
                        if (checkFrom) {
                            fromText.setText(text);
                            fromName = text.toString();
                            int pos = stationNames.indexOf(fromName);
                            fromCode = schedule.get(pos).getScode();
                        } else {
                            toText.setText(text);
                            toName = text.toString();
                            int pos = stationNames.indexOf(toName);
                            toCode = schedule.get(pos).getScode();
                        }

                        // Everything tied to the old station pair is dropped, including the
                        // per-quota response and basis caches, which are not keyed by station.
                        // Then the dates reload from today and fares are fetched again.
                        dayOffset = 0;
                        dateFilters.clear();
                        responsesByQuota.clear();
                        basisByQuota.clear();
                        hideLoader();
                        searchManager.reset();
                        clearCache();
                        loadFareInfo();
                        refreshAdapter();
                        dialog.dismiss();
                    }
                }).show();
            }

        } catch (Exception iae) {
        }
    }

    public final void showQuotaPicker() {
        if (getActivity() == null) {
            return;
        }

        new MaterialDialog.Builder(getActivity()).title(getActivity().getString(R.string.choose_quota)).theme(com.afollestad.materialdialogs.Theme.LIGHT).items(BranerenUtils.getQuotaDisplayNames()).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                quotaText.setText(text);
                String quotaCode = BranerenUtils.quotaNameToCode(text.toString());

                // The scrape source changes only when the special-quota status changes: normal to
                // special passes ScraperConfig.getScrapeSource, special to normal passes the
                // remote availability URL, and a change within the same kind passes nothing. When
                // no quota was set before, the new quota alone decides.
                hideLoader();
                if (searchManager != null) {
                    searchManager.reset();
                    if (BranerenUtils.hasValue(quota)) {
                        if (BranerenUtils.isSpecialQuota(quotaCode)) {
                            if (!BranerenUtils.isSpecialQuota(quota)) {
                                searchManager.forwardStatus(ScraperConfig.getScrapeSource());
                            }
                        } else {
                            // Selected quota is not special
                            if (BranerenUtils.isSpecialQuota(quota)) {
                                searchManager.forwardStatus(RemoteConfigStore.getAvailabilityScrapperUrl());
                            }
                        }
                    } else {
                        // Initially, quota is not present
                        if (BranerenUtils.isSpecialQuota(quotaCode)) {
                            searchManager.forwardStatus(ScraperConfig.getScrapeSource());
                        } else {
                            searchManager.forwardStatus(RemoteConfigStore.getAvailabilityScrapperUrl());
                        }
                    }
                }
                // quota is assigned only after the comparison above, which needs the old value.
                // The per-quota caches are not cleared because their entries are keyed by quota.
                quota = quotaCode;
                dayOffset = 0;
                dateFilters.clear();
                clearCache();
                loadFareInfo();
                refreshAdapter();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Rows are rebuilt right away, but the adapter gets them in a later message on the calling
     * thread's looper, so the update happens after the current callback returns, including
     * onScrolled, which also calls this.
     */
    public final void refreshAdapter() {
        rebuildRows();

        Handler handler = new Handler();
        handler.post(() -> updateAdapterRows());
    }

    private void updateAdapterRows() {
        if (routeAdapter != null) {
            routeAdapter.submitItems(rows);
        }
    }

    /**
     * Row order is one type-4 row, one type-2 header for each class, then for each running date a
     * type-3 date row followed by one type-1 cell for each class. With classes 3A:SL and two
     * running days that is 1 + 2 + 2 × (1 + 2) = 9 rows.
     */
    public void rebuildRows() {
        rows = new ArrayList<>();
        addFooterRow();

        String[] classes = trainDetail.getRoutes().get(routeIndex).getJsonMemberClass().split(":");

        for (String className : classes) {
            addStationHeader(className);
        }

        Calendar startDate = Calendar.getInstance();

        // Each candidate day is shifted back to the day the train left its origin before checking
        // the running-days code. If the from station is on day 2 of the run, a cell for the 6th is
        // shown only if the train starts on the 5th.
        for (int i = 0; i < dayOffset; i++) {

            int pos = stationNames.indexOf(fromName);
            if (pos < 0) {
                pos = 0;
            }

            ScheduleItem fromStationSchedule = schedule.get(pos);
            Calendar tempDate = Calendar.getInstance();
            tempDate.setTime(startDate.getTime());
            tempDate.add(Calendar.DAY_OF_MONTH, -(fromStationSchedule.getDay() - 1));

            if (!CL_TrainObject.doesTrainRunsOnDateWithDoo(tempDate.getTime(), trainDetail.getRoutes().get(routeIndex).getDoo())) {
                //try next date
                startDate.add(Calendar.DATE, 1);
                continue;
            }

            String dateString = BranerenUtils.formatDayMonthYearDash(startDate.getTime());

            addDateHeaderRow(dateString);

            for (String className : classes) {
                addAvailabilityRow(dateString, className);
            }

            startDate.add(Calendar.DATE, 1);
        }
    }

    /**
     * Placed first so that it sits in front of the class headers in the grid, in the same way a
     * date row sits in front of its availability cells.
     */
    public final void addFooterRow() {
        AvailabilityRowModel row = new AvailabilityRowModel();
        row.setPosition(4);
        rows.add(row);
    }

    public final void addStationHeader(String className) {
        AvailabilityRowModel row = new AvailabilityRowModel();
        row.setPosition(2);
        row.setClassCode(className);

        // A class with no fare entry for the current quota, or a missing or malformed extraInfo,
        // throws inside the try and leaves the header without a fare text.
        if (extraInfo != null) {
            try {
                JSONObject classInfo = extraInfo.getJSONObject(className);
                String fareString = classInfo.getString(quota);
                if (!fareString.isEmpty()) {
                    row.setFareText(getString(R.string.rs) + fareString);
                }
            } catch (Exception e) {
            }
        }

        rows.add(row);
    }

    public final void addDateHeaderRow(String dateString) {
        AvailabilityRowModel row = new AvailabilityRowModel();
        row.setPosition(3);
        row.setDate(BranerenUtils.parseDayMonthYearDashed(dateString));
        rows.add(row);
    }

    public final void addAvailabilityRow(String dateString, String className) {
        AvailabilityRowModel row = new AvailabilityRowModel();
        row.setPosition(1);
        row.setClassCode(className);
        row.setDate(BranerenUtils.parseDayMonthYearDashed(dateString));
        // A cell is drawn as loading while a live search covering its date and class is in
        // progress.
        row.setLoading(isDateBlocked(BranerenUtils.parseDayMonthYearDashed(dateString), className));

        // For a date with no cache entry the lookup returns null, the call on it throws, the
        // exception is caught, and the cell's fare array is left unset.
        JSONObject dateObject = cachedAvlByDate.get(dateString);

        try {
            if (dateObject.has(className)) {
                row.setFareArray(dateObject.getJSONArray(className));
            } else {
                row.setFareArray(new JSONArray());
            }
        } catch (Exception e) {
        }

        applyBasisToRow(className, dateString, row);
        rows.add(row);
    }

    /**
     * Attaches the live search basis for the current quota, class and date, if one exists, which
     * sends later taps on this cell straight to booking.
     */
    public final void applyBasisToRow(String className, String date, AvailabilityRowModel row) {
        if (basisByQuota.containsKey(quota)) {
            HashMap<String, HashMap<String, TrainListAvailabilityIrctcResponse.AvailabilityDayBasis>> basisReturned = basisByQuota.get(quota);

            if (basisReturned.containsKey(className)) {
                HashMap<String, TrainListAvailabilityIrctcResponse.AvailabilityDayBasis> basisForClass = basisReturned.get(className);

                if (basisForClass.containsKey(date)) {
                    TrainListAvailabilityIrctcResponse.AvailabilityDayBasis dayBasis = basisForClass.get(date);
                    row.setDayBasis(dayBasis);
                }
            }
        }
    }

    /**
     * An empty object rather than a missing key, so addAvailabilityRow gives the date an empty
     * fare array until cached data arrives.
     */
    public final void putEmptyCache(Date date) {
        String dateKey = BranerenUtils.formatDayMonthYearDash(date);
        cachedAvlByDate.put(dateKey, new JSONObject());
    }

    /**
     * Each call pages 20 more days. With dayOffset at 0 it covers today to today + 19 and moves
     * dayOffset to 20. Requests stop once dayOffset passes 127, so the last page starts at 120 and
     * the window ends at 140 days.
     */
    public final void loadMoreDates() {

        //prevent fetching of dates > 127 days
        if (dayOffset > 127) {
            return;
        }

        Calendar startDate = Calendar.getInstance();
        int i = dayOffset;
        dayOffset = i + pageSize * 2;
        startDate.add(Calendar.DATE, i);
        Date cacheStartDate = startDate.getTime();

        for (; i < dayOffset; i++) {

            //check if the train runs on this day
            String dooCode = trainDetail.getRoutes().get(routeIndex).getDoo();

            // If fromName is not found, fromPos is -1, get throws, and the first stop's day number
            // is used for the run check.
            int fromPos = stationNames.indexOf(fromName);
            ScheduleItem fromStationSchedule = schedule.get(0);

            try {
                fromStationSchedule = schedule.get(fromPos);
            } catch (Exception e) {
            }

            Calendar tempDate = Calendar.getInstance();
            tempDate.setTime(startDate.getTime());
            tempDate.add(Calendar.DAY_OF_MONTH, -(fromStationSchedule.getDay() - 1));

            if (!CL_TrainObject.doesTrainRunsOnDateWithDoo(tempDate.getTime(), dooCode)) {
                //try next date
                startDate.add(Calendar.DATE, 1);
                continue;
            }

            //add to cache
            putEmptyCache(startDate.getTime());

            startDate.add(Calendar.DATE, 1);
        }

        //fetch cached avl
        fetchCachedAvailability(cacheStartDate, pageSize * 2);
    }

    /**
     * A GET request (method 0) for the current train, stations, quota and colon-joined class list
     * over numOfDaysToFetch days from cacheStartDate. Errors are ignored, so on failure the dates
     * keep their empty entries.
     */
    public final void fetchCachedAvailability(Date cacheStartDate, int numOfDaysToFetch) {
        String url = "https://" + BranerenUtils.baseUrl + "/services/cached-avl-one-train";
        url = url + "?key=YOUR_API_KEY";
        url = url + "&tcode=" + trainDetail.getTrainCode();
        url = url + "&ocode=" + fromCode;
        url = url + "&dcode=" + toCode;
        url = url + "&quota=" + quota;
        url = url + "&date=" + BranerenUtils.formatDayMonthYearDash(cacheStartDate);
        url = url + "&class=" + trainDetail.getRoutes().get(routeIndex).getJsonMemberClass();
        url = url + "&days=" + numOfDaysToFetch;

        UncachedJsonObjectRequest request = new UncachedJsonObjectRequest(0, url, json -> handleCachedAvl(json), SeatAvailabilityFragment::ignoreError);

        Braneren.getInstance().addToRequestQueue(request, "retrieveTrainCachedAvail");
    }

    private void handleCachedAvl(JSONObject response) {
        parseCachedAvl(response);
    }

    public static void ignoreError(com.android.volley.VolleyError error) {
    }

    /**
     * Merges cached_avl, read as train code, then class, then date, then array, into
     * cachedAvlByDate. A date outside the loaded window is stored but not drawn, since rebuildRows
     * walks calendar days. The finally block redraws even when parsing fails partway.
     */
    public final void parseCachedAvl(JSONObject response) {

        RoutesItem routeObject = trainDetail.getRoutes().get(routeIndex);

        try {
            if (response.has("cached_avl")) {
                JSONObject trainObject = response.getJSONObject("cached_avl").getJSONObject("" + trainDetail.getTrainCode());
                String[] classes = routeObject.getJsonMemberClass().split(":");
                for (String className : classes) {
                    if (trainObject.has(className)) {
                        JSONObject classObject = trainObject.getJSONObject(className);
                        JSONObject dateObject;
                        for (Iterator<String> dates = classObject.keys(); dates.hasNext(); ) {
                            String dateKey = dates.next();
                            JSONArray avlArray = classObject.getJSONArray(dateKey);
                            if (cachedAvlByDate.containsKey(dateKey)) {
                                dateObject = cachedAvlByDate.get(dateKey);
                            } else {
                                dateObject = new JSONObject();
                            }
                            dateObject.put(className, avlArray);
                            //save to cache
                            cachedAvlByDate.put(dateKey, dateObject);
                        }
                    }
                }
            }

            // The trip_assurance_enabled flag under extra_info decides whether the banner is set
            // up or hidden.
            if (response.has("extra_info")) {
                boolean isTaEnabled = response.getJSONObject("extra_info").getBoolean("trip_assurance_enabled");
                setZenleVioBanner(isTaEnabled);
            }

        } catch (Exception e) {

        } finally {
            refreshAdapter();
        }
    }

    /**
     * Skipped until train detail and a context exist. The span count is chosen so that every line
     * sums to the full width; see the worked example at spanCount.
     */
    public final void setupRecycler() {
        if (trainDetail == null) {
            return;
        }

        if (getContextOrNull() == null) {
            return;
        }

        String[] memberClasses = trainDetail.getRoutes().get(routeIndex).getJsonMemberClass().split(":");
        // For n classes, the span count is 2n(n + 1) and each class cell gets (spanCount − n) / n
        // spans, while a type-3 or type-4 row gets n spans. With n = 3 that is 24 spans, cells of
        // 7, and 3 + 3 × 7 = 24, so each date row and its cells fill exactly one line.
        int spanCount = ((memberClasses.length + 1) * 2) * memberClasses.length;
        int spanSize = (spanCount - memberClasses.length) / memberClasses.length;
        GridLayoutManager layoutManager = new GridLayoutManager(getContextOrNull(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = routeAdapter.getItemViewType(position);
                if (type == 0) {
                    return spanCount;
                } else if (type == 1 || type == 2) {
                    return spanSize;
                } else if (type == 3 || type == 4) {
                    return memberClasses.length;
                } else {
                    return 1;
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);

        if (rows == null) {
            rows = new ArrayList<>();
        }

        if (getActivity() == null) {
            return;
        }

        routeAdapter = new AvailabilityAdapter(getActivity()) {
            @Override
            public void bindItem(AvailabilityRowModel row) {
                // Only idle type-1 cells react. A cell with a basis from a live search books
                // directly. A cell whose cached status counts as fresh books after the quota and
                // booking-window checks pass. Any other cell starts a live search. bookingPending
                // stops a second tap from starting another booking until bookAvailabilityRow
                // clears it.
                if (row.getPosition() == 1 && !row.isLoading()) {
                    if (row.getDayBasis() != null) {
                        if (Boolean.FALSE.equals(bookingPending)) {
                            bookingPending = Boolean.TRUE;
                            onAvailabilityRowClicked(row);
                        }
                    } else {
                        if (isJustNow(row)) {
                            Boolean allow = validateQuota(row);
                            if (allow) {
                                Boolean allowBookingWindow = validateBookingWindow(row);
                                if (allowBookingWindow) {

                                    if (Boolean.FALSE.equals(bookingPending)) {
                                        bookingPending = Boolean.TRUE;
                                        onAvailabilityRowClicked(row);
                                    }

                                }
                            }

                        } else {
                            searchAvailability(row.getDate(), row.getClassCode());
                        }
                    }
                }
            }
        };
        routeAdapter.submitItems(rows);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // More dates are paged in when the last visible item is within 25 rows of the end.
                // The dayOffset check stops paging after the 140-day window.
                if (layoutManager.findLastVisibleItemPosition() > rows.size() - 25) {
                    //prevent loading > 127 days
                    if (dayOffset > 127) {
                        return;
                    }

                    loadMoreDates();
                    refreshAdapter();
                }
            }
        });

        recyclerView.setAdapter(routeAdapter);
    }

    /**
     * Status freshness is read from the cached array. Index 3, when present, must contain "just
     * now". An array of exactly three entries counts as fresh, and an empty or shorter array does
     * not.
     */
    public final Boolean isJustNow(AvailabilityRowModel row) {
        //check if the status says "just now"
        JSONArray array = row.getFareArray();
        if (array == null || array.length() == 0) {
            return false;
        }

        if (array.length() > 3) {
            try {
                String statusString = array.getString(3);
                if (statusString.toLowerCase().contains("just now")) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        } else if (array.length() == 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Listed quotas are refused outright. Otherwise the status at index 0 is checked against
     * phrases that rule out booking. A missing array or entry returns false without any message.
     */
    public final Boolean validateQuota(AvailabilityRowModel row) {
        List<String> quotaList = Arrays.asList("DF", "FT", "YU", "DP", "HP", "PH", "PT");
        if (quotaList.contains(quota)) {
            showError(getString(R.string.online_not_allowed_for_quota, BranerenUtils.quotaCodeToName(quota)));
            return false;
        }

        JSONArray array = row.getFareArray();
        try {
            String status = array.getString(0);
            if (status.toLowerCase().contains("not available") || status.toLowerCase().contains("regret") || status.toLowerCase().contains("train departed") || status.toLowerCase().contains("chart prepared") || status.toLowerCase().contains("charting done") || status.toLowerCase().contains("train cancelled") || status.toLowerCase().contains("isldeleted(div)")) {
                DialogHelper.showDismissDialog(getActivity(), "Booking not allowed", "Bookings are not allowed for this selection", true);
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * HOUR, MINUTE, SECOND and HOUR_OF_DAY are zeroed; milliseconds keep the current value.
     */
    public final Calendar startOfToday() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.HOUR, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        return startDate;
    }

    public final Boolean validateBookingWindow(AvailabilityRowModel row) {

        // Check the booking window

        Calendar todaysDate = startOfToday();
        // setTime replaces the whole value, so selectedDate ends up holding the row's date with
        // its own time of day.
        Calendar selectedDate = startOfToday();
        selectedDate.setTime(row.getDate());

        long allowedBookingDayDiff;
        long dayDifference = BranerenUtils.dayDifferenceSameYear(selectedDate.getTime(), todaysDate.getTime());

        int positionOfHaltNumber = 1;
        try {
            int posFrom = stationNames.indexOf(fromName);
            positionOfHaltNumber = schedule.get(posFrom).getDay();
        } catch (Exception e) {
        }


        // Shifts the difference by 125 days plus the from station's day offset. A value of 0 falls
        // on the opening day, which is still closed until the remote time range ends, and any
        // positive value is still outside the window. With the from station on day 2 and a
        // difference of 126, the result is 0.
        allowedBookingDayDiff = dayDifference - 125 - (positionOfHaltNumber - 1);

        if (allowedBookingDayDiff == 0) {
            String timeNotAllowed = RemoteConfigStore.getArpNotAllowedTime();
            // The remote value is split on "-", and index 1 is taken as the end of the closed
            // period.
            String[] timerangeString = timeNotAllowed.split("-");
            if (BranerenUtils.isTimeBeforeNow(timerangeString[1])) {
                String endTime = DateTimeUtils.getRangeEnd(timeNotAllowed, "-");
                showError(getString(R.string.booking_open_at_8_30, endTime));
                return false;
            }

        } else if (allowedBookingDayDiff > 0) {
            showError("Bookings open 120 days before travel date");
            return false;
        }

        // Torvirix booking window

        if (quota.equalsIgnoreCase("TQ")) {
            long torvirixBookingDiff;
            torvirixBookingDiff = dayDifference - 1 - (positionOfHaltNumber - 1);

            if (torvirixBookingDiff == 0) {
                String timeNotAllowed;
                List<String> quotaList = Arrays.asList("1A", "EC", "EA", "2A", "3A", "3E", "CC");
                if (quotaList.contains(row.getClassCode())) {
                    timeNotAllowed = RemoteConfigStore.getArpNotAllowedTimeAC();
                    String[] timerangeString = timeNotAllowed.split("-");
                    if (BranerenUtils.isTimeBeforeNow(timerangeString[1])) {
                        String endTime = DateTimeUtils.getRangeEnd(timeNotAllowed, "-");
                        String getBookingOpenTime = DateTimeUtils.parseTimeRange(timeNotAllowed, "-");
                        String[] s = getBookingOpenTime.split("-");
                        showError(getString(R.string.torvirix_booking_open_at, endTime, s[0]));
                        return false;
                    }
                } else {
                    timeNotAllowed = RemoteConfigStore.getArpNotAllowedTimeSL();
                    String[] timerangeString = timeNotAllowed.split("-");
                    if (BranerenUtils.isTimeBeforeNow(timerangeString[1])) {
                        String endTime = DateTimeUtils.getRangeEnd(timeNotAllowed, "-");
                        String getBookingOpenTime = DateTimeUtils.parseTimeRange(timeNotAllowed, "-");
                        String[] s = getBookingOpenTime.split("-");
                        showError(getString(R.string.torvirix_booking_open_at, endTime, s[0]));
                        return false;
                    }
                }

            } else if (torvirixBookingDiff > 0) {
                ToastHelper.showToast(getString(R.string.torvirix_booking_one_day), false);
                return false;
            }
        }


        // Check off hours block
        String offHoursString = RemoteConfigStore.getBookingNotAllowedTime();
        // Several blocked time ranges are joined with "::"; each range is tested on its own, and a
        // malformed range is skipped by the catch.
        String tokens[] = offHoursString.split("::");
        for (String s : tokens) {
            try {
                if (BranerenUtils.isCurrentTimeInRange(s, "-")) {
                    String timeRange = DateTimeUtils.parseTimeRange(s, "-");
                    SingleButtonDialog.show(requireContext(), requireContext().getString(R.string.booking_not_allowed), "Booking on Railgo is not allowed between " + timeRange, null, null);

                    Bundle bundle = new Bundle();
                    try {
                        bundle.putString("train_code", trainDetail.getTrainCode());
                        bundle.putString("class", row.getClassCode());
                        bundle.putString("from_code", trainDetail.getOriginCode());
                        bundle.putString("to_code", trainDetail.getDestCode());
                        bundle.putString("from", trainDetail.getOriginName());
                        bundle.putString("to", trainDetail.getDestName());
                        bundle.putSerializable("travel_date", row.getDate());
                        bundle.putString("quota", quota);
                        bundle.putString("train_name", trainDetail.getTrainName());
                        bundle.putString("source", "seat_avl_cal");
                        EventManager.INSTANCE.logEventWithBundle("book_tap_off_hrs", bundle);
                    } catch (Exception exe) {
                    }
                    SingleButtonDialog.show(requireContext(), requireContext().getString(R.string.booking_not_allowed), "Booking on Railgo is not allowed between " + timeRange, null, null);
                    return false;
                }
            } catch (Exception e) {
                // Do nothing
            }
        }

        return true;
    }

    /**
     * Scans forward from the first visible row to the first type-1 cell and searches it unless it
     * is already loading. The scan stops at that cell whether or not a search starts.
     */
    public void bookFirstAvailable() {
        //search availability for the first visible availability row
        if (recyclerView != null) {

            int firstVisisblePos = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (firstVisisblePos < 0) {
                return;
            }
            for (int i = firstVisisblePos; i < rows.size(); i++) {
                AvailabilityRowModel row = rows.get(i);
                if (row.getPosition() == 1) {
                    if (!row.isLoading()) {
                        searchAvailability(row.getDate(), row.getClassCode());
                    }
                    break;
                }
            }
        }
    }

    public final void onAvailabilityRowClicked(AvailabilityRowModel row) {
        bookAvailabilityRow(row);
    }

    public void bookAvailabilityRow(AvailabilityRowModel row) {

        if (materialDialog != null) {
            materialDialog.dismiss();
        }

        // bookingPending is cleared as soon as booking begins, so the flag only guards the time
        // between the tap and this call.
        this.bookingPending = Boolean.FALSE;
        AvailabilityRowModel tempRow = row;
        String classCode = tempRow.getClassCode();
        String date = BranerenUtils.formatDayMonthYearDash(tempRow.getDate());
        TrainListAvailabilityIrctcResponse fetchedResponse;
        // A response already fetched for this quota, class and date is reused without any network
        // call.
        if (responsesByQuota.containsKey(quota)) {
            HashMap<String, HashMap<String, TrainListAvailabilityIrctcResponse>> responsesForClass = responsesByQuota.get(quota);
            if (responsesForClass.containsKey(classCode)) {
                HashMap<String, TrainListAvailabilityIrctcResponse> responsesForDate = responsesForClass.get(classCode);
                if (responsesForDate.containsKey(date)) {
                    fetchedResponse = responsesForDate.get(date);
                    if (fetchedResponse != null) {
                        handleAvailabilityResponse(fetchedResponse, row);
                        return;
                    }
                }
            }
        }

        //make a request to api
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params.addProperty("masterId", "YOUR_MASTER_ID");
        params.addProperty("moreThanOneDay", "True");
        params.addProperty("reservationMode", "MOBILE_ANDROID");
        params.addProperty("platform", "android");
        params.addProperty("version", "10.1.5.6");

        // The query date is the row date's three dash-separated parts joined in reverse order.
        if (formatQueryDate(row.getDate()) != null) {
            params.addProperty("query_date", formatQueryDate(row.getDate()));
        }

        if (classCode != null) {
            params.addProperty("query_class", classCode);
        }

        BranerenRetrofitTrainsAvailabilityInterface apiInterface = ApiClients.getBranerenRetrofit().create(BranerenRetrofitTrainsAvailabilityInterface.class);

        Call<TrainListAvailabilityIrctcResponse> call = apiInterface.getFareAvlForTrainFromIrctc(trainDetail.getTrainCode(), formatQueryDate(row.getDate()), fromCode, toCode, classCode, quota, params);
        // The loader also acts as the busy flag that searchAvailability checks, so searches are
        // refused until the response or failure hides it.
        showLoader(null);

        call.enqueue(new Callback<TrainListAvailabilityIrctcResponse>() {
            @Override
            public void onResponse(Call<TrainListAvailabilityIrctcResponse> call, @NonNull Response<TrainListAvailabilityIrctcResponse> response) {
                hideLoader();
                if (response.body() == null) {
                    showError("Unable to initiate booking. Please try again");
                } else {
                    TrainListAvailabilityIrctcResponse fetchedResponse = response.body();
                    fetchedResponse.parseSetAvailabilityList();
                    handleAvailabilityResponse(fetchedResponse, row);
                }
            }

            @Override
            public void onFailure(Call<TrainListAvailabilityIrctcResponse> call, Throwable t) {
                hideLoader();
                showError("Unable to initiate booking. Please try again");
            }
        });

    }

    public IxlaBexConfirmationBottomSheet bottomSheet;

    /**
     * An error message comes first, and an invalid quota code gets its own wording. A response
     * with no day list cannot be booked. Only a full response continues to the session check.
     */
    public final void handleAvailabilityResponse(TrainListAvailabilityIrctcResponse fetchedResponse, AvailabilityRowModel row) {

        if (fetchedResponse.errorMessage != null) {
            if (fetchedResponse.errorMessage.toLowerCase().contains("quota code") && fetchedResponse.errorMessage.toLowerCase().contains("not valid")) {
                showError("Online booking not allowed for this quota");
            } else {
                showError(fetchedResponse.errorMessage);
            }
        } else if (fetchedResponse.availabilityDayList == null) {
            showError("Unable to initiate booking for this selection");
        } else {

            showAvailabilityForDate(fetchedResponse, row.getDate());
        }
    }

    /**
     * Refused while the loader is visible or while the cell is already being searched. The
     * CL_TrainObject is built only to carry the codes and quota into the request.
     */
    public final void searchAvailability(Date date, String className) {
        if (loader.getVisibility() == View.VISIBLE) {
            //searching some date, return
            showError("Please wait for few moments");
            return;
        }

        if (isDateBlocked(date, className)) {
            return;
        }

        RoutesItem tempRoute = trainDetail.getRoutes().get(routeIndex);

        CL_TrainObject train = new CL_TrainObject(fromName, fromCode, toName, toCode, "", "", tempRoute.getDoo(), "", tempRoute.getJsonMemberClass(), trainDetail.getTrainCode(), tempRoute.getTrainName(), "", date);

        train.setSearchedQuotaCode(quota);

        // Marks the cells the search will cover as loading and returns the date to search, then
        // redraws so the spinners appear before the request starts.
        Date searchDate = addDatesForRoute(date, className);
        refreshAdapter();

        SearchRequestData data = new SearchRequestData();
        data.searchedTrainCode = train.getTrainCode();
        data.searchedDate = searchDate;
        data.searchedClassCode = className;
        data.searchedQuotaCode = train.getSearchedQuotaCode();
        data.searchedSourceStationCode = train.getOriginCode();
        data.searchedDestinationStationCode = train.getDestinationCode();
        data.responseFormat = SearchResponseFormat.IRCTC_API_RESPONSE_FROMAT_OBJECT;

        BranerenUtils.logEventWithContext("AVL_SEARCH_CAL", getContext());
        searchManager.requestAvailability(data);
    }

    /**
     * Moves to the date returned by nextRunningDate, then adds a loading marker for up to six
     * dates on which the train runs from the chosen station, scanning at most 127 days. A daily
     * train gets six consecutive days; a weekly train gets six weeks of that weekday. If the from
     * station is not found, every day counts as running.
     */
    public final Date addDatesForRoute(Date date, String className) {
        if (BranerenUtils.isValidIndex(trainDetail.getRoutes(), routeIndex)) {
            date = AvailabilitySearchManager.nextRunningDate(trainDetail.getRoutes().get(routeIndex).getDoo(), date);

            Calendar tempDate = Calendar.getInstance();
            tempDate.setTime(date);
            int runningDays = 1;
            for (int i = 0; runningDays <= 6 && i < 127; i++) {
                //check if train runs on this date
                Calendar today = Calendar.getInstance();
                today.setTime(tempDate.getTime());
                int pos = stationNames.indexOf(fromName);

                if (BranerenUtils.isValidIndex(schedule, pos)) {
                    today.add(Calendar.DAY_OF_MONTH, -(schedule.get(pos).getDay() - 1));

                    if (!CL_TrainObject.doesTrainRunsOnDateWithDoo(today.getTime(), trainDetail.getRoutes().get(routeIndex).getDoo())) {
                        //skip
                        tempDate.add(Calendar.DATE, 1);
                        continue;
                    }
                }

                dateFilters.add(new DateFilter(tempDate.getTime(), className));

                tempDate.add(Calendar.DATE, 1);
                runningDays++;
            }
        }
        return date;
    }

    @Override
    public void onSearchResponse(JSONObject resultDict, SearchRequestData requestData, String url) {
        // Markers are removed before parsing, so the cells stop loading even if the response is an
        // error or cannot be read.
        removeDateFilters(requestData.searchedDate, requestData.searchedClassCode);

        try {
            // A message other than OK is shown, but result_dict is still read if present.
            if (!resultDict.get("message").equals("OK")) {
                showError(resultDict.getString("message"));
            }
            JSONObject responseDict = resultDict.getJSONObject("result_dict");
            storeResultDict(responseDict);
        } catch (Exception e) {
            showError("Error getting train availability. please try again.");
        }

        refreshAdapter();
        NoOpUtils.noOp(url);
    }

    /**
     * Walks the same six running dates, starting from the searched date, that addDatesForRoute
     * marked for that date, and removes every filter matching each date and class.
     */
    public final void removeDateFilters(Date date, String className) {
        Calendar tempDate = Calendar.getInstance();
        tempDate.setTime(date);
        int runningDays = 1;
        for (int i = 0; runningDays <= 6 && i < 127; i++) {
            Calendar fromStationDate = Calendar.getInstance();
            fromStationDate.setTime(tempDate.getTime());
            int pos = stationNames.indexOf(fromName);
            if (pos >= 0) {
                fromStationDate.add(Calendar.DAY_OF_MONTH, -(schedule.get(pos).getDay() - 1));
            }

            if (!CL_TrainObject.doesTrainRunsOnDateWithDoo(fromStationDate.getTime(), trainDetail.getRoutes().get(routeIndex).getDoo())) {
                tempDate.add(Calendar.DATE, 1);
            } else {
                ListIterator<DateFilter> iterator = dateFilters.listIterator();
                while (iterator.hasNext()) {
                    if (iterator.next().matches(tempDate.getTime(), className)) {
                        iterator.remove();
                    }
                }
                tempDate.add(Calendar.DATE, 1);
                runningDays++;
            }
        }
    }

    /**
     * Merges result_dict, read as class, then date, then array, into cachedAvlByDate, updating
     * existing date objects in place. An error in one class skips only that class.
     */
    public final void storeResultDict(JSONObject responseDict) {

        System.out.println("response-->" + responseDict);

        RoutesItem routeObject = trainDetail.getRoutes().get(routeIndex);
        String[] classes = routeObject.getJsonMemberClass().split(":");

        for (String className : classes) {

            try {
                if (responseDict.has(className)) {
                    JSONObject classDateAvailabilityDict = responseDict.getJSONObject(className);

                    for (Iterator<String> dates = classDateAvailabilityDict.keys(); dates.hasNext(); ) {
                        String date = dates.next();
                        JSONArray avlArray = classDateAvailabilityDict.getJSONArray(date);

                        if (cachedAvlByDate.containsKey(date)) {
                            cachedAvlByDate.get(date).put(className, avlArray);
                        } else {
                            JSONObject temp = new JSONObject();
                            temp.put(className, avlArray);
                            cachedAvlByDate.put(date, temp);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Every date in the response's day list maps to the same response object and to its own basis.
     * Both are stored under the quota selected when the result arrives.
     */
    public final void cacheAvailabilityResponse(TrainListAvailabilityIrctcResponse response, SearchRequestData requestData) {
        ArrayList<TrainListAvailabilityIrctcResponse.AvailabilityDayBasis> basisList = response.availabilityDayList;
        String className = requestData.searchedClassCode;
        try {
            HashMap<String, TrainListAvailabilityIrctcResponse.AvailabilityDayBasis> dayBasis = new HashMap<>();

            HashMap<String, TrainListAvailabilityIrctcResponse> dayResponses = new HashMap<>();
            for (TrainListAvailabilityIrctcResponse.AvailabilityDayBasis basis : basisList) {

                Date date = BranerenUtils.parseShortDate(basis.availablityDate);
                String dateKey = BranerenUtils.formatDayMonthYearDash(date);
                // Storing the whole response under each date lets a later tap on any of those
                // dates book without another API call.
                dayResponses.put(dateKey, response);
                dayBasis.put(dateKey, basis);
            }

            //cache the responses and day basis
            cacheResponsesByQuota(className, dayResponses);
            cacheBasisByQuota(className, dayBasis);

        } catch (Exception e) {
        }
    }

    public final boolean isDateBlocked(Date date, String className) {
        if (dateFilters != null && dateFilters.size() > 0) {
            for (DateFilter date1 : dateFilters) {
                if (date1.matches(date, className)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * New dates are added to an existing class map, and a repeated date key is overwritten by the
     * newer response.
     */
    public final void cacheResponsesByQuota(String className, HashMap<String, TrainListAvailabilityIrctcResponse> dayResponses) {
        if (responsesByQuota.containsKey(quota)) {
            HashMap<String, HashMap<String, TrainListAvailabilityIrctcResponse>> quotaResponses = responsesByQuota.get(quota);
            if (quotaResponses.containsKey(className)) {
                quotaResponses.get(className).putAll(dayResponses);
            } else {
                quotaResponses.put(className, dayResponses);
            }

        } else {
            HashMap<String, HashMap<String, TrainListAvailabilityIrctcResponse>> quotaResponses = new HashMap<>();
            quotaResponses.put(className, dayResponses);
            responsesByQuota.put(quota, quotaResponses);
        }
    }

    /**
     * Same merge as cacheResponsesByQuota, applied to the basis cache that applyBasisToRow reads.
     */
    public final void cacheBasisByQuota(String className, HashMap<String, TrainListAvailabilityIrctcResponse.AvailabilityDayBasis> basisMap) {
        if (basisByQuota.containsKey(quota)) {
            HashMap<String, HashMap<String, TrainListAvailabilityIrctcResponse.AvailabilityDayBasis>> quotaResponses = basisByQuota.get(quota);
            if (quotaResponses.containsKey(className)) {
                quotaResponses.get(className).putAll(basisMap);
            } else {
                quotaResponses.put(className, basisMap);
            }

        } else {
            HashMap<String, HashMap<String, TrainListAvailabilityIrctcResponse.AvailabilityDayBasis>> quotaResponses = new HashMap<>();
            quotaResponses.put(className, basisMap);
            basisByQuota.put(quota, quotaResponses);
        }
    }

    public final void showLoader(String message) {
        if (loader != null) {
            loader.setTitle(message);
            loader.setVisibility(View.VISIBLE);
        }
    }

    public final void hideLoader() {
        if (loader != null) {
            loader.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showLoader("Getting Availability");
        } else {
            hideLoader();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 211 marks a return from sign-in; the remembered response and date are used only if the
        // user is now logged in.
        if (requestCode == 211 && SessionManager.isLoggedIn()) {
            showAvailabilityForDate(lastResponse, lastDate);
        }
    }

    @Override
    public void onTrainListAvailable(@Nullable TrainListAvailabilityIrctcResponse response, @NonNull String url, @NonNull SearchRequestData requestData, String newStatus) {
        handleAvailabilityResult(response, requestData);
        NoOpUtils.noOp(url);
    }

    /**
     * Markers are removed first so the cells stop loading. A parse or cache error shows a message,
     * but the rows are redrawn either way.
     */
    public final void handleAvailabilityResult(TrainListAvailabilityIrctcResponse response, SearchRequestData requestData) {
        removeDateFilters(requestData.searchedDate, requestData.searchedClassCode);

        if (response != null) {
            try {
                response.parseSetAvailabilityList();
                cacheAvailabilityResponse(response, requestData);
            } catch (Exception e) {
                showError("Error getting train availability. please try again.");
            }
        }

        refreshAdapter();
    }

    /**
     * Only the loading markers are cleared and the rows redrawn; the error message is not shown.
     */
    @Override
    public void onSearchFailed(String errorMessage, SearchRequestData requestData, String status) {
        removeDateFilters(requestData.searchedDate, requestData.searchedClassCode);
        refreshAdapter();
        NoOpUtils.noOp(errorMessage);
    }

    @Override
    public void onSearchCancelled(@NonNull String message, @NonNull SearchRequestData requestData, String status) {
        removeDateFilters(requestData.searchedDate, requestData.searchedClassCode);
        refreshAdapter();
        showError(message);
        NoOpUtils.noOp(status);
    }

    @Override
    public Context getContext2() {
        return getContext();
    }

    public String getAvailabilityPath() {
        return "seat-availability/";
    }

    /**
     * Prefers the activity and falls back to getContext; null means the fragment is detached.
     */
    public final Context getContextOrNull() {
        if (getActivity() != null) {
            return getActivity();
        }

        if (getContext() != null) {
            return getContext();
        }

        return null;
    }

    public final void onAvailabilityFailed() {
    }

    /**
     * Assumes the host is TrainDetailMainActivity; any other host makes the casts below throw.
     */
    public final void loadBannerAdIfEnabled() {
        if (!RemoteFlags.getRouteScreenEnabled()) {
            return;
        }

        if (getActivity() != null) {
            if (((TrainDetailMainActivity) getActivity()).adLoaded) {
                if (RemoteConfigStore.getTrainDetailAdFlagsForBooking().isEnabled()) {
                    ((TrainDetailMainActivity) getActivity()).showBannerAd();
                } else {
                    ((TrainDetailMainActivity) getActivity()).showLoadedAd();
                }
            } else {
                ((TrainDetailMainActivity) getActivity()).showBannerAd();
            }
        }
    }

    public ZenleVioBanner zenleVioBanner = null;
    public View bannerContainer = null;
    /**
     * Set to TRUE when a cell tap starts booking and back to FALSE in bookAvailabilityRow, so
     * repeated taps in between do nothing.
     */
    public Boolean bookingPending = Boolean.FALSE;

    /**
     * When enabled, the banner is created once and dismissBanner is called on it each time. When
     * disabled, the container is hidden, or the banner itself if there is no container.
     */
    public final void setZenleVioBanner(boolean isTaEnabled) {
        if (isTaEnabled) {
            if (zenleVioBanner == null) {
                zenleVioBanner = new ZenleVioBanner(bannerContainer, this::onZenleVioChanged);
            }
            zenleVioBanner.dismissBanner();
        } else {
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);
            } else if (zenleVioBanner != null) {
                zenleVioBanner.hideBanner();
            }
        }
    }

    private kotlin.Unit onZenleVioChanged(final Boolean isTaUpdated) {
        if (isTaUpdated) {
            showZenleVioDialog();
        }

        return null;
    }

    public ZenleVioBottomSheet zenleVioDialog = null;


    /**
     * One sheet instance is reused and shown only if it is not already added, so repeated
     * callbacks do not stack copies.
     */
    public final void showZenleVioDialog() {

        if (getActivity() == null) {
            return;
        }

        if (zenleVioDialog == null) {
            zenleVioDialog = new ZenleVioBottomSheet();
        }

        if (!zenleVioDialog.isAdded()) {
            zenleVioDialog.show(getActivity().getSupportFragmentManager(), "trip_assurance");
        }
    }

    public void onSheetDismissed() {
    }

    /**
     * Kept so the booking can continue after sign-in through onActivityResult.
     */
    public TrainListAvailabilityIrctcResponse lastResponse;
    public Date lastDate;

    /**
     * A logged-in user's session is first checked with the stored token: 401 logs out and asks for
     * sign-in, an empty body shows an error, and a valid body updates the saved profile and opens
     * the confirmation sheet. A user who is not logged in goes straight to sign-in, with the
     * response and date remembered for later.
     */
    public final void showAvailabilityForDate(TrainListAvailabilityIrctcResponse searchResponse, Date currentSelectedDate) {

        BranerenUtils.logEventWithContext("BOOKING_SEARCH_AVL", getContext());
        if (SessionManager.isLoggedIn()) {

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
            BranerenUserLoginInterface apiInterface = ApiClients.getBranerenRetrofit().create(BranerenUserLoginInterface.class);
            Call<BranerenUserSavedSearchesObject> call = apiInterface.getUserSessionValidityForLoggedInUser("YOUR_API_KEY", headers);

            showLoader(null);
            call.enqueue(new Callback<BranerenUserSavedSearchesObject>() {
                @Override
                public void onResponse(@NonNull Call<BranerenUserSavedSearchesObject> call, @NonNull Response<BranerenUserSavedSearchesObject> response) {
                    hideLoader();
                    if (response.code() == 401) {//sessionExpired
                        SessionManager.logout();
                        lastResponse = searchResponse;
                        lastDate = currentSelectedDate;

                        try {
                            Bundle arguments = new Bundle();
                            SignUpSignInBottomSheet.Companion companion = SignUpSignInBottomSheet.Companion;
                            arguments.putInt(companion.getArgUserLoginState(), companion.getCodeS());
                            arguments.putString(companion.getArgSource(), "seat_avl");
                            loginFragment.setArguments(arguments);

                            if (!loginFragment.isAdded()) {
                                loginFragment.show(getChildFragmentManager(), null);
                            }

                            getActivity().overridePendingTransition(R.anim.model_view_activity_transition, R.anim.no_change_transition);

                        } catch (Exception e) {
                        }

                    } else if (response.body() == null) {
                        showError("try again. login error");
                    } else {//sessionAlive
                        BranerenUserSavedSearchesObject dataObject = response.body();
                        BranerenUserSavedSearchesUser user = dataObject.getData().getUser();
                        UserProfilePrefs.saveUserProfile(dataObject);
                        UserProfilePrefs.setTicketCount(user.getNumberOfTicketsBooked());
                        UserProfilePrefs.setTicketBooked(user.getTicketsBooked());
                        UserProfilePrefs.setCashBalance(user.getTmCashBalance().intValue());
                        showAvailabilitySheet(searchResponse, currentSelectedDate);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BranerenUserSavedSearchesObject> call, @NonNull Throwable t) {
                    hideLoader();
                    showError("try again. login error");
                }
            });
        } else {
            lastResponse = searchResponse;
            lastDate = currentSelectedDate;

            if (getActivity() == null) {
                return;
            }

            try {
                Bundle arguments = new Bundle();
                SignUpSignInBottomSheet.Companion companion = SignUpSignInBottomSheet.Companion;
                arguments.putInt(companion.getArgUserLoginState(), companion.getCodeS());
                arguments.putString(companion.getArgSource(), "seat_avl");
                loginFragment.setArguments(arguments);

                if (!loginFragment.isAdded()) {
                    loginFragment.show(getChildFragmentManager(), null);
                }

                getActivity().overridePendingTransition(R.anim.model_view_activity_transition, R.anim.no_change_transition);

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void finishSigninSignupBottomSheet(boolean currentFragmentLoginFragment) {
        loginFragment.dismiss();
        // The pending booking resumes only if the code returned by getCodeW equals the 211 checked
        // in onActivityResult and the user is then logged in.
        onActivityResult(SignUpSignInBottomSheet.Companion.getCodeW(), Activity.RESULT_OK, new Intent());
    }

    /**
     * Returns quietly on any missing input. The origin is found by comparing schedule codes with
     * the response's from code ignoring case, and the sheet is not shown if it is absent.
     */
    public final void showAvailabilitySheet(TrainListAvailabilityIrctcResponse fetchedResponse, Date currentSelectedDate) {

        if(getActivity() == null) {
            return;
        }

        if(fetchedResponse == null) {
            return;
        }

        if(currentSelectedDate == null) {
            return;
        }

        if(fetchedResponse.bkgCfg == null) {
            return;
        }

        String classString = trainDetail.getRoutes().get(routeIndex).getJsonMemberClass();
        // Position of the response's class within the route's class list, or -1 if it is not
        // listed; it picks classCode2 below.
        int fetchedClassIndex = Arrays.asList(classString.split(":")).indexOf(fetchedResponse.enqClass.toUpperCase());

        String originName = "";
        String originDepart = "";
        String destName = "";
        Object destArrive = "";

        for (ScheduleItem scheduleItem : schedule) {
            if (scheduleItem.getScode().toLowerCase().trim().equalsIgnoreCase(fetchedResponse.from)) {
                originName = scheduleItem.getSname();
                originDepart = scheduleItem.getDepart();
            }

            if (scheduleItem.getScode().toLowerCase().trim().equalsIgnoreCase(fetchedResponse.to)) {
                destName = scheduleItem.getSname();
                destArrive = scheduleItem.getArrive();
            }
        }

        if(originName.isEmpty()) {
            return;
        }

        TrainListBranerenResponse.Train train = new TrainListBranerenResponse.Train();
        train.tcode = trainDetail.getTrainCode();
        train.tname = fetchedResponse.trainName;
        train.fetchedResponse = fetchedResponse;

        train.ocode = fetchedResponse.from;
        train.ostation = originName;
        train.depart = originDepart;

        train.dcode = fetchedResponse.to;
        train.dstation = destName;

        train.currentSelectedDate = BranerenUtils.formatDayMonthYearShort(currentSelectedDate);
        train.selectedQuotaCode = quota;

        train.tclass = trainDetail.getRoutes().get(routeIndex).getJsonMemberClass();
        train.selectedClassIndex = fetchedClassIndex;

        if (destArrive != "") {
            if (destArrive.getClass() == String.class) {
                train.arrive = (String) destArrive;
            }
        }

        train.captureAddress = fetchedResponse.bkgCfg.getCaptureAddress();
        train.importantMessages = fetchedResponse.importantMessages;

        String classCode2 = train.getClassStringWithoutGeneral().split(":")[train.selectedClassIndex].toLowerCase();
        String date = BranerenUtils.formatDayMonthYearShort(currentSelectedDate);
        float tp = 0;
        String percentage = "";
        String status = "";
        boolean isTa = false;
        String price = "";
        String maxPrice = "";
        TrainListAvailabilityIrctcResponse.TaAssuredRefund taRefund = null;

        // Takes the status, probability and assurance fields of the day whose date string equals
        // the selected date in formatDayMonthYearShort form.
        if(fetchedResponse.availabilityDayList != null) {
            for(TrainListAvailabilityIrctcResponse.AvailabilityDayBasis availabilityDayBasis : fetchedResponse.availabilityDayList) {
                if(availabilityDayBasis.availablityDate.equals(date)) {
                    status = availabilityDayBasis.availablityStatus;
                    tp = availabilityDayBasis.tm_probabilty;
                    percentage = availabilityDayBasis.taPercentage;
                    isTa = availabilityDayBasis.isZenleVioEnabled;
                    price = availabilityDayBasis.taPricePerHead;
                    maxPrice = availabilityDayBasis.taMaxChargePerPerson;
                    taRefund = availabilityDayBasis.taAssuredRefund;
                    break;
                }
            }
        }

        //log conversion
        try {
            // The analytics event needs database lookups for city names, so it runs on its own
            // background looper; any failure there is swallowed and does not block the sheet.
            HandlerThread handlerThread = new HandlerThread("name");
            handlerThread.start();
            Handler handler = new Handler(handlerThread.getLooper());
            String status2 = status;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        BranerenDatabase db = BranerenDatabase.instance(Braneren.getAppContext());
                        String fromCity = db.stationCityDao().getCityName(train.ocode);
                        String toCity = db.stationCityDao().getCityName(train.dcode);
                        Date now = Calendar.getInstance().getTime();
                        Bundle bundle = new Bundle();

                        bundle.putString("train_number", train.tcode);
                        bundle.putString("class", classCode2);
                        bundle.putString("from_code", train.ocode);
                        bundle.putString("to_code", train.dcode);
                        bundle.putString("from", train.ostation);
                        bundle.putString("to", train.dstation);
                        bundle.putString("from_city", fromCity);
                        bundle.putString("to_city", toCity);
                        bundle.putString("quota", train.fetchedResponse.quota);
                        bundle.putString("train_name", train.tname);
                        bundle.putString("train_type", train.ttype);
                        bundle.putString("arr_time", train.arrive);
                        bundle.putString("dep_time", train.depart);
                        bundle.putString("duration", train.duration);
                        bundle.putString("source", "avl_calendar");
                        bundle.putSerializable("travel_date", WebEngageUtils.INSTANCE.parseIsoDate(WebEngageUtils.INSTANCE.formatDob(train.currentSelectedDate)));
                        bundle.putSerializable("searched_date", now);

                        String dateString = null;
                        if (train.currentSelectedDate != null) {
                            Date date = BranerenUtils.parseDayMonthYearDashed(train.currentSelectedDate);
                            dateString = EventManager.INSTANCE.formatServerDate(date);
                            bundle.putString("travel_date_string", dateString);
                        }

                        if (train.fetchedResponse.totalCollectibleAmount != null) {
                            bundle.putDouble("fare", Double.parseDouble(train.fetchedResponse.totalCollectibleAmount));
                        }

                        // Waitlist is detected by "wl" or "w/l" in the status; parseTrailingInt
                        // supplies the availability count when it finds one.
                        if(status2.toLowerCase().contains("wl") || status2.toLowerCase().contains("w/l")) {
                            bundle.putBoolean("is_waiting", true);
                        } else {
                            bundle.putBoolean("is_waiting", false);
                        }

                        if (!status2.isEmpty())  {
                            Integer avb = WebEngageUtils.INSTANCE.parseTrailingInt(status2);
                            if (avb != null) {
                                bundle.putInt("availability", avb);
                            }
                        }

                        EventManager.INSTANCE.logEventWithBundle("book_tap", bundle);
                    } catch (Throwable t) {
                    }
                }
            });
        } catch (Exception e) {
        }

        BranerenUtils.logEventWithContext("view_item", getActivity());

        // Showing a sheet after the state is saved throws IllegalStateException, which becomes a
        // retry message.
        try {
            bottomSheet = IxlaBexConfirmationBottomSheet.newInstance(train, currentSelectedDate.getTime(), status,tp, isTa, price, percentage, maxPrice,taRefund);
            if(!bottomSheet.isAdded() && !bottomSheet.isVisible()) {
                bottomSheet.show(getChildFragmentManager(), "btm_sheet_cnf");
            }
        } catch (IllegalStateException e) {
            showError("Unable to perform the action please try again");
        }
    }

    @Override
    public void onApplyZenleVio(@NonNull String trainClass, ZenleVioFlightsModel flights, @NonNull TrainListBranerenResponse.Train train, @NonNull Date searchedDate, TrainListAvailabilityIrctcResponse.TaAssuredRefund taAssuredRefundModel) {
        startBooking(train, searchedDate, trainClass, flights, taAssuredRefundModel);
    }

    /**
     * The view model insert reports its id through setCybLinkingId on its own schedule, while the
     * passenger list is fetched in parallel. The id reaches the booking form only if it arrived
     * before the passenger response.
     */
    public final void startBooking(TrainListBranerenResponse.Train train, Date currentSelectedDate, String trainClass, ZenleVioFlightsModel flightsModel, TrainListAvailabilityIrctcResponse.TaAssuredRefund taAssuredRefundModel) {

        if (assuranceViewModel != null) {
            ZenleVioRefundModel taRefundData = null;
            try {
                // Converts the refund model by serialising it to JSON and reading it back as
                // ZenleVioRefundModel, matching fields by name; any failure leaves it null.
                taRefundData = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(taAssuredRefundModel), ZenleVioRefundModel.class);
            } catch (Exception ignored) {
            }
            assuranceViewModel.insertWithZenleVio(train, trainClass, currentSelectedDate, flightsModel, taRefundData, this::setCybLinkingId);

        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + TokenStore.getToken().access_token);
        BranerenRetrofitIrctcBookingApiInterface apiInterface = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface.class);
        Call<ArrayList<IrctcBookingTravellerDetailObject>> call = apiInterface.getPassengersListForIrctcUser("YOUR_API_KEY", headers);

        showLoader(null);

        call.enqueue(new Callback<ArrayList<IrctcBookingTravellerDetailObject>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<IrctcBookingTravellerDetailObject>> call, @NonNull Response<ArrayList<IrctcBookingTravellerDetailObject>> response) {
                hideLoader();
                if (response.body() != null) {
                    // Each returned traveller is stored in IrctcJourneyPrefs before the form
                    // opens.
                    for (IrctcBookingTravellerDetailObject traveller : response.body()) {
                        IrctcJourneyPrefs.addPassenger(traveller, getActivity());
                    }

                    ArrayList<IrctcBookingTravellerDetailObject> tempTravellerListForPrevAdding = response.body();

                    openBookingForm(train, currentSelectedDate, trainClass, flightsModel, taAssuredRefundModel);

                } else {
                    onAvailabilityFailed();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<IrctcBookingTravellerDetailObject>> call, @NonNull Throwable t) {
                hideLoader();
                onAvailabilityFailed();
            }
        });
    }

    /**
     * -1 means no linking id was received, and openBookingForm then leaves the extra out.
     */
    public Long cybLinkingId = -1L;

    private void setCybLinkingId(long id) {
        this.cybLinkingId = id;
    }

    /**
     * Passes the train, date, class and optional assurance data as intent extras; the refund model
     * travels as a JSON string.
     */
    public final void openBookingForm(TrainListBranerenResponse.Train train, Date currentSelectedDate, String trainClass, ZenleVioFlightsModel flightsModel, TrainListAvailabilityIrctcResponse.TaAssuredRefund taRefundModel) {
        Intent intent = new Intent(getActivity(), BookingDetailFormActivity.class);
        intent.putExtra("INTENT_KEY_TRAIN_IRCTC_BOOKING", train);
        intent.putExtra("INTENT_KEY_DATE_IRCTC_BOOKING", currentSelectedDate);
        intent.putExtra("INTENT_KEY_TRAIN_AVL_DATA", trainClass);
        intent.putExtra("INTENT_KEY_SEARCHED_DATE_IRCTC_BOOKING", BranerenUtils.formatDayMonthYearDash(currentSelectedDate));
        intent.putExtra("INTENT_KEY_DEST_ADD_REQ", train.captureAddress);
        intent.putExtra("INTENT_KEY_IMP_MSG_ARRAY", train.importantMessages);

        intent.putExtra(TripKeys.intentKeyThisScreenSource, TrainListIrctcActivityV2.class.getName());

        if (cybLinkingId != -1L) {
            intent.putExtra("INTENT_KEY_CYB_LINKING", cybLinkingId);
        }

        // Trip Assurance
        if (flightsModel != null) {
            intent.putExtra(TripKeys.zenleVioModelKey, flightsModel);
        }

        // Trip Assurance Refund Data
        if (taRefundModel != null) {
            intent.putExtra(TripKeys.zenleVioRefundModelKey, new com.google.gson.Gson().toJson(taRefundModel));
        }


        startActivity(intent);
    }

    /**
     * Does nothing when the fragment is detached. When offline, a connectivity message replaces
     * the given one.
     */
    public final void showError(@NonNull String errorMessage) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (!BranerenUtils.isNetworkConnected(getActivity())) {
            ToastHelper.showToastOnClick(getString(R.string.please_check_your_internet_connection), recyclerView);
            return;
        }
        ToastHelper.showToastOnClick(errorMessage, recyclerView);
    }

    /**
     * Splits the formatted date on "-" and joins the three parts in reverse order with no
     * separator; fewer than three parts yields an empty string.
     */
    public String formatQueryDate(Date date) {
        String dateString = BranerenUtils.formatDayMonthYearDash(date);
        String[] components = dateString.split("-");
        if (components.length < 3) {
            return "";
        } else {
            return components[2] + components[1] + components[0];
        }
    }
}
