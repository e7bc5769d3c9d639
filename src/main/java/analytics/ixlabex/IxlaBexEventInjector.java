package analytics.ixlabex;

import app.analytics.EventSyncer;

import dagger.MembersInjector;

/**
 * Field injection runs after construction, so analyticsManager stays unset until
 * injectIxlaBexEventSource is called.
 */
public final class IxlaBexEventInjector implements MembersInjector<IxlaBexAnalyticsManager> {
  public static void injectIxlaBexEventSource(IxlaBexAnalyticsManager instance,
      EventSyncer ixlaBexEventSource) {
    instance.analyticsManager = ixlaBexEventSource;
  }
}
