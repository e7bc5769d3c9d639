/*
 * Shows a train's coach order for one route and opens the seat map screen for a tapped coach.
 * Train data comes from an activity-scoped view model, whose observer copies it into public
 * fields. Once per view, onResume splits the route's rake composition and rake reversal strings on
 * colons and builds the list adapter. If the first reversal entry is usable, the list gets a
 * header spinner of stopping stations. Picking a station rebuilds the coach rows, reversed when an
 * odd number of reversal stations come before it. Remote config flags decide the banner ads on
 * this fragment and on a hosting train detail screen.
 */
package app.booking.availability;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.support.RemoteConfigStore;
import app.support.RemoteFlags;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.custom_ui.TMBannerAdView;
import in.braneren.trainmanandroidapp.seatMapFunctionality.CoachCompositionMainActivity;
import in.braneren.trainmanandroidapp.seatMapFunctionality.CoachInfoDialogVH;
import in.braneren.trainmanandroidapp.seatMapFunctionality.SeatMapCoachRowHolder;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.RoutesItem;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.ScheduleItem;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.TrainFullDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;

import app.route.CoachPositionViewModel;
import app.route.TrainDetailFormattedModelForCoachPosition;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.inject.Inject;

// shows the coach composition of the selected route and opens the seat map of a tapped coach
public class CoachPositionFragment extends Fragment {
    /**
     * Set only by the view model observer and null until its first value arrives; every route
     * lookup below indexes its routes with routeIndex.
     */
    public TrainFullDetailObject trainDetail;

    public int routeIndex;
    /**
     * Entries of the selected route's rake composition, in order, one per coach row; for example
     * "L:A:B" gives [L, A, B].
     */
    public ArrayList<String> compositionStations;
    /**
     * Station codes from the route's rake reversal string; each one passed before the chosen
     * station flips the coach order.
     */
    public ArrayList<String> rakeReversalList;
    /**
     * When non-null, the list scrolls to the last composition entry that equals it, ignoring case.
     */
    public String currentStationCode;
    /**
     * Boarding station code from the view model; if it is not empty, the header spinner preselects
     * it.
     */
    public String defaultStationCode;
    public String trainNumber;
    public TrainDetailObject runningTrainDetail;

