/*
 * Click events from the video list: a video tapped within its category, or a category tapped.
 */
package entertainment;

import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeCategory;
import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideo;

public interface YoutubeClickListener {

    void onVideoClicked(YoutubeVideo video, YoutubeCategory category);
    void onCategoryClicked(YoutubeCategory category);
}
