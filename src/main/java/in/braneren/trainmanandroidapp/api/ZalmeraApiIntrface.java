/*
 * A single games-list call whose path starts at /v1 rather than /services, unlike the other
 * interfaces.
 */
package in.braneren.trainmanandroidapp.api;

import in.braneren.trainmanandroidapp.zalmera.GameInfoModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The games publisher's list of games for the app's publisher id.
 */
public interface ZalmeraApiIntrface {

    /**
     * Retrofit drops a null activeOnly from the query, leaving active out.
     */
    @GET("/v1/games")
    Call<GameInfoModel.ZalmeraAllGamesApiResponse> getGamesList(@Query("pub_id") String publisherId, @Query("active") Boolean activeOnly);
}
