/*
 * Callback contract for a PNR scraping run, with separate events for progress, start, raw fetched
 * data, loading state and the parsed ticket result. The nested helper supplies a default for the
 * result's isSuccess argument when a caller leaves it out.
 */
package app.pnr.search;

import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;

public interface PnrScrappingListener {
    void onProgressChanged(int progress);
    void onScrapingStarted();
    void onDataFetched(String jsonData, String from,String isSuccess);
    void onLoadingStateChanged(boolean isLoading);
    void onReceiveResponsePNRScrapping(CL_PNRDetailed currentPNRObject, Boolean isSuccess);

    final class DefaultImpls {
        // isSuccess falls back to false when bit 2 of the mask marks it as omitted
        public static void onReceiveResponsePNRScrapping$default(PnrScrappingListener listener, CL_PNRDetailed currentPNRObject, Boolean isSuccess, int mask,
                Object marker) {
            // A non-null marker signals a super call, which this helper cannot route, so it throws
            // rather than guessing a receiver.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onReceiveResponsePNRScrapping");
            }
            listener.onReceiveResponsePNRScrapping(currentPNRObject, (mask & 2) != 0 ? Boolean.FALSE : isSuccess);
        }
    }
}
