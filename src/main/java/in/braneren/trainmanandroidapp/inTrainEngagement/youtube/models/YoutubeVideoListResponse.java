/*
 * Wraps a video list with a success flag that starts as true.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models;

import java.util.ArrayList;

public class YoutubeVideoListResponse {

    public Boolean success = true;

    public ArrayList<YoutubeVideo> data;
}
