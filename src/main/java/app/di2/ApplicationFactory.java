/*
 * Supplies the Application held by an ApplicationModule through the Provider interface, so code
 * that asks for a Provider can receive it.
 */
package app.di2;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationFactory implements Provider<Application> {
  public final ApplicationModule module;

  public ApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * get routes through this static method, which throws NullPointerException with the quoted
   * message if the module returns null, so get never hands out null.
   */
  public static Application proxyProvideApplication(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static app.di2.ApplicationFactory create(ApplicationModule module) {
    return new app.di2.ApplicationFactory(module);
  }

  @Override
  public Application get() {
    return proxyProvideApplication(module);
  }
}
