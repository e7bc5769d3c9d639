/*
 * Shows the stops of one route of a train in a list, fed by a CoachPositionViewModel scoped to the
 * hosting activity. onCreate injects the factory, onCreateView builds the view model, subscribes
 * and prepares the RecyclerView. Each emission picks the selected route, keeping only schedule
 * items with getStops() equal to 1. The routeLoaded flag sets the adapter at most once per view,
 * from the observer if already resumed, otherwise from onResume. onResume also reports the screen
 * and updates the host activity's banner ad when visible.
 */
package app.booking.availability;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.di.FragmentInjector;
import app.route.CoachPositionViewModel;
import app.route.TrainDetailFormattedModelForCoachPosition;
import app.route2.RouteScheduleAdapter;
import app.support.RemoteConfigStore;
import app.support.RemoteFlags;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.RoutesItem;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.ScheduleItem;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.TrainFullDetailObject;

import java.util.ArrayList;

import javax.inject.Inject;

public class TrainRouteFragment extends Fragment {
    private String logTag = "TrainDetailMainActivity";
    private RecyclerView routeRecyclerView;
    private RecyclerView.LayoutManager routeLayoutManager;
    private boolean routeLoaded = false;
    private TrainFullDetailObject trainDetail;
    private ArrayList<ScheduleItem> scheduleItems;
    /**
     * Taken from the activity's ViewModelProvider, so the instance and its data are shared with
     * the host activity.
     */
    private CoachPositionViewModel routeViewModel;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so viewModelFactory is populated before
        // onCreateView reads it.
        FragmentInjector.inject(this);
        super.onCreate(savedInstanceState);
    }

    public TrainRouteFragment() {

    }

    /**
     * Takes no arguments; all train data arrives through the view model.
     */
    public static TrainRouteFragment newInstance() {
        TrainRouteFragment fragment = new TrainRouteFragment();
        return fragment;
    }

    public String getPathPrefix() {
        return "train/";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.train_route_activity_layout, container, false);
        // Reset per new view so the recreated RecyclerView gets its adapter again.
        routeLoaded = false;
        if (viewModelFactory != null) {
            routeViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(CoachPositionViewModel.class);

        }
        // Observing before initialSetup works because the fragment is not resumed during
        // onCreateView. An immediate delivery only stores data and does not touch
        // routeRecyclerView.
        observeRouteData();
        initialSetup(view);
        Log.d(logTag, "TrainDetailRouteFragment onViewCreated: ");
        return view;
    }

    // This method is used for setting RecyclerView in the TrainDetailRouteFragment
    private void initialSetup(View view) {

        routeRecyclerView = view.findViewById(R.id.trainRouteListViewId);
        routeRecyclerView.setHasFixedSize(false);
        routeLayoutManager = new LinearLayoutManager(requireActivity());
        routeRecyclerView.setLayoutManager(routeLayoutManager);
        routeRecyclerView.setItemAnimator(new DefaultItemAnimator());


    }

    private void observeRouteData() {

        // Bound to the activity's lifecycle rather than the view's, so the observer stays
        // registered across view recreations, and each onCreateView adds one more.
        routeViewModel.getTrainDetailData().observe(requireActivity(), new Observer<TrainDetailFormattedModelForCoachPosition>() {


            @Override
            public void onChanged(TrainDetailFormattedModelForCoachPosition trainDetailFormattedModelForCoachPosition) {

                trainDetail = trainDetailFormattedModelForCoachPosition.getTrainFullDetailObject();

                // Falls back to the first route when BranerenUtils.isValidIndex rejects the
                // selected position.
                int schedulePosition = trainDetailFormattedModelForCoachPosition.getSelectedRoutePosition();
                if (!BranerenUtils.isValidIndex(trainDetail.getRoutes(), schedulePosition)) {
                    schedulePosition = 0;
                }
                RoutesItem currentRoute = trainDetail.getRoutes().get(schedulePosition);


                ArrayList<ScheduleItem> filterItems = new ArrayList<>();
                for (ScheduleItem item : currentRoute.getSchedule()) {
                    // Items whose getStops() is anything other than 1 are dropped.
                    if (item.getStops() == 1) {
                        filterItems.add(item);
                    }
                }
                scheduleItems = filterItems;


                // The list is rendered at most once per view. It renders here only when data arrives while
                // resumed; otherwise onResume renders it. Later data updates the fields but not
                // the list.
                if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && !routeLoaded) {
                    routeLoaded = true;
                    if (trainDetail != null) {
                        showScheduleItems();
                    }
                }

            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        // If data arrived before resuming, it is rendered here. If none has arrived, the flag
        // stays false so the observer renders on arrival.
        if (trainDetail == null) {
            routeLoaded = false;
        } else {
            if (!routeLoaded) {
                routeLoaded = true;
                showScheduleItems();

            }
        }

        // Screen reporting and ad updates run only while the fragment is visible.
        if (getActivity() != null && isVisible()) {

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

            firebaseAnalytics.setCurrentScreen(getActivity(), getClass().getSimpleName(), getClass().getSimpleName());

            refreshActivityRoutes();
        }


    }

    /**
     * Assumes the host is a TrainDetailMainActivity. In the booking flow the banner follows the
     * booking ad flags; otherwise it is always shown.
     */
    private void refreshActivityRoutes() {
        if (!RemoteFlags.getRouteScreenEnabled()) return;
        if (getActivity() != null) {
            if (((TrainDetailMainActivity) getActivity()).bookingFlow) {
                if (RemoteConfigStore.getTrainDetailAdFlagsForBooking().isBannerEnabled())
                    ((TrainDetailMainActivity) getActivity()).showBannerAd();
                else ((TrainDetailMainActivity) getActivity()).clearAdView();
            } else {
                ((TrainDetailMainActivity) getActivity()).showBannerAd();
            }
        }
    }

    private void showScheduleItems() {
        showSchedule(scheduleItems);
    }


    /**
     * Builds a new adapter on each call, replacing any previous one.
     */
    private void showSchedule(ArrayList<ScheduleItem> items) {
        RouteScheduleAdapter scheduleAdapter = new RouteScheduleAdapter(items, requireActivity());
        routeRecyclerView.setAdapter(scheduleAdapter);
    }

}
