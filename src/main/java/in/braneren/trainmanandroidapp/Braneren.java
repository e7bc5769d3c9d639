/*
 * Application class that sets up the app process and gives screens shared services: Google
 * Analytics trackers, a Volley request queue, a network check and a static handle to itself.
 * onCreate stores the instance and context first. Then, unless one of its two startup checks
 * blocks it, it builds config state, starts the SDKs, sets the theme, runs Dagger injection and
 * starts background loading. The injected managers are used only after injection, by initDeferred
 * on a background thread. Every tracking method goes through getTracker, which caches one Tracker
 * per TrackerType in the trackers map.
 */
package in.braneren.trainmanandroidapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.webengage.sdk.android.WebEngage;

import app.booking.availability.TrainDetailDataManager;
import app.config.ConfigDataManager;
import debug.DebugChecker;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.InjectionCallbacks;

import app.support.LanguageHelper;
import app.support.LocationManager2;
import app.support.PnrSaveUtils;
import app.support.RemoteConfigStore;
import app.support.TrainDataSync;

import app.webengage.PushNotificationClickHandler;
import app.webengage.WebEngageUtils;
import performance.PerformanceInitializer;
import app.remoteconfig.RemoteConfigManager;
import startup.StartupInitializer;
import app.update.AppUpdateHelper;

import in.braneren.trainmanandroidapp.appOpen.AppOpenManager;
import in.braneren.trainmanandroidapp.home.utils.AppLaunchManager;
import in.braneren.trainmanandroidapp.home.utils.WhatsAppOptManager;
import in.braneren.trainmanandroidapp.home.utils.WidgetRepository;
import in.braneren.trainmanandroidapp.homePage.prisaNo.PrisaNoData;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import com.android.volley.RequestQueue;
import com.android.volley.Request;

public class Braneren extends MultiDexApplication implements HasAndroidInjector {

    /**
     * Tag given to requests queued with an empty tag, so no request enters the queue untagged.
     */
    public String defaultRequestTag = "default_tag_volley_req";
    /**
     * Sends an exception hit on the app tracker, with msg and visit passed to the exception
     * builder; trackApiUsage uses it to report its own parse failures.
     */
    public void trackException(String msg, Boolean visit) {
        Tracker mTracker = getTracker(TrackerType.APP_TRACKER);
        mTracker.send(new HitBuilders.ExceptionBuilder()
                .LEeq4qrHU5M8V3lU4Nz5(msg)
                .WexanDBwYVK6yMxDvq50(visit)
                .ZDlzPmLD4e98BCm404bC()
        );
    }
    /**
     * Clears the journey-card key and all saved PNRs.
     */
    public void logout() {
        PrisaNoData.handleJCKeyWhenLogout("");
        PnrSaveUtils.INSTANCE.deleteAllSavedPNRs();
    }
    /**
     * Set in initSdks during startup; it holds the application only through a weak reference.
     */
    public static AppOpenManager appOpenManager;

    /**
     * Enum used to identify the tracker that needs to be used for tracking.
     */
    public enum TrackerType {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    /**
     * Sets screenName on the app tracker, then sends a screen-view hit for it.
     */
    public void trackScreenView(String screenName) {
        // Obtain the shared Tracker instance.
        Tracker mTracker = getTracker(TrackerType.APP_TRACKER);
        mTracker.b(screenName);
        mTracker.send(new HitBuilders.AppViewBuilder().ZDlzPmLD4e98BCm404bC());
    }

    /**
     * Reports whether an active network is connected, and on false also shows a short toast, so
     * callers get a user-visible message whenever the result is false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();


        Boolean isAvailable = false;

        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // unavailable.
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isConnected())
                isAvailable = true;
        }


        if (isAvailable == false) {

            Toast.makeText(getApplicationContext(), getString(R.string.please_check_your_internet_connection), Toast.LENGTH_SHORT).show();
        }
        return isAvailable;
    }

    /**
     * Same event as trackEventWithValue, but without a value.
     */
    public void trackEvent(String category, String action, String label) {

        Tracker mTracker = getTracker(TrackerType.APP_TRACKER);
        // Build and send an Event.
        mTracker.send(new HitBuilders.EventBuilder()
                .WexanDBwYVK6yMxDvq50(category)
                .LEeq4qrHU5M8V3lU4Nz5(action)
                .xvepTbJpDDbNQL6JMFCE(label)
                .ZDlzPmLD4e98BCm404bC());
    }

    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Dagger uses this to inject activities; the field is filled by the inject call in onCreate,
     * so it is null before that call.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Counts calls per service: the first path segment after "services/" becomes the event action,
     * the device ANDROID_ID the label, and 1 the value.
     */
    public void trackApiUsage(String url) {
        try {
            // URLs that do not contain "services" are not counted.
            if (url.indexOf("services") == -1) {
                return;
            }
            url=url.split("services/")[1].split("\\?")[0].split("/")[0];
            String pid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            trackEventWithValue("API Usage", url, pid, 1);
        } catch (Exception e) {
            trackException("api tracking issue", false);
        }
    }

    /**
     * Creates one tracker per type on first request and caches it; synchronized so concurrent
     * first calls can't create two trackers for the same type. The app tracker is built from an id
     * string, while GLOBAL and ECOMMERCE each get their own tracker built from
     * R.xml.global_tracker.
     */
    synchronized public Tracker getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t;
            if (trackerId == TrackerType.APP_TRACKER)
                t = analytics.newTracker("YOUR_GA_TRACKING_ID");
            else
                t = analytics.y8gHik9grzakt3PHzDLq(R.xml.global_tracker);

