/*
 * Supplies a Glide RequestManager by passing an Application and a RequestOptions, each pulled from
 * its own Provider, to RequestManagerModule.provideRequestManager. Each get call queries both
 * providers and the module again, so this class keeps no instance between calls.
 */
package app.di2;

import android.app.Application;

import com.bumptech.glide.request.RequestOptions;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestManagerFactory implements Provider<com.bumptech.glide.RequestManager> {
  public final RequestManagerModule module;
  public final Provider<Application> applicationProvider;
  public final Provider<RequestOptions> optionsProvider;

  public RequestManagerFactory(RequestManagerModule module,
      Provider<Application> applicationProvider, Provider<RequestOptions> optionsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.optionsProvider = optionsProvider;
  }

  /**
   * get uses this static form, which rejects a null from the module with a NullPointerException
   * carrying the quoted message.
   */
  public static com.bumptech.glide.RequestManager proxyProvideRequestManager(RequestManagerModule instance,
      Application application, RequestOptions options) {
    return Preconditions.checkNotNull(
        instance.provideRequestManager(application, options), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static app.di2.RequestManagerFactory create(RequestManagerModule module,
      Provider<Application> applicationProvider, Provider<RequestOptions> optionsProvider) {
    return new app.di2.RequestManagerFactory(module, applicationProvider, optionsProvider);
  }

  @Override
  public com.bumptech.glide.RequestManager get() {
    // Java evaluates arguments left to right, so the Application provider is asked before the
    // options provider, and a failure in either stops the module call.
    return proxyProvideRequestManager(module, applicationProvider.get(), optionsProvider.get());
  }
}
