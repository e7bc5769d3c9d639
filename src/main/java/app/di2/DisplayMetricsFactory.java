/*
 * Builds a Metrics value from a DisplayModule and a DisplayMetrics drawn from another Provider.
 * get asks that provider on every call and passes its result to provideMetrics, and a null result
 * throws NullPointerException with the quoted message.
 */
package app.di2;

import android.util.DisplayMetrics;

import dagger.internal.Preconditions;
import display.Metrics;

import javax.inject.Provider;

public final class DisplayMetricsFactory implements Provider<Metrics> {
  public final DisplayModule module;
  public final Provider<DisplayMetrics> metrics;

  public DisplayMetricsFactory(DisplayModule module, Provider<DisplayMetrics> metrics) {
    this.module = module;
    this.metrics = metrics;
  }

  public static Metrics proxyProvideMetrics(DisplayModule instance, DisplayMetrics metrics) {
    return Preconditions.checkNotNull(
        instance.provideMetrics(metrics), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static app.di2.DisplayMetricsFactory create(DisplayModule module,
      Provider<DisplayMetrics> metrics) {
    return new app.di2.DisplayMetricsFactory(module, metrics);
  }

  @Override
  public Metrics get() {
    // The DisplayMetrics provider is called before provideMetrics runs, so any failure there stops
    // the call before the module is reached.
    return proxyProvideMetrics(module, metrics.get());
  }
}
