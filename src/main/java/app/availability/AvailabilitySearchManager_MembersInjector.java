package app.availability;

import analytics.ixlabex.IxlaBexEventSource;

import dagger.MembersInjector;

import in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.scrapper.AvailabilitySearchManager;

public final class AvailabilitySearchManager_MembersInjector implements MembersInjector<AvailabilitySearchManager> {
  /**
   * Writes the event source straight into the manager's field, so that field must stay public.
   */
  public static void injectChartData(
      AvailabilitySearchManager instance, IxlaBexEventSource ixlaBexEventSource) {
    instance.seatEventProvider = ixlaBexEventSource;
  }
}
