/*
 * Exposes the DateRepository a StorageModule was built with. get() calls the static provideStore,
 * which returns getStore() and throws a NullPointerException if the module was given a null
 * repository.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import store.DateRepository;

public final class StoreProviderFactory implements Factory<DateRepository> {
  public final StorageModule module;

  public StoreProviderFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public DateRepository get() {
    return provideStore(module);
  }

  public static StoreProviderFactory create(StorageModule module) {
    return new StoreProviderFactory(module);
  }

  public static DateRepository provideStore(StorageModule instance) {
    return Preconditions.checkNotNull(instance.getStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
