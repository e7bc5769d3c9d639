/*
 * Lets a caller read the current categories and be told when they refresh.
 */
package app.games2;

import in.braneren.trainmanandroidapp.inTrainEngagement.games.models.ZalmeraCategory;

import java.util.ArrayList;

public interface ZalmeraCategoriesListener {

    public void onCategoriesRefresh();
    public ArrayList<ZalmeraCategory> getCategories();

}
