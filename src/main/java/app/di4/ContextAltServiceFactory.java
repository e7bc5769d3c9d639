/*
 * Builds a ContextService through ContextModule.provideContextAlt. The constructor and create only
 * store the module and the Application provider. The static provideContextAltService does the work
 * and throws a NullPointerException if the module returns null.
 */
package app.di4;

import android.app.Application;

import core.ContextService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextAltServiceFactory implements Factory<ContextService> {
  public final ContextModule module;

  public final Provider<Application> applicationProvider;

  public ContextAltServiceFactory(ContextModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContextService get() {
    // The Application is requested from its provider on every call, so whether the same instance
    // comes back depends on that provider.
    return provideContextAltService(module, applicationProvider.get());
  }

  public static ContextAltServiceFactory create(ContextModule module,
      Provider<Application> applicationProvider) {
    return new ContextAltServiceFactory(module, applicationProvider);
  }

  public static ContextService provideContextAltService(ContextModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideContextAlt(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
