/*
 * Builds the shared HTTP stack and hands out Retrofit service proxies through Dagger. One Gson and
 * one disk Cache feed one OkHttpClient, and that client plus Gson feed one Retrofit. Every service
 * method below only calls create on that Retrofit, so all services share the base URL,
 * interceptors, connection pool and response cache. Dagger orders construction from the
 * parameters, so the Cache is built before the client and the client before Retrofit. Each method
 * is Singleton-scoped, so the installing component must carry the same scope, and each object is
 * built once per component instance.
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import app.network.ApiClients;
import app.network.HeaderInterceptor;
import app.support.ApiConfig;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.analytics.api.TMEventRetofitInterface;
import in.braneren.trainmanandroidapp.api.AppLaunchApiInterface;
import in.braneren.trainmanandroidapp.api.TeldeZaApiInterface;
import in.braneren.trainmanandroidapp.api.RalvaZaInterface;
import in.braneren.trainmanandroidapp.api.SelectStationApiInterface;
import in.braneren.trainmanandroidapp.api.TMBookingFillFormInterface;
import in.braneren.trainmanandroidapp.api.TMCashApiInterface;
import in.braneren.trainmanandroidapp.api.TMPnrInterface;
import in.braneren.trainmanandroidapp.api.TMTravellersInterface;
import in.braneren.trainmanandroidapp.api.WhatsAppOptInInterface;
import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.networkInterface.CYBNetworkInterface;
import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailsApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.api.BookingApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.BottomSheets.IrctcIDApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.api.IrctcBookingPendingInterfaceV2;
import in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2ApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.api.TrainListApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.WalletDetailV2ApiInterface;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.howItWorksReferAndEarn.FAQInterface;
import in.braneren.trainmanandroidapp.payment.api.TmPaymentInterface;
import in.braneren.trainmanandroidapp.paymentRefactor.PaymentPageInterface;
import in.braneren.trainmanandroidapp.zalteBexV2.SearchPnrApiInterface;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainInterface;
import in.braneren.trainmanandroidapp.trainSearchFunctionality.trainSearchForm.api.TrainSearchFormApiInterface;
import in.braneren.trainmanandroidapp.trip_assurance.interfaces.TaApiInterface;
import in.braneren.trainmanandroidapp.userReview.UserReviewApiInterface;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The provider methods are instance methods, so Dagger needs a NetworkModule object; the generated
 * factories receive it as their module field.
 */
@Module
public final class NetworkModule {

