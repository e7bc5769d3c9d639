package app.di;

import in.braneren.trainmanandroidapp.api.RalvaZaInterface;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps nothing between calls. Each get() resolves Retrofit again and asks NetworkModule for a new
 * RalvaZaInterface.
 */
public final class RalvaZaFactory implements Factory<RalvaZaInterface> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public RalvaZaFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RalvaZaInterface get() {
    return provideRalvaZa(module, retrofitProvider.get());
  }

  public static RalvaZaInterface provideRalvaZa(NetworkModule instance,
      Retrofit retrofit) {
    // Delegates to provideRalvaZaApi, whose name differs from this method's. The result then
    // passes through xvepTbJpDDbNQL6JMFCE.
    return Preconditions.checkNotNullFromProvides(instance.provideRalvaZaApi(retrofit));
  }

  public static RalvaZaFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RalvaZaFactory(module, retrofitProvider);
  }
}
