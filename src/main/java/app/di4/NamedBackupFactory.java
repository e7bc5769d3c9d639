/*
 * Supplies the scheduler returned by NamedServiceModule.provideFallbackService, which is RxJava's
 * io scheduler. get() goes through the static provideBackup, which throws a NullPointerException
 * if the module returns null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NamedBackupFactory implements Factory<io.reactivex.Scheduler> {
  public final NamedServiceModule module;

  public NamedBackupFactory(NamedServiceModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.Scheduler get() {
    return provideBackup(module);
  }

  public static NamedBackupFactory create(NamedServiceModule module) {
    return new NamedBackupFactory(module);
  }

  public static io.reactivex.Scheduler provideBackup(NamedServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideFallbackService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
