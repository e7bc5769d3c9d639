/*
 * Combines the search and availability callbacks with a final completion signal.
 */
package app.availability;

public interface CompletableSearchCallback extends SearchCallback, AvailabilityFetcher.AvailabilityListener
{
    void onSearchComplete();
}
