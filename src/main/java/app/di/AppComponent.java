/*
 * Builds the application's object graph and hands it out through two read-only maps. One maps
 * ViewModel classes to providers; the other maps activity and fragment classes to injector
 * factories. initialize creates shared singletons in dependency order: the application, then Gson,
 * cache, OkHttp, Retrofit, the API interfaces, the database and the repositories. Only then does
 * it build both maps over them. Injecting a screen looks up its exact class in the injector map
 * and gives it a new ViewModelFactory over the one shared ViewModel map. Every screen therefore
 * reaches the same singletons.
 */
package app.di;

import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;
import in.braneren.trainmanandroidapp.zalteBexV2.ZalteBexActivity;
import zaltebex.inject.ZalteBexActivityInjector;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import ads.PresenterFactory;
import ads.SelectStationRepositoryFactory;
import ads.StationSelectFragment;
import ads.StationsViewModel;

import analytics.ixlabex.IxlaBexAnalyticsManager;
import analytics.ixlabex.IxlaBexEventFactory;

import app.analytics.EventSyncStateFactory;
import app.analytics.EventTracker;
import app.analytics.EventTrackerFactory;
import app.availability.AvailabilitySearchManager_MembersInjector;
import app.booking.availability.CoachPositionFragment;
import app.booking.availability.CoachPositionFragmentInjector;
import app.booking.availability.SeatAvailabilityFragment;
import app.booking.availability.SeatAvailabilityFragmentMembersInjector;
import app.booking.availability.TrainDetailMainActivity_MembersInjector;
import app.booking.availability.TrainRouteFragment;
import app.booking.availability.ViewModelFactoryInjector;
import app.booking.di.BookingDetailsRepositoryFactory;
import app.booking.injection.BookingFormMembersInjector;
import app.booking.injection.SelectBookingTravellersInjector;
import app.booking.repository.BookingFormDepsFactory;
import app.booking.ui.BookingSummaryActivityInjector;
import app.booking.ui.FinalBookingWebActivityInjector;
import app.booking.ui.PendingActivityMembersInjector;
import app.bridavio.TrainBridaVioFragment;
import app.bridavio.TrendingFragment;
import app.bridavio.TrendingFragmentInjector;
import app.bridavio.TrendingHostInjector;
import app.cyb.repo.CYBRepository;
import app.di5.HomeFragmentInjector;
import app.di5.HomeFragmentV2Injector;
import app.di6.AddEditTravellerViewModel;
import app.di6.RecentQueryFactory;
import app.di6.RecentSearchViewHolderFactory;
import app.di6.SelectTravellerViewModel;
import app.factory.BookingPendingFactory;
import app.factory.IrctcBookingPendingViewModel;
import app.factory.ListenerFactory;
import app.faq.di.FaqControllerFactory;
import app.faq.di.TrainBookingDetailFillFormViewModel;
import app.gstdetails.GstDetailsBottomSheet;
import app.home.repo.HomeWidgetFactory;
import app.home.repo.TeldeZaApiRepository;
import app.irctc.booking.IrctcBookingWebActivityV2_MembersInjector;
import app.irctc.forgot.BottomSheetViewModelInjector;
import app.irctc.forgot.ForgotIrctcIdBottomSheet;
import app.irctc.forgot.ForgotIrctcPasswordBottomSheet;
import app.irctc.forgot.IrctcIdFillBottomSheet;
import app.irctc.forgot.IrctcIdFillBottomSheet_MembersInjector;
import app.irctc.forgot.IrctcIdFillBottomsheetVM;
import app.irctc.forgot.IrctcIdRepository_Factory;
import app.irctc.forgot.IrctcIdViewModel_Factory;
import app.irctc.linking.BriteNorActivityMembersInjector;
import app.irctc.linking.BriteNorViewModel;
import app.irctc.linking.CashRepositoryFactory;
import app.irctc.linking.CashUseCaseFactory;
import app.irctc.storage.SearchFormActivityMembersInjector;
import app.journey.factory.TaNetworkRepository;
import app.model.BranerenMembersInjector;
import app.onboarding.InputValidatorFactory;
import app.onboarding.OnboardingRepository;
import app.onboarding.OnboardingRepositoryFactory;
import app.onboarding.GsonMembersInjector;
import app.onboarding.di.OnBoardingApiServiceFactory;
import app.onboarding.di.OnBoardingModule;
import app.onboarding.di3.OnBoardingRepositoryFactory;
import app.onboarding2.OnBoardingViewModel;
import app.onboarding2.SplashMediaManager_Factory;
import app.payment2.PaymentActivityInjector;
import app.payment2.PaymentPresenterFactory;
import app.payment2.PaymentRouterFactory;
import app.payment2.PaymentViewModel;
import app.pnr.di.TrainBridaVioRepository;
import app.pnr.viewmodel.BridaVioViewModel;
import app.pnr.viewmodel.TripTrackerFactory;
import app.quarovex.QuaroVexStatusFormInjector;
import app.quarovex.QuaroVexStatusViewModel;
import app.quarovex.TrainDaoFactory;
import app.refund.RefundActivityMembersInjector;
import app.refund.ui.RefundStatusBottomSheet;
import app.refund.ui.RefundStatusBottomSheetInjector;
import app.reminder.inject.PaymentManager;
import app.route2.TrainSearchWithTabsActivityInjector;
import app.runningstatus.search.RunningStatusSearchFragment;
import app.signin.ui.SignUpSignInBottomSheet;
import app.teldeza.ui.TeldeZaActivityInjector;
import app.trainlist.BookingProvider;
import app.trainlist.RepositoryFactory;
import app.trainlist.TrainListActivityInjector;
import app.trainlist.TrainListV2ViewModel;
import app.travellers.factory.TravellersRepositoryFactory;
import app.travellers.factory.TravellersViewModelFactory;
import app.ui.recent.TrainSearchFormIrctcFragment;
import app.user.session.TokenStore;
import app.user.session.TokenStore_Factory;
import app.user.session.UserSessionStore;
import app.user.session.UserSessionStore_Factory;
import app.wallet.WalletTransactionListViewModel;
import app.wallet.WalletViewModelFactory;
import app.wallet.faq.FaqModelFactory;
import app.wallet.faq.FaqPresenterFactory;
import app.wallet.faq.FaqRepository;
import app.wallet.faq.HowItWorksViewModel;
import app.wallet.ui.WalletDetailFragmentInjector;
import app.wallet.ui.WalletDetailRepositoryFactory;
import app.wallet.ui.WalletDetailV2Repository;
import app.wallet.ui.WalletDetailsFragmentV2;
import app.wallet.ui.WalletDetailsV2VM;
import app.zennevia.TrackingDataLoaderFactory;

