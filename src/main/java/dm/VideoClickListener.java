/*
 * Receives the video whose list row the user tapped.
 */
package dm;

import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideo;

public interface VideoClickListener {
    void onVideoClick(YoutubeVideo video);
}
