/*
 * Sets up the home-page card of train information services. The constructor sets the title text,
 * attaches a ServicesAdapter to the card's RecyclerView and fills it with four
 * HomePageServiceModel entries, each carrying one of the id constants. A click comes back through
 * ServiceClickAction to handleServiceAction, which picks the matching open method. Those methods
 * build an Intent, some logging a tracking event first, and pass it to startActivityCallback
 * instead of starting the activity themselves, so the owner of the holder decides how it is
 * launched.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ui.ServicesAdapter;

import app.support.LanguageHelper;

import in.braneren.trainmanandroidapp.TrainCoachCompositionFormACtivity;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.home.model.HomePageServiceModel;
import in.braneren.trainmanandroidapp.stationStatus.QuaroVexStatusForm;
import in.braneren.trainmanandroidapp.trainRoute.TrainRouteFormActivity;
import in.braneren.trainmanandroidapp.trainRoute.TrainSearchWithTabsActivity;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServicesViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SPACING = 8;
    /**
     * handleServiceAction switches on the literals 101 to 104, not on these fields, so each field
     * must keep its value for clicks on its entry to reach the right screen.
     */
    public static int SEAT_AVAILABILITY_ID = 101;
    public static int COACH_LAYOUT_ID = 102;
    public static int ROUTE_ID = 103;
    public static int LIVE_STATION_ID = 104;
    public Activity activity;
    public View mainView;
    public Function1<? super Intent, Unit> startActivityCallback;

    public final View getMainView() {
        return this.mainView;
    }

    /**
     * activity may be null; it is read only for the tracking label, which then becomes null in the
     * trackEvent calls.
     */
    public ServicesViewHolder(View mainView, Activity activity, Function1<? super Intent, Unit> callbackToStartActivity) {
        super(mainView);
        Intrinsics.checkNotNullParameter(mainView, "mainView");
        Intrinsics.checkNotNullParameter(callbackToStartActivity, "callbackToStartActivity");
        this.mainView = mainView;
        this.activity = activity;
        this.startActivityCallback = callbackToStartActivity;

        View titleView = mainView.findViewById(in.braneren.trainmanandroidapp.R.id.trainInfoServiceTitleTV);
        Intrinsics.checkNotNullExpressionValue(titleView, "mainView.findViewById(R.\u2026.trainInfoServiceTitleTV)");
        TextView titleText = (TextView) titleView;

        // Although wrapped in a Lazy, the lookup is resolved a few lines below inside this
        // constructor, so findViewById runs once during construction.
        final class ServicesRecyclerLazy extends Lambda<RecyclerView> implements Function0<RecyclerView> {
            public ServicesRecyclerLazy() {
                super(0);
            }

            @Override
            public final RecyclerView invoke() {
                return (RecyclerView) ServicesViewHolder.this.getMainView()
                        .findViewById(in.braneren.trainmanandroidapp.R.id.home_page_main_services_recycler_view);
            }
        }

        final Function0<RecyclerView> servicesRecyclerProvider = new ServicesRecyclerLazy();
        final Lazy<RecyclerView> recyclerView = LazyKt.lazy(servicesRecyclerProvider);

        titleText.setText(LanguageHelper.getStringById(in.braneren.trainmanandroidapp.R.string.train_information_services));

        // Each adapter gets its own ServiceClickAction bound to this holder, which is the only
        // route from a click back to handleServiceAction.
        final class ServicesAdapterLazy extends Lambda<ServicesAdapter> implements Function0<ServicesAdapter> {
            public ServicesAdapterLazy() {
                super(0);
            }

            @Override
            public final ServicesAdapter invoke() {
                return new ServicesAdapter(new ServiceClickAction(ServicesViewHolder.this));
            }
        }

        final Function0<ServicesAdapter> serviceAdapters = new ServicesAdapterLazy();
        final Lazy<ServicesAdapter> serviceAdapter = LazyKt.lazy(serviceAdapters);

        final RecyclerView recyclerView2 = resolveRecyclerView(recyclerView);
        recyclerView2.setItemAnimator(new DefaultItemAnimator());
        // LazyKt.lazy caches its first value, so the adapter filled below is the same instance
        // attached here.
        recyclerView2.setAdapter(resolveAdapter(serviceAdapter));

        resolveAdapter(serviceAdapter).setServices(createServiceModels());
    }


    /**
     * Builds a new list on each call, in display order seat availability, coach layout, route and
     * live station, with 0 as the third argument of every entry. Labels come from the application
     * context, while the card title uses LanguageHelper.
     */
    public final ArrayList<HomePageServiceModel> createServiceModels() {
        ArrayList<HomePageServiceModel> services = new ArrayList<>();

        String seatAvailable = Braneren.getAppContext().getString(in.braneren.trainmanandroidapp.R.string.seat_availability);
        Intrinsics.checkNotNullExpressionValue(seatAvailable, "getAppContext().getStrin\u2026string.seat_availability)");
        int seatAvailabilityId = SEAT_AVAILABILITY_ID;
        services.add(new HomePageServiceModel(in.braneren.trainmanandroidapp.R.drawable.ic_group_seat_avl, seatAvailable, 0, seatAvailabilityId));

        String coachLayout = Braneren.getAppContext().getString(in.braneren.trainmanandroidapp.R.string.coach_layout);
        Intrinsics.checkNotNullExpressionValue(coachLayout, "getAppContext().getString(R.string.coach_layout)");
        int coachLayoutId = COACH_LAYOUT_ID;
        services.add(new HomePageServiceModel(in.braneren.trainmanandroidapp.R.drawable.ic_coach_icon, coachLayout, 0, coachLayoutId));

        String trainRoute = Braneren.getAppContext().getString(in.braneren.trainmanandroidapp.R.string.train_route);
        Intrinsics.checkNotNullExpressionValue(trainRoute, "getAppContext().getString(R.string.train_route)");
        int routeId = ROUTE_ID;
        services.add(new HomePageServiceModel(in.braneren.trainmanandroidapp.R.drawable.ic_group_train_route, trainRoute, 0, routeId));

        String quaroVex = Braneren.getAppContext().getString(in.braneren.trainmanandroidapp.R.string.live_station);
        Intrinsics.checkNotNullExpressionValue(quaroVex, "getAppContext().getString(R.string.live_station)");
        int quaroVexId = LIVE_STATION_ID;
        services.add(new HomePageServiceModel(in.braneren.trainmanandroidapp.R.drawable.ic_live_stationicon, quaroVex, 0, quaroVexId));

        return services;
    }

    /**
     * Unknown ids reach the default branch and do nothing. For example, a click on the coach
     * layout entry carries 102 and calls openCoachLayout.
     */
    public final void handleServiceAction(int serviceId) {
        switch (serviceId) {
            case 101:
                openSeatAvailability();
                break;
            case 102:
                openCoachLayout();
                break;
            case 103:
                openTrainRoute();
                break;
            case 104:
                openQuaroVex();
                break;
            default:
                break;
        }
    }

    /**
     * Logs the tracking event before launching, using the activity's home-page tracking string as
     * the label.
     */
    public final void openSeatAvailability() {
        Braneren branerenInstance = Braneren.getInstance();
        Activity currentActivity = this.activity;
        branerenInstance.trackEvent("CheckSeatMapAvailabilityButton", currentActivity != null ? currentActivity.getString(in.braneren.trainmanandroidapp.R.string.trackingHomePage) : null, "");
        launchIntent(new Intent(Braneren.getAppContext(), TrainSearchWithTabsActivity.class));
    }

    public final void openCoachLayout() {
        Braneren branerenInstance = Braneren.getInstance();
        Activity currentActivity = this.activity;
        branerenInstance.trackEvent("CheckCoachLayoutButton", currentActivity != null ? currentActivity.getString(in.braneren.trainmanandroidapp.R.string.trackingHomePage) : null, "");
        // The SOURCE extra tells the target screen that the request came from the home page.
        Intent coachIntent = new Intent(Braneren.getAppContext(), TrainCoachCompositionFormACtivity.class);
        coachIntent.putExtra("SOURCE", "HOME_TO_COACH");
        launchIntent(coachIntent);
    }

    public final void openTrainRoute() {
        Braneren branerenInstance = Braneren.getInstance();
        Activity currentActivity = this.activity;
        branerenInstance.trackEvent("CheckRouteButton", currentActivity != null ? currentActivity.getString(in.braneren.trainmanandroidapp.R.string.trackingHomePage) : null, "");
        Intent routeIntent = new Intent(Braneren.getAppContext(), TrainRouteFormActivity.class);
        routeIntent.putExtra("SOURCE", "HOME_TO_ROUTE_SEARCH");
        launchIntent(routeIntent);
    }

    /**
     * Unlike the other three open methods, this one logs no tracking event.
     */
    public final void openQuaroVex() {
        Intent stationIntent = new Intent(Braneren.getAppContext(), QuaroVexStatusForm.class);
        stationIntent.putExtra("SOURCE", "HOME_TO_LIVE_STATION");
        launchIntent(stationIntent);
    }

    /**
     * checkNotNullExpressionValue throws if mainView has no view with the services recycler id.
     */
    public static final RecyclerView resolveRecyclerView(Lazy<? extends RecyclerView> lazy) {
        Object value = lazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "_init_$lambda$0(...)");
        return (RecyclerView) value;
    }

    public static final ServicesAdapter resolveAdapter(Lazy<ServicesAdapter> lazy) {
        return lazy.getValue();
    }

    /**
     * Static entry point used by ServiceClickAction to reach handleServiceAction.
     */
    public static final void dispatchAction(ServicesViewHolder holder, int serviceId) {
        holder.handleServiceAction(serviceId);
    }

    /**
     * The callback supplied at construction decides how the intent is started.
     */
    public final void launchIntent(Intent intent) {
        this.startActivityCallback.invoke(intent);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
