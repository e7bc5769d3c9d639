/*
 * Builds the object graph behind AppComponentHost. A nested builder collects five inputs, checks
 * that each one was set, and passes them to the constructor, which runs initialize once to fill a
 * Provider field for every dependency. Values owned by the AppComponent are reached through small
 * nested Provider classes that call one of its getters on each get() and reject null. The other
 * providers come from static create methods fed with the dependencies, the context and providers
 * assigned earlier. Some are wrapped in DoubleCheck so they yield one shared instance per
 * component, and getCache pulls the AppConfig at the end of this chain.
 */
package app.di3;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import hf.AnalyticsTracker;
import hf.CacheBackend;
import hf.CacheHolder;
import hf.CacheStore;
import hf.ConfigStore;
import hf.DatabaseStore;
import hf.Dispatcher;
import hf.NetworkStatus;
import hf.NetworkStore;
import hf.PopularStationClickListener;
import hf.PreferencesStore;
import hf.RequestManagerFactory;
import hf.Router;
import hf.SessionFactory;
import hf.SettingsStore;
import hf.WalletAboutViewModel;

import javax.inject.Provider;

import app.di4.AppContext;
import app.di4.DateRepository;
import app.di4.EventFactory;
import app.di4.HandlerFactory;
import app.di4.MainServiceFactory;
import app.di4.PdProviderFactory;
import app.di4.ProviderFactory;
import app.di4.ServiceFactory;
import app.di4.StoreFactory;
import app.di4.TrainSortMode;
import app.di4.Unit;

import rpc.Channel2;
import rpc.Transport;

import xe.AppConfig;
import xe.AppConfigFactory;

/**
 * Every Provider field is public and mutable but is assigned only in initialize, so reassigning
 * one later would not reach the factories that already captured the old reference.
 */
public final class StatusCallback implements AppComponentHost {
    /**
     * Holds the AppComponent given to the constructor; initialize reads its parameter, not this
     * field.
     */
    public final AppComponent appModule;
    public Provider<p8.DisplayModule> p8Provider;
    public Provider<WalletAboutViewModel> walletAboutViewModelProvider;
    public Provider<te.DateRepository> teProvider;
    public Provider<DatabaseStore> databaseStoreProvider;
    public Provider<kf.CityStationSearchPresenter> interceptorProvider;
    public Provider<AnalyticsTracker> analyticsProvider;
    public Provider<SettingsStore> settingsProvider;
    public Provider<lf.ComposerKt> repositoryProvider;
    public Provider<nf.DisplayModule> nfProvider;
    public Provider<Channel2> channelProvider;
    public Provider<Transport> transportProvider;
    public Provider<CacheBackend> cacheProvider;
    public Provider<CacheHolder> cacheHolderProvider;
    public Provider<ConfigStore> configStoreProvider;
    public Provider<NetworkStore> networkStoreProvider;
    public Provider<Application> applicationProvider;
    public Provider<AppConfig> appConfigProvider;
    public Provider<CacheStore> cacheStoreProvider;
    public Provider<PreferencesStore> preferencesProvider;
    public Provider<hf.DateRepository> dateRepositoryProvider;
    /**
     * keyProvider and stringSupplierB share a type but read different getters (getNames and
     * getTags). They are passed by position to RequestManagerFactory.create, so swapping them
     * would swap the values it receives.
     */
    public Provider<ys.CityStationSearchPresenter<String>> keyProvider;
    public Provider<ys.CityStationSearchPresenter<String>> stringSupplierB;
    public Provider<pd.DateRepository> pdProvider;
    public Provider<NetworkStatus> networkStatusProvider;
    public Provider<hf.RequestManagerModule> requestManagerModuleProvider;
    public Provider<hf.HttpClient> httpClientProvider;
    public Provider<Dispatcher> dispatcherProvider;
    public Provider<PopularStationClickListener> clickListenerProvider;

    /**
     * Wraps the hf.StatusCallback instance supplied through the builder, so every get() returns
     * that same object.
     */
    public Provider<hf.StatusCallback> statusCallbackProvider;
    public Provider<vg.DisplayModule.StatusCallback> moduleProvider;

    public Provider<td.CityStationSearchPresenter> tdProvider;

    /**
     * Kept alongside the provider fields; initialize uses its own parameter of the same value.
     */
    public final DateRepository dependencies;

    /**
     * Stores the two fields and then runs initialize, so every provider is assigned before the
     * constructor returns and getCache can be called at once.
     */
    public StatusCallback(DateRepository dependencies,
            AppContext context,
            AppComponent appComponent,
            hf.StatusCallback moduleB,
            p8.DisplayModule moduleD) {
        this.appModule = appComponent;
        this.dependencies = dependencies;
        initialize(dependencies, context, appComponent, moduleB, moduleD);
    }

