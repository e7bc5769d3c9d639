package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NamedBackupFactory implements Factory<ts.j_2> {
  public final NamedServiceModule module;

  public NamedBackupFactory(NamedServiceModule module) {
    this.module = module;
  }

  @Override
  public ts.j_2 get() {
    return provideBackup(module);
  }

  public static NamedBackupFactory create(NamedServiceModule module) {
    return new NamedBackupFactory(module);
  }

  public static ts.j_2 provideBackup(NamedServiceModule instance) {
    // Calls provideFallbackService, not provideBackupService. Keep this mapping in mind when
    // changing the module's methods.
    return Preconditions.checkNotNull(instance.provideFallbackService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
