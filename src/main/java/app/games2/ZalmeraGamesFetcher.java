/*
 * Starts fetching all games and hands the result to the callback.
 */
package app.games2;

public interface ZalmeraGamesFetcher {
    public void fetchAllGames(ZalmeraAllGamesCallback callback);

}