import booking.viewmodel.BookingDetailFormViewModel;
import booking.viewmodel.BookingDetailsViewModel;

import bookings.ui.MyBookingsV2Fragment;
import bookings.ui.MyBookingsV2Repository;
import bookings.ui.MyBookingsV2ViewModel;

import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import app.wallet.WalletTransactionListActivityInjector;
import app.wallet.faq.HowItWorksReferAndEarn_MembersInjector;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.transactions.v2.WalletTransactionListActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.howItWorksReferAndEarn.HowItWorksReferAndEarn;
import in.braneren.trainmanandroidapp.trip_assurance.activity.TATrackStatusActivity;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.TrainCoachCompositionFormACtivity;
import in.braneren.trainmanandroidapp._3xRefund.SubmitRefundDetailsActivity;
import in.braneren.trainmanandroidapp.analytics.api.TMEventRetofitInterface;
import in.braneren.trainmanandroidapp.api.AppLaunchApiInterface;
import in.braneren.trainmanandroidapp.api.RalvaZaInterface;
import in.braneren.trainmanandroidapp.api.SelectStationApiInterface;
import in.braneren.trainmanandroidapp.api.TMBookingFillFormInterface;
import in.braneren.trainmanandroidapp.api.TMCashApiInterface;
import in.braneren.trainmanandroidapp.api.TMPnrInterface;
import in.braneren.trainmanandroidapp.api.TMTravellersInterface;
import in.braneren.trainmanandroidapp.api.TeldeZaApiInterface;
import in.braneren.trainmanandroidapp.api.WhatsAppOptInInterface;
import in.braneren.trainmanandroidapp.drawerActivity.BranerenBaseDrawerActivity;
import in.braneren.trainmanandroidapp.home.ui.HomeFragment;
import in.braneren.trainmanandroidapp.home.ui.HomeFragmentV2;
import in.braneren.trainmanandroidapp.home.utils.AppLaunchManager;
import in.braneren.trainmanandroidapp.home.utils.WhatsAppOptManager;
import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.networkInterface.CYBNetworkInterface;
import in.braneren.trainmanandroidapp.irctcBooking.TrainsSearchFormIrctcActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailsApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.BottomSheets.IrctcIDApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.SelectBookingTravellersActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.TrainBookingDetailFillFormActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.AddAndEditTravellertActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.SavedTravellersActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.api.IrctcBookingPendingInterfaceV2;
import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingFinalBookingWebActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingPendingActivity;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.IrctcBookingPendingActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailFormActivity;
import app.booking.BookingDetailFormInjector;
import app.booking.pending.BookingPendingInjector;
import in.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen.IrctcBookingSummaryActivity;
import in.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2.IrctcBookingWebActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2ApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.api.TrainListApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.WalletDetailV2ApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.howItWorksReferAndEarn.FAQInterface;
import in.braneren.trainmanandroidapp.more.britenor.BriteNorActivity;
import in.braneren.trainmanandroidapp.onboarding.network.OnBoardingApiService;
import in.braneren.trainmanandroidapp.payment.api.TmPaymentInterface;
import in.braneren.trainmanandroidapp.paymentRefactor.PaymentActivity;
import in.braneren.trainmanandroidapp.paymentRefactor.PaymentPageInterface;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;
import in.braneren.trainmanandroidapp.stationStatus.QuaroVexStatusForm;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.scrapper.AvailabilitySearchManager;
import in.braneren.trainmanandroidapp.trainRoute.TrainRouteFormActivity;
import in.braneren.trainmanandroidapp.trainRoute.TrainSearchWithTabsActivity;
import in.braneren.trainmanandroidapp.trainRoute.TrainSeatMapAvailabilityForm;
import in.braneren.trainmanandroidapp.trainRunningStatus.RunningStatusForm;
import in.braneren.trainmanandroidapp.trip_assurance.interfaces.TaApiInterface;
import in.braneren.trainmanandroidapp.userReview.UserReviewApiInterface;
import in.braneren.trainmanandroidapp.userReview.UserReviewBottomSheetFragment;
import in.braneren.trainmanandroidapp.userReview.UserReviewBottomSheetFragment_MembersInjector;
import in.braneren.trainmanandroidapp.userReview.UserReviewRepository_Factory;
import in.braneren.trainmanandroidapp.userReview.UserReviewViewModel;
import in.braneren.trainmanandroidapp.userReview.UserReviewViewModel_Factory;

import injectors.AddAndEditTravellerActivityInjector;
import injectors.SavedTravellersActivityInjector;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import onboarding.AndroidInjectorAndViewModelFactoryMembersInjector;
import onboarding.HelpSupportDialogFragment;
import onboarding.HelpSupportDialogMembersInjector;
import onboarding.OnBoardingDialogFragment;
import onboarding.OnBoardingDialogMembersInjector;
import onboarding.OnBoardingParentFragment;
import onboarding.OnlyViewModelFactoryMembersInjector;
import onboarding.OtpVerificationFragment;
import onboarding.UserDetailsFragment;
import onboarding.UserSignInFragment;
import onboarding.UtilsAndViewModelFactoryMembersInjector;


import repository.PaymentRepository;

import retrofit2.Retrofit;

import teldeza.viewmodel.CityStationSearchFactory;
import teldeza.viewmodel.ContinueBookingViewModel;
import teldeza.viewmodel.CybExtendedViewModel;
import teldeza.viewmodel.PopularSearchFactory;
import teldeza.viewmodel.StationSearchFactory;
import teldeza.viewmodel.TeldeZaViewModel;

