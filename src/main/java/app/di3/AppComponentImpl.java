/*
 * Implements AppComponent by wiring factory-made providers into a graph at construction and
 * answering each accessor from them. The builder collects ten modules, fills in defaults for the
 * optional ones, insists on the storage, key and network modules, and passes them all to the
 * constructor. The constructor stores two modules and calls initialize, which creates the
 * providers in dependency order and wraps most of them in DoubleCheck, so the first get() creates
 * an instance and later calls return it. getConfig and getClock skip the provider fields and call
 * static factory methods on the stored modules each time.
 */
package app.di3;

import android.app.Application;

import app.di4.CacheModule;
import app.di4.CacheStoreModule;
import app.di4.ClockFactory;
import app.di4.ConfigFactory;
import app.di4.ContextAltServiceFactory;
import app.di4.ContextModule;
import app.di4.ContextServiceFactory;
import app.di4.DailyLimiterConfig;
import app.di4.DailyLimiterFactory;
import app.di4.KeyFactory;
import app.di4.KeyModule;
import app.di4.LoggerFactory;
import app.di4.LoggerModule;
import app.di4.NamedBackupFactory;
import app.di4.NamedDefaultFactory;
import app.di4.NamedFallbackFactory;
import app.di4.NamedServiceModule;
import app.di4.NamesFactory;
import app.di4.PreferencesFactory;
import app.di4.RouteComponentFactory;
import app.di4.RouteModule;
import app.di4.ServiceNamesFactory;
import app.di4.SessionComponentFactory;
import app.di4.SessionModule;
import app.di4.StorageFactory;
import app.di4.StorageModule;
import app.di4.StoreProviderFactory;
import app.di4.StringSupplierFactory;
import app.di4.SyncServiceFactory;

import io.reactivex.Scheduler;

import app.prefs.DailyLimiter;
import app.prefs.SharedPrefs;
import app.prefs.SharedPrefsFactory;

import rpc.Channel2;

import app.services.Analytics;
import app.services.AnalyticsFactory;
import app.services.BookingFormItem;
import app.services.Database;
import app.services.DatabaseFactory;
import app.services.HttpClient;
import app.services.Logger;
import app.services.NetworkStatus;
import app.services.NetworkStatusFactory;
import app.services.Preferences;
import app.services.ServiceLocator;
import app.services.ServiceModule;
import app.services.ViewCache;
import app.services.ViewCacheFactory;

