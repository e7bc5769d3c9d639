/*
 * Receives scrape results: onRakeScraped gets the rake updated in place with its parsed start
 * date, and onScrapeError gets the rake and a message, which InternetScraper sends with a null
 * last argument.
 */
package app.telderio;

import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject;

import java.util.ArrayList;
import java.util.Date;

public interface RakeScrapeCallback {
    public void onRakeScraped(Date trainDate , TrainCompleteRunningStatusOnlineObject.RakeObject rakeObject);
    public void onRakesScraped( Date trainDate , ArrayList<TrainCompleteRunningStatusOnlineObject.RakeObject> rakes);
    public void onScrapeError(Date trainDate, TrainCompleteRunningStatusOnlineObject.RakeObject rakeObject, String type, String cls);
}