import zenlevio.viewmodel.TaTrackingViewModel;

/**
 * The component that dagger's processor would generate for {@link AppComponent2}, written out by
 * hand. Scoped bindings are held in DoubleCheck providers, so each is built once on first use;
 * every other binding is built anew on each request. Each injectable activity and fragment has an
 * injector factory in the map that the dispatching injector looks its class up in.
 */
public final class AppComponent implements AppComponent2 {
  /**
   * Must be set before initialize runs, because InstanceFactory wraps it there. The cache,
   * database and shared preferences are all built from it.
   */
  public final Application application;

  /**
   * The four modules are created by field initializers, which run before the constructor body, so
   * they already exist when initialize calls into them.
   */
  public final NetworkModule networkModule = new NetworkModule();

  public final ApplicationPreferencesModule applicationPreferencesModule = new ApplicationPreferencesModule();

  public final OnBoardingModule onBoardingModule = new OnBoardingModule();

  public final AppModule appModule = new AppModule();

  public Provider<Application> applicationProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Cache> cacheProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<BranerenDatabase> databaseProvider;

  public Provider<android.content.SharedPreferences> sharedPreferencesProvider;

  public Provider<AppLaunchApiInterface> appLaunchApiProvider;

  public Provider<WhatsAppOptInInterface> whatsAppOptInApiProvider;

  public Provider<TeldeZaApiInterface> teldeZaApiProvider;

  public Provider<CYBNetworkInterface> cybNetworkApiProvider;

  public Provider<TMTravellersInterface> travellersApiProvider;

  public Provider<TMCashApiInterface> cashApiProvider;

  public Provider<FAQInterface> faqApiProvider;

  public Provider<IrctcBookingPendingInterfaceV2> irctcBookingPendingApiProvider;

  public Provider<IrctcIDApiInterface> irctcIdApiProvider;

  public Provider<OnBoardingApiService> onBoardingApiServiceProvider;

  public Provider<PaymentPageInterface> paymentPageApiProvider;

  public Provider<TMPnrInterface> pnrApiProvider;

  public Provider<RalvaZaInterface> ralvaZaApiProvider;

  public Provider<SelectStationApiInterface> selectStationApiProvider;

  public Provider<TMBookingFillFormInterface> bookingFillFormApiProvider;

  public Provider<TrainListApiInterface> trainListApiProvider;

  public Provider<UserReviewApiInterface> userReviewApiProvider;

  public Provider<WalletDetailV2ApiInterface> walletDetailApiProvider;

  public Provider<BookingDetailsApiInterface> bookingDetailsApiProvider;

  public Provider<MyBookingsV2ApiInterface> myBookingsV2ApiProvider;

  public Provider<TaApiInterface> taApiProvider;

  public Provider<TmPaymentInterface> paymentApiProvider;

  public Provider<TMEventRetofitInterface> tmEventApiProvider;

  /**
   * The repository providers below are memoized, so each repository wraps the same API and
   * database instances for the life of the component.
   */
  public Provider<CYBRepository> cybRepositoryProvider;

  public Provider<TeldeZaApiRepository> teldeZaApiRepositoryProvider;

  public Provider<TrainBridaVioRepository> trainBridaVioRepositoryProvider;

  public Provider<WalletDetailV2Repository> walletDetailV2RepositoryProvider;

  public Provider<FaqRepository> faqRepositoryProvider;

  public Provider<TaNetworkRepository> taNetworkRepositoryProvider;

  /**
   * Unlike most fields here, this provider and userSessionStoreProvider are not memoized. Each get
   * builds a new store, but every store reads the same memoized shared preferences and Gson.
   */
  public Provider<TokenStore> tokenStoreProvider;

  public Provider<UserSessionStore> userSessionStoreProvider;

  /**
   * Not memoized either: each get builds a new tracker from the database, the event API and the
   * sync state described in initialize.
   */
  public Provider<EventTracker> eventTrackerProvider;

  /**
   * Built once at the end of initialize and never replaced. Every ViewModelFactory this component
   * creates wraps this same map.
   */
  public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders;

  /**
   * The dispatching injectors created later look classes up here by exact class. A class with no
   * entry, including a subclass of a registered screen, cannot be injected through them.
   */
  public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories;

  public AppComponent(Application application) {
    this.application = application;
    // Every provider field and both maps are null until this returns. initialize only creates
    // providers and calls no get, so nothing heavy, such as the database or Retrofit, is built
    // during construction.
    initialize();
  }

  /**
   * Callers that go through the builder get its null check and its check that an application was
   * bound.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before a factory that takes it is created.
   */
  public final void initialize() {
    // InstanceFactory always returns this same application, and the providers below that need a
    // Context take it from here.
    this.applicationProvider = InstanceFactory.create(application);
    // Lambdas like this one read other provider fields only when first called. The Factory.create
    // calls instead capture the provider passed at that moment. A field not yet assigned would be
    // captured as null, which is why every factory-based line must come after the lines that set
    // its inputs.
    this.gsonProvider = DoubleCheck.provider((Provider<Gson>) () -> networkModule.provideGson());
    this.cacheProvider = DoubleCheck.provider((Provider<Cache>) () -> networkModule.provideCache(applicationProvider.get()));
    // Cache, then OkHttp, then Retrofit: one Retrofit instance on one OkHttp client with one disk
    // cache backs every API interface below.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, cacheProvider));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, gsonProvider, okHttpClientProvider));
    // Built from the application on first get and reused after that. The repositories, the event
    // tracker and several ViewModel entries all draw on this one database.
    this.databaseProvider = DoubleCheck.provider((Provider<BranerenDatabase>) () -> appModule.provideDatabase(applicationProvider.get()));
    // Shared preferences come from applicationPreferencesModule, and the two session stores below
    // read them.
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(applicationPreferencesModule, applicationProvider));