    /**
     * The order of assignments matters: each create call receives the current field value, so a
     * provider used before its own assignment would be passed as null. No dependency is actually
     * built here; objects are made only when get() is called.
     */
    public final void initialize(final DateRepository dependencies,
            final AppContext context,
            final AppComponent appComponent,
            final hf.StatusCallback moduleB,
            final p8.DisplayModule moduleD) {
        // These AppComponent-backed factories only keep a reference to appComponent; its getters
        // run later, on each get().
        this.keyProvider = new ProvideStringFactoryB(appComponent);
        this.stringSupplierB = new ProvideStringFactoryA(appComponent);
        this.httpClientProvider = new ProvideHttpClientFactory(appComponent);
        this.interceptorProvider = new ProvideKfFactory(appComponent);
        this.channelProvider = new ProvideChannelFactory(appComponent);
        // transportProvider is built from the context alone and must exist before the next line,
        // which needs both it and channelProvider.
        this.transportProvider = Unit.create(context);
        // DoubleCheck memoizes the inner provider: the first get() builds the value under a lock
        // and later calls return that same object, so there is one instance per component.
        this.moduleProvider = DoubleCheck.provider(
                TrainSortMode.create(context, channelProvider, transportProvider));

        // Receives the memoized moduleProvider, so anything SessionFactory obtains through it is
        // the shared instance; cacheProvider is itself memoized too.
        this.cacheProvider = DoubleCheck.provider(
                SessionFactory.create(this.moduleProvider));
        this.applicationProvider = new ProvideApplicationFactory(appComponent);
        this.networkStatusProvider = new ProvideNetworkStatusFactory(appComponent);
        // Combines the builder's dependencies with three providers; cacheProvider must already be
        // assigned above, which is why this step follows it.
        this.dateRepositoryProvider = DoubleCheck.provider(
                MainServiceFactory.create(dependencies,
                        cacheProvider,
                        applicationProvider,
                        networkStatusProvider));

        this.requestManagerModuleProvider = new ProvideRequestManagerModuleFactory(appComponent);
        this.analyticsProvider = new ProvideAnalyticsTrackerFactory(appComponent);
        this.databaseStoreProvider = new ProvideDatabaseStoreFactory(appComponent);
        this.settingsProvider = new ProvideSettingsStoreFactory(appComponent);
        this.repositoryProvider = new ProvideLfFactory(appComponent);
        // configStoreProvider feeds both networkStoreProvider and clickListenerProvider. It is not
        // wrapped in DoubleCheck here, so whether they share one instance depends on
        // HandlerFactory.
        this.configStoreProvider = HandlerFactory.create(dependencies);
        this.networkStoreProvider = EventFactory.create(dependencies, configStoreProvider);
        this.nfProvider = ProviderFactory.create(dependencies);
        this.teProvider = new ProvideTeFactory(appComponent);
        this.clickListenerProvider = ServiceFactory.create(dependencies, configStoreProvider, teProvider);
        // The instance is wrapped directly, so no construction happens for it.
        this.statusCallbackProvider = InstanceFactory.create(moduleB);
        // Takes fourteen providers by position; every one of them is assigned above this line. The
        // result is memoized, so the cache holder is built at most once per component.
        this.cacheHolderProvider = DoubleCheck.provider(
                RequestManagerFactory.create(keyProvider,
                        stringSupplierB,
                        httpClientProvider,
                        interceptorProvider,
                        dateRepositoryProvider,
                        requestManagerModuleProvider,
                        analyticsProvider,
                        databaseStoreProvider,
                        settingsProvider,
                        repositoryProvider,
                        networkStoreProvider,
                        nfProvider,
                        clickListenerProvider,
                        statusCallbackProvider));

        // The providers from here on feed only cacheStoreProvider, dispatcherProvider and
        // appConfigProvider, so they must precede those three.
        this.preferencesProvider = new ProvidePreferencesStoreFactory(appComponent);
        this.pdProvider = PdProviderFactory.create(dependencies);
        this.p8Provider = InstanceFactory.create(moduleD);
        this.tdProvider = new ProvideTdFactory(appComponent);
        this.walletAboutViewModelProvider = new ProvideWalletAboutViewModelFactory(appComponent);
        // Memoized store built from six providers. Two of them (nfProvider, interceptorProvider)
        // are also shared with the request-manager graph above.
        this.cacheStoreProvider = DoubleCheck.provider(
                StoreFactory.create(this.pdProvider,
                        this.p8Provider,
                        this.tdProvider,
                        this.nfProvider,
                        this.interceptorProvider,
                        walletAboutViewModelProvider));

        // dispatcherProvider is not memoized, but the cacheStoreProvider it receives is, so every
        // dispatcher built through it sees the same store.
        this.dispatcherProvider = Router.create(this.databaseStoreProvider,
                this.interceptorProvider,
                this.analyticsProvider,
                this.settingsProvider,
                this.httpClientProvider,
                this.repositoryProvider,
                cacheStoreProvider,
                this.clickListenerProvider);
        // Assigned last because it needs cacheHolderProvider and dispatcherProvider. Memoizing it
        // means getCache returns one AppConfig for the whole life of this component.
        this.appConfigProvider = DoubleCheck.provider(
                AppConfigFactory.create(
                        this.cacheHolderProvider,
                        this.preferencesProvider,
                        this.clickListenerProvider,
                        this.nfProvider,
                        this.dispatcherProvider,
                        walletAboutViewModelProvider));
    }

