/*
 * A Dagger members injector that sets the event-source field of an AvailabilitySearchManager.
 * injectMembers takes one instance from the held provider on each call and passes it to the static
 * injectChartData, which assigns it to seatEventProvider.
 */
package app.availability;

import analytics.ixlabex.IxlaBexEventSource;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.scrapper.AvailabilitySearchManager;

public final class AvailabilitySearchManager_MembersInjector implements MembersInjector<AvailabilitySearchManager> {
  private final Provider<IxlaBexEventSource> ixlaBexEventSourceProvider;

  public AvailabilitySearchManager_MembersInjector(Provider<IxlaBexEventSource> ixlaBexEventSourceProvider) {
    this.ixlaBexEventSourceProvider = ixlaBexEventSourceProvider;
  }

  @Override
  public void injectMembers(AvailabilitySearchManager instance) {
    // get() runs once per injection, so whether instances are shared depends on how the provider
    // is scoped.
    injectChartData(instance, ixlaBexEventSourceProvider.get());
  }

  public static void injectChartData(
      AvailabilitySearchManager instance, IxlaBexEventSource ixlaBexEventSource) {
    instance.seatEventProvider = ixlaBexEventSource;
  }
}