    @Provides
    @Singleton
    public final Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl("https://" + BranerenUtils.baseUrl).client(okHttpClient).build();
        return build;
    }

    @Provides
    @Singleton
    public final Gson provideGson() {
        // Plain GsonBuilder defaults apply: no field naming policy, null fields left out when
        // serialising, and HTML characters escaped.
        Gson create = new GsonBuilder().create();
        return create;
    }

    /**
     * Android's cache directory can be cleared by the system when storage is low, so stored
     * responses may be gone on a later launch.
     */
    @Provides
    @Singleton
    public final Cache provideCache(Application application) {
        // 8 MiB disk cache for HTTP responses
        return new Cache(new File(application.getCacheDir(), "responses"), 8388608L);
    }

    @Provides
    @Singleton
    public final OkHttpClient provideOkHttpClient(Cache cache) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level BODY prints headers plus the entire request and response bodies. The interceptor
        // is always built but only attached below.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With the cache set, OkHttp can answer from stored responses according to their
        // Cache-Control headers without touching the network.
        builder.cache(cache);
        // Full body logging only in sandbox builds
        if (ApiConfig.isSandbox()) {
            // Application interceptors run in the order added. The logger therefore sees each
            // request before HeaderInterceptor runs and each response after it, so changes that
            // interceptor makes to the request do not appear in the logged request.
            builder.addInterceptor(httpLoggingInterceptor);
        }
        // Application interceptors run once per call, including calls answered from the cache and
        // calls that went through redirects or retries.
        builder.addInterceptor(new HeaderInterceptor());
        Interceptor mPostCacheControlInterceptor = ApiClients.cacheControlInterceptor;
        // A network interceptor runs only when a request actually reaches the network and sees the
        // response before the cache stores it. Any Cache-Control it sets there decides what is
        // cached and for how long, while cache hits skip it.
        builder.addNetworkInterceptor(mPostCacheControlInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Connect and read timeouts are 30 seconds each; the write and whole-call timeouts stay at
        // OkHttp's defaults.
        builder.connectTimeout(30, timeUnit);
        builder.readTimeout(30, timeUnit);
        return builder.build();
    }

    @Provides
    @Singleton
    public final SearchPnrApiInterface provideSearchPnrApi(Retrofit retrofit) {
        // retrofit.create returns a dynamic proxy and throws IllegalArgumentException if the class
        // is not an interface. Each method's annotations are parsed on its first call, so a
        // malformed endpoint fails only when used.
        SearchPnrApiInterface create = retrofit.create(SearchPnrApiInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final IrctcBookingPendingInterfaceV2 provideIrctcBookingPendingApi(Retrofit retrofit) {
        IrctcBookingPendingInterfaceV2 create = retrofit.create(IrctcBookingPendingInterfaceV2.class);
        return create;
    }

    @Provides
    @Singleton
    public final IrctcIDApiInterface provideIrctcIdApi(Retrofit retrofit) {
        IrctcIDApiInterface create = retrofit.create(IrctcIDApiInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final BookingDetailsApiInterface provideBookingDetailsApi(Retrofit retrofit) {
        BookingDetailsApiInterface create = retrofit.create(BookingDetailsApiInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final TMEventRetofitInterface provideTmEventApi(Retrofit retrofit) {
        TMEventRetofitInterface create = retrofit.create(TMEventRetofitInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final PaymentPageInterface providePaymentPageApi(Retrofit retrofit) {
        PaymentPageInterface create = retrofit.create(PaymentPageInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final CYBNetworkInterface provideCybNetworkApi(Retrofit retrofit) {
        CYBNetworkInterface create = retrofit.create(CYBNetworkInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final AppLaunchApiInterface provideAppLaunchApi(Retrofit retrofit) {
        // Each call on the proxy builds a fresh Call or Observable, so sharing one singleton proxy
        // does not share request state between callers.
        AppLaunchApiInterface create = retrofit.create(AppLaunchApiInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final SelectStationApiInterface provideSelectStationApi(Retrofit retrofit) {
        SelectStationApiInterface create = retrofit.create(SelectStationApiInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final TMBookingFillFormInterface provideBookingFillFormApi(Retrofit retrofit) {
        TMBookingFillFormInterface create = retrofit.create(TMBookingFillFormInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final TMPnrInterface providePnrApi(Retrofit retrofit) {
        TMPnrInterface create = retrofit.create(TMPnrInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final TeldeZaApiInterface provideTeldeZaApi(Retrofit retrofit) {
        // The return type is the Dagger binding key. A second method returning the same interface
        // would be a duplicate-binding error at compile time.
        TeldeZaApiInterface create = retrofit.create(TeldeZaApiInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final TMTravellersInterface provideTravellersApi(Retrofit retrofit) {
        TMTravellersInterface create = retrofit.create(TMTravellersInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final TaApiInterface provideTaApi(Retrofit retrofit) {
        TaApiInterface create = retrofit.create(TaApiInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final TmPaymentInterface providePaymentApi(Retrofit retrofit) {
        TmPaymentInterface create = retrofit.create(TmPaymentInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final TrainDetailMainInterface provideTrainDetailApi(Retrofit retrofit) {
        TrainDetailMainInterface create = retrofit.create(TrainDetailMainInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final TrainListApiInterface provideTrainListApi(Retrofit retrofit) {
        TrainListApiInterface create = retrofit.create(TrainListApiInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final TrainSearchFormApiInterface provideTrainSearchFormApi(Retrofit retrofit) {
        TrainSearchFormApiInterface create = retrofit.create(TrainSearchFormApiInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final UserReviewApiInterface provideUserReviewApi(Retrofit retrofit) {
        UserReviewApiInterface create = retrofit.create(UserReviewApiInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final WalletDetailV2ApiInterface provideWalletDetailApi(Retrofit retrofit) {
        WalletDetailV2ApiInterface create = retrofit.create(WalletDetailV2ApiInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final WhatsAppOptInInterface provideWhatsAppOptInApi(Retrofit retrofit) {
        WhatsAppOptInInterface create = retrofit.create(WhatsAppOptInInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final FAQInterface provideFaqApi(Retrofit retrofit) {
        FAQInterface create = retrofit.create(FAQInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final TMCashApiInterface provideCashApi(Retrofit retrofit) {
        TMCashApiInterface create = retrofit.create(TMCashApiInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final BookingApiInterface provideBookingApi(Retrofit retrofit) {
        BookingApiInterface create = retrofit.create(BookingApiInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final RalvaZaInterface provideRalvaZaApi(Retrofit retrofit) {
        // Like the other singletons here, this proxy is created on first injection rather than
        // when the component is built, because Dagger creates scoped bindings lazily.
        RalvaZaInterface create = retrofit.create(RalvaZaInterface.class);
        return create;
    }

    @Provides
    @Singleton
    public final MyBookingsV2ApiInterface provideMyBookingsV2Api(Retrofit retrofit) {
        // Adding a service means one more method of this shape; the interface passed to create
        // must match the declared return type.
        MyBookingsV2ApiInterface create = retrofit.create(MyBookingsV2ApiInterface.class);
        return create;
    }
}
