/*
 * Provides the one-per-day Limiter without holding any module: each get() makes a new
 * DailyLimiterConfig and so builds a fresh Limiter, which is checked against null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import limiter.Limiter;

public final class DailyLimiterFactory implements Factory<Limiter> {
  @Override
  public Limiter get() {
    return provideDailyLimiter(new DailyLimiterConfig());
  }

  public static Limiter provideDailyLimiter(DailyLimiterConfig instance) {
    return Preconditions.checkNotNull(instance.buildDailyLimiter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