    public TextView infoMessageTextView;
    public RecyclerView coachRecyclerView;
    public LinearLayoutManager layoutManager;
    public CoachRowAdapter coachAdapter;
    public TextView discrepancyTextView;
    public Button checkSeatLayoutButton;
    public TMBannerAdView bannerAdView;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public CoachPositionViewModel viewModel;
    /**
     * Never reset when the view is recreated, so the scroll hint appears at most once per fragment
     * instance.
     */
    public Boolean hintShown = false;
    public String logTag = "TrainDetailMainActivity";
    /**
     * Cleared in onCreateView so that a new view gets its adapter on the next resume.
     */
    public boolean dataLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so viewModelFactory is filled before onCreateView
        // reads it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_coach_position_screen, container, false);
        if (viewModelFactory != null) {
            // Scoped to the host activity, so this fragment shares the same view model instance
            // and its train data with the activity.
            viewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                    .get(CoachPositionViewModel.class);
        }
        // The observer only fills fields; the adapter is built later in onResume, once trainDetail
        // is present.
        observeViewModel();
        dataLoaded = false;
        initialSetup(rootView);
        // getView() is not set yet inside onCreateView, so this call skips the banner; the call in
        // onViewCreated sets it up.
        setupBannerAd();
        Log.d(logTag, "TrainDetailCoachpositionFragment onViewCreated: ");

        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBannerAd();
    }

    public final void getDataFromIntent() {
        if (trainDetail != null) {
            // A null composition becomes an empty string, so the split still yields one empty
            // entry rather than null.
            String composition = trainDetail.getRoutes().get(routeIndex).getRakeComposition();
            String[] routes = (composition == null ? "" : composition).split(":");
            compositionStations = new ArrayList<String>(Arrays.asList(routes));
            String reversals = trainDetail.getRoutes().get(routeIndex).getRakeReversal();
            reversals = (reversals != null) ? reversals : "";

            // An empty or null reversal string also yields one empty entry, and the adapter treats
            // that as a valid header case.
            String[] reversalRoutes = reversals.split(":");
            rakeReversalList = new ArrayList<String>(Arrays.asList(reversalRoutes));
            setupAdapter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set once train data is present, so the adapter is built at most once per
        // view, however often it resumes.
        if (!dataLoaded) {
            dataLoaded = trainDetail != null;
            // If trainDetail is still null, this does nothing and the flag stays false, so the
            // next resume tries again.
            getDataFromIntent();
        }
        if (getActivity() != null && isVisible()) {
            //Report the current screen to Firebase Analytics
            FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), this.getClass().getSimpleName(),
                    this.getClass().getSimpleName());
            refreshParentTab();
        }
    }

    public final void setupBannerAd() {
        // Skipped when ads are blocked or the view is gone; this is the only place bannerAdView is
        // assigned.
        if (!RemoteConfigStore.isNeedToBlockAd() && getView() != null) {
            bannerAdView = (TMBannerAdView) getView().findViewById(R.id.adViewBannerCoachComposition);
            bannerAdView.setBannerId(getString(R.string.banner_ad_unit_coach_layout));
            bannerAdView.setup();

        }
    }

    public final void refreshParentTab() {
        // Only the train detail page hosts a banner here (the coach position screen has none). In
        // the booking flow a remote flag decides whether its banner loads or is cleared. Outside
        // it, the banner always loads.
        if (!RemoteFlags.getRouteScreenEnabled())  return;
        if (getActivity() instanceof TrainDetailMainActivity) {
            if (((TrainDetailMainActivity) getActivity()).bookingFlow) {
                if (RemoteConfigStore.getTrainDetailAdFlagsForBooking().isEnabled()) {
                    ((TrainDetailMainActivity) getActivity()).showBannerAd();
                } else {
                    ((TrainDetailMainActivity) getActivity()).clearAdView();
                }
            } else {
                ((TrainDetailMainActivity) getActivity()).showBannerAd();

            }
        }
    }

    public final void initialSetup(View rootView) {
        infoMessageTextView = (TextView) rootView.findViewById(R.id.coachCompositionInfoMessageTextview);
        coachRecyclerView = (RecyclerView) rootView.findViewById(R.id.coachPositionListView);

        // The item count changes with the header and with rebuilds, so a fixed size is not
        // assumed.
        coachRecyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(getContext());
        coachRecyclerView.setLayoutManager(layoutManager);
        coachRecyclerView.setItemAnimator(new DefaultItemAnimator());


        checkSeatLayoutButton = (Button) rootView.findViewById(R.id.buttonCheckSeatLayout);
        checkSeatLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the seat map with no coach preselected, and only once the observer has
                // supplied a train number.
                if (trainNumber != null) {
                    Intent seatMapIntent = new Intent(getContext(), CoachCompositionMainActivity.class);
                    seatMapIntent.putExtra("in.braneren.intent.key.seatmapscreen.trainnumber", trainNumber);
                    startActivity(seatMapIntent);
                }
            }
        });
        coachRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first scroll while the fragment is visible to the user shows the hint; later
                // scrolls do nothing because hintShown stays true.
                showInfoMessage();
            }
        });

        infoMessageTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoMessageTextView.setVisibility(View.GONE);
            }
        });


        discrepancyTextView = (TextView) rootView.findViewById(R.id.coachEditTextView);
        discrepancyTextView.setText(Html.fromHtml("<u>Any discrepancy? Tell us</u>"));

        // These values are read once, when the view is built; if the view model has not delivered
        // them yet, the link gets no click listener for this view.
        if (getActivity() != null && trainNumber != null && runningTrainDetail != null) {
            discrepancyTextView.setOnClickListener(this::onDiscrepancyClicked);
        }
    }

    public final void showInfoMessage() {
        if (!hintShown) {
            if(getUserVisibleHint()) {
                hintShown = true;
                //show info message for 5 secs
                infoMessageTextView.setVisibility(View.VISIBLE);
                // The no-argument Handler posts to the current thread's looper, here the main
                // thread, so hiding the hint touches views on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        infoMessageTextView.setVisibility(View.GONE);
                    }
                }, 5000);
            }
        }
    }

    public final void setupAdapter() {
        // Runs each time getDataFromIntent finds trainDetail, replacing any earlier adapter and
        // its displayed rows.
        coachAdapter = new CoachRowAdapter(compositionStations, getContext(), rakeReversalList);
        coachRecyclerView.setAdapter(coachAdapter);
        scrollToSelectedStation();
    }

    public final void scrollToSelectedStation() {
        if (currentStationCode != null) {
            // The loop does not break, so if several entries match, the last one decides the
            // scroll target, placed 200 pixels from the top.
            for (int i = 0; i < compositionStations.size(); i++) {
                if (currentStationCode.equalsIgnoreCase(compositionStations.get(i))) {
                    layoutManager.scrollToPositionWithOffset(i, 200);
                }
            }
        }
    }

    public final void openSeatMapForCoach(int pos) {
        infoMessageTextView.setVisibility(View.GONE);
        Intent seatMapIntent = new Intent(getContext(), CoachCompositionMainActivity.class);
        seatMapIntent.putExtra("in.braneren.intent.key.seatmapscreen.trainnumber", trainNumber);
        // A tap on adapter position 0 returns before launching anything.
        if (pos == 0) return;
        // Maps an adapter position to a row index; with a header, position 3 gives coach row 2.
        int coachNumber = coachAdapter.hasHeader ? pos - 1 : pos;
        try {
            // The extra carries the displayed coach code, so after a reversal it reflects the
            // reversed order; any exception from the lookup or the launch is swallowed, and the
            // tap does nothing.
            seatMapIntent.putExtra("in.braneren.intent.key.seatmapscreen.default.selcted.coach", coachAdapter.displayedRows.get(coachNumber));
            startActivity(seatMapIntent);
        } catch (Exception e){

        }
    }

    public class CoachHeaderHolder extends RecyclerView.ViewHolder {
        
        public CoachHeaderHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class CoachRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements AdapterView.OnItemSelectedListener {
        /**
         * Copy of stations actually shown; rebuildRows replaces it, while stations keeps the
         * original order.
         */
        public ArrayList<String> displayedRows;

        public Spinner stationSpinner;
        final private int HEADER_VIEW_TYPE = 0;
        private final int ROW_COPOSITION_VIEW = 1;
        public ArrayList<String> stations;
        public ArrayList<String> reversalList;
        public Boolean hasHeader = false;
        public CoachRowAdapter(ArrayList<String> dataSet, Context context, ArrayList<String> reversalList) {
            this.stations = dataSet;
            this.displayedRows = new ArrayList<>(stations);
            this.reversalList = reversalList;
            // A header is added unless the first reversal entry is the literal text "null",
            // ignoring case; an empty first entry still adds it.
            if (reversalList.size() > 0 && (!this.reversalList.get(0).equalsIgnoreCase("null"))) {
                hasHeader = true;
            }

        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view;
            RecyclerView.ViewHolder ret = null;
            switch (i) {
                case HEADER_VIEW_TYPE:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.coach_position_station_selector_header, viewGroup, false);
                    ret = new CoachHeaderHolder(view);
                    // The adapter itself listens for spinner selections, which drive
                    // onStationSelected.
                    stationSpinner = (Spinner) ret.itemView.findViewById(R.id.spinnerCoachPositionStation);
                    stationSpinner.setOnItemSelectedListener(this);
                    // Spinner position i matches stopping-station index i, which onStationSelected
                    // and selectStationByCode rely on.
                    ArrayAdapter<String> adapter = new ArrayAdapter(getContext(),                         android.R.layout.simple_spinner_dropdown_item, buildStationNames());
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    stationSpinner.setAdapter(adapter);
                    // Setting the selection makes the spinner report it later through
                    // onItemSelected, which rebuilds the rows for the boarding station.
                    if (!defaultStationCode.isEmpty()) {
                        selectStationByCode(defaultStationCode);
                    }
                    return ret;
                case ROW_COPOSITION_VIEW:
                    // Create a new view.
                    view = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.seat_map_coach_row_layout, viewGroup, false);
                    ret = new SeatMapCoachRowHolder(viewGroup.getContext(), view);
            }
            return ret;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            if (viewHolder instanceof SeatMapCoachRowHolder) {
                SeatMapCoachRowHolder coachPositionRowHolder = (SeatMapCoachRowHolder)viewHolder ;
                // The position is read when the click happens, so the click stays correct after
                // notifyDataSetChanged reorders the rows.
                coachPositionRowHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openSeatMapForCoach(viewHolder.getAbsoluteAdapterPosition());
                    }
                });
                LinearLayout localLayout = (LinearLayout) coachPositionRowHolder.inflatedMainView;
                localLayout.setGravity(Gravity.CENTER);

                // Get element from your dataset at this position and replace the contents of the view
                // with that element
                int index = hasHeader ? viewHolder.getAbsoluteAdapterPosition() - 1 : viewHolder.getAbsoluteAdapterPosition();
                if (coachPositionRowHolder.seatMapTitleTextView != null && coachPositionRowHolder.seatMapIndexTextView != null) {
                    String text = displayedRows.get(index);
                    // Rows coded "L" or "En", ignoring case, are drawn as the engine and get no
                    // title or index text.
                    if (text.equalsIgnoreCase("L") || text.equalsIgnoreCase("En")) {
                        coachPositionRowHolder.setTypeEngine();
                    } else {
                        coachPositionRowHolder.setTypeNormal();
                        coachPositionRowHolder.seatMapTitleTextView.setText(text);
                        coachPositionRowHolder.seatMapIndexTextView.setText("" + index);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // For example, five rows with a header give six items.
            return displayedRows.size() + (hasHeader ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the header only when hasHeader is set; every other position is a coach
            // row.
            if (position == 0 && hasHeader) {
                return HEADER_VIEW_TYPE;
            } else {
                return ROW_COPOSITION_VIEW;
            }
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            onStationSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }

        public final void onStationSelected(int position) {
            // every rake reversal passed before the selected station flips the coach order
            Boolean needReversal = false;
            // Example: stops A, B, C, D with reversals [B]. Choosing D toggles at B and rebuilds
            // reversed. Choosing B stops before B counts, so it is not reversed. A position past
            // the last stop rebuilds nothing.
            for (int i = 0; i < trainDetail.getRoutes().get(routeIndex).getRouteListWithOnlyStopages().size(); i ++) {
                ScheduleItem item = trainDetail.getRoutes().get(routeIndex).getRouteListWithOnlyStopages().get(i);
                if (position == i) {
                    rebuildRows(needReversal);
                    break;
                } else {
                    if (reversalList.contains(item.getScode())) {
                        needReversal = !needReversal;
                    }
                }
            }

        }

        public final void rebuildRows(Boolean needReversal) {
            // Always starting from the original stations keeps repeated selections from stacking
            // reversals.
            displayedRows = new ArrayList<>(stations);
            if (needReversal) {
                Collections.reverse(displayedRows);
                // Example: [L, A, B, C] reverses to [C, B, A, L], drops the trailing entry, and
                // gets "En" in front, giving [En, C, B, A] with the row count unchanged.
                displayedRows.remove(displayedRows.size() - 1);
                displayedRows.add(0, "En");
            }
            notifyDataSetChanged();
        }

        public void selectStationByCode(String stationCode) {
            // The first stop whose code matches, ignoring case, sets the spinner; if none matches,
            // the selection is left as it is.
            for (int i = 0; i < trainDetail.getRoutes().get(routeIndex).getRouteListWithOnlyStopages().size(); i++) {
                if (trainDetail.getRoutes().get(routeIndex).getRouteListWithOnlyStopages().get(i).getScode().equalsIgnoreCase(stationCode)) {
                    if (stationSpinner != null) {
                        stationSpinner.setSelection(i);
                    }
                    break;
                }
            }
        }
        public final ArrayList<String> buildStationNames() {
            ArrayList<String> stationNames = new ArrayList<>();
            // Names follow the route's stopping order, which keeps spinner positions aligned with
            // the stop indexes used elsewhere.
            for (ScheduleItem stnObject : trainDetail.getRoutes().get(routeIndex).getRouteListWithOnlyStopages())
            {
                stationNames.add(stnObject.getSname());
            }
            return stationNames;
        }
    }

    private void onDiscrepancyClicked(View v) {
        // Building the dialog holder with the host activity, train number and running detail is
        // the whole action; the instance is not kept.
        CoachInfoDialogVH coachInfoDialogVH = new CoachInfoDialogVH(getActivity(), trainNumber, runningTrainDetail);
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public CoachPositionFragment() {
    }

    /**
     * No argument bundle is set, since all train data comes from the shared view model.
     */
    public static CoachPositionFragment newInstance() {
        return new CoachPositionFragment();
    }

    public String getScreenPath() {
        return "coach-position/";
    }

    public final void observeViewModel(){
        // The observer's owner is the activity, so it follows the activity's lifecycle rather than
        // this fragment's view.
        viewModel.getTrainDetailLiveData().observe(requireActivity(), new Observer<TrainDetailFormattedModelForCoachPosition>() {
            @Override
            public void onChanged(TrainDetailFormattedModelForCoachPosition trainDetailFormattedModelForCoachPosition) {
                trainDetail = trainDetailFormattedModelForCoachPosition.getTrainFullDetailObject();
                routeIndex = trainDetailFormattedModelForCoachPosition.getSelectedRoutePosition();
                // This code seeds the spinner's preselection when the header is created.
                defaultStationCode = trainDetailFormattedModelForCoachPosition.getBoardingStationKeyRunningStatus();
                trainNumber = trainDetailFormattedModelForCoachPosition.getTrainNumber();
                runningTrainDetail = trainDetailFormattedModelForCoachPosition.getTrainDetailObject();
            }
        });
    }
}