    // Each API interface is created from the shared Retrofit at most once. The first get of any of
    // them also builds Retrofit, the OkHttp client, the cache and Gson if they do not exist yet.
    this.appLaunchApiProvider = DoubleCheck.provider(AppLaunchApiFactory.create(networkModule, retrofitProvider));
    this.whatsAppOptInApiProvider = DoubleCheck.provider((Provider<WhatsAppOptInInterface>) () -> networkModule.provideWhatsAppOptInApi(retrofitProvider.get()));
    this.teldeZaApiProvider = DoubleCheck.provider((Provider<TeldeZaApiInterface>) () -> networkModule.provideTeldeZaApi(retrofitProvider.get()));
    this.cybNetworkApiProvider = DoubleCheck.provider((Provider<CYBNetworkInterface>) () -> networkModule.provideCybNetworkApi(retrofitProvider.get()));
    this.travellersApiProvider = DoubleCheck.provider(TravellersApiProvider.create(networkModule, retrofitProvider));
    this.cashApiProvider = DoubleCheck.provider((Provider<TMCashApiInterface>) () -> networkModule.provideCashApi(retrofitProvider.get()));
    this.faqApiProvider = DoubleCheck.provider((Provider<FAQInterface>) () -> networkModule.provideFaqApi(retrofitProvider.get()));
    this.irctcBookingPendingApiProvider = DoubleCheck.provider((Provider<IrctcBookingPendingInterfaceV2>) () -> networkModule.provideIrctcBookingPendingApi(retrofitProvider.get()));
    this.irctcIdApiProvider = DoubleCheck.provider((Provider<IrctcIDApiInterface>) () -> networkModule.provideIrctcIdApi(retrofitProvider.get()));
    // The only API created through onBoardingModule; it still uses the shared Retrofit.
    this.onBoardingApiServiceProvider = DoubleCheck.provider(OnBoardingApiServiceFactory.create(onBoardingModule, retrofitProvider));
    this.paymentPageApiProvider = DoubleCheck.provider(PaymentPageFactory.create(networkModule, retrofitProvider));
    this.pnrApiProvider = DoubleCheck.provider(TMPnrFactory.create(networkModule, retrofitProvider));
    this.ralvaZaApiProvider = DoubleCheck.provider(RalvaZaFactory.create(networkModule, retrofitProvider));
    this.selectStationApiProvider = DoubleCheck.provider(SelectStationApiFactory.create(networkModule, retrofitProvider));
    this.bookingFillFormApiProvider = DoubleCheck.provider(TMBookingFillFormFactory.create(networkModule, retrofitProvider));
    this.trainListApiProvider = DoubleCheck.provider(TrainListApiProvider.create(networkModule, retrofitProvider));
    this.userReviewApiProvider = DoubleCheck.provider(UserReviewApiFactory.create(networkModule, retrofitProvider));
    this.walletDetailApiProvider = DoubleCheck.provider(WalletDetailApiFactory.create(networkModule, retrofitProvider));
    this.bookingDetailsApiProvider = DoubleCheck.provider((Provider<BookingDetailsApiInterface>) () -> networkModule.provideBookingDetailsApi(retrofitProvider.get()));
    this.myBookingsV2ApiProvider = DoubleCheck.provider(MyBookingsV2ApiFactory.create(networkModule, retrofitProvider));
    this.taApiProvider = DoubleCheck.provider(TaApiProvider.create(networkModule, retrofitProvider));
    this.paymentApiProvider = DoubleCheck.provider(TmPaymentApiProvider.create(networkModule, retrofitProvider));
    this.tmEventApiProvider = DoubleCheck.provider((Provider<TMEventRetofitInterface>) () -> networkModule.provideTmEventApi(retrofitProvider.get()));

    this.cybRepositoryProvider = DoubleCheck.provider((Provider<CYBRepository>) () -> new CYBRepository(databaseProvider.get()));
    // Combines two API interfaces into one repository. Several ViewModel entries below take this
    // same provider, so they share this single repository instance.
    this.teldeZaApiRepositoryProvider = DoubleCheck.provider(HomeWidgetFactory.create(teldeZaApiProvider, cybNetworkApiProvider));
    // Pulls the PNR API, the RalvaZa API and the database only on first get, so creating this
    // provider opens nothing.
    this.trainBridaVioRepositoryProvider = DoubleCheck.provider((Provider<TrainBridaVioRepository>) () -> new TrainBridaVioRepository(pnrApiProvider.get(), ralvaZaApiProvider.get(), databaseProvider.get()));
    this.walletDetailV2RepositoryProvider = DoubleCheck.provider(WalletDetailRepositoryFactory.create(walletDetailApiProvider));
    this.faqRepositoryProvider = DoubleCheck.provider(FaqModelFactory.create(faqApiProvider));
    this.taNetworkRepositoryProvider = DoubleCheck.provider((Provider<TaNetworkRepository>) () -> new TaNetworkRepository(taApiProvider.get()));
    this.tokenStoreProvider = TokenStore_Factory.create(sharedPreferencesProvider, gsonProvider);
    this.userSessionStoreProvider = UserSessionStore_Factory.create(sharedPreferencesProvider, gsonProvider);
    // The DoubleCheck around the sync state is created once, here. Every EventTracker built later
    // therefore shares one sync state, even though the trackers themselves are new each time.
    this.eventTrackerProvider = EventTrackerFactory.create(databaseProvider, tmEventApiProvider, DoubleCheck.provider(EventSyncStateFactory.create()));

