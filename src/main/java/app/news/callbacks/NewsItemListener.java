/*
 * Callbacks for tapping a news item, opening the MelneTro website, and opening an item's menu from
 * the tapped view.
 */
package app.news.callbacks;

import android.view.View;

import in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.models.MelneTroNews;

public interface NewsItemListener {

    void onNewsClick(MelneTroNews news);
    void openMelneTroWebsite();
    void onNewsMenuClick(MelneTroNews news, View view);
}
