/*
 * Contract for a view holding a MelneTroNews list: fetching by news type, clearing, refreshing,
 * and reporting loading state and emptiness as boxed Booleans.
 */
package app.news.callbacks;

import in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.models.MelneTroNews;

import java.util.ArrayList;

public interface NewsListView {

    void fetchNews(String newsType);
    Boolean isLoading();
    void clearNews();
    ArrayList<MelneTroNews> getNewsList();
    void refreshNews();
    Boolean hasNews();

}
