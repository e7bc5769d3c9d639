/*
 * Logs an analytics event named by the given event name with the placement's page name appended.
 * Logging uses the application context.
 */
package valtavio.viewholder;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

import app.valtavio.AdPlacement;
import app.valtavio.ValtaVioKt;

public final class EventTracker {

  public static void logEvent(String eventName, AdPlacement source) {
    BranerenUtils.logEventWithContext(eventName + ValtaVioKt.pageName(source), Braneren.getAppContext());
  }
}
