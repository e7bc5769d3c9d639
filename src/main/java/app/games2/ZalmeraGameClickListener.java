/*
 * Receives clicks on a single game, together with its category, or on a whole category.
 */
package app.games2;

import in.braneren.trainmanandroidapp.zalmera.GameInfoModel;
import in.braneren.trainmanandroidapp.inTrainEngagement.games.models.ZalmeraCategory;

public interface ZalmeraGameClickListener {

    public void onGameClicked(GameInfoModel gameInfoModel, ZalmeraCategory category);
    public void onCategoryClicked(ZalmeraCategory category);

}
