package analytics.ixlabex;

import app.analytics.EventSyncer;

import dagger.MembersInjector;

/**
 * Field injection runs after construction, so ixlaBexEventSource stays unset until
 * injectIxlaBexEventSource is called.
 */
public final class IxlaBexEventInjector implements MembersInjector<IxlaBexAnalyticsManager> {
  public static void injectIxlaBexEventSource(IxlaBexAnalyticsManager instance,
      EventSyncer ixlaBexEventSource) {
    instance.ixlaBexEventSource = ixlaBexEventSource;
  }
}
