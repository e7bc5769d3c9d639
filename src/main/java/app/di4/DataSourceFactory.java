/*
 * Hands out the DataSource from MainServiceModule.provideDataSource. get() delegates to the static
 * provideDataSource, which calls the module again on each request and throws a
 * NullPointerException when it returns null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import data.DataSource;

public final class DataSourceFactory implements Factory<DataSource> {
  public final MainServiceModule module;

  public DataSourceFactory(MainServiceModule module) {
    this.module = module;
  }

  @Override
  public DataSource get() {
    return provideDataSource(module);
  }

  public static DataSourceFactory create(MainServiceModule module) {
    return new DataSourceFactory(module);
  }

  public static DataSource provideDataSource(MainServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
