/*
 * Builds a Metrics value by passing a DisplayMetrics, fetched from another Provider, to
 * DisplayModule.provideMetrics7. Each get repeats that fetch and module call, and a null from the
 * module throws NullPointerException with the quoted message.
 */
package app.di2;

import android.util.DisplayMetrics;

import dagger.internal.Preconditions;
import display.Metrics;

import javax.inject.Provider;

public final class DisplayMetricsFactory7 implements Provider<Metrics> {
  public final DisplayModule module;
  public final Provider<DisplayMetrics> metrics;

  public DisplayMetricsFactory7(DisplayModule module, Provider<DisplayMetrics> metrics) {
    this.module = module;
    this.metrics = metrics;
  }

  public static Metrics proxyProvideMetrics7(DisplayModule instance, DisplayMetrics metrics) {
    return Preconditions.checkNotNull(
        instance.provideMetrics7(metrics), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static app.di2.DisplayMetricsFactory7 create(DisplayModule module,
      Provider<DisplayMetrics> metrics) {
    return new app.di2.DisplayMetricsFactory7(module, metrics);
  }

  @Override
  public Metrics get() {
    // The DisplayMetrics provider is called before provideMetrics7 runs, so any failure there
    // stops the call before the module is reached.
    return proxyProvideMetrics7(module, metrics.get());
  }
}