import app.session.SessionComponent;
import app.tags.TagSource;
import app.time.Clock;
import app.util.Supplier;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  /**
   * Every provider field is assigned in initialize, which the constructor calls, so none is null
   * once construction returns; the fields are public and non-final, so reassigning one changes
   * what its getter returns.
   */
  public Provider<Application> applicationProvider;

  public Provider<String> keyProvider;

  public Provider<Scheduler> loggerSourceProvider;

  public Provider<Scheduler> databaseSourceProvider;

  public Provider<Scheduler> routeProvider;

  public Provider<Analytics> analyticsProvider;

  public Provider<TagSource> tagSourceProvider;

  public Provider<ServiceLocator> serviceLocatorProvider;

  public Provider<Supplier<String>> serviceNamesProvider;

  public Provider<Supplier<String>> namesProvider;

  public Provider<Supplier<String>> tagsProvider;

  public Provider<Preferences> preferencesProvider;

  public Provider<ServiceModule> moduleProvider;

  public Provider<Database> databaseProvider;

  public Provider<SharedPrefs> sharedPrefsProvider;

  public Provider<ServiceModule> cacheStoreProvider;

  /**
   * Shared by the HTTP client and view cache factories; getClock does not read it.
   */
  public Provider<Clock> clockProvider;

  public Provider<Logger> loggerProvider;

  public Provider<NetworkStatus> networkStatusProvider;

  public Provider<SessionComponent> sessionComponentProvider;

  public Provider<ViewCache> viewCacheProvider;

  public Provider<ServiceModule> configProvider;

  public Provider<HttpClient> httpClientProvider;

  public Provider<Channel2> routeComponentProvider;

  /**
   * Holds the LoggerModule passed as databaseModule, not a ContextModule; getClock hands it to
   * ClockFactory.provideClock.
   */
  public final LoggerModule contextModule;

  /**
   * Kept so getConfig can ask the factory for a DailyLimiter on each call.
   */
  public final DailyLimiterConfig preferencesModule;

  /**
   * Called from AppComponentImplBuilder.build with every module already non-null.
   */
  public AppComponentImpl(ContextModule contextModule, NamedServiceModule loggerModule,
      StorageModule storageModule, CacheModule cacheModule, KeyModule keyModule,
      SessionModule sessionModule, RouteModule routeModule, LoggerModule databaseModule,
      DailyLimiterConfig preferencesModule, CacheStoreModule networkModule) {
    this.contextModule = databaseModule;
    this.preferencesModule = preferencesModule;
    initialize(contextModule, loggerModule, storageModule, cacheModule, keyModule, sessionModule, routeModule, databaseModule, preferencesModule, networkModule);
  }

  /**
   * A factory receives the provider fields' values at the moment it is called, so each provider
   * must be assigned before any factory that takes it. For example, applicationProvider comes
   * before networkStatusProvider and four other factories, and clockProvider comes before the HTTP
   * client and view cache. Moving a line above its dependency would pass that factory a null
   * provider.
   */
  public final void initialize(final ContextModule contextModule,
      final NamedServiceModule loggerModule, final StorageModule storageModule,
      final CacheModule cacheModule, final KeyModule keyModule, final SessionModule sessionModule,
      final RouteModule routeModule, final LoggerModule databaseModule,
      final DailyLimiterConfig preferencesModule, final CacheStoreModule networkModule) {
    // DoubleCheck.provider keeps the first instance the factory produces, so every later get()
    // returns that same Application.
    this.applicationProvider = DoubleCheck.provider(StorageFactory.create(storageModule));
    this.networkStatusProvider = DoubleCheck.provider(NetworkStatusFactory.create(applicationProvider));
    this.keyProvider = DoubleCheck.provider(KeyFactory.create(contextModule));
    this.routeComponentProvider = DoubleCheck.provider(RouteComponentFactory.create(contextModule, keyProvider));
    this.loggerSourceProvider = DoubleCheck.provider(NamedBackupFactory.create(loggerModule));
    this.databaseSourceProvider = DoubleCheck.provider(NamedDefaultFactory.create(loggerModule));
    this.routeProvider = DoubleCheck.provider(NamedFallbackFactory.create(loggerModule));
    // The three Scheduler providers all come from loggerModule through different factories and
    // must be assigned before this line.
    this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.create(loggerSourceProvider, databaseSourceProvider, routeProvider));
    this.namesProvider = DoubleCheck.provider(StringSupplierFactory.create(cacheModule, applicationProvider));
    this.tagsProvider = DoubleCheck.provider(NamesFactory.create(keyModule));
    this.preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(keyModule));
    this.tagSourceProvider = DoubleCheck.provider(StoreProviderFactory.create(networkModule));
    // tagSourceProvider feeds serviceLocatorProvider, which feeds serviceNamesProvider, so these
    // lines keep this order.
    this.serviceLocatorProvider = DoubleCheck.provider(SyncServiceFactory.create(sessionModule, tagSourceProvider));
    this.serviceNamesProvider = DoubleCheck.provider(ServiceNamesFactory.create(sessionModule, serviceLocatorProvider));
    this.sessionComponentProvider = DoubleCheck.provider(SessionComponentFactory.create(networkModule));
    this.configProvider = DoubleCheck.provider(ConfigFactory.create(routeModule, applicationProvider));
    // The clock is not scoped, so its factory is used directly.
    this.clockProvider = ClockFactory.create(databaseModule);
    // The client is created once, but the clock provider it receives is not cached, so each get()
    // on that provider calls the clock factory again.
    this.httpClientProvider = DoubleCheck.provider(BookingFormItem.create(configProvider, applicationProvider, clockProvider));
    // This provider and cacheStoreProvider each build a ServiceModule from routeModule and the
    // application through different factories; the database uses this one and the view cache uses
    // the other.
    this.moduleProvider = DoubleCheck.provider(ContextServiceFactory.create(routeModule, applicationProvider));
    this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(moduleProvider));
    this.sharedPrefsProvider = DoubleCheck.provider(SharedPrefsFactory.create());
    this.cacheStoreProvider = DoubleCheck.provider(ContextAltServiceFactory.create(routeModule, applicationProvider));
    this.viewCacheProvider = DoubleCheck.provider(ViewCacheFactory.create(cacheStoreProvider, clockProvider));
    // Depends only on storageModule, so its position in this sequence does not matter.
    this.loggerProvider = DoubleCheck.provider(LoggerFactory.create(storageModule));
  }

  /**
   * Returns a new builder for {@link AppComponentImpl}.
   */
  public static AppComponentImplBuilder builder() {
    return new AppComponentImplBuilder();
  }

  /**
   * These getters return the instance cached by their DoubleCheck provider, so repeated calls on
   * one component give the same object.
   */
  @Override
  public HttpClient getHttpClient() {
    return httpClientProvider.get();
  }

  @Override
  public ViewCache getViewCache() {
    return viewCacheProvider.get();
  }

  @Override
  public DailyLimiter getConfig() {
    // No provider caches this result; each call runs the factory method again on
    // preferencesModule.
    return DailyLimiterFactory.provideDailyLimiter(preferencesModule);
  }

  @Override
  public SessionComponent getSessionComponent() {
    return sessionComponentProvider.get();
  }

  @Override
  public Channel2 getRouteComponent() {
    return routeComponentProvider.get();
  }

  @Override
  public NetworkStatus getNetworkStatus() {
    return networkStatusProvider.get();
  }

  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  @Override
  public Analytics getAnalytics() {
    return analyticsProvider.get();
  }

  @Override
  public TagSource getTagSource() {
    return tagSourceProvider.get();
  }

  @Override
  public Logger getLogger() {
    return loggerProvider.get();
  }

  @Override
  public Database getDatabase() {
    return databaseProvider.get();
  }

  @Override
  public Preferences getPreferences() {
    return preferencesProvider.get();
  }

  @Override
  public ServiceLocator getServiceLocator() {
    return serviceLocatorProvider.get();
  }

  @Override
  public Supplier<String> getTags() {
    return tagsProvider.get();
  }

  @Override
  public Clock getClock() {
    // Calls the factory directly with the stored LoggerModule instead of going through
    // clockProvider.
    return ClockFactory.provideClock(contextModule);
  }

  @Override
  public Supplier<String> getNames() {
    return namesProvider.get();
  }

  /**
   * Only the storage, session, key and network modules have setters; the other six can be assigned
   * through their public fields or left null for build() to fill.
   */
  public static final class AppComponentImplBuilder {
    public ContextModule contextModule;

    public NamedServiceModule loggerModule;

    public StorageModule storageModule;

    public SessionModule sessionModule;

    public CacheModule cacheModule;

    public KeyModule keyModule;

    public RouteModule routeModule;

    public LoggerModule databaseModule;

    public DailyLimiterConfig preferencesModule;

    public CacheStoreModule networkModule;

    public AppComponentImplBuilder() {
    }

    /**
     * checkNotNull throws NullPointerException on null, so a setter cannot clear a module that was
     * set earlier.
     */
    public AppComponentImplBuilder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public AppComponentImplBuilder sessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public AppComponentImplBuilder keyModule(KeyModule keyModule) {
      this.keyModule = Preconditions.checkNotNull(keyModule);
      return this;
    }

    public AppComponentImplBuilder networkModule(CacheStoreModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Each optional module left null gets a new default instance. storageModule, keyModule and
     * networkModule have no default, and checkBuilderRequirement throws IllegalStateException
     * naming the first one that is missing.
     */
    public AppComponent build() {
      if (contextModule == null) {
        this.contextModule = new ContextModule();
      }
      if (loggerModule == null) {
        this.loggerModule = new NamedServiceModule();
      }
      // The checks run in this order, so if both the storage and key modules are missing, the
      // error names StorageModule.
      Preconditions.checkBuilderRequirement(storageModule, StorageModule.class);
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      Preconditions.checkBuilderRequirement(keyModule, KeyModule.class);
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (routeModule == null) {
        this.routeModule = new RouteModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new LoggerModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new DailyLimiterConfig();
      }
      Preconditions.checkBuilderRequirement(networkModule, CacheStoreModule.class);
      // Each call creates a new component with its own DoubleCheck providers, so two builds
      // produce two separate sets of singletons.
      return new AppComponentImpl(contextModule, loggerModule, storageModule, cacheModule, keyModule, sessionModule, routeModule, databaseModule, preferencesModule, networkModule);
    }
  }
}
