/*
 * Builds a ContextService through ContextModule.provideContext, the same way the alternate factory
 * uses provideContextAlt. The static provideContextService does the work and throws a
 * NullPointerException with its message when the module returns null.
 */
package app.di4;

import android.app.Application;

import core.ContextService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<ContextService> {
  public final ContextModule module;

  public final Provider<Application> applicationProvider;

  public ContextServiceFactory(ContextModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContextService get() {
    // The Application is fetched anew from the provider on each get(), not once at construction.
    return provideContextService(module, applicationProvider.get());
  }

  public static ContextServiceFactory create(ContextModule module,
      Provider<Application> applicationProvider) {
    return new ContextServiceFactory(module, applicationProvider);
  }

  public static ContextService provideContextService(ContextModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