    // The maps are built last because their entries capture the provider fields set above.
    // Building them earlier would capture nulls for the factory-based entries.
    this.viewModelProviders = viewModelProviders();
    this.injectorFactories = injectorFactories();
  }

  /**
   * Entries mix Factory.create results, which hold their inputs as providers, with lambdas that
   * read the fields and build a new ViewModel on each get. The map keeps insertion order and is
   * wrapped read-only before it is stored.
   */
  public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
    Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
    map.put(AddEditTravellerViewModel.class, cast(RecentSearchViewHolderFactory.create(TravellersViewModelFactory.create(travellersApiProvider))));
    // Mixes two memoized repositories with a travellers repository that is not wrapped in
    // DoubleCheck but is built from the shared travellers API.
    map.put(SelectTravellerViewModel.class, cast(RecentQueryFactory.create(teldeZaApiRepositoryProvider, cybRepositoryProvider, TravellersRepositoryFactory.create(travellersApiProvider))));
    // This entry and the next two take the same two repository providers, so all of their
    // ViewModels share one repository of each kind.
    map.put(CybExtendedViewModel.class, cast(CityStationSearchFactory.create(teldeZaApiRepositoryProvider, cybRepositoryProvider)));
    map.put(ContinueBookingViewModel.class, cast(PopularSearchFactory.create(teldeZaApiRepositoryProvider, cybRepositoryProvider)));
    map.put(TeldeZaViewModel.class, cast(StationSearchFactory.create(teldeZaApiRepositoryProvider, cybRepositoryProvider)));
    map.put(BridaVioViewModel.class, cast(TripTrackerFactory.create(trainBridaVioRepositoryProvider)));
    // This DoubleCheck is created once while the map is built. Every BriteNorViewModel then shares
    // one cash repository, and no other entry can reach it.
    map.put(BriteNorViewModel.class, cast(CashUseCaseFactory.create(DoubleCheck.provider(CashRepositoryFactory.create(cashApiProvider)))));
    map.put(HowItWorksViewModel.class, cast(FaqPresenterFactory.create(faqRepositoryProvider)));
    // The booking-pending repository here is not wrapped in DoubleCheck, unlike the repositories
    // in the surrounding entries.
    map.put(IrctcBookingPendingViewModel.class, cast(ListenerFactory.create(BookingPendingFactory.create(irctcBookingPendingApiProvider))));
    // Same pattern as the cash entry: one memoized repository belongs to this map entry and is
    // shared by every instance of that ViewModel.
    map.put(IrctcIdFillBottomsheetVM.class, cast(IrctcIdViewModel_Factory.create(DoubleCheck.provider(IrctcIdRepository_Factory.create(irctcIdApiProvider)))));
    // The onboarding repository is not memoized, while the input validator is. The session and
    // token stores arrive as providers, so each of their gets yields new store objects over the
    // same preferences.
    map.put(OnBoardingViewModel.class, cast(SplashMediaManager_Factory.create(OnBoardingRepositoryFactory.create(onBoardingApiServiceProvider), userSessionStoreProvider, tokenStoreProvider, DoubleCheck.provider(InputValidatorFactory.create()))));
    map.put(PaymentViewModel.class, cast(PaymentRouterFactory.create(PaymentPresenterFactory.create(paymentPageApiProvider))));
    // Calls provideTrainSearchFormApi again on every get, unlike the memoized API providers above.
    // Each RunningStatusViewModel therefore gets a new repository, but all of them use the one
    // shared database.
    map.put(mr.RunningStatusViewModel.class, () -> new mr.RunningStatusViewModel(new mr.TrainSearchFormRepository(databaseProvider.get(), networkModule.provideTrainSearchFormApi(retrofitProvider.get()))));
    // Needs no dependencies, so a constructor reference serves as the provider.
    map.put(app.route.CoachPositionViewModel.class, app.route.CoachPositionViewModel::new);
    // Takes the database provider rather than the database, so building the map does not open it.
    map.put(QuaroVexStatusViewModel.class, cast(TrainDaoFactory.create(databaseProvider)));
    // The station repository is memoized for this entry and built from the database and the
    // station API.
    map.put(StationsViewModel.class, cast(PresenterFactory.create(DoubleCheck.provider(SelectStationRepositoryFactory.create(databaseProvider, selectStationApiProvider)))));
    map.put(TrainBookingDetailFillFormViewModel.class, cast(FaqControllerFactory.create(DoubleCheck.provider(BookingFormDepsFactory.create(bookingFillFormApiProvider, databaseProvider)))));
    // BookingProvider.getInstance is called once, while the map is built, and that single object
    // is held by this entry for every TrainListV2ViewModel.
    map.put(TrainListV2ViewModel.class, cast(app.trainlist.ViewModelFactory.create(DoubleCheck.provider(RepositoryFactory.create(trainListApiProvider, databaseProvider)), teldeZaApiRepositoryProvider, BookingProvider.getInstance())));
    map.put(UserReviewViewModel.class, cast(UserReviewViewModel_Factory.create(UserReviewRepository_Factory.create(userReviewApiProvider))));
    map.put(WalletTransactionListViewModel.class, cast(WalletViewModelFactory.create(walletDetailV2RepositoryProvider)));
    // Each ViewModel receives the shared wallet repository, the same one the
    // WalletTransactionListViewModel entry uses.
    map.put(WalletDetailsV2VM.class, () -> new WalletDetailsV2VM(walletDetailV2RepositoryProvider.get()));
    // Creates a new repository factory on every get and asks it for one repository, so each
    // BookingDetailsViewModel has its own repository.
    map.put(BookingDetailsViewModel.class, cast(() -> new BookingDetailsViewModel(BookingDetailsRepositoryFactory.create(bookingDetailsApiProvider, databaseProvider).get())));
    // Calls Retrofit.create on every get, so each BookingDetailFormViewModel receives its own API
    // proxy rather than a memoized one.
    map.put(BookingDetailFormViewModel.class, cast(() -> new BookingDetailFormViewModel(new app.booking.di.BookingDetailFormRepository(retrofitProvider.get().create(in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.api.BookingApiInterface.class)))));
    // newTrackingDataLoader is called for each ViewModel, while the network repository is the one
    // shared by the whole component.
    map.put(TaTrackingViewModel.class, () -> new TaTrackingViewModel(TrackingDataLoaderFactory.newTrackingDataLoader(), taNetworkRepositoryProvider.get()));
    map.put(MyBookingsV2ViewModel.class, () -> {
      MyBookingsV2ViewModel viewModel = new MyBookingsV2ViewModel(new MyBookingsV2Repository(myBookingsV2ApiProvider.get()));
      // Assigned only after the constructor returns, so the MyBookingsV2ViewModel constructor
      // cannot use it. Each ViewModel gets its own TokenStore because that provider is not
      // memoized.
      viewModel.loginTokenManager = tokenStoreProvider.get();
      return viewModel;
    });
    return Collections.unmodifiableMap(map);
  }

  /**
   * Entries come in two shapes: subcomponent factories written as nested lambdas whose instance
   * argument is ignored, and plain injectors wrapped by injector. In both shapes, the injection
   * body runs only when a screen is injected. viewModelFactory is evaluated at that moment, so
   * each injection gets a new ViewModelFactory over the shared map.
   */
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    map.put(AddAndEditTravellertActivity.class, factory((AddAndEditTravellerSubcomponent.AddAndEditTravellerSubcomponentFactory)
        instance -> (AddAndEditTravellerSubcomponent) target -> AddAndEditTravellerActivityInjector.injectViewModelFactory(target, viewModelFactory())));
    // The injector here sets nothing. Injecting this class succeeds without a lookup error and
    // leaves the target untouched.
    map.put(BranerenBaseDrawerActivity.class, factory((BranerenBaseDrawerSubcomponent.Factory)
        instance -> (BranerenBaseDrawerSubcomponent) target -> { }));
    map.put(BriteNorActivity.class, factory((BriteNorSubcomponent.BriteNorSubcomponentFactory)
        instance -> (BriteNorSubcomponent) target -> BriteNorActivityMembersInjector.injectViewModelFactory(target, viewModelFactory())));
    // Most entries follow this shape: the subcomponent factory returns an injector whose only job
    // is to give the target a new ViewModelFactory.
    map.put(CoachPositionFragment.class, factory((CoachPositionSubcomponent.Factory)
        instance -> (CoachPositionSubcomponent) target -> ViewModelFactoryInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(ForgotIrctcIdBottomSheet.class, factory((ForgotIrctcIdSubcomponent.ForgotIrctcIdSubcomponentFactory)
        instance -> (ForgotIrctcIdSubcomponent) target -> app.irctc.forgot.ViewModelFactoryInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(ForgotIrctcPasswordBottomSheet.class, factory((ForgotIrctcPasswordSubcomponent.ForgotIrctcPasswordSubcomponentFactory)
        instance -> (ForgotIrctcPasswordSubcomponent) target -> BottomSheetViewModelInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(HomeFragment.class, factory((HomeFragmentSubcomponent.HomeFragmentSubcomponentFactory)
        instance -> (HomeFragmentSubcomponent) target -> HomeFragmentInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(HomeFragmentV2.class, factory((HomeFragmentV2Subcomponent.HomeFragmentV2SubcomponentFactory)
        instance -> (HomeFragmentV2Subcomponent) target -> HomeFragmentV2Injector.injectViewModelFactory(target, viewModelFactory())));
    map.put(IrctcBookingFinalBookingWebActivity.class, factory((IrctcBookingFinalBookingWebSubcomponent.Factory)
        instance -> (IrctcBookingFinalBookingWebSubcomponent) target -> FinalBookingWebActivityInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(IrctcBookingPendingActivity.class, factory((IrctcBookingPendingSubcomponent.IrctcBookingPendingSubcomponentFactory)
        instance -> (IrctcBookingPendingSubcomponent) target -> PendingActivityMembersInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(BookingDetailFormActivity.class, factory((BookingDetailFormSubcomponent.Factory)
        instance -> (BookingDetailFormSubcomponent) target -> BookingDetailFormInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(IrctcBookingPendingActivityV2.class, factory((IrctcBookingPendingSubcomponent.V2.Factory)
        instance -> (IrctcBookingPendingSubcomponent.V2) target -> BookingPendingInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(IrctcBookingSummaryActivity.class, factory((IrctcBookingSummarySubcomponent.IrctcBookingSummarySubcomponentFactory)
        instance -> (IrctcBookingSummarySubcomponent) target -> BookingSummaryActivityInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(IrctcIdFillBottomSheet.class, factory((IrctcIdFillSubcomponent.IrctcIdFillSubcomponentFactory)
        instance -> (IrctcIdFillSubcomponent) target -> IrctcIdFillBottomSheet_MembersInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(OtpVerificationFragment.class, factory((OtpVerificationSubcomponent.OtpVerificationSubcomponentFactory)
        instance -> (OtpVerificationSubcomponent) target -> OnlyViewModelFactoryMembersInjector.injectViewModelFactory(target, viewModelFactory())));
    // Here the factory is assigned straight to a field of the target rather than through a members
    // injector.
    map.put(RunningStatusSearchFragment.class, factory((RunningStatusSearchSubcomponent.Factory)
        instance -> (RunningStatusSearchSubcomponent) target -> target.viewModelFactory = viewModelFactory()));
    map.put(SavedTravellersActivity.class, factory((SavedTravellersSubcomponent.SavedTravellersSubcomponentFactory)
        instance -> (SavedTravellersSubcomponent) target -> SavedTravellersActivityInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(SeatAvailabilityFragment.class, factory((SeatAvailabilitySubcomponent.Factory)
        instance -> (SeatAvailabilitySubcomponent) target -> SeatAvailabilityFragmentMembersInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(SelectBookingTravellersActivity.class, factory((SelectBookingTravellersSubcomponent.Factory)
        instance -> (SelectBookingTravellersSubcomponent) target -> SelectBookingTravellersInjector.injectMembers(target, viewModelFactory())));
    map.put(StationSelectFragment.class, factory((StationSelectSubcomponent.Factory)
        instance -> (StationSelectSubcomponent) target -> ads.ViewModelFactoryInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(SubmitRefundDetailsActivity.class, factory((SubmitRefundDetailsSubcomponent.SubmitRefundDetailsSubcomponentFactory)
        instance -> (SubmitRefundDetailsSubcomponent) target -> RefundActivityMembersInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(TrainBookingDetailFillFormActivity.class, factory((TrainBookingDetailFillFormSubcomponent.Factory)
        instance -> (TrainBookingDetailFillFormSubcomponent) target -> BookingFormMembersInjector.injectFactory(target, viewModelFactory())));
    map.put(TrainBridaVioFragment.class, factory((TrainBridaVioFragmentSubcomponent.Factory)
        instance -> (TrainBridaVioFragmentSubcomponent) target -> TrendingHostInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(TrainCoachCompositionFormACtivity.class, factory((TrainCoachCompositionFormSubcomponent.TrainCoachCompositionFormSubcomponentFactory)
        instance -> (TrainCoachCompositionFormSubcomponent) target -> target.viewModelFactory = viewModelFactory()));
    map.put(TrainDetailMainActivity.class, factory((TrainDetailMainSubcomponent.TrainDetailMainSubcomponentFactory)
        instance -> (TrainDetailMainSubcomponent) target -> {
          // dispatchingAndroidInjector reads the injectorFactories field when this lambda runs. By
          // then initialize has stored the finished map, so the injector the activity receives
          // resolves classes against these same entries. Calling it while this method is still
          // building the map would pass null.
          TrainDetailMainActivity_MembersInjector.injectFragmentInjector(target, dispatchingAndroidInjector());
          TrainDetailMainActivity_MembersInjector.injectViewModelFactory(target, viewModelFactory());
        }));
    map.put(TrainListIrctcActivityV2.class, factory((TrainListIrctcSubcomponent.Factory)
        instance -> (TrainListIrctcSubcomponent) target -> TrainListActivityInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(TrainRouteFormActivity.class, factory((TrainRouteFormSubcomponent.Factory)
        instance -> (TrainRouteFormSubcomponent) target -> target.viewModelFactory = viewModelFactory()));
    map.put(TrainRouteFragment.class, factory((TrainRouteFragmentSubcomponent.Factory)
        instance -> (TrainRouteFragmentSubcomponent) target -> CoachPositionFragmentInjector.injectViewModelFactory(target, viewModelFactory())));
    // Another entry with an empty injector: the fragment is recognised but receives nothing.
    map.put(TrainSearchFormIrctcFragment.class, factory((TrainSearchFormIrctcSubcomponent.Factory)
        instance -> (TrainSearchFormIrctcSubcomponent) target -> { }));
    map.put(TrainSearchWithTabsActivity.class, factory((TrainSearchWithTabsSubcomponent.Factory)
        instance -> (TrainSearchWithTabsSubcomponent) target -> TrainSearchWithTabsActivityInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(TrainSeatMapAvailabilityForm.class, factory((TrainSeatMapAvailabilityFormSubcomponent.Factory)
        instance -> (TrainSeatMapAvailabilityFormSubcomponent) target -> target.viewModelFactory = viewModelFactory()));
    map.put(TrendingFragment.class, factory((TrendingFragmentSubcomponent.Factory)
        instance -> (TrendingFragmentSubcomponent) target -> TrendingFragmentInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(UserDetailsFragment.class, factory((UserDetailsFragmentSubcomponent.Factory)
        instance -> (UserDetailsFragmentSubcomponent) target -> onboarding.ViewModelFactoryMembersInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(UserSignInFragment.class, factory((UserSignInSubcomponent.UserSignInSubcomponentFactory)
        instance -> (UserSignInSubcomponent) target -> {
          // A new onboarding repository is built for each injection of this fragment.
          UtilsAndViewModelFactoryMembersInjector.injectOnBoardingGeneralUtils(target, onboardingRepository());
          UtilsAndViewModelFactoryMembersInjector.injectViewModelFactory(target, viewModelFactory());
        }));
    // From here on, entries use injector, which needs no subcomponent type; the lambda itself is
    // the members injection.
    map.put(PaymentActivity.class, injector((PaymentActivity target) -> PaymentActivityInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(RefundStatusBottomSheet.class, injector((RefundStatusBottomSheet target) -> RefundStatusBottomSheetInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(IrctcBookingWebActivityV2.class, injector((IrctcBookingWebActivityV2 target) -> IrctcBookingWebActivityV2_MembersInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(TrainsSearchFormIrctcActivity.class, injector((TrainsSearchFormIrctcActivity target) -> SearchFormActivityMembersInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(TeldeZaMainActivityV2.class, injector((TeldeZaMainActivityV2 target) -> TeldeZaActivityInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(WalletDetailsFragmentV2.class, injector((WalletDetailsFragmentV2 target) -> WalletDetailFragmentInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(QuaroVexStatusForm.class, injector((QuaroVexStatusForm target) -> QuaroVexStatusFormInjector.injectFormField(target, viewModelFactory())));
    map.put(UserReviewBottomSheetFragment.class, injector((UserReviewBottomSheetFragment target) -> UserReviewBottomSheetFragment_MembersInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(MyBookingsV2Fragment.class, injector((MyBookingsV2Fragment target) -> target.viewModelFactory = viewModelFactory()));
    map.put(RunningStatusForm.class, injector((RunningStatusForm target) -> target.viewModelFactory = viewModelFactory()));
    map.put(GstDetailsBottomSheet.class, injector((GstDetailsBottomSheet target) -> {
      target.androidInjector = dispatchingAndroidInjector();
      target.viewModelFactory = viewModelFactory();
    }));
    // Receives both a dispatcher and a ViewModelFactory, so classes it hands to the dispatcher
    // resolve against this same map.
    map.put(OnBoardingParentFragment.class, injector((OnBoardingParentFragment target) -> {
      target.androidInjector = dispatchingAndroidInjector();
      AndroidInjectorAndViewModelFactoryMembersInjector.injectViewModelFactory(target, viewModelFactory());
    }));
    map.put(OnBoardingDialogFragment.class, injector((OnBoardingDialogFragment target) -> {
      // androidInjector builds the same kind of dispatcher as dispatchingAndroidInjector; this
      // entry takes the Object-typed one.
      OnBoardingDialogMembersInjector.injectAndroidInjector(target, androidInjector());
      OnBoardingDialogMembersInjector.injectOnBoardingGeneralUtils(target, onboardingRepository());
    }));
    map.put(HelpSupportDialogFragment.class, injector((HelpSupportDialogFragment target) -> {
      HelpSupportDialogMembersInjector.injectAndroidInjector(target, androidInjector());
      HelpSupportDialogMembersInjector.injectViewModelFactory(target, viewModelFactory());
    }));
    map.put(ZalteBexActivity.class, injector((ZalteBexActivity target) -> ZalteBexActivityInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(TrainPnrDetailActivityV2.class, injector((TrainPnrDetailActivityV2 target) -> {
      target.fragmentProvider = dispatchingAndroidInjector();
      target.viewModelFactory = viewModelFactory();
    }));
    map.put(WalletTransactionListActivityV2.class, injector((WalletTransactionListActivityV2 target) -> WalletTransactionListActivityInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(HowItWorksReferAndEarn.class, injector((HowItWorksReferAndEarn target) -> HowItWorksReferAndEarn_MembersInjector.injectViewModelFactory(target, viewModelFactory())));
    map.put(TATrackStatusActivity.class, injector((TATrackStatusActivity target) -> target.viewModelFactory = viewModelFactory()));
    // The ViewModelFactory is set before the injector here, the reverse of GstDetailsBottomSheet.
    // Neither value depends on the other, so the order makes no difference.
    map.put(SignUpSignInBottomSheet.class, injector((SignUpSignInBottomSheet target) -> {
      target.viewModelFactory = viewModelFactory();
      target.androidInjector = androidInjector();
    }));
    return Collections.unmodifiableMap(map);
  }

  /**
   * Provider<? extends ViewModel> is not assignable to Provider<ViewModel> under Java's generic
   * rules, so entries go through this unchecked cast. Generics are erased, so the cast changes
   * nothing at runtime, and get still returns the concrete ViewModel.
   */
  @SuppressWarnings("unchecked")
  public static Provider<ViewModel> cast(Provider<? extends ViewModel> provider) {
    return (Provider<ViewModel>) provider;
  }

  /**
   * Every lookup through the returned provider yields the one factory object captured here.
   */
  public static Provider<AndroidInjector.Factory<?>> factory(AndroidInjector.Factory<?> factory) {
    return () -> factory;
  }

  /**
   * For a class that has no subcomponent of its own: its factory hands back an injector that runs
   * the given members injection.
   */
  public static <T> Provider<AndroidInjector.Factory<?>> injector(AndroidInjector<T> membersInjection) {
    // The instance argument is ignored, so the same membersInjection object is returned for every
    // target of that class.
    AndroidInjector.Factory<T> factory = instance -> membersInjection;
    return () -> factory;
  }

  /**
   * Returns a new factory on each call, but every one wraps the single viewModelProviders map, so
   * a given ViewModel class always comes from the same provider whichever screen asks.
   */
  public final ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelProviders);
  }

  /**
   * Builds a new dispatcher on each call over the current injectorFactories field. The empty
   * second map means there are no string-keyed factories, so only class keys resolve.
   */
  public final <T> DispatchingAndroidInjector<T> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
  }

  /**
   * The same dispatcher as dispatchingAndroidInjector, with its type fixed to Object.
   */
  public final DispatchingAndroidInjector<Object> androidInjector() {
    return dispatchingAndroidInjector();
  }

  /**
   * Not memoized: every call creates a new repository and injects Gson into it through its members
   * injector before returning it.
   */
  public final OnboardingRepository onboardingRepository() {
    OnboardingRepository repository = OnboardingRepositoryFactory.create();
    GsonMembersInjector.injectGson(repository, appModule.provideJsonHelper());
    return repository;
  }

  public final IxlaBexAnalyticsManager ixlaBexAnalyticsManager() {
    // Both dispatchers are wrapped as providers, so appModule is asked for them only when get is
    // called on them.
    Provider<CoroutineDispatcher> io = () -> appModule.provideIoDispatcher();
    Provider<CoroutineDispatcher> main = () -> appModule.provideMainDispatcher();
    // The factory's get is called at once, so each call returns a new analytics manager. The event
    // syncer it receives wraps an EventTracker that is fetched whenever that syncer provider's get
    // runs.
    return IxlaBexEventFactory.create(databaseProvider, io, main, () -> appModule.provideEventSyncer(eventTrackerProvider.get())).get();
  }

  @Override
  public void inject(Braneren application) {
    // Gives the application a dispatcher over injectorFactories.
    BranerenMembersInjector.injectFactory(application, androidInjector());
    // Builds a new opt-in manager around the shared opt-in API.
    BranerenMembersInjector.injectHomeUtils(application, new WhatsAppOptManager(whatsAppOptInApiProvider.get()));
    BranerenMembersInjector.injectConfig(application, this);
    // Every get on this line runs during application injection. Retrofit, its OkHttp client and
    // cache, Gson and the database are therefore all built now, on the thread that injects the
    // application.
    BranerenMembersInjector.injectHelper(application, new AppLaunchManager(appLaunchApiProvider.get(), databaseProvider.get(), SearchPnrApiFactory.provideSearchPnrApi(networkModule, retrofitProvider.get())));
  }

  @Override
  public void inject(PaymentManager paymentManager) {
    // Creates a new repository for each injection, each one wrapping the single payment API
    // interface.
    paymentManager.paymentRepository = new PaymentRepository(paymentApiProvider.get());
  }

  @Override
  public void inject(AvailabilitySearchManager availabilitySearchManager) {
    // Builds a new analytics manager for each injection and passes it through appModule to produce
    // the value that injectChartData receives.
    AvailabilitySearchManager_MembersInjector.injectChartData(availabilitySearchManager,
        appModule.provideIxlaBexEventSource(ixlaBexAnalyticsManager()));
  }

  /**
   * Collects the bound application for build.
   */
  public static final class Builder implements AppComponent2.Builder {
    public Application application;

    @Override
    public Builder application(Application application) {
      // A null application is rejected at once with a NullPointerException, so the failure
      // surfaces at this call rather than at build.
      this.application = dagger.internal.Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent2 build() {
      // Throws IllegalStateException naming Application if application was never set. Otherwise it
      // constructs the component, which creates every provider before returning.
      dagger.internal.Preconditions.checkBuilderRequirement(application, Application.class);
      return new AppComponent(application);
    }
  }
}
