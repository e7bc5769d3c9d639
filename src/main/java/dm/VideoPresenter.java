/*
 * Operations a screen uses to read the videos and the current video, select a video, and load
 * more.
 */
package dm;

import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideo;

import java.util.ArrayList;

public interface VideoPresenter {
    YoutubeVideo getCurrentVideo();
    ArrayList<YoutubeVideo> getVideos();
    void setCurrentVideo(YoutubeVideo video);
    void refresh();
}
