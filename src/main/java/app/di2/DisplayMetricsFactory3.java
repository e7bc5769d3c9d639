/*
 * Builds a Metrics value by passing a DisplayMetrics, fetched from another Provider, to
 * DisplayModule.provideMetrics3. Each get repeats that fetch and module call, and a null from the
 * module throws NullPointerException with the quoted message.
 */
package app.di2;

import android.util.DisplayMetrics;

import dagger.internal.Preconditions;
import display.Metrics;

import javax.inject.Provider;

public final class DisplayMetricsFactory3 implements Provider<Metrics> {
  public final DisplayModule module;
  public final Provider<DisplayMetrics> metrics;

  public DisplayMetricsFactory3(DisplayModule module, Provider<DisplayMetrics> metrics) {
    this.module = module;
    this.metrics = metrics;
  }

  public static Metrics proxyProvideMetrics3(DisplayModule instance, DisplayMetrics metrics) {
    return Preconditions.checkNotNull(
        instance.provideMetrics3(metrics), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static app.di2.DisplayMetricsFactory3 create(DisplayModule module,
      Provider<DisplayMetrics> metrics) {
    return new app.di2.DisplayMetricsFactory3(module, metrics);
  }

  @Override
  public Metrics get() {
    // The DisplayMetrics provider is called before provideMetrics3 runs, so any failure there
    // stops the call before the module is reached.
    return proxyProvideMetrics3(module, metrics.get());
  }
}
