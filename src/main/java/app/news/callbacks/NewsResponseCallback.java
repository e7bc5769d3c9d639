/*
 * Outcome of a news request: either the loaded response or the exception that ended it.
 */
package app.news.callbacks;

import in.braneren.trainmanandroidapp.inTrainEngagement.melneTroNews.models.MelneTroNewsResponse;

public interface NewsResponseCallback {
    void onNewsLoaded(MelneTroNewsResponse newsResponse);
    void onError(Exception error);
}
