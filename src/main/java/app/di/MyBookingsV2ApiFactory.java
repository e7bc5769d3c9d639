/*
 * Turns NetworkModule's provideMyBookingsV2Api into a Dagger Factory: get() pulls a Retrofit from
 * its provider, passes it to the module, and returns the API object after the null check. No
 * result is cached, so each get() calls the module again.
 */
package app.di;

import in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2ApiInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBookingsV2ApiFactory implements Factory<MyBookingsV2ApiInterface> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public MyBookingsV2ApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyBookingsV2ApiInterface get() {
    // Retrofit is resolved here, at call time, not when the factory is built.
    return provideMyBookingsV2Api(module, retrofitProvider.get());
  }

  public static MyBookingsV2ApiInterface provideMyBookingsV2Api(NetworkModule instance,
      Retrofit retrofit) {
    // The module's result always goes through Preconditions.checkNotNullFromProvides before it
    // is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMyBookingsV2Api(retrofit));
  }

  /**
   * Static creation point taking the same arguments as the constructor.
   */
  public static MyBookingsV2ApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MyBookingsV2ApiFactory(module, retrofitProvider);
  }
}
