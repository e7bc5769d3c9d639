/*
 * Builds a Limiter that allows at most one count per one-day window, given in milliseconds as
 * 86,400,000.
 */
package app.di4;

import limiter.Limiter;

import java.util.concurrent.TimeUnit;

public class DailyLimiterConfig {
    public Limiter buildDailyLimiter() {
        return Limiter.builder().maxCount(1L).key("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY").window(TimeUnit.DAYS.toMillis(1L)).build();
    }
}
