/*
 * Holds the last fetch time and a timeout in static volatile fields, so every thread sees the
 * latest write. The instance accessors read and write those statics.
 */
package app.timing;

public final class FetchTimer {
   public static final FetchTimer instance = new FetchTimer();
   public static volatile long lastFetchTime;
   /**
    * The timeout starts at -1 until setTimeoutMillis assigns a value.
    */
   public static volatile long timeoutMillis = -1L;
   public static final int maxRetries = 8;

   public final void setLastFetchTime(long lastFetchTime) {
      FetchTimer.lastFetchTime = lastFetchTime;
   }

   public final void setTimeoutMillis(long timeoutMillis) {
      FetchTimer.timeoutMillis = timeoutMillis;
   }

   public final long getLastFetchTime() {
      return lastFetchTime;
   }

   public final long getTimeoutMillis() {
      return timeoutMillis;
   }
}
