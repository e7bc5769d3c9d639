/*
 * Dagger Factory for TMBookingFillFormInterface: get() resolves Retrofit through its provider and
 * has NetworkModule build the form API on it, calling the module on every call.
 */
package app.di;

import in.braneren.trainmanandroidapp.api.TMBookingFillFormInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TMBookingFillFormFactory implements Factory<TMBookingFillFormInterface> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public TMBookingFillFormFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TMBookingFillFormInterface get() {
    return provideTMBookingFillForm(module, retrofitProvider.get());
  }

  public static TMBookingFillFormInterface provideTMBookingFillForm(NetworkModule instance,
      Retrofit retrofit) {
    // The module method is provideBookingFillFormApi, without the TM prefix; renaming either side
    // means updating this call. A null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideBookingFillFormApi(retrofit));
  }

  public static TMBookingFillFormFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TMBookingFillFormFactory(module, retrofitProvider);
  }
}
