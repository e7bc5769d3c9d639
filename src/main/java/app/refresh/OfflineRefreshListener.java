/*
 * Every method has an empty default except the two scrape reports, which pass their arguments on
 * unchanged. An implementer overrides only what it needs, and either naming scheme works.
 */
package app.refresh;

import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject.RakeObject;

import java.util.ArrayList;
import java.util.Date;

/**
 * Receives the progress and results of an online rake fetch. RakeFetcher reports through
 * notifyLoading, onRakesScraped and onScrapeError; a listener that names its handlers
 * notifyRakeList and notifyError gets those reports there. Every method may be left out.
 */
public interface OfflineRefreshListener {

    default void notifyLoading(int userRequested) { }

    default void notifySuccess(Date date, RakeObject rakeObject) { }

    default void notifyFailure() { }

    default void notifyRakeList(Date date, ArrayList<RakeObject> rakeObjects) { }

    default void notifyError(Date date, RakeObject rakeObject, String userMessage, String serverMessage) { }

    default void onRefreshRequested(Date date) { }

    /**
     * Overriding this method instead of notifyRakeList stops the forwarding.
     */
    default void onRakesScraped(Date date, ArrayList<RakeObject> rakeObjects) {
        notifyRakeList(date, rakeObjects);
    }

    default void onScrapeError(Date date, RakeObject rakeObject, String message, String code) {
        // message arrives as userMessage and code arrives as serverMessage.
        notifyError(date, rakeObject, message, code);
    }
}
