/*
 * Wraps ZalteBexScraper for callers that need the PNR echoed back. searchPnr remembers the number
 * and starts the scrape, the scraper calls back here, and each callback forwards to the listener
 * with that number and the fixed source "scraper".
 */
package in.braneren.trainmanandroidapp.zalteBex;

import org.json.JSONObject;

/**
 * Looks up one PNR at a time for background work (PNRUpgradationJob) through the PNR scraper and
 * reports the answer, or a failure, with the PNR it was for.
 */
public class ZalteBexManager implements ZalteBexScraper.ScrapeListener {
    private static final String SOURCE = "scraper";

    public interface PnrResultListener {
        void onSuccess2(JSONObject jsonObject, String pnrNumber, String source);

        void onFailure2(String pnrNumber, String error, String source);
    }

    private final PnrResultListener listener;
    private final ZalteBexScraper scraper;
    /**
     * Only the last searched number is kept, so a second search started before the first answers
     * makes both answers report the second number; one manager per lookup keeps them apart.
     */
    private String pnrNumber;

    public ZalteBexManager(PnrResultListener listener) {
        this.listener = listener;
        this.scraper = new ZalteBexScraper(this);
    }

    public void searchPnr(String pnrNumber) {
        this.pnrNumber = pnrNumber;
        scraper.search(pnrNumber);
    }

    @Override
    public void onSuccess(JSONObject res) {
        listener.onSuccess2(res, pnrNumber, SOURCE);
    }

    @Override
    public void onFailure3() {
        listener.onFailure2(pnrNumber, "PNR search failed", SOURCE);
    }
}
