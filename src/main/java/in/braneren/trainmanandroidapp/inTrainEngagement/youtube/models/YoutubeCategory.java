/*
 * Groups the videos listed under one category id and display name.
 */
package in.braneren.trainmanandroidapp.inTrainEngagement.youtube.models;

import java.util.ArrayList;

public class YoutubeCategory {

    public String category_id;
    public String category_name;
    public ArrayList<YoutubeVideo> videos;
}
