/*
 * Assembles a MainService from MainServiceModule.provideMainService, using three providers held as
 * fields. On each get() the Application and AppHandler are fetched at once. The ApiService
 * provider is wrapped instead, so it is only asked when something calls get() on the Lazy. The
 * result is null-checked in the same way as in the other factories.
 */
package app.di4;

import android.app.Application;

import core.ApiService;
import core.AppHandler;
import core.MainService;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainServiceFactory implements Factory<MainService> {
  public final MainServiceModule module;

  public final Provider<ApiService> serviceProvider;

  public final Provider<Application> appProvider;

  public final Provider<AppHandler> handlerProvider;

  public MainServiceFactory(MainServiceModule module,
      Provider<ApiService> serviceProvider, Provider<Application> appProvider,
      Provider<AppHandler> handlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.appProvider = appProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public MainService get() {
    // DoubleCheck.lazy keeps the first ApiService it obtains, but a new Lazy is made on every
    // call, so that stored value belongs to one MainService.
    return provideService(module, DoubleCheck.lazy(serviceProvider), appProvider.get(), handlerProvider.get());
  }

  public static MainServiceFactory create(MainServiceModule module,
      Provider<ApiService> serviceProvider, Provider<Application> appProvider,
      Provider<AppHandler> handlerProvider) {
    return new MainServiceFactory(module, serviceProvider, appProvider, handlerProvider);
  }

  public static MainService provideService(MainServiceModule instance,
      Lazy<ApiService> serviceProvider, Application app, AppHandler handler) {
    return Preconditions.checkNotNull(instance.provideMainService(serviceProvider, app, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
