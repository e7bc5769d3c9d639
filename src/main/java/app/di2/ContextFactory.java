/*
 * Supplies the ActivityContext stored in a ViewModule as a Provider. get goes through the static
 * proxy, so a null context fails with a NullPointerException carrying the quoted message instead
 * of reaching the caller.
 */
package app.di2;

import dagger.internal.Preconditions;
import model.ActivityContext;

import javax.inject.Provider;

public final class ContextFactory implements Provider<ActivityContext> {
  public final ViewModule module;

  public ContextFactory(ViewModule module) {
    this.module = module;
  }

  public static ActivityContext proxyProvideContext(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static app.di2.ContextFactory create(ViewModule module) {
    return new app.di2.ContextFactory(module);
  }

  @Override
  public ActivityContext get() {
    return proxyProvideContext(module);
  }
}
