/*
 * Wires the asset pack extraction object graph. Each field is a provider built from the providers
 * it needs, all rooted in a ContextHolder around the module component. Construction only links
 * providers together; the factories shown here just store their arguments, so nothing is resolved
 * until get. Two DelegatingProviders stand in for providers that sit on a dependency cycle, and
 * they receive their delegates once the whole cycle exists. startExtractionService is the one
 * output: it hands a resolved object to the service.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

import ic.SourceFactory;
import lc.DelegatingProvider;
import lc.InstanceProvider;
import lc.ProviderCaching;
import qc.SharedFactory;

public final class AssetPackExtractionComponent implements DateRepository {
    public final InstanceProvider analyticsTracker;
    public final InstanceProvider appVersionProvider;
    public final InstanceProvider assetPackManagerProvider;
    public final InstanceProvider assetPackServiceProvider;
    public final InstanceProvider chunkProvider;
    public final InstanceProvider configProvider;
    public final InstanceProvider contextHolder;
    public final InstanceProvider deferredProvider;
    public final InstanceProvider deferredServiceProvider;
    public final InstanceProvider downloadProvider;
    public final InstanceProvider executorProvider;
    public final InstanceProvider extractionServiceProvider;
    public final InstanceProvider loginBottomSheet;
    public final InstanceProvider optionsMenuItem;
    public final InstanceProvider packDetailsProvider;
    public final InstanceProvider packHandlerProvider;
    public final InstanceProvider packManagerProvider;
    public final InstanceProvider packServiceProvider;
    public final AssetPackExtractionComponent self = this;
    public final InstanceProvider referralPresenter;
    public final InstanceProvider sessionProvider;
    public final InstanceProvider sharedProvider;
    public final InstanceProvider sourceProvider;
    public final InstanceProvider statusFragmentProvider;
    public final InstanceProvider storeProvider;
    public final InstanceProvider transactionsPresenter;
    public final InstanceProvider userLoginStateProvider;
    public final InstanceProvider viewCache;
    public final InstanceProvider walletPresenter;
    public final InstanceProvider workerProvider;

    public AssetPackExtractionComponent(ZalteBexViews moduleComponent, ComponentAccess access) {
        // The single root of the graph, and the only plain provider field not wrapped by
        // ProviderCaching.cached; every context-dependent factory reads the context through it.
        this.contextHolder = new ContextHolder(moduleComponent);
        // Wraps, with ProviderCaching.cached, a factory that builds a new AppVersionProvider per
        // get. statusFragmentProvider and viewCache both receive this same wrapped provider.
        this.appVersionProvider = ProviderCaching.cached(new AppVersionProviderFactory(this.contextHolder));
        this.statusFragmentProvider = ProviderCaching.cached(new StatusFragment(this.contextHolder, this.appVersionProvider));
        this.userLoginStateProvider = ProviderCaching.cached(UserLoginState.create());
        this.sourceProvider = ProviderCaching.cached(SourceFactory.create());
        this.configProvider = ProviderCaching.cached(new ConfigFactory(this.statusFragmentProvider, this.appVersionProvider, this.sourceProvider));
        this.packHandlerProvider = ProviderCaching.cached(new PackHandlerFactory(this.contextHolder, this.userLoginStateProvider, this.configProvider));
        this.workerProvider = ProviderCaching.cached(new WorkerFactory(this.contextHolder));
        // Delegates are set further down, once the providers they depend on exist.
        this.deferredProvider = new DelegatingProvider();
        this.executorProvider = ProviderCaching.cached(ExecutorFactory.create());
        // Receives deferredProvider while it has no delegate yet. downloadProvider,
        // assetPackServiceProvider, analyticsTracker, walletPresenter, referralPresenter and
        // assetPackManagerProvider take it the same way.
        this.packManagerProvider = ProviderCaching.cached(new PackManagerFactory(this.statusFragmentProvider, this.deferredProvider, this.userLoginStateProvider, this.executorProvider));
        // Second placeholder. sessionProvider takes it here, but its delegate needs
        // referralPresenter, loginBottomSheet and optionsMenuItem, which are only built below.
        this.deferredServiceProvider = new DelegatingProvider();
        this.sessionProvider = ProviderCaching.cached(new SessionFactory(this.statusFragmentProvider, this.deferredProvider, this.deferredServiceProvider, this.userLoginStateProvider, this.configProvider));
        this.packDetailsProvider = ProviderCaching.cached(new PackDetailsFactory(this.statusFragmentProvider));
        this.chunkProvider = ProviderCaching.cached(new ChunkFactory(this.statusFragmentProvider));
        this.downloadProvider = ProviderCaching.cached(new DownloadFactory(this.statusFragmentProvider, this.deferredProvider, this.packManagerProvider, this.executorProvider, this.userLoginStateProvider, this.sourceProvider, this.configProvider));
        this.assetPackServiceProvider = ProviderCaching.cached(new AssetPackServiceFactory(this.statusFragmentProvider, this.deferredProvider));
        this.analyticsTracker = ProviderCaching.cached(new AnalyticsTrackerFactory(this.statusFragmentProvider, this.deferredProvider, this.packManagerProvider, this.executorProvider, this.userLoginStateProvider));
        this.walletPresenter = ProviderCaching.cached(new WalletPresenterFactory(this.deferredProvider));
        this.transactionsPresenter = ProviderCaching.cached(new TransactionsPresenterFactory(this.packManagerProvider, this.statusFragmentProvider, this.walletPresenter, this.sourceProvider));
        this.referralPresenter = ProviderCaching.cached(new ReferralPresenterFactory(this.packManagerProvider, this.deferredProvider, this.sessionProvider, this.packDetailsProvider, this.chunkProvider, this.downloadProvider, this.assetPackServiceProvider, this.analyticsTracker, this.transactionsPresenter));
        // Like userLoginState, source and executor, these come from static factories with no
        // dependencies; they must exist before DeferredServiceFactory can be built.
        this.loginBottomSheet = ProviderCaching.cached(LoginBottomSheetFactory.create());
        this.optionsMenuItem = ProviderCaching.cached(OptionsMenuItemFactory.create());
        // Filled as soon as everything DeferredServiceFactory takes exists. referralPresenter
        // inside it still points back to deferredProvider, which is empty at this point.
        DelegatingProvider.setDelegate(this.deferredServiceProvider, ProviderCaching.cached(new DeferredServiceFactory(this.contextHolder, this.packManagerProvider, this.referralPresenter, this.deferredProvider, this.userLoginStateProvider, this.loginBottomSheet, this.executorProvider, this.optionsMenuItem, this.configProvider)));
        this.viewCache = ProviderCaching.cached(new ViewCacheFactory(this.workerProvider, this.deferredServiceProvider, this.userLoginStateProvider, this.contextHolder, this.appVersionProvider, this.executorProvider, this.configProvider));
        // Closes the cycle deferredProvider to ConditionalProvider to viewCache to
        // deferredServiceProvider to DeferredServiceFactory to referralPresenter and back to
        // deferredProvider, which is why both placeholders are needed. ConditionalProvider picks
        // packHandlerProvider or viewCache per context at get time.
        DelegatingProvider.setDelegate(this.deferredProvider, ProviderCaching.cached(new ConditionalProvider(this.contextHolder, this.packHandlerProvider, this.viewCache)));
        this.sharedProvider = ProviderCaching.cached(new SharedFactory(this.contextHolder));
        // Built after both delegates are set. extractionServiceProvider below depends on it and on
        // storeProvider, so that provider comes last.
        this.assetPackManagerProvider = ProviderCaching.cached(new AssetPackManagerFactory(this.statusFragmentProvider, this.deferredProvider, this.deferredServiceProvider, this.sharedProvider, this.packManagerProvider, this.userLoginStateProvider, this.loginBottomSheet, this.executorProvider, this.sourceProvider, this.configProvider));
        this.packServiceProvider = ProviderCaching.cached(new PackServiceFactory(this.assetPackManagerProvider, this.contextHolder));
        this.storeProvider = ProviderCaching.cached(new StoreFactory(this.contextHolder));
        this.extractionServiceProvider = ProviderCaching.cached(new ExtractionServiceFactory(this.contextHolder, this.statusFragmentProvider, this.assetPackManagerProvider, this.storeProvider));
    }

    @Override
    public final void startExtractionService(AssetPackExtractionService assetPackExtractionService) {
        // Resolves extractionServiceProvider and stores the result in the given service's field a.
        // The cast requires that provider to yield a TrainSortMode.
        assetPackExtractionService.a = (TrainSortMode) this.extractionServiceProvider.get();
    }
}
