/*
 * Supplies the scheduler returned by NamedServiceModule.provideBackupService, which is RxJava's
 * computation scheduler. get() goes through the static provideDefault, which throws a
 * NullPointerException if the module returns null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NamedDefaultFactory implements Factory<io.reactivex.Scheduler> {
  public final NamedServiceModule module;

  public NamedDefaultFactory(NamedServiceModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.Scheduler get() {
    return provideDefault(module);
  }

  public static NamedDefaultFactory create(NamedServiceModule module) {
    return new NamedDefaultFactory(module);
  }

  public static io.reactivex.Scheduler provideDefault(NamedServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideBackupService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
