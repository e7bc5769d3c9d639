/*
 * Wraps a category list with a success flag that starts as true.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models;

import java.util.ArrayList;

public class YoutubeVideoCategoryResponse {


    public Boolean success = true;

    public ArrayList<YoutubeCategory> data;
}
