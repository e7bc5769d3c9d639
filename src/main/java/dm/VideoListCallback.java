/*
 * Receives either one fetched page of videos or the failure of a fetch.
 */
package dm;

import in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models.YoutubeVideo;

import java.util.ArrayList;

public interface VideoListCallback {
    void onSuccess(ArrayList<YoutubeVideo> items);
    void onError(Exception e);
}