    /**
     * Returns a fresh builder each time. It is typed as the interface, so callers see only the
     * setters and build.
     */
    public static AppComponentHost.AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    @Override
    public AppConfig getCache() {
        // The first call triggers construction of the whole chain above; later calls return the
        // cached AppConfig.
        return appConfigProvider.get();
    }

    /**
     * Collects the five inputs. Setters reject null at once, and build rejects any input that was
     * never set.
     */
    public static final class AppComponentBuilder implements AppComponentHost.AppComponentBuilder {
        public AppContext appContext;
        public AppComponent appComponent;
        public hf.StatusCallback keyModule;
        public DateRepository dependencies;
        public p8.DisplayModule networkModule;

        public AppComponentBuilder() {

        }

        /**
         * Can be called more than once; each call creates a separate component with its own
         * memoized instances built from the same inputs.
         */
        @Override
        public AppComponentHost build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when the field
            // is null. The checks run in this order, so if several inputs are missing,
            // hf.StatusCallback is reported first.
            checkBuilderRequirement(keyModule, hf.StatusCallback.class);
            checkBuilderRequirement(dependencies, DateRepository.class);
            checkBuilderRequirement(appContext, AppContext.class);
            checkBuilderRequirement(appComponent, AppComponent.class);
            checkBuilderRequirement(networkModule, p8.DisplayModule.class);

            // The argument order follows the constructor (dependencies, context, component,
            // keyModule, networkModule), not the order of the checks above.
            return new StatusCallback(dependencies,
                    appContext,
                    appComponent,
                    keyModule,
                    networkModule);
        }

        /**
         * Each setter stores its argument and returns this for chaining; calling it again replaces
         * the earlier value. setContextModule fills the appComponent field.
         */
        @Override
        public AppComponentBuilder setContextModule(AppComponent appModule) {
            this.appComponent = checkNotNull(appModule);
            return this;
        }

        @Override
        public AppComponentBuilder setKeyModule(hf.StatusCallback keyModule) {
            this.keyModule = checkNotNull(keyModule);
            return this;
        }

        /**
         * setNetworkModule fills networkModule, which later becomes p8Provider through
         * InstanceFactory.
         */
        @Override
        public AppComponentBuilder setNetworkModule(p8.DisplayModule networkModule) {
            this.networkModule = checkNotNull(networkModule);
            return this;
        }

        /**
         * setCacheModule fills dependencies, the input passed to most of the static create calls
         * in initialize.
         */
        @Override
        public AppComponentBuilder setCacheModule(DateRepository sessionModule) {
            this.dependencies = checkNotNull(sessionModule);
            return this;
        }

