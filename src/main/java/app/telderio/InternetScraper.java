/*
 * Chooses how a rake's running status is scraped: fetchRake first rejects rakes whose run ended
 * too far back, then starts the full-rake or single-rake scraper according to
 * SylaNiaUtils.getRsScrapingMethod(). Both scrapers share this train detail and callback, and a
 * full-rake failure returns through onFullRakeFailed to be retried with the single-rake scraper.
 */
package app.telderio;

import android.util.Log;

import app.sylania.SylaNiaUtils;
import app.support.DateTimeUtils;

import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject;

import java.util.Calendar;
import java.util.Date;

public class InternetScraper implements FullRakeScraper.FailureListener {
    public TrainDetailObject trainDetail;
    public RakeScrapeCallback callback;
    public RunningStatusScraper singleRakeScraper;
    public FullRakeScraper fullRakeScraper;

    public InternetScraper(TrainDetailObject object, RakeScrapeCallback callback) {
        this.trainDetail = object;
        trainDetail.createCodePositionMapForStoppages();
        this.callback = callback;
        singleRakeScraper = new RunningStatusScraper(object, callback);
        fullRakeScraper = new FullRakeScraper(object, callback, this);
    }

    @Override
    public void onFullRakeFailed(TrainCompleteRunningStatusOnlineObject.RakeObject currentRake) {
        log("onRSMntesFullRakeFailed");
        singleRakeScraper.startScrape(currentRake);
    }

    public void fetchRake(TrainCompleteRunningStatusOnlineObject.RakeObject currentRake) {

        Date startDate = SylaNiaUtils.parseDate(currentRake.startDate);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(startDate);
        // Moves the calendar to the last stoppage's arrival day, start plus dayArrive minus one;
        // for example, dayArrive "3" adds two days, while a non-numeric dayArrive leaves the start
        // date.
        int numberOfRoutes = trainDetail.getRouteListWithOnlyStopages().size();
        StationForRunningStatus lastStation = trainDetail.getRouteListWithOnlyStopages().get(numberOfRoutes - 1);
        String strdayArr = lastStation.dayArrive;
        try {
            calendar1.add(Calendar.DATE, Integer.parseInt(strdayArr) - 1);
        } catch (NumberFormatException e) {
            Log.d("ERROR", "number format exception");
        }
        // When DateTimeUtils.isDayAfterOffset with offset -1 holds for that arrival date, the
        // error goes to the callback and no scraper runs.
        if (DateTimeUtils.isDayAfterOffset(calendar1.getTime(), -1)) {
            log("this rake is totally in the past, give error");
            callback.onScrapeError(startDate, currentRake, "Sorry, Status for older start dates can not be fetched", null);
            return;
        }

        log("fetchRake: " + currentRake.startDate);
        // Any method value other than "full_rake" selects the single-rake scraper.
        if (SylaNiaUtils.getRsScrapingMethod().equals("full_rake")) {
            log("full_rake_scrapper");
            fullRakeScraper.startScrape(currentRake);
        } else {
            log("single_rake_scrapper");
            singleRakeScraper.startScrape(currentRake);
        }
    }

    public static void log(String s) {
        Log.d("INTERNET_SCRAPPER", s);
    }

}
