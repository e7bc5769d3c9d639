/*
 * Supplies the scheduler returned by NamedServiceModule.provideDefaultService, which is the
 * Android main-thread scheduler. get() goes through the static provideFallback, which throws a
 * NullPointerException if the module returns null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NamedFallbackFactory implements Factory<io.reactivex.Scheduler> {
  public final NamedServiceModule module;

  public NamedFallbackFactory(NamedServiceModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.Scheduler get() {
    return provideFallback(module);
  }

  public static NamedFallbackFactory create(NamedServiceModule module) {
    return new NamedFallbackFactory(module);
  }

  public static io.reactivex.Scheduler provideFallback(NamedServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideDefaultService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
