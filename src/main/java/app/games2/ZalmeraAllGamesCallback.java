/*
 * Receives the outcome of a games fetch: either the response or the exception.
 */
package app.games2;

import in.braneren.trainmanandroidapp.zalmera.GameInfoModel;

public interface ZalmeraAllGamesCallback {

     public void onGamesLoaded(GameInfoModel.ZalmeraAllGamesApiResponse response);
     public void onError(Exception exception);

}