        /**
         * setStorageModule fills appContext, which initialize uses for transportProvider and
         * moduleProvider.
         */
        @Override
        public AppComponentBuilder setStorageModule(AppContext storageModule) {
            this.appContext = checkNotNull(storageModule);
            return this;
        }
    }

    /**
     * Reads getNames on every get() with no caching of its own; a null result throws
     * NullPointerException carrying the message below.
     */
    public static class ProvideStringFactoryB implements Provider<ys.CityStationSearchPresenter<String>> {
        public final AppComponent appComponent;

        public ProvideStringFactoryB(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ys.CityStationSearchPresenter<String> get() {
            return checkNotNull(appComponent.getNames(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as ProvideStringFactoryB but reads getTags, so the two providers return
     * different values despite sharing a type.
     */
    public static class ProvideStringFactoryA implements Provider<ys.CityStationSearchPresenter<String>> {
        public final AppComponent appComponent;

        public ProvideStringFactoryA(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ys.CityStationSearchPresenter<String> get() {
            return checkNotNull(appComponent.getTags(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getHttpClient; the client is used by both the request-manager graph and
     * dispatcherProvider.
     */
    public static class ProvideHttpClientFactory implements Provider<hf.HttpClient> {
        public final AppComponent appComponent;

        public ProvideHttpClientFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public hf.HttpClient get() {
            return checkNotNull(appComponent.getHttpClient(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getClock as the kf presenter type; it is shared by the request-manager, store and
     * dispatcher graphs.
     */
    public static class ProvideKfFactory implements Provider<kf.CityStationSearchPresenter> {
        public final AppComponent appComponent;

        public ProvideKfFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public kf.CityStationSearchPresenter get() {
            return checkNotNull(appComponent.getClock(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getRouteComponent as the Channel2 that TrainSortMode.create receives.
     */
    public static class ProvideChannelFactory implements Provider<Channel2> {
        public final AppComponent appComponent;

        public ProvideChannelFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Channel2 get() {
            return checkNotNull(appComponent.getRouteComponent(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getApplication, which is used only by dateRepositoryProvider.
     */
    public static class ProvideApplicationFactory implements Provider<Application> {
        public final AppComponent appComponent;

        public ProvideApplicationFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return checkNotNull(appComponent.getApplication(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getNetworkStatus, which is used only by dateRepositoryProvider.
     */
    public static class ProvideNetworkStatusFactory implements Provider<NetworkStatus> {
        public final AppComponent appComponent;

        public ProvideNetworkStatusFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NetworkStatus get() {
            return checkNotNull(appComponent.getNetworkStatus(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getServiceLocator as the hf.RequestManagerModule value.
     */
    public static class ProvideRequestManagerModuleFactory implements Provider<hf.RequestManagerModule> {
        public final AppComponent appComponent;

        public ProvideRequestManagerModuleFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public hf.RequestManagerModule get() {
            return checkNotNull(appComponent.getServiceLocator(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getAnalytics; the tracker reaches both RequestManagerFactory and Router.
     */
    public static class ProvideAnalyticsTrackerFactory implements Provider<AnalyticsTracker> {
        public final AppComponent appComponent;

        public ProvideAnalyticsTrackerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AnalyticsTracker get() {
            return checkNotNull(appComponent.getAnalytics(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getDatabase to both RequestManagerFactory and Router.
     */
    public static class ProvideDatabaseStoreFactory implements Provider<DatabaseStore> {
        public final AppComponent appComponent;

        public ProvideDatabaseStoreFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DatabaseStore get() {
            return checkNotNull(appComponent.getDatabase(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getSettings to both RequestManagerFactory and Router.
     */
    public static class ProvideSettingsStoreFactory implements Provider<SettingsStore> {
        public final AppComponent appComponent;

        public ProvideSettingsStoreFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SettingsStore get() {
            return checkNotNull(appComponent.getSettings(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getConfig as the lf.ComposerKt value.
     */
    public static class ProvideLfFactory implements Provider<lf.ComposerKt> {
        public final AppComponent appComponent;

        public ProvideLfFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public lf.ComposerKt get() {
            return checkNotNull(appComponent.getConfig(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getSessionComponent; it is consumed only by clickListenerProvider.
     */
    public static class ProvideTeFactory implements Provider<te.DateRepository> {
        public final AppComponent appComponent;

        public ProvideTeFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public te.DateRepository get() {
            return checkNotNull(appComponent.getSessionComponent(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getPreferences; it is consumed only by appConfigProvider.
     */
    public static class ProvidePreferencesStoreFactory implements Provider<PreferencesStore> {
        public final AppComponent appComponent;

        public ProvidePreferencesStoreFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PreferencesStore get() {
            return checkNotNull(appComponent.getPreferences(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getTdStore; it is consumed only by cacheStoreProvider.
     */
    public static class ProvideTdFactory implements Provider<td.CityStationSearchPresenter> {
        public final AppComponent appComponent;

        public ProvideTdFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public td.CityStationSearchPresenter get() {
            return checkNotNull(appComponent.getTdStore(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getLogger as the WalletAboutViewModel passed to both StoreFactory and
     * AppConfigFactory.
     */
    public static class ProvideWalletAboutViewModelFactory implements Provider<WalletAboutViewModel> {
        public final AppComponent appComponent;

        public ProvideWalletAboutViewModelFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public WalletAboutViewModel get() {
            return checkNotNull(appComponent.getLogger(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
