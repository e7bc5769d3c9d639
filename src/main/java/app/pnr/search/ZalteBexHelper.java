/*
 * Adapts ZalteBexScraper's two callbacks to PnrScrappingListener. The listener is kept in a field
 * that a lifecycle observer clears on destroy, and each callback copies that field first and stops
 * when it is null.
 */
package app.pnr.search;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.zalteBex.ZalteBexScraper;

import org.json.JSONObject;

/**
 * Searches one PNR through ZalteBexScraper and reports to a PnrScrappingListener: the start, the
 * loading state, the fetched data and the parsed PNR (null with isSuccess false when the search
 * failed). Nothing is reported once the given lifecycle is destroyed.
 */
public class ZalteBexHelper implements ZalteBexScraper.ScrapeListener {

    private PnrScrappingListener listener;
    private ZalteBexScraper scraper;

    public void search(String pnr, Context context, Lifecycle lifecycle, PnrScrappingListener listener) {
        this.listener = listener;
        // The observer stays registered. Calling search again adds another observer and replaces
        // the listener.
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) this.listener = null;
        });
        listener.onScrapingStarted();
        listener.onLoadingStateChanged(true);
        scraper = new ZalteBexScraper(this);
        scraper.search(pnr);
    }

    @Override
    public void onSuccess(JSONObject res) {
        PnrScrappingListener current = listener;
        if (current == null) return;
        // The third argument is the text "true" or "false", telling whether any JSON came back.
        current.onDataFetched(res != null ? res.toString() : null, "ZalteBexHelper", String.valueOf(res != null));
        // A null response skips parsing, and a null result is then reported as unsuccessful.
        CL_PNRDetailed pnr = res != null ? CL_PNRDetailed.getPNRDetailedObjectFromJson(res) : null;
        // Loading ends before the result is reported, the same as in onFailure3.
        current.onLoadingStateChanged(false);
        current.onReceiveResponsePNRScrapping(pnr, pnr != null);
    }

    @Override
    public void onFailure3() {
        PnrScrappingListener current = listener;
        if (current == null) return;
        current.onLoadingStateChanged(false);
        current.onReceiveResponsePNRScrapping(null, Boolean.FALSE);
    }
}
