/*
 * Exposes the Metrics stored in a ViewModule as a Provider. Unlike the display factories it takes
 * no DisplayMetrics input, and its proxy throws NullPointerException with the quoted message when
 * the module holds null.
 */
package app.di2;

import dagger.internal.Preconditions;
import display.Metrics;

import javax.inject.Provider;

public final class ViewMetricsFactory implements Provider<Metrics> {
  public final ViewModule module;

  public ViewMetricsFactory(ViewModule module) {
    this.module = module;
  }

  public static Metrics proxyProvideMetrics(ViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMetrics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static app.di2.ViewMetricsFactory create(ViewModule module) {
    return new app.di2.ViewMetricsFactory(module);
  }

  @Override
  public Metrics get() {
    return proxyProvideMetrics(module);
  }
}
