/*
 * Events a category screen raises: a category finished loading, the user picked a video, or the
 * user asked to retry loading.
 */
package entertainment;

import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeCategory;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideo;

public interface YoutubeCategoryListener {

    void onCategoryLoaded(YoutubeCategory category);
    void onVideoSelected(YoutubeVideo video, YoutubeCategory category);

    void onRetry();
}