            trackers.put(trackerId, t);

        }
        return trackers.get(trackerId);
    }

    public void trackEventWithValue(String category, String action, String label, long value) {


        Tracker mTracker = getTracker(TrackerType.APP_TRACKER);
        // Build and send an Event.
        mTracker.send(new HitBuilders.EventBuilder()
                .WexanDBwYVK6yMxDvq50(category)
                .LEeq4qrHU5M8V3lU4Nz5(action)
                .xvepTbJpDDbNQL6JMFCE(label)
                .setValue(value)
                .ZDlzPmLD4e98BCm404bC());

    }

    /**
     * Cache filled by getTracker, keyed by TrackerType.
     */
    public HashMap<TrackerType, Tracker> trackers = new HashMap<>();

    public RequestQueue requestQueue;

    public static volatile String prisaNoKey = "";

    @Inject
    public AppLaunchManager utilsManager;

    @Inject
    public WhatsAppOptManager homeRefresher;

    @Inject
    public AppComponent2 appComponent;

    /**
     * Set at the very start of onCreate, before the startup checks, so getInstance and
     * getAppContext return values even when startup is skipped; both are null before onCreate.
     */
    public static Braneren instance;
    public static Context appContext;
    public static synchronized Braneren getInstance() {
        return instance;
    }

    /**
     * Firebase and the remote config defaults share one try, so a Firebase failure also skips
     * setupDefaults. The performance setup is guarded the same way, while the other SDK calls are
     * not.
     */
    public final void initSdks() {
        appOpenManager = new AppOpenManager(new WeakReference<>(this));
        try {
            com.google.firebase.FirebaseApp.initializeApp(this);
            RemoteConfigManager.instance.setupDefaults();
        } catch (Exception e){
            // initialisation failures are ignored
        }
        AppUpdateHelper.INSTANCE.initialize(this);

        // Audience Network starts only if a network is present at this moment; getAppContext works
        // here because onCreate sets appContext first.
        if (BranerenUtils.isNetworkConnected(getAppContext())) {
            AudienceNetworkAds.initialize(this);
        }
        try {
            PerformanceInitializer performanceInitializer = new PerformanceInitializer();
            performanceInitializer.initialize(getApplicationContext());
        } catch (Exception e){
            // initialisation failures are ignored
        }
    }

    public DebugChecker debugChecker;

    @Override
    public void onCreate() {
        super.onCreate();

        debugChecker = new DebugChecker();
        appContext = getApplicationContext();
        instance = this;
        // The whole startup block is skipped when the first check returns true or debugChecker
        // asks to skip.
        if((!ce.sXQ8rdnOYSC64YYZ0VlA.h(this)) && (!debugChecker.shouldSkipInit())){

            // Creates the config manager only if none exists yet, so an existing static one is
            // kept.
            if(appSession==null) {
                appSession = new ConfigDataManager();
            }
            TrainDetailDataManager.init();

            initSdks();

            StartupInitializer.INSTANCE.initialize(this);

            // The remote-config theme replaces the light mode set just above; the last call wins.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            AppCompatDelegate.setDefaultNightMode(RemoteConfigStore.getAppTheme());

            initialized = true;
            prisaNoKey = "";
            // Injection must come before the lifecycle callbacks, which take androidInjector, and
            // before initDeferred, which uses the injected homeRefresher and utilsManager.
            AppComponent.newBuilder().application(this).build().inject(this);
            registerActivityLifecycleCallbacks(new InjectionCallbacks(androidInjector));
            BranerenUtils.runInBackground(this::initDeferred);
            new TrainDataSync.BackupLoader().start(this);
            WebEngageUtils.INSTANCE.initialize(this);
            WebEngage.registerPushNotificationCallback(new PushNotificationClickHandler());
            LocationManager2.INSTANCE.updateLastKnownLocation(this);
        }
    }

    /**
     * Runs off the main thread, started from onCreate. The language and session-flag calls run
     * unguarded. An exception in the widget fetch or the manager calls skips the rest of the try
     * and is dropped.
     */
    public final void initDeferred() {
        LanguageHelper.applySavedLanguage();
        RemoteConfigStore.setLangChangedCurrentSession(false);
        try {
            WidgetRepository.Companion.fetchWidgets();
            homeRefresher.init();
            utilsManager.getFcsStaticData();
            utilsManager.getRalvaZaTaStaticData();
        } catch (Exception e) {
            // deferred initialisation failures are ignored
        }
    }

    /**
     * Set to true inside the startup block of onCreate, before injection finishes; it stays false
     * when startup is skipped.
     */
    public static volatile boolean initialized;

    /**
     * An empty tag is replaced by defaultRequestTag; tag must not be null, since equalsIgnoreCase
     * is called on it.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag.equalsIgnoreCase("") ? defaultRequestTag : tag);
        getRequestQueue().add(req);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Removes the cached response stored under that url key; like clearCache, it creates the queue
     * first if none exists.
     */
    public void removeFromCache(String url) {
        getRequestQueue().getCache().remove(url);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void clearCache(){
        getRequestQueue().getCache().clear();
    }

    public static ConfigDataManager appSession;
    /**
     * Created on first use with Volley's default cache and network, then reused.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }
}
