/*
 * Screen contract the presenter drives: it toggles a loading indicator, shows an error, renders
 * the fetched categories, and opens a chosen video.
 */
package entertainment;

import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeCategory;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideo;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideoCategoryResponse;

public interface YoutubeView {

    void showLoading();
    void hideLoading();

    void showError();

    void showCategories(YoutubeVideoCategoryResponse response);

    void openVideo(YoutubeVideo video, YoutubeCategory category);
}
