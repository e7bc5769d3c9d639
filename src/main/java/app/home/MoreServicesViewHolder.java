/*
 * Shows the home page's "more services" section. The constructor sets the header text and attaches
 * a lazily built adapter to the section's RecyclerView, and loadServices fills that adapter once,
 * from remote config or from a built-in two-item list. A tap on an item goes from the adapter
 * through ItemClickHandler to onServiceClicked, which logs the item's event key and routes on its
 * numeric code to a screen opener or to the ad-click handler. Screens opened by Intent are handed
 * to the caller-supplied callback, so the host decides how they start.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.support.InterstitialAdManager;
import app.support.LanguageHelper;
import app.support.RemoteConfigStore;

import app.booking4.BookingReminderStore;
import app.home.ui.MoreServicesAdapter;
import app.valtavio.ValtaVioKt;

import in.braneren.trainmanandroidapp.BookingDotComActivity;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.gardaNix.BookingRemindersActivity;
import in.braneren.trainmanandroidapp.gardaNix.EnterTrainNoActivity;
import in.braneren.trainmanandroidapp.fareCalculator.FareCalculatorFormActivity;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.GenericImageUrlDataModel;
import in.braneren.trainmanandroidapp.home.model.HomePageServiceBackendModel;
import in.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.webview.InAppWebPageActivity;

import java.util.ArrayList;

public final class MoreServicesViewHolder extends RecyclerView.ViewHolder {
    /**
     * Built on the first getAdapter call. The constructor makes that call when it attaches the
     * adapter, so the adapter exists before loadServices runs.
     */
    public final Lazy<MoreServicesAdapter> adapterLazy;
    public Activity activity;
    public View mainView;
    public Function1<? super Intent, Unit> startActivityCallback;
    /**
     * Guards loadServices so the list is handed to the adapter at most once per holder.
     */
    public boolean listLoaded;
    public static final Companion Companion = new Companion(null);
    public static final int serviceCount = 5 + 3;

    /**
     * onServiceClicked compares an item's code against the fare calculator, booking alarm, food
     * order and hotel codes. These are mutable statics, so changing one affects every holder and
     * any default list built afterwards.
     */
    public static int fareCalculatorCode = 91;
    public static int reservedCode = 92;
    public static int bookingAlarmCode = 93;
    public static int foodOrderCode = 94;
    public static int spareServiceCode = 95;
    public static int hotelBookingCode = 96;

    public MoreServicesViewHolder(View mainView, Activity activity, Function1<? super Intent, Unit> callbackToStartActivity) {
        super(mainView);

        Intrinsics.checkNotNullParameter(mainView, "mainView");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callbackToStartActivity, "callbackToStartActivity");

        this.mainView = mainView;
        this.activity = activity;
        this.startActivityCallback = callbackToStartActivity;

        // The adapter is lazy because it captures this holder through ItemClickHandler, and it is
        // only created when first requested.
        adapterLazy = LazyKt.lazy(this::initAdapter);

        View header = this.mainView.findViewById(R.id.more_services_header_tv);
        Intrinsics.checkNotNullExpressionValue(header, "mainView.findViewById(R.\u2026.more_services_header_tv)");
        ((TextView)header).setText(LanguageHelper.getStringById(R.string.more_services));

        // The lookup is wrapped in a Lazy but resolved immediately, so a layout without the
        // recycler id fails here in the constructor.
        Lazy recyclerViewLazy = LazyKt.lazy(this::initRecycler);
        RecyclerView recycler = resolveRecyclerView(recyclerViewLazy);

        recycler.setItemAnimator(new DefaultItemAnimator());
        // getAdapter forces adapterLazy here, so the same adapter instance later receives the list
        // from loadServices.
        recycler.setAdapter(getAdapter());
    }

    private final MoreServicesAdapter initAdapter() {
        return new MoreServicesAdapter(new ItemClickHandler(MoreServicesViewHolder.this));
    }
    private final RecyclerView initRecycler() {
        return (RecyclerView)(getMainView().findViewById(R.id.home_page_more_services_recycler_view));
    }

    /**
     * A null remote list falls back to the defaults. An empty remote list is not null and is used
     * as is, which leaves the section empty. Once a list is set, later calls ignore any change in
     * remote config.
     */
    public final void loadServices(){

        if (!this.listLoaded) {
            ArrayList services = RemoteConfigStore.getHomepageMoreServices();
            if (services == null) {
                services = buildDefaultServices();
            }

            getAdapter().setServices(services);
            this.listLoaded = true;
        }
    }
    public final void openFareCalculator(){
        Intent intent = new Intent(this.activity, FareCalculatorFormActivity.class);
        intent.putExtra("SOURCE", "HOME_TO_FARE_CAL");
        this.startActivity(intent);
        Braneren.getInstance().trackEvent("FareCalculatorScreenLanding", "EntrySource", "Homepage");
    }
    /**
     * The fallback list holds the fare calculator and then the booking alarm. Each item repeats
     * one URL for both image fields and one localized string for both text fields, and carries its
     * routing code, its click event key and null as the final argument.
     */
    public final ArrayList<HomePageServiceBackendModel> buildDefaultServices(){
        ArrayList services = new ArrayList();

        String defaultUrl = "https://cdn.example/android-icons/FareCalculator.png";
        services.add(new HomePageServiceBackendModel(new GenericImageUrlDataModel(defaultUrl, defaultUrl), new LanguageSpecificText(Braneren.getAppContext().getString(R.string.fare_calculator), Braneren.getAppContext().getString(R.string.fare_calculator)), fareCalculatorCode, "home_more_fare_cal_click", null));

        String imageUrl = "https://cdn.example/android-icons/BookingAlarm.png";
        services.add(new HomePageServiceBackendModel(new GenericImageUrlDataModel(imageUrl, imageUrl), new LanguageSpecificText(Braneren.getAppContext().getString(R.string.booking_alarm), Braneren.getAppContext().getString(R.string.booking_alarm)), bookingAlarmCode, "home_more_booking_alarm_click", null));

        return services;

    }

    /**
     * Static bridge that ItemClickHandler uses to reach the instance method.
     */
    public static final void dispatchServiceClick(MoreServicesViewHolder holder, HomePageServiceBackendModel model){
        holder.onServiceClicked(model);
    }

    /**
     * A null or empty event key skips logging, but the item is still routed. A null code becomes 0
     * and, while no routing code is 0, goes to the ad handler. For example, code 93 opens the
     * booking alarm, while 95 (spareServiceCode) is not checked and also goes to handleAdClick
     * with the model's own ad model.
     */
    public final void onServiceClicked(HomePageServiceBackendModel model){
        String eventKey = model.getEventKey();
        if(!(eventKey == null || eventKey.length() == 0)){
            BranerenUtils.logEventWithContext(model.getEventKey(), this.activity);
        }

        Integer code = model.getCode();
        int myCode = code == null ? 0 : code.intValue();

        if(myCode == fareCalculatorCode){
            openFareCalculator();
        }
        else if(myCode == bookingAlarmCode) {
            openGardaNix();
        }
        else if(myCode == foodOrderCode) {
            openFoodOrder();
        }
        else if(myCode == hotelBookingCode) {
            openHotelBooking();
        }
        else{
            ValtaVioKt.handleAdClick(model.getValtaVioModel(), activity);
        }
    }

    /**
     * A reminder count above zero opens the reminder list, and zero opens the train-number entry
     * form. A null count throws before any screen starts.
     */
    public final void openGardaNix(){
        Integer reminderCount = (new BookingReminderStore()).getReminderCount();
        Intrinsics.checkNotNull(reminderCount);
        this.startActivity(reminderCount.intValue() > 0 ? new Intent(this.activity, BookingRemindersActivity.class) : new Intent(this.activity, EnterTrainNoActivity.class));
        BranerenUtils.logEventWithContext("HOME_TO_BOOKING_ALERT", this.activity);
    }

    /**
     * Does nothing, not even logging, unless the host is TeldeZaMainActivityV2. It requests an
     * interstitial ad first, then opens the catering page in the in-app web view directly rather
     * than through the callback.
     */
    public final void openFoodOrder(){
        Activity currentActivity = this.activity;
        if (currentActivity instanceof TeldeZaMainActivityV2) {
            InterstitialAdManager.Companion.loadAd(currentActivity);

            BranerenUtils.logEventWithContext("HOME_PAGE_FOOD_ORDER_CLICK", this.activity);
            InAppWebPageActivity.Companion webPageCompanion = InAppWebPageActivity.Companion;
            String url = BranerenUtils.getIrctcEcateringFullUrl(BranerenUtils.HOME);
            Intrinsics.checkNotNullExpressionValue(url, "getIrctcEcateringFullUrl(BranerenUtils.HOME)");
            webPageCompanion.open(url, this.activity, false);
        }
    }
    public final void openHotelBooking(){
        // The highlight flag is cleared before the launch is requested.
        RemoteConfigStore.setCanShowHighlight("HOME_BOOKING",false);

        Intent hotelIntent = new Intent(this.activity, BookingDotComActivity.class);
        hotelIntent.putExtra("SOURCE", "HOME_TO_HOTEL");
        this.startActivity(hotelIntent);
    }

    public final View getMainView() {
        return this.mainView;
    }

    public final MoreServicesAdapter getAdapter(){
        return this.adapterLazy.getValue();
    }

    public final void startActivity(Intent intent) {
        this.startActivityCallback.invoke(intent);
    }

    /**
     * Forces the Lazy and throws a NullPointerException if findViewById returned null.
     */
    public static final RecyclerView resolveRecyclerView(Lazy<? extends RecyclerView> recyclerViewLazy) {
        Object value = recyclerViewLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "_init_$lambda$0(...)");
        return (RecyclerView)value;
    }

    // Forwards adapter item clicks to the owning view holder.
    private static final class ItemClickHandler extends Lambda<Unit> implements Function1<HomePageServiceBackendModel, Unit> {
        private final MoreServicesViewHolder holder;

        /**
         * The argument 1 is the Lambda arity, matching the single model parameter of invoke.
         */
        public ItemClickHandler(MoreServicesViewHolder holder){
            super(1);
            this.holder = holder;
        }

        public final void handleClick(HomePageServiceBackendModel it){
            Intrinsics.checkNotNullParameter(it, "it");
            MoreServicesViewHolder.dispatchServiceClick(this.holder, it);
        }

        @Override
        public Unit invoke(HomePageServiceBackendModel p) {
            // A null model fails the check in handleClick.
            handleClick(p);
            return Unit.INSTANCE;
        }

    }

    /**
     * Has no members of its own. The marker constructor only delegates to the no-argument one, and
     * the static Companion field is created through it.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
