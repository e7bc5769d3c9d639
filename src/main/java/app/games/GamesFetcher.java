/*
 * Loads every game from the games API and reports to a callback. onGamesLoaded runs only when the
 * reply has a body with a non-empty games list, and onError with a null exception runs otherwise.
 * Transport failures, error replies, null bodies and empty lists all take that same onError path.
 */
package app.games;

import in.braneren.trainmanandroidapp.api.ZalmeraApiIntrface;
import in.braneren.trainmanandroidapp.zalmera.GameInfoModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.games2.ZalmeraAllGamesCallback;
import app.games2.ZalmeraGamesFetcher;
import app.network.ApiClients;

public class GamesFetcher implements ZalmeraGamesFetcher {
    @Override
    public void fetchAllGames(final ZalmeraAllGamesCallback zalmeraAllGamesCallback) {
        // A new API proxy is built for each fetch, and the reply arrives asynchronously through
        // the callback below.
        ApiClients.getZalmeraRetrofit().create(ZalmeraApiIntrface.class).getGamesList("YOUR_ZALMERA_ID", Boolean.valueOf(true)).enqueue(new Callback<GameInfoModel.ZalmeraAllGamesApiResponse>() {
            @Override
            public void onFailure(Call<GameInfoModel.ZalmeraAllGamesApiResponse> call, Throwable th) {
                // The Throwable is dropped, so callers cannot tell a network failure from an empty
                // result.
                zalmeraAllGamesCallback.onError((Exception) null);
            }

            @Override
            public void onResponse(Call<GameInfoModel.ZalmeraAllGamesApiResponse> call, Response<GameInfoModel.ZalmeraAllGamesApiResponse> response) {
                // Retrofit gives a null body for non-2xx replies, so error codes fall through to
                // the onError below.
                if (response.body() != null) {
                    GameInfoModel.ZalmeraAllGamesApiResponse zalmeraAllGamesApiResponse = response.body();
                    if (zalmeraAllGamesApiResponse.games != null && zalmeraAllGamesApiResponse.games.size() > 0) {
                        zalmeraAllGamesCallback.onGamesLoaded(zalmeraAllGamesApiResponse);
                        return;
                    }
                }
                zalmeraAllGamesCallback.onError((Exception) null);
            }
        });
    }
}
