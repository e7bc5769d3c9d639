/*
 * Sets the analyticsManager field of an IxlaBexAnalyticsManager to an EventSyncer. injectMembers
 * takes that value from its own provider, while the static injectIxlaBexEventSource takes a value
 * passed in directly, which is how IxlaBexEventFactory.get uses it.
 */
package analytics.ixlabex;

import app.analytics.EventSyncer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injection runs after construction, so analyticsManager stays unset until
 * injectIxlaBexEventSource is called.
 */
public final class IxlaBexEventInjector implements MembersInjector<IxlaBexAnalyticsManager> {
  private final Provider<EventSyncer> ixlaBexEventSourceProvider;

  public IxlaBexEventInjector(Provider<EventSyncer> ixlaBexEventSourceProvider) {
    this.ixlaBexEventSourceProvider = ixlaBexEventSourceProvider;
  }

  @Override
  public void injectMembers(IxlaBexAnalyticsManager instance) {
    // Queries the provider on each call, so injecting twice may assign a different EventSyncer.
    injectIxlaBexEventSource(instance, ixlaBexEventSourceProvider.get());
  }

  public static void injectIxlaBexEventSource(IxlaBexAnalyticsManager instance,
      EventSyncer ixlaBexEventSource) {
    instance.analyticsManager = ixlaBexEventSource;
  }
}
